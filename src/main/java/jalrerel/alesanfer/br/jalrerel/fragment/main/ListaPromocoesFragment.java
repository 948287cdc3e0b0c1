/*
 * Lists the Promocao objects returned by BD's buscarPromocoes in a ListView inflated from
 * lista_promocoes. The list is read each time onCreateView runs, so it is fetched again whenever
 * the fragment's view is rebuilt. The adapter gets both the application context and the hosting
 * activity.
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
import jalrerel.alesanfer.br.jalrerel.adapter.ListaPromocoesAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Promocao;

public class ListaPromocoesFragment extends Fragment {

	private String pk;
	private Context ctx;
	private ListView lst;
	private ListaPromocoesAdapter adapter;
	private DisplayImageOptions mDisplayImageOptions;
	private ImageLoader mImageLoader;
	private ImageLoaderConfiguration conf;

	public static ListaPromocoesFragment newInstance() {
		ListaPromocoesFragment fragment = new ListaPromocoesFragment();
		Bundle args = new Bundle();
		fragment.setArguments(args);
		return fragment;
	}

	public ListaPromocoesFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.lista_promocoes, container,
				false);
		// getActivity() must be non-null here, which holds while the fragment is attached during
		// onCreateView; the application context is what BD and the adapter receive.
		ctx = getActivity().getApplicationContext();
		List<Promocao> itens = new BD(ctx).buscarPromocoes();
		adapter = new ListaPromocoesAdapter(ctx, itens, getActivity());
		lst = (ListView) view.findViewById(R.id.listViewPromocoes);

		// Without a listViewPromocoes view in the layout, the adapter is simply not attached.
		if (lst != null) {
			lst.setAdapter(adapter);
		}

		return view;
	}
}
