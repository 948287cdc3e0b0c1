/*
 * Binds a list of lots to rows of item_lotes, showing code, name, breeder and image, with
 * genealogy, comments and video buttons on each row. The genealogy and comments buttons replace
 * the fragment in contentContainer of the given FragmentActivity with a fragment built from the
 * lot key and push that change on the back stack. The play button starts VideoActivity with the
 * lot's video id, or hides itself and shows a toast when the id is empty or only "?rel=0". Each
 * button stores its row position as a tag and its handler reads it back to pick the lot, since the
 * shared lote field is overwritten on every bind and click.
 */
package jalrerel.alesanfer.br.jalrerel.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.nostra13.universalimageloader.core.listener.ImageLoadingProgressListener;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.activity.VideoActivity;
import jalrerel.alesanfer.br.jalrerel.fragment.ComentariosFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.GenealogiaFragment;
import jalrerel.alesanfer.br.jalrerel.model.lotes.Lote;

public class LotesAdapter extends BaseAdapter {
    private Context ctx;
    List<Lote> list;
    private ImageLoaderConfiguration conf;
    private DisplayImageOptions mDisplayImageOptions;
    /**
     * Shared by getView and all three click handlers, so it holds the lot last bound or clicked.
     */
    private Lote lote;
    private String url_base = "http://uploads.example/public/uploads/";
    private String lote_pk;
    /**
     * Supplies the fragment manager for the genealogy and comments transactions, so it must be
     * non-null before either button is tapped.
     */
    private android.support.v4.app.FragmentActivity frm;
    /**
     * Key of the last lot whose genealogy or comments was opened; empty until then, and read
     * through getLotePK.
     */
    private String lotePK = "";
    private ImageLoader mImageLoader;

    public LotesAdapter(Context ctx, List<Lote> list, android.support.v4.app.FragmentActivity frm){
        this.ctx = ctx;
        this.list = list;
        this.frm = frm;
        // Every placeholder case (no URI, failure, still loading) shows sem_imagem, images are
        // stretched to fill the view exactly, and downloads are kept in the disk cache.
        mDisplayImageOptions = new DisplayImageOptions.Builder()
                .showImageForEmptyUri(R.drawable.sem_imagem)
                .showImageOnFail(R.drawable.sem_imagem)
                .showImageOnLoading(R.drawable.sem_imagem)
                .imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
                .cacheOnDisk(true)
                .build();

        // Disk cache limit is 100 * 1024 * 1024 = 104,857,600 bytes (100 MiB), and up to five
        // threads download at once.
        conf = new ImageLoaderConfiguration.Builder(this.ctx)
                .defaultDisplayImageOptions(mDisplayImageOptions)
                .diskCacheSize(100 * 1024 * 1024)
                .threadPoolSize(5)
                .writeDebugLogs()
                .build();

        // The singleton is shared by every adapter, so this configuration goes to the same
        // process-wide loader.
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
        // Position doubles as id, so ids shift when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reused rows keep their old state, so visibility, tags, listeners and texts are all set
        // again below.
        if(convertView == null){
            convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_lotes, parent, false);
        }

        lote = list.get(position);
        Log.i("POS1", String.valueOf(position));

        ImageView ivLote = (ImageView) convertView.findViewById(R.id.ivLote);
        // This tag is only read back on the next line, which yields the same lot as position.
        ivLote.setTag(new Integer(position));

        lote = list.get((Integer) ivLote.getTag());

        // The lot's image URL goes to the loader unchanged; loading is asynchronous and the
        // listeners below only log.
        final String imgURL = lote.getLote_imagem();

