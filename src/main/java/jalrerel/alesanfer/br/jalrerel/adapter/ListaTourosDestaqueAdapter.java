/*
 * Binds a list of featured products to rows of item_produto_destaque, showing each product's name,
 * description and first stored image, and opens the detail screen when a row is tapped. The
 * constructor builds display options and a loader configuration and hands them to the shared
 * ImageLoader singleton. For each row, getView inflates or reuses the view, looks up the product's
 * images through BD by product key, and asks the loader to fetch the first image's URL. The row's
 * position is stored as the tag of itemProdDestaque, and the click handler reads it back to pick
 * the product, because the produto field is overwritten on every bind.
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

public class ListaTourosDestaqueAdapter extends BaseAdapter {
    private Context ctx;
    List<Produto> list;

    /**
     * Key of the last clicked product as a string, sent as the "id" extra; empty until the first
     * click.
     */
    private String produtoPK = "";
    /**
     * Shared by getView and the click handler, so it holds whichever product was last bound or
     * clicked, not any given row's product.
     */
    private Produto produto;
    private android.support.v4.app.FragmentActivity frm;

    private ImageLoaderConfiguration conf;
    private DisplayImageOptions mDisplayImageOptions;
    private ImageLoader mImageLoader;

    public ListaTourosDestaqueAdapter(Context ctx, List<Produto> list, android.support.v4.app.FragmentActivity frm){
        this.ctx = ctx;
        this.list = list;
        this.frm = frm;

        // Every placeholder case (no URI, failure, still loading) shows sem_imagem, images are
        // stretched to fill the ImageView exactly, and downloads are kept in the disk cache.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.sem_imagem)
                .showImageOnFail(R.drawable.sem_imagem)
                .showImageOnLoading(R.drawable.sem_imagem)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheOnDisk(true)
                .build();

        // Disk cache limit is 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB), and up to five
        // threads download images at once.
        conf = new ImageLoaderConfiguration.Builder(this.ctx)
                .defaultDisplayImageOptions(mDisplayImageOptions)
                .diskCacheSize(100 * 1024 * 1024)
                .threadPoolSize(5)
                .writeDebugLogs()
                .build();

        // getInstance returns one process-wide loader, so this configuration goes to the same
        // loader every adapter uses.
        mImageLoader = ImageLoader.getInstance();
        mImageLoader.init(conf);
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
        // The id is just the position, so it is not stable when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Android may pass an old row for reuse and only new rows are inflated, so every view
        // property below must be set again on each call.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_produto_destaque, parent, false);
        }

        produto = list.get(position);
        Log.i("POS1", String.valueOf(position));

        ImageView ivProdutoDestaque = (ImageView) convertView.findViewById(R.id.ivProdutoDestaque);


        LinearLayout itemProdDestaque = (LinearLayout) convertView.findViewById(R.id.itemProdDestaque);

        // the position is kept in the tag so the click handler can find its item
        itemProdDestaque.setTag(new Integer(position));

        produto = list.get((Integer)itemProdDestaque.getTag());


        // Opens a BD on each bind and queries by the product key as text; a key of 42 is looked up
        // as "42".
        List<Imagem> imagens = new BD(ctx).buscarImagensProdutoDestaque(String.valueOf(produto.getProd_pk()));
        // Only the first image is shown. A product with no stored image gets an empty one, so the
        // row shows sem_imagem.
        Imagem imagem = imagens.isEmpty() ? new Imagem() : imagens.get(0);
        final String imgURL = imagem.getProd_img_url();

        // Loads asynchronously into this row's ImageView; null display options make the
        // configuration's defaults apply, and the listeners only log each stage and the progress.
        mImageLoader.displayImage(imgURL, ivProdutoDestaque, null,
                new ImageLoadingListener() {

                    @Override
                    public void onLoadingCancelled(String imageUri, View view) {
                        Log.i("Script", "onLoadingCancelled()");
                    }

                    @Override
                    public void onLoadingComplete(String imageUri, View view,
                                                  Bitmap loadedImage) {
                        Log.i("Script", "onLoadingComplete()");
                    }

                    @Override
                    public void onLoadingFailed(String imageUri, View view,
                                                FailReason failReason) {
                        Log.i("Script", "onLoadingFailed(" + failReason + ")");
                    }

                    @Override
                    public void onLoadingStarted(String imageUri, View view) {
                        Log.i("Script", "onLoadingStarted()");
                    }
                }, new ImageLoadingProgressListener() {

                    @Override
                    public void onProgressUpdate(String imageUri, View view,
                                                 int current, int total) {
                        Log.i("Script",
                                "onProgressUpdate(" + imageUri + " : " + total + " : " + current + ")");
                    }
                });

        itemProdDestaque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The clicked view's tag still holds its row position, so the right product opens
                // even though produto now holds whichever row was bound last.
                produto = list.get((Integer)v.getTag());
                produtoPK = String.valueOf(produto.getProd_pk());

                Intent intent = new Intent(ListaTourosDestaqueAdapter.this.ctx.getApplicationContext(),TouroSememDetalheActivity.class);
                // The flag lets startActivity run when ctx is not an Activity.
                intent.addFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                intent.putExtra("id", produtoPK);
                ListaTourosDestaqueAdapter.this.ctx.startActivity(intent);
            }
        });



        TextView produto_nome = (TextView) convertView.findViewById(R.id.txtProd_nome);
        TextView produto_descricao = (TextView) convertView.findViewById(R.id.txtProd_descricao);

        // produto still refers to this row's product here, because the click handler changes it
        // only when a row is tapped.
        produto_nome.setText(produto.getProd_nome());
        produto_descricao.setText(produto.getProd_descricao());
        // The font is loaded from assets on every bind and applied to both texts.
        Typeface font = Typeface.createFromAsset(ctx.getAssets(), "din-alternate-bold.otf");
        produto_nome.setTypeface(font);
        produto_descricao.setTypeface(font);

        return convertView;
    }
}
