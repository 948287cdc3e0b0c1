package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import java.lang.reflect.Field;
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

    private static Cadastro comEmail(String email) {
        Cadastro c = new Cadastro();
        c.setContEmail(email);
        return c;
    }

    @Test
    public void noticiasListaOFeedEAbreAPagina() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Notícias");
        ListView lst = (ListView) main.getSupportFragmentManager().findFragmentById(R.id.contentContainer).getView().findViewById(R.id.lstNews);

        assertEquals(2, lst.getAdapter().getCount());
        assertEquals(Arrays.asList("Leilão bate recorde de vendas"), textos(lst.getAdapter().getView(0, null, lst)));
        assertEquals(Arrays.asList("Nova temporada de leilões começa em março"), textos(lst.getAdapter().getView(1, null, lst)));

        lst.getAdapter().getView(1, null, lst).performClick();
        NewsActivity noticia = abreProxima(NewsActivity.class);
        assertEquals(servidor.getEndereco() + "noticias/nova-temporada",
                shadowOf((WebView) noticia.findViewById(R.id.DocWebView)).getLastLoadedUrl());
    }

    @Test
    public void siteAbreOPortal() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Site");

        SiteActivity site = abreProxima(SiteActivity.class);
        assertEquals("http://www.portal.example", shadowOf((WebView) site.findViewById(R.id.webViewSite)).getLastLoadedUrl());
    }

    private static Object valor(Field campo, Object dono) {
        try {
            return campo.get(dono);
        } catch (IllegalAccessException e) {
            throw new AssertionError(e);
        }
    }

    /** The field where verificaCadastroOnline's callback writes the server's answer. */
    private static Field resultado(Class<?> classe) throws Exception {
        Field f = classe.getDeclaredField("resultverificaCadastroOnline");
        f.setAccessible(true);
        return f;
    }

    @Test
    public void verificaCadastroOnline() throws Exception {
        cadastradoNoServidor("diana@exemplo.com.br", "123456");
        abreApp();
        PromocaoDetalheActivity detalhe = abre(PromocaoDetalheActivity.class, "id", "1");
        PromocaoFragment fragmento = (PromocaoFragment) detalhe.getSupportFragmentManager().findFragmentById(R.id.contentContainerPromocaoDetalhe);
        Field daActivity = resultado(PromocaoDetalheActivity.class);
        Field doFragmento = resultado(PromocaoFragment.class);

        detalhe.verificaCadastroOnline(comEmail("diana@exemplo.com.br"));
        fragmento.verificaCadastroOnline(comEmail("diana@exemplo.com.br"));
        espera(() -> Boolean.TRUE.equals(valor(daActivity, detalhe)) && Boolean.TRUE.equals(valor(doFragmento, fragmento)));

        detalhe.verificaCadastroOnline(comEmail("desconhecido@exemplo.com.br"));
        fragmento.verificaCadastroOnline(comEmail("desconhecido@exemplo.com.br"));
        espera(() -> Boolean.FALSE.equals(valor(daActivity, detalhe)) && Boolean.FALSE.equals(valor(doFragmento, fragmento)));
    }

    @Test
    public void consultasDoBancoSemTelaPropria() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Lotes");
        BD bd = new BD(RuntimeEnvironment.getApplication());
        espera(() -> bd.verificaLotesByPk("1") > 0);

        assertEquals(2, bd.verificaLotesByPk("1"));
        assertEquals(1, bd.buscarJalrerelDestaque().size());
        assertEquals(1, bd.buscarJalrerelDestaque().get(0).getLeilao_pk());

        bd.inserirCadastroUsuario(comEmail("fabio@exemplo.com.br"));
        bd.updateCadastro();
        assertEquals("S", bd.buscarCadastro().getContEmailValidado());
    }

    @Test
    public void todosOsLotesEORss() throws Exception {
        abreApp();

        Set<String> leiloes = new TreeSet<>();
        for (Lote lote : new RetrofitInicializador().getLotes().busca().execute().body().getLotes()) {
            leiloes.add(lote.getLote_leilao_fk());
        }
        assertEquals(new TreeSet<>(Arrays.asList("1", "2")), leiloes);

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
        main.getSupportFragmentManager().executePendingTransactions();
        TextView resposta = (TextView) mensagem.getView().findViewById(R.id.txtError);

        mensagem.reenviarLink(comEmail("eduardo@exemplo.com.br"));
        espera(() -> resposta.getText().length() > 0);
        assertEquals("Link reenviado! Confirme através do email enviado.", resposta.getText().toString());

        resposta.setText("");
        mensagem.reenviarLink(comEmail("ninguem@exemplo.com.br"));
        espera(() -> resposta.getText().length() > 0);
        assertEquals("Erro ao reenviar link! Tente novamente", resposta.getText().toString());
    }
}
