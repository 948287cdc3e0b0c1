/*
 * Shows the products of a category in one container: onCreate reads the "idCategoria" extra and
 * places a ListaProdutosCategoriaFragment for it. Click handlers swap the same container to the
 * category list, or to a product list for the fixed id "999999". Each swap uses replace and adds
 * no back-stack entry. The back button and the back view share one rule: close the screen when the
 * platform fragment manager's back stack is empty, otherwise pop it.
 */
package jalrerel.alesanfer.br.jalrerel.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.fragment.categorias.ListaCategoriasFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.categorias.ListaProdutosCategoriaFragment;

public class TouroSememCategoriaActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.produto_categoria);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // The same font as on the promotion screen, loaded from assets and applied to the top-bar
        // label.
        Typeface typeFace= Typeface.createFromAsset(getAssets(),"din-alternate-bold.otf");
        TextView tvTopProdutoCategoriasEsq = (TextView) findViewById(R.id.tvTopProdutoCategoriasEsq);
        tvTopProdutoCategoriasEsq.setTypeface(typeFace);

        Intent intent = getIntent();
        // The value is passed on unchanged to the fragment.
        String id = intent.getStringExtra("idCategoria");

        carregaListaProdutoCategoria(id);

    }

    public void carregaListaProdutoCategoria(String idCategoria) {

        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ListaProdutosCategoriaFragment listaProdutosFragment = ListaProdutosCategoriaFragment.newInstance(idCategoria);
        fragmentTransaction.replace(R.id.rlProdutoCategoriaContainer, listaProdutosFragment);
        fragmentTransaction.commit();

    }
    /**
     * Click handler: replace removes the product list from the container and shows the category
     * list in its place.
     */
    public void abreListaCategorias(View v) {

        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        ListaCategoriasFragment listaCategoriasFragment = ListaCategoriasFragment.newInstance();
        fragmentTransaction.replace(R.id.rlProdutoCategoriaContainer, listaCategoriasFragment);
        fragmentTransaction.commit();
    }

    public void abreListaCategoriasTodas(View v) {

        android.support.v4.app.FragmentManager fragmentManager = getSupportFragmentManager();
        android.support.v4.app.FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // "999999" is passed like any other category id; ListaProdutosCategoriaFragment decides
        // what it shows.
        ListaProdutosCategoriaFragment listaProdutosFragment = ListaProdutosCategoriaFragment.newInstance("999999");
        fragmentTransaction.replace(R.id.rlProdutoCategoriaContainer, listaProdutosFragment);
        fragmentTransaction.commit();

    }

    @Override
    public void onBackPressed() {
        // Check if there are fragments in back stack
        if(getFragmentManager().getBackStackEntryCount() == 0)
            super.onBackPressed();
        else
            getFragmentManager().popBackStack();
    }

    /**
     * Click handler for the back view, using the same rule as onBackPressed.
     */
    public void voltar(View v) {
        // Check if there are fragments in back stack
        if (getFragmentManager().getBackStackEntryCount() == 0)
            super.onBackPressed();
        else
            getFragmentManager().popBackStack();

    }
}
