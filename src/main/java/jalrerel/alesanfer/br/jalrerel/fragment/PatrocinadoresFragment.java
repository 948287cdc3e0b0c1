/*
 * Shows the patrocinadores list from the local database as images in a GridView through
 * ImageAdapter. onCreate reads the argument from the bundle, and onCreateView runs the query and
 * chooses between the grid and a message. An empty result leaves the grid without an adapter and
 * shows a long "Aguarde..." toast instead.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.Toast;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.adapter.ImageAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.Patrocinadores;

public class PatrocinadoresFragment extends Fragment{
	
	private static final String	ARG_PARAM1	= "param1";
	private static final String	ARG_PARAM2	= "param1";
	
	private String				leilao;
	private Context				ctx;
	
	public static PatrocinadoresFragment newInstance(String param1){
		PatrocinadoresFragment fragment = new PatrocinadoresFragment();
		Bundle args = new Bundle();
		
		args.putString(ARG_PARAM1, param1);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(getArguments() != null){
			leilao = getArguments().getString(ARG_PARAM1);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.item_patrocinadores, container,
				false);
		ctx = getActivity().getApplicationContext();
		
		BD banco = new BD(ctx);
		// The query takes no parameters and runs synchronously on the main thread while the view
		// is built.
		List<Patrocinadores> listaDePatrocinadores = banco
				.buscarPatrocinadores();
		
		// Nothing here queries again later, so when there are no rows only the toast appears; the
		// grid gets its adapter only if the view is created again once rows exist.
		if(listaDePatrocinadores.size() == 0){
			Toast.makeText(ctx, "Aguarde...", Toast.LENGTH_LONG).show();
		}
		else{
			// The adapter receives the application context and the whole list returned by the
			// query.
			GridView gridview = (GridView) view.findViewById(R.id.grid_view);
			gridview
					.setAdapter(new ImageAdapter(ctx, listaDePatrocinadores));
		}
		
		return view;
	}
}
