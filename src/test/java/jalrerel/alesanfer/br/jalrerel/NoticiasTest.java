/*
 * Robolectric tests for the news list and page, the portal site, and app methods called directly,
 * with no screen of their own: the online sign-up check, database queries, the database backup,
 * the raw Retrofit calls for lots and RSS, and the link resend. UI tests follow the same pattern
 * as the other tests, clicking labels and opening the next activity with abreProxima. The direct
 * calls are checked through their return values or the text they write, with servidorFalha staging
 * a failing route where an error path is tested. Sign-ups needed by a test are placed on the
 * shared stub server first.
 */
package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.util.Arrays;
import java.util.Set;
import java.util.TreeSet;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import jalrerel.alesanfer.br.jalrerel.activity.MainActivity;
import jalrerel.alesanfer.br.jalrerel.activity.NewsActivity;
import jalrerel.alesanfer.br.jalrerel.activity.PromocaoDetalheActivity;
import jalrerel.alesanfer.br.jalrerel.activity.SiteActivity;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.fragment.promocao.MensagemFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.promocao.PromocaoFragment;
import jalrerel.alesanfer.br.jalrerel.model.cadastro.Cadastro;
import jalrerel.alesanfer.br.jalrerel.model.lotes.Lote;
import jalrerel.alesanfer.br.jalrerel.model.rss.Rss;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializadorRss;
import retrofit2.Response;

/** News list and page, the portal site, and the calls and queries with no screen of their own. */
public class NoticiasTest extends BaseTeste {

    /**
     * Builds a sign-up with only the email set; every call here that takes one is given it.
     */
    private static Cadastro comEmail(String email) {
        Cadastro c = new Cadastro();
        c.setContEmail(email);
        return c;
    }

