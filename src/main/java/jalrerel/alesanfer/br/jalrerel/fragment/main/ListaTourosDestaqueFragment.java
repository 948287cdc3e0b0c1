/*
 * Shows the Produto list returned by BD's buscarTourosDestaque for a filter string in a ListView.
 * newInstance stores the filter in the arguments bundle, onCreate reads it back into filtro, and
 * onCreateView then runs the query with it, so onCreate has to run first. Each rebuild of the view
 * repeats the query.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.main;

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
import jalrerel.alesanfer.br.jalrerel.adapter.ListaTourosDestaqueAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Produto;

public class ListaTourosDestaqueFragment extends Fragment {
	/**
	 * Key for the filter in the arguments bundle; newInstance and onCreate must use the same key.
	 */
	private static final String ARG_PARAM1 = "param1";

	private String pk;
	private Context ctx;
	private ListView lst;
	private ListaTourosDestaqueAdapter adapter;
	private DisplayImageOptions mDisplayImageOptions;
	private ImageLoader mImageLoader;
	private ImageLoaderConfiguration conf;

	private String filtro;

	/**
	 * Passing the filter through setArguments lets Android restore it when it recreates the
	 * fragment, which plain fields would not survive.
	 */
	public static ListaTourosDestaqueFragment newInstance(String filtro) {
		ListaTourosDestaqueFragment fragment = new ListaTourosDestaqueFragment();
		Bundle args = new Bundle();
		args.putString(ARG_PARAM1, filtro);
		fragment.setArguments(args);
		return fragment;
	}

	public ListaTourosDestaqueFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// A fragment made with the empty constructor has no arguments, so filtro stays null and
		// null is passed to the query.
		if (getArguments() != null) {
			filtro = getArguments().getString(ARG_PARAM1);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.lista_produtos_destaque,
				container, false);
		ctx = getActivity().getApplicationContext();
		List<Produto> itens = new BD(ctx).buscarTourosDestaque(filtro);
		adapter = new ListaTourosDestaqueAdapter(ctx, itens, getActivity());
		lst = (ListView) view.findViewById(R.id.lstProdutosDestaque);

		if (lst != null) {
			lst.setAdapter(adapter);
		}

		return view;
	}
}
