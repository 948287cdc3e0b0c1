/*
 * Robolectric tests of the promotion screens, driven with BaseTeste's helpers against the fixture
 * data of the test server. Most tests open PromocaoDetalheActivity through abrePromocao and
 * inspect either the fragment in rlListasIniDetPromocaoContainer or the dialog fragment tagged
 * "dialog", after running pending transactions. Preferences.setLogado chooses the path. Logged
 * out, the info and products buttons are expected to show a LoginFragment. Logged in, the info
 * panel opens and its interest button leads to InteresseFragment, whose message is expected to
 * reach the server's interesses list when the local database holds a Cadastro, and not when it
 * holds none.
 */
package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.util.Arrays;

import com.google.gson.JsonObject;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jalrerel.alesanfer.br.jalrerel.activity.MainActivity;
import jalrerel.alesanfer.br.jalrerel.activity.PromocaoDetalheActivity;
import jalrerel.alesanfer.br.jalrerel.activity.TouroSememCategoriaActivity;
import jalrerel.alesanfer.br.jalrerel.activity.TouroSememDetalheActivity;
import jalrerel.alesanfer.br.jalrerel.application.Preferences;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.fragment.main.LoginFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.promocao.InfoPromocaoFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.promocao.InteresseFragment;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;

/** Promotions: list, detail with its products, the info tab behind login, the interest message. */
public class PromocaoTest extends BaseTeste {

    /**
     * In the fixture, id "1" is Promoção de Verão (Imperador and Valente) and id "2" is Leite em
     * Dobro (Valente only).
     */
    private static PromocaoDetalheActivity abrePromocao(String id) {
        return abre(PromocaoDetalheActivity.class, "id", id);
    }

    /**
     * The fragment now in the detail's list container: the product list at first, and
     * InfoPromocaoFragment after abreInfo.
     */
    private static Fragment painel(PromocaoDetalheActivity detalhe) {
        return detalhe.getSupportFragmentManager().findFragmentById(R.id.rlListasIniDetPromocaoContainer);
    }

    /**
     * Taps the info button and runs the transaction it started. Callers set
     * Preferences.setLogado(true) first: logged out, the tap is expected to show a LoginFragment,
     * and this cast would then fail.
     */
    private static InfoPromocaoFragment abreInfo(PromocaoDetalheActivity detalhe) {
        detalhe.findViewById(R.id.btDetPromocaoInfoPromocao).performClick();
        detalhe.getSupportFragmentManager().executePendingTransactions();
        return (InfoPromocaoFragment) painel(detalhe);
    }

    @Test
    public void cadaPromocaoGuardaSuasDuasInformacoes() {
        abreApp();
        BD bd = new BD(RuntimeEnvironment.getApplication());

        // Two info records are expected to be stored locally for each promotion during start-up.
        assertEquals(2, bd.buscarInfoPromocao("1").size());
        assertEquals(2, bd.buscarInfoPromocao("2").size());
    }

    @Test
    public void listaMostraAsPromocoesEAbreODetalhe() {
        MainActivity main = abreApp();
        // The "Promoções" entry lists each promotion as three texts joined by " | ", with Leite em
        // Dobro first.
        clica(main.getWindow().getDecorView(), "Promoções");
        View lista = main.getSupportFragmentManager().findFragmentById(R.id.contentContainer).getView();

        assertEquals(Arrays.asList(
                "Leite em Dobro | Genética leiteira para o seu rebanho | Compre 2 doses e leve 3",
                "Promoção de Verão | Sêmen de touros de corte com desconto | Até 20% de desconto"), linhas(lista, R.id.listViewPromocoes));

        ListView lst = (ListView) lista.findViewById(R.id.listViewPromocoes);
        // The row is built straight from the adapter and clicked while not inside the ListView, so
        // only a click listener on the row itself can react. Index 1 is Promoção de Verão, and the
        // detail title must show it.
        lst.getAdapter().getView(1, null, lst).performClick();
        PromocaoDetalheActivity detalhe = abreProxima(PromocaoDetalheActivity.class);
        assertEquals("Promoção de Verão", ((TextView) detalhe.findViewById(R.id.tvNomePromocao)).getText().toString());
    }

