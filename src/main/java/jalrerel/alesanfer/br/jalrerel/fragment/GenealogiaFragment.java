/*
 * Lists rows for the key given to newInstance in a ListView through GenealogiaAdapter. The key
 * goes from the arguments bundle in onCreate to banco.buscarLotesCOD in onCreateView, and the
 * returned list becomes the adapter's data. The list is read once each time the view is created,
 * so building the view again reloads it.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.adapter.GenealogiaAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.lotes.Lote;

public class GenealogiaFragment extends Fragment{
	
	private static final String	ARG_PARAM1	= "param1";
	private static final String	ARG_PARAM2	= "param1";
	
	private String				lote_pk;
	private Context				ctx;
	private GenealogiaAdapter	adapter;
	private ListView			lst;
	
	/**
	 * Android recreates fragments through this no-argument constructor and then restores the
	 * arguments bundle, so the key has to travel through newInstance, not through constructor
	 * parameters.
	 */
	public GenealogiaFragment(){
	}
	
	public static GenealogiaFragment newInstance(String lote_pk){
		GenealogiaFragment fragment = new GenealogiaFragment();
		Bundle args = new Bundle();
		
		args.putString(ARG_PARAM1, lote_pk);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(getArguments() != null){
			lote_pk = getArguments().getString(ARG_PARAM1);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.lista_genealogia, container,
				false);
		// The application context is used for both the query and the adapter, so neither is handed
		// the activity.
		ctx = getActivity().getApplicationContext();
		
		BD banco = new BD(ctx);
		List<Lote> listaLotes = banco.buscarLotesCOD(lote_pk);
		
		adapter = new GenealogiaAdapter(ctx, listaLotes);
		lst = (ListView) view.findViewById(R.id.listViewLoteGenealogia);
		
		// When the layout has no listViewLoteGenealogia, the adapter is built but never attached
		// and the screen stays empty instead of crashing.
		if(lst != null){
			lst.setAdapter(adapter);
		}
		return view;
	}
	
}
