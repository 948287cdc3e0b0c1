/*
 * Shows one row from the local database in three TextViews, txtLoteCodigo, txtLoteNome and
 * txtLoteComentario, found by the key given to newInstance. newInstance stores the key in the
 * arguments bundle, onCreate reads it back, and onCreateView queries BD and fills the views.
 * Keeping the key in the arguments lets Android rebuild the fragment after recreation with the
 * same key.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.base.BD;

public class ComentariosFragment extends Fragment{
	
	private static final String	ARG_PARAM1	= "param1";
	
	private String				lote_pk;
	private Context				ctx;
	
	public static ComentariosFragment newInstance(String lote_pk){
		ComentariosFragment fragment = new ComentariosFragment();
		Bundle args = new Bundle();
		
		args.putString(ARG_PARAM1, lote_pk);
		fragment.setArguments(args);
		return fragment;
	}
	
	@Override
	public void onCreate(Bundle savedInstanceState){
		super.onCreate(savedInstanceState);
		if(getArguments() != null){
			// lote_pk stays null when no arguments were set, and that null is then passed to the
			// lookup.
			lote_pk = getArguments().getString(ARG_PARAM1);
		}
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState){
		View view = inflater.inflate(R.layout.item_comentarios, container,
				false);
		// The application context outlives this fragment, so BD never receives the activity.
		ctx = getActivity().getApplicationContext();
		
		BD banco = new BD(ctx);
		// The lookup runs synchronously on the main thread while the view is being built.
		String[] vetor = banco.buscarLotesByPK(lote_pk);
		
		TextView codigo = (TextView) view.findViewById(R.id.txtLoteCodigo);
		TextView nome = (TextView) view.findViewById(R.id.txtLoteNome);
		TextView comentario = (TextView) view
				.findViewById(R.id.txtLoteComentario);
		
		codigo.setText(vetor[4]);
		nome.setText(vetor[5]);
		// Only the comment goes through stripHtml; entries 4 and 5 are shown exactly as stored.
		comentario.setText(stripHtml(vetor[17]));
		
		return view;
	}
	
	/**
	 * Drops tags and decodes entities, so "<b>a &amp; b</b>" becomes "a & b".
	 */
	public String stripHtml(String html){
		return Html.fromHtml(html).toString();
	}
}
