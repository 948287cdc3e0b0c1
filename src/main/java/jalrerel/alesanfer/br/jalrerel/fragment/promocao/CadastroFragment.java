/*
 * Registration dialog that collects name, email with confirmation, phone and a six-character
 * password, checks them and, when every check passes, builds a Cadastro, hands it to BD and posts
 * it as JSON to the server. A click on btCadastro runs enviarCadastro, which calls validaCampos
 * and goes on to cadastraUsuario only when that returns an empty text. A click on txtPotitica
 * opens PoliticaFragment instead. The view fields are bound in onCreateView, so the click handlers
 * and the network callback depend on it having run. The server's answer either writes an error
 * into txtError or opens MensagemFragment.
 */
package jalrerel.alesanfer.br.jalrerel.fragment.promocao;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;

import java.text.SimpleDateFormat;
import java.util.Date;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.exceptions.CarregamentoDadosException;
import jalrerel.alesanfer.br.jalrerel.fragment.PoliticaFragment;
import jalrerel.alesanfer.br.jalrerel.model.CadastroResponse;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;
import jalrerel.alesanfer.br.jalrerel.util.Mask;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Classe responsavel por receber dados e validar para o cadastro de usuario
 */

public class CadastroFragment extends DialogFragment implements View.OnClickListener{

    /**
     * Bound in onCreateView. The phone view is cast to EditText there for the mask, so the layout
     * must supply an EditText for it.
     */
    TextView  txtCadastroMensagem, txtDialogCadastroSenha, txtError, txtPotitica;
    TextView txtCadastroNome, txtCadastroEmail, txtCadastroEmailConfirma, txtCadastroTelefone, txtDialogCadastroNomeProduto;
    Button btEnviar;
    String info;
    public static final String ALERT_DIALOG = "alert_dialog";

    /**
     * The info text goes through the arguments Bundle so that it is restored if the system
     * recreates the fragment, which a constructor parameter would not allow.
     */
    public static CadastroFragment newInstance(String info) {
        CadastroFragment f = new CadastroFragment();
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
        // STYLE_NO_TITLE removes the dialog title bar, and the theme value 0 keeps the default
        // theme.
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState ) {

        View view;
        view = inflater.inflate( R.layout.cadastro, container);

        // Replaces the dialog window background with the bordered drawable after the layout is
        // inflated.
        getDialog().getWindow().setBackgroundDrawableResource(R.drawable.background_border_dialog);

         txtCadastroNome = (TextView) view.findViewById(R.id.txtCadastroNome);
         txtCadastroEmail  = (TextView) view.findViewById(R.id.txtCadastroEmail);
         txtCadastroEmailConfirma = (TextView) view.findViewById(R.id.txtCadastroEmailConfirma);
         // The phone field gets its mask listener right after lookup. The pattern has eleven #
         // slots around its fixed brackets and dash.
         txtCadastroTelefone  = (TextView) view.findViewById(R.id.txtCadastroTelefone);
                     //aplica a mascara de telefone
                    txtCadastroTelefone.addTextChangedListener(Mask.insert("(##)#####-####", (EditText) txtCadastroTelefone));

        txtCadastroMensagem  = (TextView) view.findViewById(R.id.txtCadastroMensagem);
        txtDialogCadastroNomeProduto = (TextView) view.findViewById(R.id.txtDialogCadastroNomeProduto);
        txtDialogCadastroSenha = (TextView) view.findViewById(R.id.txtCadastroSenha);
        txtPotitica = (TextView) view.findViewById(R.id.txtPotitica);

        txtError = (TextView) view.findViewById(R.id.txtError);
        // Cleared so the dialog opens with no message; validation and server results are written
        // here later.
        txtError.setText("");

        btEnviar = (Button) view.findViewById(R.id.btCadastro);
        // Both views send their clicks to onClick, which tells them apart by view id.
        btEnviar.setOnClickListener(this);
        txtPotitica.setOnClickListener(this);

        return view;
    }

    public void enviarCadastro(){

        try {
            //pega a data atual
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
            // The timestamp uses year-month-day and a 24-hour hour:minute:second clock in the
            // device's default time zone.
            String currentDateandTime = sdf.format(new Date());

            BD d = new BD(getContext());
            Cadastro c = new Cadastro();

            // The Cadastro is filled before validation, so it holds whatever was typed even when
            // validation then fails and it is dropped.
            c.setContNome(txtCadastroNome.getText().toString());
            c.setContEmail(txtCadastroEmail.getText().toString());
            c.setContTelefone(txtCadastroTelefone.getText().toString());
            c.setContPwd(txtDialogCadastroSenha.getText().toString());
            c.setContEmailValidado("N");
            c.setContTs(currentDateandTime);

            // validaCampos runs twice, once for the test and once for the text. Both runs read the
            // same field values, so they return the same message.
            if(!this.validaCampos().isEmpty()) {
                txtError.setText(this.validaCampos());
            }else{
                // deleteUsuario runs before inserirCadastroUsuario, and both run before the
                // request is sent, so they take effect whatever the server later answers.
                d.deleteUsuario();
                d.inserirCadastroUsuario(c);
                cadastraUsuario(c);
                // Clears any earlier validation message; the asynchronous callback may overwrite
                // it later.
                txtError.setText("");

            }
        } catch (CarregamentoDadosException e) {
            e.printStackTrace();
        }
    }

