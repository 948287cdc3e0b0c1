/*
 * Lists the products of one category, whose id arrives through newInstance and is read in
 * onCreate. onCreateView sets a title in a text view owned by the host activity. The id "999999"
 * loads every product under the title "Todas". Any other id loads that category's name and its
 * products. Both branches bind the result to the same list view, through the same adapter type and
 * height helper.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.categorias;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.adapter.ListaTourosCategoriasAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Produto;
import jalrerel.alesanfer.br.jalrerel.util.ViewUtils;

public class ListaProdutosCategoriaFragment extends Fragment {

    private Context ctx;

    /**
     * Bundle key under which newInstance stores the category id.
     */
    private static final String pIdCategoria = "idCategoria";
    private String idCategoria;

    public static ListaProdutosCategoriaFragment newInstance(String id) {
        ListaProdutosCategoriaFragment fragment = new ListaProdutosCategoriaFragment();
        Bundle args = new Bundle();
        args.putString(pIdCategoria, id);
        fragment.setArguments(args);
        return fragment;
    }

    public ListaProdutosCategoriaFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idCategoria = getArguments().getString(pIdCategoria);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lista_produto_categoria, container, false);

        ctx = getActivity();
        BD bd = new BD(ctx);

        // This view is looked up in the activity, not in this fragment's layout. If the activity
        // layout lacks it, findViewById returns null and the setText calls below throw.
        TextView tvTopTitulo = (TextView) getActivity().findViewById(R.id.tvTopProdutoCategoriasCentroBase);

        // "999999" stands for all categories
        String cat = "999999";

        // The constant is the receiver, so a null idCategoria falls to the else branch instead of
        // throwing here.
        if (cat.equals(idCategoria)) {

            tvTopTitulo.setText("Todas");

            List<Produto> lstProdutos = bd.buscarProdutosGeral();

            ListaTourosCategoriasAdapter adapter = new ListaTourosCategoriasAdapter(
                    ctx,
                    lstProdutos);

            ListView lstV = (ListView) view.findViewById(R.id.listViewProdutoCategoria);
            lstV.setAdapter(adapter);

            ViewUtils.setListViewHeightBasedOnChildren(lstV);


        } else {

            // buscarCategoriaId must find a record for this id, since its name is read straight
            // away.
            tvTopTitulo.setText(bd.buscarCategoriaId(idCategoria).getCat_nome());

            // Only the query and the title differ from the "all" branch. The adapter and list
            // setup are the same.
            List<Produto> lstProdutos = bd.buscarProdutosPorCategoria(idCategoria);

            ListaTourosCategoriasAdapter adapter = new ListaTourosCategoriasAdapter(
                    ctx,
                    lstProdutos);

            ListView lstV = (ListView) view.findViewById(R.id.listViewProdutoCategoria);
            lstV.setAdapter(adapter);

            ViewUtils.setListViewHeightBasedOnChildren(lstV);

        }
        return view;
    }
}