    @Test
    public void detalheListaOsProdutosDaPromocao() {
        abreApp();
        // The user is logged out here, yet the product list inside the detail is still expected to
        // be shown.
        Preferences.setLogado(false);

        PromocaoDetalheActivity verao = abrePromocao("1");
        View produtos = painel(verao).getView();
        assertEquals(Arrays.asList("Touro Imperador | Nelore PO de alta fertilidade",
                "Touro Leiteiro Valente | Girolando para produção de leite"), linhas(produtos, R.id.listViewProdutoPromocao));

        ListView lst = (ListView) produtos.findViewById(R.id.listViewProdutoPromocao);
        // The first row is Touro Imperador, so the product detail must be started with the extra
        // "id" set to "1".
        lst.getAdapter().getView(0, null, lst).performClick();
        TouroSememDetalheActivity touro = abreProxima(TouroSememDetalheActivity.class);
        assertEquals("1", touro.getIntent().getStringExtra("id"));

        assertEquals(Arrays.asList("Touro Leiteiro Valente | Girolando para produção de leite"),
                linhas(painel(abrePromocao("2")).getView(), R.id.listViewProdutoPromocao));

        // the first screen's list, built again, keeps its own promotion
        Fragment lista = painel(verao);
        // Detaching and attaching with commitNow rebuilds the fragment's view in place. Promotion
        // 2's detail was opened after this one, so the rows must still be promotion 1's: the list
        // has to keep its own promotion across the rebuild.
        verao.getSupportFragmentManager().beginTransaction().detach(lista).commitNow();
        verao.getSupportFragmentManager().beginTransaction().attach(lista).commitNow();
        assertEquals(Arrays.asList("Touro Imperador | Nelore PO de alta fertilidade",
                "Touro Leiteiro Valente | Girolando para produção de leite"), linhas(lista.getView(), R.id.listViewProdutoPromocao));
    }

    @Test
    public void informacoesPedemLogin() {
        abreApp();

        Preferences.setLogado(false);
        PromocaoDetalheActivity detalhe = abrePromocao("1");
        // Showing a DialogFragment commits a transaction, so pending transactions are run before
        // the LoginFragment is looked up by its "dialog" tag.
        detalhe.findViewById(R.id.btDetPromocaoInfoPromocao).performClick();
        detalhe.getSupportFragmentManager().executePendingTransactions();
        assertTrue(detalhe.getSupportFragmentManager().findFragmentByTag("dialog") instanceof LoginFragment);

        Preferences.setLogado(true);
        // Logged in, the same button puts InfoPromocaoFragment in the panel, with promotion 2's
        // payment method and note in its text views.
        View info = abreInfo(abrePromocao("2")).getView();
        assertEquals("Pagamento à vista no boleto", ((TextView) info.findViewById(R.id.txtInfoPromocaoFormaPgto)).getText().toString());
        assertEquals("Válida enquanto durar o estoque", ((TextView) info.findViewById(R.id.txtInfoPromocaoObs)).getText().toString());
    }

    /**
     * Opens the info panel, taps "Tenho interesse" and returns the view of the InteresseFragment
     * dialog. Like abreInfo, it needs the user logged in first.
     */
    private static View abreInteresse(PromocaoDetalheActivity detalhe) {
        abreInfo(detalhe).getView().findViewById(R.id.InfoPromocaoTenhoInteresse).performClick();
        detalhe.getSupportFragmentManager().executePendingTransactions();
        DialogFragment interesse = (DialogFragment) detalhe.getSupportFragmentManager().findFragmentByTag("dialog");
        assertTrue(interesse instanceof InteresseFragment);
        return interesse.getView();
    }