        // Null display options make the loader use the configuration's defaults.
        mImageLoader.displayImage(imgURL, ivLote, null,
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

        ImageView ivGenealogia = (ImageView) convertView.findViewById(R.id.ivGenealogia);

        // The position tag lets the handler find its lot when tapped, after other rows have been
        // bound.
        ivGenealogia.setTag(new Integer(position));
        ivGenealogia.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                lote = list.get((Integer)v.getTag());
                lotePK = String.valueOf(lote.getLote_pk());

                // replace removes whatever fragment is in contentContainer, and
                // addToBackStack(null) lets Back restore it.
                FragmentManager fragmentMgr = frm.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentMgr.beginTransaction();
                GenealogiaFragment newFragment = GenealogiaFragment.newInstance(lotePK);
                transaction.replace(R.id.contentContainer, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();
            }
        });

        ImageView ivFiles = (ImageView) convertView.findViewById(R.id.ivFiles);

        ivFiles.setTag(new Integer(position));
        ivFiles.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                lote = list.get((Integer)v.getTag());
                lotePK = String.valueOf(lote.getLote_pk());

                FragmentManager fragmentMgr = frm.getSupportFragmentManager();
                FragmentTransaction transaction = fragmentMgr.beginTransaction();
                // Same transaction as the genealogy button, but the lot key opens the comments
                // fragment.
                ComentariosFragment newFragment = ComentariosFragment.newInstance(lotePK);
                transaction.replace(R.id.contentContainer, newFragment);
                transaction.addToBackStack(null);
                transaction.commit();

            }
        });


        // Declared final so the click handler can hide this very button.
        final ImageView PLAY = (ImageView) convertView.findViewById(R.id.ivPlay);
        // A recycled row may carry the button hidden for an earlier lot without video.
        PLAY.setVisibility(View.VISIBLE);
        PLAY.setTag(new Integer(position));

        PLAY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The tag gives the tapped row's lot, not the one last bound.
                lote = list.get((Integer)v.getTag());
                Intent intent = new Intent(v.getContext(),VideoActivity.class);
                // an empty id or only the "?rel=0" suffix means the lot has no video
                if(lote.getLote_idvideo().equals("") || lote.getLote_idvideo().equals("?rel=0")){

                    // Only this row's button is hidden, and only after a tap; the reset above
                    // shows it again when the view is bound to another lot.
                    PLAY.setVisibility(View.INVISIBLE);
                    Toast.makeText(ctx, "Vídeo não disponível", Toast.LENGTH_LONG).show();

                }else{
                    // The id is passed unchanged under "VIDEO", so a value like "abc?rel=0" keeps
                    // its suffix.
                    intent.putExtra("VIDEO", lote.getLote_idvideo());
                    // setFlags replaces any flags already on the intent; NEW_TASK lets ctx start
                    // it when ctx is not an Activity.
                    intent.setFlags(intent.FLAG_ACTIVITY_NEW_TASK);
                    ctx.startActivity(intent);
                }
            }
        });

        TextView lote_codigo = (TextView) convertView.findViewById(R.id.txtLoteCodigo);
        TextView lote_nome = (TextView) convertView.findViewById(R.id.txtLoteNome);
        TextView lote_criador = (TextView) convertView.findViewById(R.id.txtLoteCriador);

        // lote refers to this row's lot here, since the handlers change it only when tapped.
        lote_codigo.setText(lote.getLote_codigo());
        lote_nome.setText(lote.getLote_nome());
        lote_criador.setText(lote.getLote_criador());
        // The font is read from assets on each bind and applied to all three texts.
        Typeface font = Typeface.createFromAsset(ctx.getAssets(), "din-alternate-bold.otf");
        lote_codigo.setTypeface(font);
        lote_nome.setTypeface(font);
        lote_criador.setTypeface(font);

        return convertView;
    }


    /**
     * Reads the video id straight from the list with no bind needed; position must lie between 0
     * and getCount() - 1.
     */
    public String getVideoID(int position) {
        return list.get(position).getLote_idvideo();
    }

    public String getLotePK() {
        return lotePK;
    }

    /**
     * Stores the key and also returns it, so a caller can use the stored value directly.
     */
    public String setLotePK(String lotePK) {
        return this.lotePK = lotePK;
    }
}
