/*
 * Builds a summary screen for one leilao row from three sources: text from the local database, a
 * description given by the caller, and a remote image. newInstance puts the key and the
 * description into the arguments, and onCreate reads both back. onCreateView queries BD by the
 * key, fills six TextViews from the returned array and shows the description in a font loaded from
 * assets. It then configures the process-wide ImageLoader singleton and asks it to fetch the
 * picture into the ImageView in the background.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.util.Constantes;

public class InicioFragment extends Fragment{
	
	private static final String ARG_PARAM1 = "param1";
    private static final String ARG_PARAM2 = "param2";

    private String pk;
    /**
     * Shown as given by the caller; it is never read from the database.
     */
    private String desc;
    private Context ctx;
    private DisplayImageOptions mDisplayImageOptions;
	private ImageLoaderConfiguration conf;
	private ImageLoader mImageLoader;
	
    public static InicioFragment newInstance(String param1, String param2) {
        InicioFragment fragment = new InicioFragment();
        Bundle args = new Bundle();
        args.putString(ARG_PARAM1, param1);
        args.putString(ARG_PARAM2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    public InicioFragment() {
        // Required empty public constructor
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
			pk = getArguments().getString(ARG_PARAM1);
			desc = getArguments().getString(ARG_PARAM2);
        }
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    	View view = inflater.inflate(R.layout.leilao_inicio, container, false);
		// The application context is enough here because neither BD nor the image loader needs the
		// activity.
		ctx = getActivity().getApplicationContext();
		
    	BD banco = new BD(ctx);
    	// Entries 3, 7 to 11 and 16 of this array are read below, so it must hold at least 17
    	// entries or those reads throw ArrayIndexOutOfBoundsException.
    	String[] vetor = banco.buscarJalrerelByPK(pk);
    	
		TextView promotores  = (TextView) view.findViewById(R.id.f_txtPromotores);
		TextView transmissao = (TextView) view.findViewById(R.id.f_txtTransmissao);
		TextView local		 = (TextView) view.findViewById(R.id.f_txtLocal);
		TextView tipo		 = (TextView) view.findViewById(R.id.f_txtTipo);
		TextView lotes		 = (TextView) view.findViewById(R.id.f_txtLotesLeilao);
		TextView info		 = (TextView) view.findViewById(R.id.f_txtInfos);
		TextView sobre		 = (TextView) view.findViewById(R.id.f_txtDescricao);
		
		promotores.setText(vetor[3]);
		transmissao.setText(vetor[9]);
		local.setText(vetor[8]);
		tipo.setText(vetor[7]);
		lotes.setText(vetor[10]);
		info.setText(vetor[11]);
		
		// The font file is read from assets each time the view is created, and it must exist there
		// or createFromAsset throws.
		sobre.setTypeface(Typeface.createFromAsset(ctx.getAssets(), "din-alternate-bold.otf"));
		sobre.setText(desc);
		
		// With these options the ImageView shows sem_imagem while loading, after a failed download
		// and for an empty URI. EXACTLY_STRETCHED scales the bitmap to the view's size, the memory
		// and disk caches are each capped at 50 MiB (50 * 1024 * 1024 = 52,428,800 bytes), and
		// five threads do the downloading.
		ImageView img = (ImageView) view.findViewById(R.id.f_imageView);
		
		// Instantiate Lazy Load
		mDisplayImageOptions =
		new DisplayImageOptions.Builder()
			.showImageForEmptyUri(R.drawable.sem_imagem)
			.showImageOnFail(R.drawable.sem_imagem)
			.showImageOnLoading(R.drawable.sem_imagem)
			.imageScaleType(ImageScaleType.EXACTLY_STRETCHED)
			.cacheInMemory(true)
			.cacheOnDisk(true)
			.build();
		
		// set config
		conf = new ImageLoaderConfiguration.Builder(ctx)
		.defaultDisplayImageOptions(mDisplayImageOptions)
		.memoryCacheSize(50 * 1024 * 1024) // 50 MiB
		.diskCacheSize(50 * 1024 * 1024) // 50 MiB
		.threadPoolSize(5)
		.writeDebugLogs() // Remove for release app
		.build();
		
		// Get singleton instance
		mImageLoader = ImageLoader.getInstance();
		
		// Initialize ImageLoader with created configuration
		mImageLoader.init(conf);
		
		// The URL is URL_UPLOADS followed by entry 16. displayImage returns at once, and the
		// bitmap is set on the view later, once it is loaded.
		ImageLoader.getInstance().displayImage(Constantes.URL_UPLOADS + vetor[16], img);
        return view;
    }
}