    @Test
    public void noticiasListaOFeedEAbreAPagina() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Notícias");
        // No wait is needed here: clica idles the main looper and the list is read straight from
        // the fragment in the container.
        ListView lst = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.contentContainer).getView().findViewById(R.id.lstNews);

        assertEquals(2, lst.getAdapter().getCount());
        // Each news row shows only its title.
        assertEquals(Arrays.asList("Leilão bate recorde de vendas"), textos(lst.getAdapter().getView(0, null, lst)));
        assertEquals(Arrays.asList("Nova temporada de leilões começa em março"), textos(lst.getAdapter().getView(1, null, lst)));

        // Clicking a freshly built row, not attached to the list, still starts the news activity.
        lst.getAdapter().getView(1, null, lst).performClick();
        NewsActivity noticia = abreProxima(NewsActivity.class);
        // The page is loaded from the stub server's address followed by the item's path.
        assertEquals(servidor.getEndereco() + "noticias/nova-temporada",
                shadowOf((WebView) noticia.findViewById(R.id.DocWebView)).getLastLoadedUrl());
    }

    @Test
    public void siteAbreOPortal() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Site");

        SiteActivity site = abreProxima(SiteActivity.class);
        // The portal's address is fixed; it does not come from the stub server.
        assertEquals("http://www.portal.example", shadowOf((WebView) site.findViewById(R.id.webViewSite)).getLastLoadedUrl());
    }

    @Test
    public void verificaCadastroOnline() throws Exception {
        cadastradoNoServidor("diana@exemplo.com.br", "123456");
        abreApp();
        // Opens the promotion detail with "id" set to "1", the way the app's own intents pass it.
        PromocaoDetalheActivity detalhe = abre(PromocaoDetalheActivity.class, "id", "1");
        PromocaoFragment fragmento = (PromocaoFragment) detalhe.getSupportFragmentManager().findFragmentById(R.id.contentContainerPromocaoDetalhe);

        // the first call already returns the server's answer
        assertTrue(detalhe.verificaCadastroOnline(comEmail("diana@exemplo.com.br")));
        assertTrue(fragmento.verificaCadastroOnline(comEmail("diana@exemplo.com.br")));

        // An email the server does not know gives false from both the activity and the fragment.
        assertFalse(detalhe.verificaCadastroOnline(comEmail("desconhecido@exemplo.com.br")));
        assertFalse(fragmento.verificaCadastroOnline(comEmail("desconhecido@exemplo.com.br")));

        // an error status with no body counts as not registered
        try (AutoCloseable falha = servidorFalha("v1/verificacadastro", 500)) {
            // Asserted inside the block, while the route still fails.
            assertFalse(detalhe.verificaCadastroOnline(comEmail("diana@exemplo.com.br")));
        }
    }

    @Test
    public void consultasDoBancoSemTelaPropria() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Lotes");
        BD bd = new BD(RuntimeEnvironment.getApplication());
        // Opening Lotes causes the lots to be stored locally; the wait ends once auction "1" has
        // at least one stored lot.
        espera(() -> bd.verificaLotesByPk("1") > 0);

        assertEquals(2, bd.verificaLotesByPk("1"));
        assertEquals(1, bd.buscarJalrerelDestaque().size());
        // One featured auction, the one whose key is 1.
        assertEquals(1, bd.buscarJalrerelDestaque().get(0).getLeilao_pk());

        bd.inserirCadastroUsuario(comEmail("fabio@exemplo.com.br"));
        bd.updateCadastro();
        // updateCadastro takes no email; afterwards the stored sign-up reads "S" as validated.
        assertEquals("S", bd.buscarCadastro().getContEmailValidado());
    }

    @Test
    public void copiaDoBancoFicaNaPastaDoApp() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        BD bd = new BD(app);
        bd.inserirCadastroUsuario(comEmail("gabriel@exemplo.com.br"));

        // The backup reports true on success and writes to the VineSolucoes folder inside the
        // app's files directory.
        assertTrue(bd.BackupDatabase(app));
        File[] copias = new File(app.getFilesDir(), "VineSolucoes").listFiles();
        assertEquals(1, copias.length);
        // Exactly one copy, with the same length as the database file named db_jalrerel, so the
        // whole file was copied.
        assertEquals(app.getDatabasePath("db_jalrerel").length(), copias[0].length());
    }

    @Test
    public void todosOsLotesEORss() throws Exception {
        abreApp();

        Set<String> leiloes = new TreeSet<>();
        // Runs the lots call synchronously and gathers the auction key of every lot returned,
        // ignoring duplicates.
        for (Lote lote : new RetrofitInicializador().getLotes().busca().execute().body().getLotes()) {
            leiloes.add(lote.getLote_leilao_fk());
        }
        // The full lot list covers auctions 1 and 2.
        assertEquals(new TreeSet<>(Arrays.asList("1", "2")), leiloes);

        // The RSS call must succeed and parse to a non-null body.
        Response<Rss> rss = new RetrofitInicializadorRss().getRss().busca().execute();
        assertTrue(rss.isSuccessful());
        assertNotNull(rss.body());
    }

    @Test
    public void reenviarLink() throws Exception {
        cadastradoNoServidor("eduardo@exemplo.com.br", "123456");
        MainActivity main = abreApp();
        MensagemFragment mensagem = MensagemFragment.newInstance();
        mensagem.show(main.getSupportFragmentManager(), "mensagem");
        // Runs the pending show() now, so getView is not null on the next line.
        main.getSupportFragmentManager().executePendingTransactions();
        TextView resposta = (TextView) mensagem.getView().findViewById(R.id.txtError);

        mensagem.reenviarLink(comEmail("eduardo@exemplo.com.br"));
        espera(() -> resposta.getText().length() > 0);
        assertEquals("Link reenviado! Confirme através do email enviado.", resposta.getText().toString());

        // The field is cleared before each call, so the wait on non-empty text sees only the new
        // answer.
        resposta.setText("");
        mensagem.reenviarLink(comEmail("ninguem@exemplo.com.br"));
        espera(() -> resposta.getText().length() > 0);
        assertEquals("Erro ao reenviar link! Tente novamente", resposta.getText().toString());

        // an error status with no body
        resposta.setText("");
        try (AutoCloseable falha = servidorFalha("v1/reenviolink", 500)) {
            mensagem.reenviarLink(comEmail("eduardo@exemplo.com.br"));
            espera(() -> resposta.getText().length() > 0);
        }
        // A server failure gives the same message as an unknown email.
        assertEquals("Erro ao reenviar link! Tente novamente", resposta.getText().toString());
    }
}
