/*
 * Adapter that lists category names; tapping a row passes the category key, as text, back to the
 * activity so it loads that category's products.
 */
package jalrerel.alesanfer.br.jalrerel.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.activity.TouroSememCategoriaActivity;
import jalrerel.alesanfer.br.jalrerel.model.categorias.Categoria;

/**
 * Category names; a tap shows that category's products in TouroSememCategoriaActivity.
 */
public class ListaCategoriasAdapter extends ArrayAdapter<Categoria> {

    /**
     * Must be a TouroSememCategoriaActivity: the click handler casts it, and any other activity
     * throws ClassCastException.
     */
    private FragmentActivity frm;

    public ListaCategoriasAdapter(Context ctx, List<Categoria> list, FragmentActivity frm) {
        super(ctx, R.layout.item_texto, R.id.txtItemTexto, list);
        this.frm = frm;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // super.getView inflates or reuses item_texto and writes toString into the text view; the
        // next line replaces that with the name.
        View view = super.getView(position, convertView, parent);
        final Categoria categoria = getItem(position);
        ((TextView) view.findViewById(R.id.txtItemTexto)).setText(categoria.getCat_nome());
        // Set again on every call so that a recycled row calls back with its current category.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((TouroSememCategoriaActivity) frm).carregaListaProdutoCategoria(String.valueOf(categoria.getCat_pk()));
            }
        });
        return view;
    }
}
