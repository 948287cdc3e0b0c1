package jalrerel.alesanfer.br.jalrerel.adapter;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.fragment.DocumentoFragment;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Documentos;

/**
 * The names of a product's documents. A tap shows the document in place of the product detail,
 * and back returns to it. ctx must be the activity that holds fragmentContainer.
 */
public class ListaDocumentosDetTouroSemenAdapter extends ArrayAdapter<Documentos> {

    public ListaDocumentosDetTouroSemenAdapter(Context ctx, List<Documentos> list) {
        super(ctx, R.layout.item_texto, R.id.txtItemTexto, list);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = super.getView(position, convertView, parent);
        final Documentos documento = getItem(position);
        ((TextView) view.findViewById(R.id.txtItemTexto)).setText(documento.getNome());
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((FragmentActivity) getContext()).getSupportFragmentManager().beginTransaction()
                        .replace(R.id.fragmentContainer, DocumentoFragment.newInstance(documento.getLink()))
                        .addToBackStack(null)
                        .commit();
            }
        });
        return view;
    }
}
