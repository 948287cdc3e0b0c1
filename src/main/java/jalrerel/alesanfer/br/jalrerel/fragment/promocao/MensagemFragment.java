/*
 * Dialog shown after a successful registration. Its button opens LoginFragment and then closes
 * this dialog. reenviarLink asks the server, through the getCadastro service, to send the
 * confirmation email again for a Cadastro's email, and writes the outcome into txtError, so
 * onCreateView must have bound that view first.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.promocao;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.exceptions.CarregamentoDadosException;
import jalrerel.alesanfer.br.jalrerel.fragment.main.LoginFragment;
import jalrerel.alesanfer.br.jalrerel.model.GenericResponse;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Classe MensagemFragment responsavel por avisar que o cadastro foi efetuado
 */

public class MensagemFragment extends DialogFragment {

    TextView txtError;
    String info;
    public static final String ALERT_DIALOG = "alert_dialog";

    /**
     * Passes an empty Bundle, so getArguments is non-null in onCreate but holds no info entry.
     */
    public static MensagemFragment newInstance() {
        MensagemFragment f = new MensagemFragment();
        Bundle args = new Bundle();
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            info = getArguments().getString("info");
        }
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view;
        view = inflater.inflate(R.layout.mensagem, container);

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_border_dialog);

        //tela que avisa que o cadastro foi efetuado e pede para efetuar o login


        txtError = (TextView) view.findViewById(R.id.txtError);
        // Starts empty; only reenviarLink writes messages here.
        txtError.setText("");


        Button btReenviarLink = (Button) view.findViewById(R.id.btCadastroReenviar);
        btReenviarLink.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                //volta para a tela de Login
                LoginFragment lf = LoginFragment.newInstance();
                // show is called before dismiss, while this fragment is still attached and
                // getFragmentManager can supply its manager.
                lf.show(getFragmentManager(), "login");

                dismiss();

            }
        });

        return view;
    }

    //Metodo para reenviar o email de confirmacao
    public void reenviarLink(Cadastro c) throws CarregamentoDadosException {

        // Only the email of c is sent, as the argument of reenviarLink; the rest of the Cadastro
        // is not used.
        Call<GenericResponse> call = new RetrofitInicializador().getCadastro().reenviarLink(c.getContEmail());

        call.enqueue(new Callback<GenericResponse>()  {

            @Override
            public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {

                GenericResponse c = response.body();

                // A non-success status has no body and counts as an error.
                if(c == null || c.isError()) {

                    txtError.setText("Erro ao reenviar link! Tente novamente");


                }else{

                    // The colour changes to black only on success, so failures keep the colour set
                    // by the layout. Once set to black, it stays black for any later error on the
                    // same view.
                    txtError.setTextColor(Color.BLACK);
                    txtError.setText("Link reenviado! Confirme através do email enviado.");



                }
            }

            @Override
            public void onFailure(Call<GenericResponse> call, Throwable t) {
                // Transport failures such as no connection arrive here; server error statuses
                // arrive in onResponse instead.
                txtError.setText("Erro ao reenviar link! Tente novamente");
            }
        });
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }
}
