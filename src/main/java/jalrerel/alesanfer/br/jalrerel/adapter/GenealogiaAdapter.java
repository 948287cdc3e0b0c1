/*
 * List adapter that fills an item_genealogia row for each lot, reusing recycled rows and setting
 * seven text fields from the lot's getters.
 */
package jalrerel.alesanfer.br.jalrerel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.model.lotes.Lote;

/**
 * One row per lot: its name, its pai and mãe and its four grandparents.
 */
public class GenealogiaAdapter extends ArrayAdapter<Lote> {

    /**
     * The list is handed to ArrayAdapter, which serves getItem and the count.
     */
    public GenealogiaAdapter(Context ctx, List<Lote> list) {
        super(ctx, R.layout.item_genealogia, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView;
        // A recycled row is reused as is; all seven of its fields are overwritten below, so no
        // earlier lot's text remains.
        if (view == null) {
            // Inflated against the parent for its layout params but not attached, since the list
            // attaches rows itself.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_genealogia, parent, false);
        }
        Lote lote = getItem(position);
        ((TextView) view.findViewById(R.id.txtGenealogiaNome)).setText(lote.getLote_nome());
        ((TextView) view.findViewById(R.id.txtGenealogiaPai)).setText(lote.getLote_pai());
        ((TextView) view.findViewById(R.id.txtGenealogiaMae)).setText(lote.getLote_mae());
        ((TextView) view.findViewById(R.id.txtGenealogiaPaiPai)).setText(lote.getLote_paipai());
        ((TextView) view.findViewById(R.id.txtGenealogiaPaiMae)).setText(lote.getLote_paimae());
        ((TextView) view.findViewById(R.id.txtGenealogiaMaePai)).setText(lote.getLote_maepai());
        ((TextView) view.findViewById(R.id.txtGenealogiaMaeMae)).setText(lote.getLote_maemae());
        return view;
    }
}
