/*
 * Robolectric tests that start the app with BaseTeste's abreApp, move between screens with its
 * helpers and compare what the product screens show with the fixture data of the test server. List
 * rows are compared as text, and a product row is its name and description joined by " | ".
 * Fragments are looked up by container id through conteudo, after any transaction a click started
 * has run. produtoSemImagemMostraOMarcador writes a product to the local database after start-up,
 * before any list is built, so that product appears after the fixture rows.
 */
package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import jalrerel.alesanfer.br.jalrerel.activity.MainActivity;
import jalrerel.alesanfer.br.jalrerel.activity.PromocaoDetalheActivity;
import jalrerel.alesanfer.br.jalrerel.activity.TouroSememCategoriaActivity;
import jalrerel.alesanfer.br.jalrerel.activity.TouroSememDetalheActivity;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.fragment.DocumentoFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.TouroSemenFragment;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Categoria;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Produto;
import jalrerel.alesanfer.br.jalrerel.model.produtos.Promocao;

/** Featured bulls, a product's detail and its documents, products by category. */
public class ProdutoTest extends BaseTeste {

    /**
     * Returns the fragment that the activity's support FragmentManager holds in this container, or
     * null when there is none. A fragment added by a click's commit is found only after its
     * transaction has run, so callers run pending transactions first where needed.
     */
    private static Fragment conteudo(FragmentActivity activity, int id) {
        return activity.getSupportFragmentManager().findFragmentById(id);
    }

    @Test
    public void tourosListaCadaProdutoComCategoriaEAbreODetalhe() {
        MainActivity main = abreApp();
        // The main screen's "Touros" entry puts the featured list into contentContainer, and
        // products 1 to 3 of the fixture are expected there in this order.
        clica(main.getWindow().getDecorView(), "Touros");
        View lista = conteudo(main, R.id.contentContainer).getView();

        assertEquals(Arrays.asList("Touro Imperador | Nelore PO de alta fertilidade",
                "Touro Leiteiro Valente | Girolando para produção de leite",
                "Touro Duplo Propósito Sertão | Carne e leite no mesmo animal"), linhas(lista, R.id.lstProdutosDestaque));

        // Tapping the row at index 1 must open Touro Leiteiro Valente, so a row's position has to
        // map to its own product.
        linha(lista, R.id.lstProdutosDestaque, 1).performClick();
        TouroSememDetalheActivity detalhe = abreProxima(TouroSememDetalheActivity.class);
        assertEquals("Touro Leiteiro Valente", texto(detalhe.getWindow().getDecorView(), R.id.txtNomeDetTouroSemen));
    }

    @Test
    public void detalheMostraOsDadosDoProduto() {
        abreApp();
        // abre is given the pair "id", "1", so the detail must show fixture product 1, which has
        // one category, one promotion and two documents.
        View tela = abre(TouroSememDetalheActivity.class, "id", "1").getWindow().getDecorView();

        assertEquals("Touro Imperador", texto(tela, R.id.txtNomeDetTouroSemen));
        assertEquals("Filho de Rei da Serra, com carcaça superior.", texto(tela, R.id.txtDescricaoDetTouroSemen));
        // The extra info is expected with the "Dose mínima: " label before the value.
        assertEquals("Dose mínima: 10", texto(tela, R.id.txtDetMaisInfo));
        assertEquals("RGN 12345", texto(tela, R.id.tvDetTRegistroInfo));
        assertEquals("2021-05-10", texto(tela, R.id.tvDetTNascInfo));
        assertEquals(Arrays.asList("Corte"), linhas(tela, R.id.lstCategorias));
        assertEquals(Arrays.asList("Promoção de Verão"), linhas(tela, R.id.lstPromocoes));
        assertEquals(Arrays.asList("Certificado de registro", "Foto do touro"), linhas(tela, R.id.lstDetDocs));
        // The play icon is visible for product 1, and detalheSemVideoNemPromocao expects it to be
        // GONE for product 2, so the screen decides this per product.
        assertEquals(View.VISIBLE, tela.findViewById(R.id.ivPlaySemem).getVisibility());

        // each grandparent in its own slot
        assertEquals("Touro Imperador", texto(tela, R.id.txtCentro_DetTouros));
        // The pedigree fills seven slots: the bull in the centre, then its sire and dam, then the
        // sire's parents (PaiPai, MaePai) and the dam's parents (PaiMae, MaeMae). Swapping any two
        // names would fail one of these checks.
        assertEquals("Rei da Serra", texto(tela, R.id.txtPai_DetTouros));
        assertEquals("Rainha da Boa Vista", texto(tela, R.id.txtMae_DetTouros));
        assertEquals("Barão da Serra", texto(tela, R.id.txtPaiPai_DetTouros));
        assertEquals("Condessa da Serra", texto(tela, R.id.txtMaePai_DetTouros));
        assertEquals("Duque do Vale", texto(tela, R.id.txtPaiMae_DetTouros));
        assertEquals("Princesa do Vale", texto(tela, R.id.txtMaeMae_DetTouros));
    }