    @Test
    public void interesseChegaAoServidorComOCadastro() throws Exception {
        abreApp();
        Preferences.setLogado(true);
        // The message is sent with this locally stored Cadastro, and its e-mail must appear as
        // cont_email in the body that the server stored.
        Cadastro cadastro = new Cadastro();
        cadastro.setContNome("Ana Lima");
        cadastro.setContEmail("ana.interesse@exemplo.com.br");
        cadastro.setContTelefone("(34)99999-0000");
        new BD(RuntimeEnvironment.getApplication()).inserirCadastroUsuario(cadastro);

        View dialogo = abreInteresse(abrePromocao("1"));
        ((TextView) dialogo.findViewById(R.id.txtCadastroMensagem)).setText("Quero 20 doses");
        dialogo.findViewById(R.id.btInteresse).performClick();
        TextView resultado = (TextView) dialogo.findViewById(R.id.txtErrorInteresse);
        // Sending is asynchronous, so espera waits until the result view has any text before the
        // assertions.
        espera(() -> resultado.getText().length() > 0);

        assertEquals("Mensagem enviada!", resultado.getText().toString());
        // The server appends each received message to interesses in arrival order, so the last
        // item is this test's message.
        JsonObject recebido = servidor.interesses.get(servidor.interesses.size() - 1);
        assertEquals("ana.interesse@exemplo.com.br", recebido.get("cont_email").getAsString());
        assertEquals("Quero 20 doses", recebido.get("cont_mensagem").getAsString());
        assertEquals("Sêmen entregue em até 10 dias", recebido.get("cont_produtonome").getAsString());

        // an error status with no body
        resultado.setText("");
        // The result text was cleared first, so espera waits for the new answer instead of passing
        // at once on "Mensagem enviada!". The AutoCloseable is closed when the block ends, before
        // the assertion.
        try (AutoCloseable falha = servidorFalha("v1/enviainteresse", 500)) {
            dialogo.findViewById(R.id.btInteresse).performClick();
            espera(() -> resultado.getText().length() > 0);
        }
        // The error status must produce the generic retry message.
        assertEquals("Erro ao enviar mensagem! Tente novamente", resultado.getText().toString());
    }

    @Test
    public void interesseSemCadastroNaoEnvia() {
        abreApp();
        Preferences.setLogado(true);
        // The count of received messages before the tap, which must be unchanged after it.
        int antes = servidor.interesses.size();

        View dialogo = abreInteresse(abrePromocao("1"));
        ((TextView) dialogo.findViewById(R.id.txtCadastroMensagem)).setText("Quero 20 doses");
        dialogo.findViewById(R.id.btInteresse).performClick();

        // No Cadastro is stored in this test, so the dialog is expected to refuse without sending.
        // The error is read right after the click, with no espera, and the server's list must not
        // grow.
        assertEquals("Erro ao enviar mensagem. Cadastro inválido", ((TextView) dialogo.findViewById(R.id.txtErrorInteresse)).getText().toString());
        assertEquals(antes, servidor.interesses.size());
    }

    @Test
    public void produtosDaPromocaoPedemLogin() {
        abreApp();

        Preferences.setLogado(false);
        PromocaoDetalheActivity detalhe = abrePromocao("2");
        // Logged out, the "Produtos" button of promotion 2 is expected to show the login dialog.
        clica(detalhe.getWindow().getDecorView(), "Produtos");
        assertTrue(detalhe.getSupportFragmentManager().findFragmentByTag("dialog") instanceof LoginFragment);

        Preferences.setLogado(true);
        // A fresh detail for promotion 2 is opened while logged in, and clica searches for the
        // button from the root view reached through tvCategoriaDir.
        clica(abrePromocao("2").findViewById(R.id.tvCategoriaDir).getRootView(), "Produtos");
        TouroSememCategoriaActivity categoria = abreProxima(TouroSememCategoriaActivity.class);
        // The button must open the category screen with idCategoria "1", whose header reads Corte.
        assertEquals("1", categoria.getIntent().getStringExtra("idCategoria"));
        assertEquals("Corte", ((TextView) categoria.findViewById(R.id.tvTopProdutoCategoriasCentroBase)).getText().toString());
    }
}
