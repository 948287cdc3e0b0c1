/*
 * Lists the rows tied to the key given to newInstance in a ListView through LotesAdapter. The key
 * travels through the arguments bundle to onCreate. onCreateView then queries BD once, on the main
 * thread, and hands the result to the adapter along with both the application context and the
 * activity. Each new view runs the query again, so the list reflects the database at the moment
 * the view is built.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.adapter.LotesAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.lotes.Lote;

public class LotesFragment extends Fragment{
	
	private static final String	ARG_PARAM1	= "param1";
	
	private DisplayImageOptions	mDisplayImageOptions;
	private ImageLoaderConfiguration	conf;
	private ImageLoader			mImageLoader;
	/**
	 * Key passed to buscarLotesByPk; it is null when the fragment was created without arguments.
	 */
	private String				pk;
	private Context				ctx;
	private LotesAdapter		adapter;
	private ListView			lst;
	
	public LotesFragment(){
		// Required empty public constructor
	}
	
	public static LotesFragment newInstance(String pk){
		LotesFragment fragment = new LotesFragment();
		Bundle args = new Bundle();
		
		args.putString(ARG_PARAM1, pk);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(getArguments() != null){
			pk = getArguments().getString(ARG_PARAM1);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.lista_lotes, container, false);
		
		// The application context goes to BD, so the query never receives the activity.
		ctx = getActivity().getApplicationContext();
		
		BD banco = new BD(ctx);
		
		// Popula o ListView
        List<Lote> listaLotes = banco.buscarLotesByPk(pk);
        
        // Both contexts go to the adapter, and of the two only the activity is tied to this
        // screen's lifetime.
        adapter = new LotesAdapter(ctx, listaLotes, getActivity());
        
        lst = (ListView) view.findViewById(R.id.listViewLotes);
        
        // If the layout has no listViewLotes, no adapter is attached and the screen shows nothing
        // instead of crashing.
        if (lst != null)
        {
            lst.setAdapter(adapter);   
        }		
		
		return view;
	}
	
}
