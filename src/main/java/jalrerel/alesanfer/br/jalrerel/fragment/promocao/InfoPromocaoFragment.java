/*
 * Shows the payment form and the notes of one promotion and opens InteresseFragment when the
 * interest area is tapped. onCreate reads the promotion id from the arguments. onCreateView asks
 * BD for that promotion's entries, fills two text views in a font loaded from assets, and wires
 * the click.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.promocao;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Infopromocao;

public class InfoPromocaoFragment extends Fragment {

    private String idPromocao;
    private Context ctx;
    /**
     * Kept as a field so that the click listener can still read it after onCreateView returns.
     */
    List<Infopromocao> infopromocao;


    public static InfoPromocaoFragment newInstance(String idPromocao) {
        InfoPromocaoFragment f = new InfoPromocaoFragment();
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


         View view = inflater.inflate(R.layout.info_promocao, container, false);
         ctx = getActivity().getApplicationContext();

        //Busca itens da promocao
        BD b = new BD(ctx);

        // The list must hold at least two entries: entry 0 feeds the payment text and entry 1 the
        // notes.
        infopromocao  = b.buscarInfoPromocao(idPromocao);

        TextView txtFormaPgto  = (TextView) view.findViewById(R.id.txtInfoPromocaoFormaPgto);
        TextView txtObs  = (TextView) view.findViewById(R.id.txtInfoPromocaoObs);

        txtFormaPgto.setText(infopromocao.get(0).getDesc());
        txtObs.setText(infopromocao.get(1).getDesc());


        // Loaded from the app assets each time the view is created, and the same Typeface is
        // applied to both texts.
        Typeface typeface = Typeface.createFromAsset(ctx.getAssets(), "din-alternate-bold.otf");
        txtFormaPgto.setTypeface(typeface);
        txtObs.setTypeface(typeface);


        RelativeLayout btInteresse = (RelativeLayout) view.findViewById(R.id.InfoPromocaoTenhoInteresse);
        btInteresse.setOnClickListener(new View.OnClickListener() {
            // InteresseFragment receives the description of entry 1 as its info, which is the same
            // text shown as the notes.
            @Override
            public void onClick(View view) {

                //Abre o dialog para enviar o interesse
                    InteresseFragment newFragment = InteresseFragment.newInstance(infopromocao.get(1).getDesc());
                    newFragment.show(getFragmentManager(), "dialog");

            }
        });

    return view;
    }

}
