/*
 * Binds a list of Promocao objects to rows of the item_promocao layout, showing name, description
 * and summary text in a bundled font plus a featured image loaded through the shared Universal
 * Image Loader. The constructor configures and initialises the loader first. getView reuses or
 * inflates a row, tags its clickable container with the row's position, starts the image load from
 * the promotion's image URL and fills the three texts. Tapping a row reads the position from the
 * tag and opens PromocaoDetalheActivity with the promotion key as the id extra.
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
import jalrerel.alesanfer.br.jalrerel.activity.PromocaoDetalheActivity;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Promocao;

public class ListaPromocoesAdapter extends BaseAdapter {

    /**
     * Backing data read directly by getCount, getItem and getView; changing its size without
     * notifying the list can make positions invalid.
     */
    List<Promocao> list;
    private Context ctx;
    private FragmentActivity frm;
    private DisplayImageOptions mDisplayImageOptions;
    private ImageLoaderConfiguration conf;
    private ImageLoader mImageLoader;
    /**
     * Reassigned by each bind and each tap, so it refers only to the last promotion touched.
     */
    private Promocao promocao;
    /**
     * Filled by the click handler with the tapped promotion's key as text before being sent as the
     * id extra.
     */
    private String promocaoPK = "";

    public ListaPromocoesAdapter(Context ctx, List<Promocao> list, FragmentActivity frm) {
        this.ctx = ctx;
        this.list = list;
        this.frm = frm;
        // sem_imagem is shown when the URI is empty, when loading fails and while loading. Images
        // are stretched to the view and cached on disk.
        this.mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.sem_imagem)
                .showImageOnFail(R.drawable.sem_imagem)
                .showImageOnLoading(R.drawable.sem_imagem)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheOnDisk(true)
                .build();

        // Allows 100 * 1024 * 1024 = 104,857,600 bytes of disk cache and five threads. These
        // options become the defaults used when displayImage receives null options.
        this.conf = new ImageLoaderConfiguration.Builder(this.ctx)
                .defaultDisplayImageOptions(this.mDisplayImageOptions)
                .diskCacheSize(100 * 1024 * 1024)
                .threadPoolSize(5)
                .writeDebugLogs()
                .build();


        // getInstance gives a single process-wide loader that keeps the configuration from its
        // first init, so another adapter initialising it earlier decides the options in effect.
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
        // Positions serve as ids, so a row's id changes if items before it are added or removed.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only when no recycled row is offered is item_promocao inflated, with attachToRoot false
        // because the list adds the view itself.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_promocao, parent, false);
        }

        promocao = list.get(position);

        final ImageView ivPromo = (ImageView) view.findViewById(R.id.ivPromocao);

        final LinearLayout itemPromocao = (LinearLayout) view.findViewById(R.id.itemPromocao);
        // Rewriting the tag on every bind keeps a recycled container pointing at the promotion it
        // now shows.
        itemPromocao.setTag(Integer.valueOf(position));
        promocao = list.get((Integer) itemPromocao.getTag());

        // The featured image URL is loaded with null options, so the configured defaults apply.
        // The listeners only log start, failure, completion, cancellation and progress as total
        // then current bytes.
        String uri = promocao.getPromo_imgdestaque();

        //Loading image
        mImageLoader.displayImage(uri, ivPromo, null, new ImageLoadingListener() {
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

        //Click para ir para PromocaoDetalheActivity

        itemPromocao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the clicked view's tag, so the promotion opened matches the row tapped even
                // after other rows have been bound.
                ListaPromocoesAdapter.this.promocao = list.get((Integer) v.getTag());

                ListaPromocoesAdapter.this.promocaoPK = String.valueOf(ListaPromocoesAdapter.this.promocao.getPromo_pk());
                // FLAG_ACTIVITY_NEW_TASK lets the activity start even when ctx is not an Activity.
                Intent i = new Intent(ListaPromocoesAdapter.this.ctx.getApplicationContext(), PromocaoDetalheActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // The detail screen gets the promotion key as a string under id; position 0 with
                // key 7 sends "7".
                i.putExtra("id", ListaPromocoesAdapter.this.promocaoPK);
                ListaPromocoesAdapter.this.ctx.startActivity(i);
            }
        });

        // All three views must exist in item_promocao, or findViewById returns null and the
        // setText calls below fail.
        TextView txtPromo_nome = (TextView) view.findViewById(R.id.txtPromo_nome);
        TextView txtPromo_descricao = (TextView) view.findViewById(R.id.txtPromo_descricao);
        TextView txtPromo_inforesumida = (TextView) view.findViewById(R.id.txtPromo_inforesumida);

        txtPromo_nome.setText(promocao.getPromo_nome());
        txtPromo_descricao.setText(promocao.getPromo_descricao());
        txtPromo_inforesumida.setText(promocao.getPromo_inforesumida());

        //Typeface
        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "din-alternate-bold.otf");

        // The font is read from assets on every bind, and createFromAsset throws if the file is
        // missing.
        txtPromo_nome.setTypeface(typeface);
        txtPromo_descricao.setTypeface(typeface);
        txtPromo_inforesumida.setTypeface(typeface);


        return view;
    }

}
