package jalrerel.alesanfer.br.jalrerel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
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
public class ImageAdapter extends BaseAdapter {

    private Context ctx;
    private List<Patrocinadores> list;
    private ImageLoader mImageLoader;

    public ImageAdapter(Context ctx, List<Patrocinadores> list) {
        this.ctx = ctx;
        this.list = list;
        // Only the first init of the shared loader takes effect.
        this.mImageLoader = ImageLoader.getInstance();
        this.mImageLoader.init(ImageLoaderConfiguration.createDefault(ctx));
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
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageView imageView = (ImageView) convertView;
        if (imageView == null) {
            imageView = new ImageView(ctx);
            imageView.setLayoutParams(new GridView.LayoutParams(250, 250));
            imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }
        mImageLoader.displayImage(Constantes.URL_UPLOADS + list.get(position).getPat_logo(), imageView);
        return imageView;
    }
}
