/*
 * Shows the products of one promotion in a ListView. onCreate reads the promotion id from the
 * arguments, and onCreateView asks BD for that promotion's products and hands them to
 * ListaProdutosPromocaoAdapter.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.promocao;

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
import jalrerel.alesanfer.br.jalrerel.adapter.ListaProdutosPromocaoAdapter;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Produto;

/**
 * Classe ListaProdutosPromocaoFragment responsavel por buscar os produtos da promocao;
 * parametro utilizado: (String idPromocao) o id da promocao
 */
public class ListaProdutosPromocaoFragment extends Fragment{

    //image loader
    private ImageLoader mImageLoader;
    private ImageLoaderConfiguration conf;
    private DisplayImageOptions mDisplayImageOptions;
    private Context ctx;
    private ListView lst;
    private ListaProdutosPromocaoAdapter adapter;

    /**
     * Each instance keeps its own promotion, read from its arguments in onCreate.
     */
    private String idPromocao;


    /**
     * The id goes through the arguments Bundle so that it is restored if the system recreates the
     * fragment.
     */
    public static ListaProdutosPromocaoFragment newInstance(String idPromocao) {
        ListaProdutosPromocaoFragment f = new ListaProdutosPromocaoFragment();
        Bundle args = new Bundle();
        args.putString("idPromocao", idPromocao);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            idPromocao = getArguments().getString("idPromocao");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.lista_produto_promocao, container, false);
        // The application context is passed to BD and to the adapter, while the activity itself
        // goes to the adapter separately as its third argument.
        ctx = getActivity().getApplicationContext();

        //Busca produtos da promocao
        BD b = new BD(ctx);
        // The products are queried again each time the view is created, so the list is reloaded
        // whenever the fragment builds its view.
        List<Produto> produtos = b.buscarProdutosPromocao(idPromocao);

        adapter = new ListaProdutosPromocaoAdapter(ctx,  produtos, getActivity());


        lst = (ListView) view.findViewById(R.id.listViewProdutoPromocao);

        // The adapter is attached only when the layout contains the list view; otherwise the list
        // is not shown and no error is raised.
        if (lst!=null) {
            lst.setAdapter(adapter);
        }

        return view;
    }
}
