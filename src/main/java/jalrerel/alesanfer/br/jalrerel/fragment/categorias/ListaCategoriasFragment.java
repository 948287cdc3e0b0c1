/*
 * Fills two lists from the local database, one with every category and one with every promotion.
 * Each list gets its own adapter, built with the host activity. The fragment takes no arguments,
 * so newInstance only constructs it.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.categorias;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.adapter.ListaCategoriasAdapter;
import jalrerel.alesanfer.br.jalrerel.adapter.ListaPromocoesAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.categorias.Categoria;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Promocao;

public class ListaCategoriasFragment extends Fragment {

    /**
     * The host activity, set in onCreateView.
     */
    private Context ctx;

    public static ListaCategoriasFragment newInstance() {
        ListaCategoriasFragment fragment = new ListaCategoriasFragment();
        return fragment;
    }

    public ListaCategoriasFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.categorias, container, false);
        ctx = getActivity();

        // One BD instance serves both queries.
        BD bd = new BD(ctx);
        List<Categoria> categorias = bd.buscarCategorias();

        // The activity is passed twice, once as the context and once as the third argument.
        ListaCategoriasAdapter adapter = new ListaCategoriasAdapter(
                ctx,
                categorias,
                getActivity());

        ListView lstCategoria = (ListView) view.findViewById(R.id.lstCategorias);
        lstCategoria.setAdapter(adapter);

        // Unfiltered promotions, unlike the per-product list on the detail screen.
        List<Promocao> promocoes = bd.buscarPromocoes();

        ListaPromocoesAdapter adapterPromocoes = new ListaPromocoesAdapter(
                ctx,
                promocoes,
                getActivity());

        // Unlike the detail and product lists, no height adjustment is applied here.
        ListView lstPromocoes = (ListView) view.findViewById(R.id.lstCategoriasPromocoes);
        lstPromocoes.setAdapter(adapterPromocoes);

        return view;

    }


}
