/*
 * Shows the items of the feeds held by App's singleton in a ListView, rebuilt each time the view
 * is created. When no feeds are loaded yet the list starts empty, and the adapter receives both
 * the application context and the hosting activity.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.adapter.ListaNewsAdapter;
import jalrerel.alesanfer.br.jalrerel.application.App;

public class ListaNewsFragment extends Fragment {

	private Context ctx;
	private ListView lst;
	private ListaNewsAdapter adapter;

	public static ListaNewsFragment newInstance() {
		ListaNewsFragment fragment = new ListaNewsFragment();
		return fragment;
	}

	public ListaNewsFragment() {
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.lista_news, container,
				false);
		ctx = getActivity().getApplicationContext();
		// Starts empty so that a missing feed (getFeeds() returning null) still gives the adapter
		// a list instead of null.
		List itens = new ArrayList();
		if (App.getInstance().getFeeds() != null)
			itens = App.getInstance().getFeeds().getItems();

		adapter = new ListaNewsAdapter(ctx, itens, getActivity());
		lst = (ListView) view.findViewById(R.id.lstNews);

		// If the layout has no lstNews view, the adapter is built but never attached, and the
		// screen shows no rows.
		if (lst != null) {
			lst.setAdapter(adapter);
		}

		return view;
	}
}
