/*
 * Binds a list of news Item objects to rows of the item_news layout, showing each item's title in
 * a bundled font and its image loaded in the background through the shared Universal Image Loader.
 * The constructor configures and initialises that loader before any row is drawn. getView then
 * reuses or inflates a row, stores the row's position as a tag on the clickable container, starts
 * the image load and sets the title. Tapping a row reads the position back from the tag and opens
 * NewsActivity with the item's id as a string extra.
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
import com.nostra13.universalimageloader.core.display.CircleBitmapDisplayer;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.activity.NewsActivity;
import jalrerel.alesanfer.br.jalrerel.model.json.Item;

public class ListaNewsAdapter extends BaseAdapter {

    /**
     * Backing data read directly by getCount, getItem and getView, so if its size changes without
     * the list being notified, positions can go out of range.
     */
    List<Item> list;
    private Context ctx;
    private FragmentActivity frm;
    private DisplayImageOptions mDisplayImageOptions;
    private ImageLoaderConfiguration conf;
    private ImageLoader mImageLoader;
    /**
     * Scratch reference that getView and the click handler both overwrite, so it describes only
     * the last row bound or tapped, not any particular row.
     */
    private Item item;
    private String produtoPK = "";

    public ListaNewsAdapter(Context ctx, List<Item> list, FragmentActivity frm) {
        this.ctx = ctx;
        this.list = list;
        this.frm = frm;
        // Empty URI, failed load and load in progress all show sem_imagem. Images are stretched to
        // the view bounds, drawn through a circle displayer and cached on disk.
        this.mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.sem_imagem)
                .showImageOnFail(R.drawable.sem_imagem)
                .showImageOnLoading(R.drawable.sem_imagem)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .displayer(new CircleBitmapDisplayer(500))
                .cacheOnDisk(true)
                .build();

        // Gives 100 * 1024 * 1024 = 104,857,600 bytes of disk cache and five loader threads. These
        // display options become the defaults that displayImage falls back to when it is given
        // null options, as getView does.
        this.conf = new ImageLoaderConfiguration.Builder(this.ctx)
                .defaultDisplayImageOptions(this.mDisplayImageOptions)
                .diskCacheSize(100 * 1024 * 1024)
                .threadPoolSize(5)
                .writeDebugLogs()
                .build();


        // getInstance returns one loader shared across the process, and the library keeps the
        // configuration from the first init. If another adapter initialises it first, that
        // adapter's options, not the circle displayer here, govern these images.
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
        // The position doubles as the id, so ids shift when items are inserted or removed above a
        // row.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Only a null convertView is inflated, and attachToRoot is false because the list attaches
        // the returned view itself.
        View view = convertView;
        if (view == null) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            view = inflater.inflate(R.layout.item_news, parent, false);
        }

        item = list.get(position);
        Log.i("POS1", String.valueOf(position));

        final ImageView ivItemNews = (ImageView) view.findViewById(R.id.ivItemNews);

        // The tag is rewritten on every bind, so a recycled row carries the position of its
        // current item; the click handler relies on this, not on the item field.
        final LinearLayout itemProdDestaque = (LinearLayout) view.findViewById(R.id.llItemNews);
        itemProdDestaque.setTag(new Integer(position));
        // Reading the tag back yields the same element as list.get(position): position 3 is tagged
        // 3 and reads item 3.
        item = list.get((Integer) itemProdDestaque.getTag());

        // This URI is passed with null options, so the configured defaults and placeholders apply.
        // The two listeners only log start, failure, completion, cancellation and progress as
        // total then current bytes.
        String uri = item.getImage();

        //Loading image
        mImageLoader.displayImage(uri, ivItemNews, null, new ImageLoadingListener() {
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

        //Click para ir para NewsActivity

        itemProdDestaque.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Uses the clicked view's tag, so the item opened matches the row tapped even if
                // item has since been overwritten by binding another row.
                ListaNewsAdapter.this.item = list.get((Integer) v.getTag());

                // The extra named link carries the item's id converted to a string, not a URL.
                String link = String.valueOf(ListaNewsAdapter.this.item.getId());

                // FLAG_ACTIVITY_NEW_TASK lets startActivity succeed when ctx is not an Activity,
                // such as an application context.
                Intent i = new Intent(ListaNewsAdapter.this.ctx.getApplicationContext(), NewsActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                i.putExtra("link", link);
                ListaNewsAdapter.this.ctx.startActivity(i);
            }
        });

        TextView txtNoticia = (TextView) view.findViewById(R.id.txtItemNews);
        txtNoticia.setText(item.getTitle());

        //Typeface
        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "din-alternate-bold.otf");

        // The font is loaded from the app's assets on every bind; if the file is missing,
        // createFromAsset throws and the row cannot be drawn.
        txtNoticia.setTypeface(typeface);


        return view;
    }

}
