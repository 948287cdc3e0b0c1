/*
 * Grid adapter that builds plain ImageViews itself and has the shared Universal Image Loader fetch
 * each sponsor logo from the uploads address.
 */
package jalrerel.alesanfer.br.jalrerel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.model.Patrocinadores;
import jalrerel.alesanfer.br.jalrerel.util.Constantes;

/**
 * One cell per sponsor, showing its logo.
 */
public class ImageAdapter extends ArrayAdapter<Patrocinadores> {

    private ImageLoader mImageLoader;

    public ImageAdapter(Context ctx, List<Patrocinadores> list) {
        // Resource 0 is never inflated, because getView creates its own views and does not call
        // super.getView.
        super(ctx, 0, list);
        // Only the first init of the shared loader takes effect.
        this.mImageLoader = ImageLoader.getInstance();
        this.mImageLoader.init(ImageLoaderConfiguration.createDefault(ctx));
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            // New cells are fixed at 250 by 250 pixels and scaled to fit; recycled cells keep
            // these settings.
            imageView = new ImageView(getContext());
            imageView.setLayoutParams(new GridView.LayoutParams(250, 250));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        // Also called for recycled views, so the loader binds the new URL to the reused view.
        mImageLoader.displayImage(Constantes.URL_UPLOADS + getItem(position).getPat_logo(), imageView);
        return imageView;
    }
}