    @Test
    public void detalheSemVideoNemPromocao() {
        abreApp();

        View valente = abre(TouroSememDetalheActivity.class, "id", "2").getWindow().getDecorView();
        // Product 2 belongs to both promotions, so both rows are listed in this order. Its play
        // icon must be GONE, not merely INVISIBLE.
        assertEquals(Arrays.asList("Promoção de Verão", "Leite em Dobro"), linhas(valente, R.id.lstPromocoes));
        assertEquals(View.GONE, valente.findViewById(R.id.ivPlaySemem).getVisibility());

        View sertao = abre(TouroSememDetalheActivity.class, "id", "3").getWindow().getDecorView();
        // Product 3 is in both categories but in no promotion. For a product with no promotion, a
        // single placeholder row is expected instead of an empty list, so linhas gives a
        // one-element list.
        assertEquals(Arrays.asList("Corte", "Leite"), linhas(sertao, R.id.lstCategorias));
        assertEquals(Arrays.asList("Nenhuma promoção para este produto"), linhas(sertao, R.id.lstPromocoes));
    }

    @Test
    public void documentoAbreNoLugarDoDetalhe() {
        abreApp();
        TouroSememDetalheActivity detalhe = abre(TouroSememDetalheActivity.class, "id", "1");
        View tela = detalhe.getWindow().getDecorView();

        // a PDF opens through the viewer, an image as it is
        linha(tela, R.id.lstDetDocs, 0).performClick();
        // The click only commits the fragment transaction. Running the pending transactions lets
        // findFragmentById see the DocumentoFragment in fragmentContainer, the container where the
        // TouroSemenFragment is found again after the pop below.
        detalhe.getSupportFragmentManager().executePendingTransactions();
        Fragment documento = conteudo(detalhe, R.id.fragmentContainer);
        assertTrue(documento instanceof DocumentoFragment);
        // The first document is a PDF, so the expected URL is the Google Docs viewer address with
        // the file's full server URL appended after "url=". Robolectric's WebView shadow records
        // the last URL passed to loadUrl without loading it.
        assertEquals("http://drive.google.com/viewerng/viewer?embedded=true&url=" + servidor.getEndereco() + "public/uploads/certificado1.pdf",
                shadowOf((WebView) documento.getView().findViewById(R.id.DocWebView)).getLastLoadedUrl());

        // leaving while the page still loads closes its dialog
        WebView pagina = (WebView) documento.getView().findViewById(R.id.DocWebView);
        // Robolectric's WebView never loads a page or calls its client, so the test calls
        // onPageStarted on the fragment's WebViewClient itself. That call is expected to show a
        // loading dialog.
        shadowOf(pagina).getWebViewClient().onPageStarted(pagina, shadowOf(pagina).getLastLoadedUrl(), null);
        Dialog carregando = ShadowDialog.getLatestDialog();
        assertTrue(carregando.isShowing());
        // The page never reports that it finished, so the dialog has to be dismissed on the way
        // back to TouroSemenFragment; otherwise it would stay on screen.
        detalhe.getSupportFragmentManager().popBackStackImmediate();
        assertTrue(conteudo(detalhe, R.id.fragmentContainer) instanceof TouroSemenFragment);
        assertFalse(carregando.isShowing());

        // The second document is a .jpg and must be loaded straight from its server URL, with no
        // viewer around it.
        linha(detalhe.getWindow().getDecorView(), R.id.lstDetDocs, 1).performClick();
        detalhe.getSupportFragmentManager().executePendingTransactions();
        assertEquals(servidor.getEndereco() + "public/uploads/imperador1.jpg",
                shadowOf((WebView) conteudo(detalhe, R.id.fragmentContainer).getView().findViewById(R.id.DocWebView)).getLastLoadedUrl());
    }

