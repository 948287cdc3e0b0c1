/*
 * Dialog that sends the user's interest in a promotion. It shows the text passed as info. On a
 * button click it reads the stored Cadastro from BD, adds the typed message, that info, a
 * timestamp and the coordinates from App, and posts the result as JSON. onCreate reads info,
 * onCreateView binds the views and the click, and enviaInteresse makes the asynchronous request
 * whose callback writes the outcome into txtError.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.promocao;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.application.App;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.exceptions.CarregamentoDadosException;
import jalrerel.alesanfer.br.jalrerel.model.InteresseResponse;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Classe InteresseFragment responsavel por enviar o interesse do usuario na promocao
 */
public class InteresseFragment extends DialogFragment{

    public static final String ALERT_DIALOG = "alert_dialog";
    TextView  txtCadastroMensagem, txtError,txtDialogInteresseInfo;
    /**
     * Reassigned from BD on each click, so every send uses the record stored at that moment rather
     * than one from an earlier click.
     */
    Cadastro cadastro;
    /**
     * Read from the arguments; it is shown at the top of the dialog and sent as ContProdutonome.
     */
    String info;

    /**
     * The text travels in the arguments Bundle so that it is restored if the system recreates the
     * fragment.
     */
    public static InteresseFragment newInstance(String info) {
        InteresseFragment f = new InteresseFragment();
        Bundle args = new Bundle();
        args.putString("info", info);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState ) {
        View view;
        view = inflater.inflate( R.layout.interesse, container);

        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_border_dialog);


        txtCadastroMensagem  = (TextView) view.findViewById(R.id.txtCadastroMensagem);
        txtDialogInteresseInfo = (TextView) view.findViewById(R.id.txtDialogInteresseNomeProduto);

        txtError = (TextView) view.findViewById(R.id.txtErrorInteresse);
        txtError.setText("");
        // If the fragment was created without arguments, info is null and setText then shows an
        // empty field.
        txtDialogInteresseInfo.setText(info);

        Button btInteresse = (Button) view.findViewById(R.id.btInteresse);
        btInteresse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Any exception from here on, including one from enviaInteresse, is only printed,
                // so the user sees no message for it.
                try {

                    //pega a data atual
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    // Same format as the registration timestamp: year-month-day and 24-hour time,
                    // in the device's default time zone.
                    String currentDateandTime = sdf.format(new Date());

                         //dados para iniciar o request
                            BD d = new BD(getContext());
                            //lista o cadastro do usuario
                             cadastro = d.buscarCadastro();

                            // A send needs a stored record with name, email and phone all
                            // non-null. A missing record, or any of these fields null, shows the
                            // invalid-registration error instead.
                            if (cadastro != null && cadastro.getContNome() != null && cadastro.getContEmail() != null && cadastro.getContTelefone() != null) {
                                cadastro.setContLocalizacao(App.getInstance().getCoordenadas());//grava a localizacao do usuario

                                //preenche objeto cadastro para enviar
                                cadastro.setContMensagem(txtCadastroMensagem.getText().toString());
                                // The product name that is sent is the info text this dialog was
                                // opened with, not a value read from BD.
                                cadastro.setContProdutonome(info);
                                cadastro.setContTs(currentDateandTime);

                                enviaInteresse(cadastro);

                            } else {
                                txtError.setText("Erro ao enviar mensagem. Cadastro inválido");
                            }

                    }catch (Exception e) {
                        e.printStackTrace();
                    }
            }
        });

        return view;
    }

    //Função para enviar o interesse para o servidor
    public void  enviaInteresse(Cadastro c) throws CarregamentoDadosException{

        // Gson serialises the whole Cadastro, so every field of the stored record goes into the
        // body, not just the fields set on click.
        RequestBody f = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(c, Cadastro.class));

        Call<InteresseResponse> call = new RetrofitInicializador().getInteresse().enviaInteresse(f);

        // enqueue returns at once; Retrofit delivers the callback on the Android main thread,
        // where it can set txtError directly.
        call.enqueue(new Callback<InteresseResponse>()  {

            @Override
            public void onResponse(Call<InteresseResponse> call, Response<InteresseResponse> response) {
                InteresseResponse i = response.body();
                // A non-success status has no body; the server reports its own errors in it.
                if (i == null || i.isError()) {
                    txtError.setText("Erro ao enviar mensagem! Tente novamente");
                } else {
                    // Sucesso
                    txtError.setText("Mensagem enviada!");
                }
            }

            // Only transport failures reach this method; error statuses arrive in onResponse with
            // a null body.
            @Override
            public void onFailure(Call<InteresseResponse> call, Throwable t) {
                // Erro
                txtError.setText("Erro ao enviar mensagem! Tente novamente");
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
