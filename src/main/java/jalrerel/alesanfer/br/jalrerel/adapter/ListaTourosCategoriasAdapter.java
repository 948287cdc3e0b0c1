/*
 * Binds a list of Produto objects to rows of the item_produto_destaque layout, showing each
 * product's name and description in a bundled font and an image found by looking up the product's
 * key in the local database. The constructor configures and initialises the shared Universal Image
 * Loader before rows are drawn. getView reuses or inflates a row, tags its clickable container
 * with the position, queries BD for the product's images, loads the first one and sets the texts.
 * A tap reads the position from the tag and opens TouroSememDetalheActivity with the product key
 * as the id extra.
 */
package jalrerel.alesanfer.br.jalrerel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.activity.TouroSememDetalheActivity;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.imagens.Imagem;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Produto;

public class ListaTourosCategoriasAdapter extends BaseAdapter {

    /**
     * Backing data read directly by getCount, getItem and getView; a size change the list is not
     * told about can push positions out of range.
     */
    List<Produto> list;
    private Context ctx;
    private FragmentActivity frm;
    private DisplayImageOptions mDisplayImageOptions;
    private ImageLoaderConfiguration conf;
    private ImageLoader mImageLoader;
    /**
     * Rewritten by each bind and each click, so it holds only the last product touched.
     */
    private Produto produto;
    /**
     * Set by the click handler to the tapped product's key as text right before it is sent as the
     * id extra.
     */
    private String produtoPK = "";

    /**
     * Uses the context for the loader configuration, database access, font assets and starting the
     * detail activity.
     */
    public ListaTourosCategoriasAdapter(Context ctx, List<Produto> list) {
        this.ctx = ctx;
        this.list = list;
        this.frm = frm;
        // sem_imagem appears for an empty URI, a failed load and during loading, which covers
        // products with no stored image.
        this.mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.sem_imagem)
                .showImageOnFail(R.drawable.sem_imagem)
                .showImageOnLoading(R.drawable.sem_imagem)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheOnDisk(true)
                .build();

        // Sets 100 * 1024 * 1024 = 104,857,600 bytes of disk cache and five threads. These options
        // become the defaults that apply when getView passes null options.
        this.conf = new ImageLoaderConfiguration.Builder(this.ctx)
                .defaultDisplayImageOptions(this.mDisplayImageOptions)
                .diskCacheSize(100 * 1024 * 1024)
                .threadPoolSize(5)
                .writeDebugLogs()
                .build();


        // The loader is a process-wide singleton that keeps its first configuration; this init
        // only takes effect if no other adapter initialised it earlier.
        this.mImageLoader = ImageLoader.getInstance();
        this.mImageLoader.init(this.conf);
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public Object getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions and change when the list's order or contents change.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row; otherwise inflates item_produto_destaque with attachToRoot false
        // so the list attaches it.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_produto_destaque, parent, false);
        }

        produto = list.get(position);
        Log.i("POS1", String.valueOf(position));

        final ImageView ivProdDestaque = (ImageView) view.findViewById(R.id.ivProdutoDestaque);

        final LinearLayout itemProdDestaque = (LinearLayout) view.findViewById(R.id.itemProdDestaque);
        // Tagging on every bind makes a recycled container report the position of the product it
        // now shows.
        itemProdDestaque.setTag(Integer.valueOf(position));
        produto = list.get((Integer) itemProdDestaque.getTag());

        //Consultar ao banco por este produto e trazer o URL da Imagem
        BD bd = new BD(ctx);
        // Opens BD and queries on every bind with the key as text: key 15 is passed as "15". Only
        // the first returned image is used.
        List<Imagem> listImgDestaque = bd.buscarImagensProdutoDestaque(String.valueOf(produto.getProd_pk()));
        // A product with no stored image gets an empty one, so the row shows sem_imagem.
        Imagem img = listImgDestaque.isEmpty() ? new Imagem() : listImgDestaque.get(0);
        // Passed with null options, so the configured defaults and placeholders apply. The
        // listeners only log start, failure, completion, cancellation and progress as total then
        // current bytes.
        String uri = img.getProd_img_url();

        //Loading image
        mImageLoader.displayImage(uri, ivProdDestaque, null, new ImageLoadingListener() {
            @Override
            public void onLoadingStarted(String imageUri, View imageView) {
                Log.i("Script", "onLoadingStarted()");
            }

            @Override
            public void onLoadingFailed(String imageUri, View imageView, FailReason failReason) {
                Log.i("Script", "onLoadingFailed(" + failReason + ")");
            }

            @Override
            public void onLoadingComplete(String imageUri, View imageView, Bitmap loadedImage) {
                Log.i("Script", "onLoadingComplete()");
            }

            @Override
            public void onLoadingCancelled(String imageUri, View imageView) {
                Log.i("Script", "onLoadingCancelled()");
            }
        }, new ImageLoadingProgressListener() {

            @Override
            public void onProgressUpdate(String imageUri, View imageView, int current, int total) {
                Log.i("Script", "onProgressUpdate(" + imageUri + " : " + total + " : " + current + ")");
            }

        });

        //Click para ir para TouroSememDetalheActivity

        itemProdDestaque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reads the clicked view's tag, so the product opened matches the tapped row
                // regardless of what produto holds from later binds.
                ListaTourosCategoriasAdapter.this.produto = list.get((Integer) v.getTag());

                ListaTourosCategoriasAdapter.this.produtoPK = String.valueOf(ListaTourosCategoriasAdapter.this.produto.getProd_pk());
                // FLAG_ACTIVITY_NEW_TASK allows the start from a context that is not an Activity.
                Intent i = new Intent(ListaTourosCategoriasAdapter.this.ctx.getApplicationContext(), TouroSememDetalheActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("id",ListaTourosCategoriasAdapter.this.produtoPK);
                ListaTourosCategoriasAdapter.this.ctx.startActivity(i);
            }
        });

        // Both views must exist in item_produto_destaque, or findViewById returns null and the
        // setText calls fail.
        TextView txtProd_nome = (TextView) view.findViewById(R.id.txtProd_nome);
        TextView txtProd_descricao = (TextView) view.findViewById(R.id.txtProd_descricao);

        txtProd_nome.setText(produto.getProd_nome());
        txtProd_descricao.setText(produto.getProd_descricao());

        //Typeface
        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "din-alternate-bold.otf");

        // The font is loaded from assets on every bind; a missing file makes createFromAsset
        // throw.
        txtProd_nome.setTypeface(typeface);
        txtProd_descricao.setTypeface(typeface);

        return view;
    }

}