    @Test
    public void produtoSemImagemMostraOMarcador() {
        MainActivity main = abreApp();
        // Product 9 is written to the local database after start-up and linked to category 1 and
        // promotion 1, so it reaches all three lists. No image is set on it, which is the case
        // under test.
        BD bd = new BD(RuntimeEnvironment.getApplication());
        Produto novo = new Produto();
        novo.setProd_pk(9);
        novo.setProd_nome("Touro Novo");
        novo.setProd_descricao("Sem foto ainda");
        bd.inserirProduto(novo);
        Categoria corte = new Categoria();
        corte.setId("1");
        bd.inserirProdutoCategoria(corte, 9);
        Promocao verao = new Promocao();
        verao.setId("1");
        bd.inserirProdutoPromocao(verao, 9);
        List<String> linha = Arrays.asList("Touro Novo | Sem foto ainda");

        clica(main.getWindow().getDecorView(), "Touros");
        View destaques = conteudo(main, R.id.contentContainer).getView();
        // The fixture fills the featured list with three rows at indexes 0 to 2, so the new
        // product is expected as the fourth row, subList(3, 4).
        assertEquals(linha, linhas(destaques, R.id.lstProdutosDestaque).subList(3, 4));
        ImageView imagem = (ImageView) linha(destaques, R.id.lstProdutosDestaque, 3).findViewById(R.id.ivProdutoDestaque);
        // getCreatedFromResId gives the resource the drawable came from, so the row must fall back
        // to the sem_imagem drawable rather than leave the image empty.
        assertEquals(R.drawable.sem_imagem, shadowOf(imagem.getDrawable()).getCreatedFromResId());

        View categoria = abre(TouroSememCategoriaActivity.class, "idCategoria", "1").getWindow().getDecorView();
        // Category 1 already lists Imperador and Sertão, so product 9 is expected third, at index
        // 2.
        assertEquals(linha, linhas(categoria, R.id.listViewProdutoCategoria).subList(2, 3));

        View promocao = abre(PromocaoDetalheActivity.class, "id", "1").getSupportFragmentManager()
                .findFragmentById(R.id.rlListasIniDetPromocaoContainer).getView();
        // Promotion 1 already lists Imperador and Valente, so product 9 is again at index 2. This
        // list lives in the fragment inside rlListasIniDetPromocaoContainer, not in the activity's
        // own layout.
        assertEquals(linha, linhas(promocao, R.id.listViewProdutoPromocao).subList(2, 3));
    }

    @Test
    public void produtosPorCategoria() {
        MainActivity main = abreApp();

        // all products
        clica(main.getWindow().getDecorView(), "Categorias");
        // From the main screen, Categorias opens the category screen with no category chosen. Its
        // header then reads "Todas" and all three fixture products are listed.
        TouroSememCategoriaActivity categorias = abreProxima(TouroSememCategoriaActivity.class);
        View tela = categorias.getWindow().getDecorView();
        assertEquals("Todas", texto(tela, R.id.tvTopProdutoCategoriasCentroBase));
        assertEquals(3, linhas(tela, R.id.listViewProdutoCategoria).size());

        // the category list, then a tapped category
        clica(tela, "Categorias");
        // Inside the category screen, Categorias shows the two categories and the two promotions.
        assertEquals(Arrays.asList("Corte", "Leite"), linhas(tela, R.id.lstCategorias));
        assertEquals(2, linhas(tela, R.id.lstCategoriasPromocoes).size());
        linha(tela, R.id.lstCategorias, 0).performClick();
        // Runs the tasks queued on the main looper, so whatever the tap posted there has run
        // before the header and the list are read.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Corte", texto(tela, R.id.tvTopProdutoCategoriasCentroBase));
        // Corte holds Imperador and Sertão, in fixture order.
        assertEquals(Arrays.asList("Touro Imperador | Nelore PO de alta fertilidade",
                "Touro Duplo Propósito Sertão | Carne e leite no mesmo animal"), linhas(tela, R.id.listViewProdutoCategoria));

        clica(tela, "Todas");
        // "Todas" brings back all three products.
        assertEquals(3, linhas(tela, R.id.listViewProdutoCategoria).size());

        // a promotion of the category screen opens its detail
        clica(tela, "Categorias");
        // Tapping the first promotion of this screen must start PromocaoDetalheActivity, which
        // abreProxima is asked for.
        linha(tela, R.id.lstCategoriasPromocoes, 0).performClick();
        abreProxima(PromocaoDetalheActivity.class);
    }

    @Test
    public void umaCategoriaPeloId() {
        abreApp();
        // Opened straight with idCategoria "2", the screen must start filtered to Leite, which
        // lists Valente and then Sertão.
        TouroSememCategoriaActivity categoria = abre(TouroSememCategoriaActivity.class, "idCategoria", "2");
        View tela = categoria.getWindow().getDecorView();

        assertEquals("Leite", texto(tela, R.id.tvTopProdutoCategoriasCentroBase));
        assertEquals(Arrays.asList("Touro Leiteiro Valente | Girolando para produção de leite",
                "Touro Duplo Propósito Sertão | Carne e leite no mesmo animal"), linhas(tela, R.id.listViewProdutoCategoria));

        // "Voltar" is expected to finish this activity.
        clica(tela, "Voltar");
        assertTrue(categoria.isFinishing());
    }
}
