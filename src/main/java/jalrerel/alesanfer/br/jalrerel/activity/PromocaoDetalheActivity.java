/*
 * Shows one promotion: onCreate reads the "id" extra and looks the promotion up in the local
 * database to show its name. It then puts a PromocaoFragment for the same id into the content
 * container. From here a logged-in user can open the category product screen, while a user who is
 * not logged in gets the login dialog instead. verificaCadastroOnline asks the server,
 * synchronously, whether an e-mail is registered. The back button and the back view share one rule
 * for leaving the screen.
 */
package jalrerel.alesanfer.br.jalrerel.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import java.io.IOException;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.application.Preferences;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.exceptions.CarregamentoDadosException;
import jalrerel.alesanfer.br.jalrerel.fragment.main.LoginFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.promocao.PromocaoFragment;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;
import jalrerel.alesanfer.br.jalrerel.model.promocoes.Promocao;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;

import retrofit2.Call;
import retrofit2.Response;

public class PromocaoDetalheActivity extends AppCompatActivity {

    /**
     * verificaCadastroOnline writes the server's answer to this field and returns it. It starts
     * as false.
     */
    Boolean resultverificaCadastroOnline = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.promocao_detalhes);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        Intent intent = getIntent();
        // The id stays a String and is passed unchanged both to the database lookup and to the
        // fragment.
        String id = intent.getStringExtra("id");
        // The font is loaded from the assets folder and applied to both top-bar labels.
        Typeface typeFace= Typeface.createFromAsset(getAssets(),"din-alternate-bold.otf");
        TextView btnvoltar = (TextView) findViewById(R.id.tvTopBarVoltar);
        btnvoltar.setTypeface(typeFace);

        TextView btnProdutos = (TextView) findViewById(R.id.tvCategoriaDir);
        btnProdutos.setTypeface(typeFace);

        BD bd = new BD(getApplicationContext());

        // The result is used without a null check, so the id must match a stored promotion.
        Promocao promocao = bd.buscarPromocaoPorId(id);

        TextView tvNomePromocao = (TextView) findViewById(R.id.tvNomePromocao);
        tvNomePromocao.setText(promocao.getPromo_nome());
        mostraInfoPromocao(id);
    }

    public void mostraInfoPromocao(String idPromocao) {

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        PromocaoFragment promocaoFragment = PromocaoFragment.newInstance(idPromocao);
        // replace swaps whatever fragment the container holds and adds no back-stack entry.
        fragmentTransaction.replace(R.id.contentContainerPromocaoDetalhe, promocaoFragment);
        fragmentTransaction.commit();

    }

    public void abreListaProdutosCategoriaFromPromocao(View v){
        // The login flag is read from Preferences on every tap, so a login done in the dialog
        // takes effect on the next tap.
        if(!Preferences.getLogado()) {
            LoginFragment menu = LoginFragment.newInstance();
            menu.show(getSupportFragmentManager(), "dialog");
        }else{
            Intent intent = new Intent(this, TouroSememCategoriaActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            // TouroSememCategoriaActivity reads this key as its category id, and the id is passed
            // as text.
            intent.putExtra("idCategoria","1");
            startActivity(intent);
        }
    }

    public Boolean verificaCadastroOnline(Cadastro cadastro) throws CarregamentoDadosException {

        // A new initializer is built on each call, and only the record's e-mail is sent.
        RetrofitInicializador retrofit = new RetrofitInicializador();

        Call<Boolean> call = retrofit.getCadastro().verificaCadastro(cadastro.getContEmail());

        // The request runs on the calling thread, so the answer returned is this check's; call it
        // off the main thread.
        try {
            Response<Boolean> response = call.execute();
            // The body is turned into text and parsed, so anything other than "true" (in any
            // case), or no body, counts as false.
            if (response.body() != null && Boolean.parseBoolean(response.body().toString())) {
                resultverificaCadastroOnline = true;
            } else {
                resultverificaCadastroOnline = false;
            }
        } catch (IOException e) {
            // A network error also gives false, so a caller can't tell it apart from a "false"
            // answer.
            resultverificaCadastroOnline = false;
        }
        return resultverificaCadastroOnline;
    }

    /**
     * Click handler for the back view; it follows the same rule as onBackPressed, so both ways of
     * leaving behave alike.
     */
    public void voltar(View v) {
        // Check if there are fragments in back stack
        if (getFragmentManager().getBackStackEntryCount() == 0)
            super.onBackPressed();
        else
            getFragmentManager().popBackStack();

    }

    /**
     * The count is read from the platform fragment manager; with no entries the screen closes,
     * otherwise the top entry is popped.
     */
    @Override
    public void onBackPressed() {
        // Check if there are fragments in back stack
        if(getFragmentManager().getBackStackEntryCount() == 0)
            super.onBackPressed();
        else
            getFragmentManager().popBackStack();
    }


}