    /**
     * Each check assigns erro without returning, so a later failing check overwrites an earlier
     * one and only the last failing message is returned; an empty string means every check passed.
     * For example, an empty name with everything else valid yields Nome incompleto rather than the
     * obrigatório text, because the length check comes second. An empty phone wins over every
     * other message because it is checked last.
     */
    public String validaCampos(){
        String erro = "";

        if(txtCadastroNome.getText().toString().isEmpty()){
                     erro =   "Campo Nome é obrigatório";
                    }
        if(txtCadastroNome.getText().toString().length() < 3){
            erro =   "Nome incompleto";
        }
        if(txtCadastroEmail.getText().toString().isEmpty()){
                         erro =   "Campo Email é obrigatório";
                    }else if (!isValidEmail(txtCadastroEmail.getText().toString()))  {
                         erro =   "Campo Email inválido";
                    }
        if(txtCadastroEmailConfirma.getText().toString().isEmpty()){
            erro =   "Campo confirmação email é obrigatório";
        }else if (!isValidEmail(txtCadastroEmailConfirma.getText().toString()))  {
            erro =   "Campo confirmação email é inválido";
        }
        // The two emails are compared exactly, case and spaces included, so addresses that differ
        // only in letter case fail here.
        if(!txtCadastroEmailConfirma.getText().toString().equals(txtCadastroEmail.getText().toString())){
            erro =   "Campo Email e Confirmação não conferem!";
        }

        if(txtDialogCadastroSenha.getText().toString().isEmpty()){
            erro =   "Campo Senha é obrigatório";
        }
        // Together with the next check, only a password of exactly six characters passes. An empty
        // one ends with the length message, because length 0 is below 6 and that check runs after
        // the emptiness check.
        if(txtDialogCadastroSenha.getText().toString().length() < 6){
            erro =   "Campo Senha deve ter 6 digitos";
        }
        if(txtDialogCadastroSenha.getText().toString().length() > 6){
            erro =   "Campo Senha deve ter 6 digitos";
        }
        if(txtCadastroTelefone.getText().toString().isEmpty()){
                erro =   "Campo telefone é obrigatório";
        }




        return erro;
    }

    /**
     * Null or empty input is rejected before the Android EMAIL_ADDRESS pattern is matched against
     * the whole text.
     */
    public final static boolean isValidEmail(CharSequence target) {
        if (TextUtils.isEmpty(target)) {
            return false;
        } else {
            return Patterns.EMAIL_ADDRESS.matcher(target).matches();
        }
    }

    /**
     * Gson serialises c into a JSON body, which is posted through enviaCadastro. enqueue returns
     * at once and the result arrives in the callback, which Retrofit runs on the Android main
     * thread, so the callback can touch the views directly.
     */
    public void cadastraUsuario(Cadastro c) throws CarregamentoDadosException {

        RequestBody f = RequestBody.create(
                MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(c, Cadastro.class));

        Call<CadastroResponse> call = new RetrofitInicializador().getCadastro().enviaCadastro(f);
        call.enqueue(new Callback<CadastroResponse>()  {

            @Override
            public void onResponse(Call<CadastroResponse> call, Response<CadastroResponse> response) {

                CadastroResponse c = response.body();

                // The server reports a failure here, or answers a non-success status with no body;
                // isIsemailcadastrado separates an already registered email from other errors.
                if(c == null || c.isError()) {

                    // isIsemailcadastrado is read only when a body exists, which the c != null
                    // test guards.
                    if(c != null && c.isIsemailcadastrado() == true){
                        txtError.setText("Este email já está cadastrado!Verifique o link de confirmação enviado!");

                    }else{
                           txtError.setText("Não foi possível efetuar o cadastro! Tente novamente mais tarde");
                    }

                }else{

                    //abrir dialog
                    MensagemFragment mf = MensagemFragment.newInstance();
                    // On success the confirmation dialog opens on top of this one, and this dialog
                    // stays open.
                    mf.show(getFragmentManager(), "cadastro confirma");
                }
            }

            @Override
            public void onFailure(Call<CadastroResponse> call, Throwable t) {
                // Runs for transport failures such as no connection, not for server error
                // statuses, which arrive in onResponse.
                txtError.setText("Erro ao enviar cadastro! Tente novamente");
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


    /**
     * Opens the policy text as a separate dialog over this one.
     */
    public void carregaPolitica() {
        //abrir dialog
        PoliticaFragment pf = PoliticaFragment.newInstance();
        pf.show(getFragmentManager(), "politica");
    }

    @Override
    public void onClick(View v) {
        // Clicks from views with any other id are ignored.
        switch (v.getId()) {

            case R.id.btCadastro:
               enviarCadastro();
                break;
            case R.id.txtPotitica:
                carregaPolitica();
                break;
        }
    }
}
