/*
 * Adapter that lists the names of a product's promotions in item_texto rows, with no click
 * handling.
 */
package jalrerel.alesanfer.br.jalrerel.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao;

/**
 * The names of a product's promotions.
 */
public class ListaPromocoesDetTouroSemenAdapter extends ArrayAdapter<Promocao> {

    public ListaPromocoesDetTouroSemenAdapter(Context ctx, List<Promocao> list) {
        // The row layout and text view id let ArrayAdapter inflate, recycle and bind each row.
        super(ctx, R.layout.item_texto, R.id.txtItemTexto, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The base view holds toString; the next line replaces it with the promotion's name.
        View view = super.getView(position, convertView, parent);
        ((TextView) view.findViewById(R.id.txtItemTexto)).setText(getItem(position).getNome());
        return view;
    }
}
