/*
 * Untitled dialog that inflates the policy layout and gives its window a bordered background. It
 * asks the server for the policy text each time its view is built, and the text view then shows
 * either the answer or an error line.
 */
package jalrerel.alesanfer.br.jalrerel.fragment;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Dialog with the privacy policy text, fetched from the server.
 */
public class PoliticaFragment extends DialogFragment {

    /**
     * Kept as a field so the asynchronous callback can write into it.
     */
    TextView txtPolitica;

    public static PoliticaFragment newInstance() {
        return new PoliticaFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.politica, container);

        // getDialog is set only when the fragment is shown as a dialog; embedded as a plain
        // fragment, it is null here.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_border_dialog);

        txtPolitica = (TextView) view.findViewById(R.id.txtPolitica);

        new RetrofitInicializador().getCadastro().politica().enqueue(new Callback<String>() {
            @Override
            public void onResponse(Call<String> call, Response<String> response) {
                // Runs on the main thread, so the text view can be set directly.
                txtPolitica.setText(response.body());
            }

            @Override
            public void onFailure(Call<String> call, Throwable t) {
                txtPolitica.setText("Erro ao carregar a política! Tente novamente");
            }
        });

        return view;
    }
}
