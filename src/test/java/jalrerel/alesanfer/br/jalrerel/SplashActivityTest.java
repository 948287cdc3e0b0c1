/*
 * Robolectric tests of the start-up screen. A normal start must fill the local database and the
 * App feed from the test server, and a product with an empty pedigree is still stored. With no
 * network, or when a request to the server fails, the screen is expected to show a toast and
 * finish. Two tests point servidor.dados at a temporary copy of the data folder and restore it in
 * finally. ServidorStub reads its files on every request, so the swap takes effect at once.
 */
package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.stream.Stream;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import jalrerel.alesanfer.br.jalrerel.activity.SplashActivity;
import jalrerel.alesanfer.br.jalrerel.application.App;
import jalrerel.alesanfer.br.jalrerel.base.BD;

public class SplashActivityTest extends BaseTeste {

    @Test
    public void carregaTudoDoServidorEAbreATelaPrincipal() {
        abreApp();

        BD bd = new BD(RuntimeEnvironment.getApplication());
        assertEquals(2, bd.buscarJalrerelFull().size());
        // The ByPK lookups return an array of columns, and index 2 holds the name for both
        // auctions and promoters.
        assertEquals("Leilão Touros de Elite", bd.buscarJalrerelByPK("1")[2]);
        assertEquals("Fazenda Boa Vista", bd.buscarPromotoresByPK("1")[2]);
        assertEquals("Agropecuária Serrana", bd.buscarPromotoresByPK("2")[2]);
        // the product without documents is skipped
        assertEquals(3, bd.buscarProdutosGeral().size());
        // The fixture's product 4 is the one left out. Its lookup is expected to give a Produto
        // whose prod_pk is 0, and the call on it shows it is not null.
        assertEquals(0, bd.buscarProdutoById("4").getProd_pk());
        assertEquals(2, bd.buscarPromocoes().size());
        assertEquals(2, bd.buscarCategorias().size());
        assertEquals("Leilão bate recorde de vendas", App.getInstance().getFeeds().getItems().get(0).getTitle());
    }

    @Test
    public void produtoSemPedigreeTambemEntra() throws Exception {
        // the data as it is, but the first product comes with no pedigree
        Path dados = servidor.dados;
        // Copies every data file into a temporary folder, then rewrites only produtos.json, giving
        // the first product an empty JSON array as prod_pedigree.
        Path semPedigree = Files.createTempDirectory("dados");
        try (Stream<Path> arquivos = Files.list(dados)) {
            for (Path arquivo : (Iterable<Path>) arquivos::iterator) {
                Files.copy(arquivo, semPedigree.resolve(arquivo.getFileName()));
            }
        }
        JsonArray produtos = new JsonParser().parse(new String(Files.readAllBytes(dados.resolve("produtos.json")), StandardCharsets.UTF_8)).getAsJsonArray();
        produtos.get(0).getAsJsonObject().add("prod_pedigree", new JsonArray());
        Files.write(semPedigree.resolve("produtos.json"), produtos.toString().getBytes(StandardCharsets.UTF_8));
        // The server uses the new folder for the next requests, and finally puts the original back
        // even if start-up throws, so later reads see the unchanged data.
        servidor.dados = semPedigree;
        try {
            abreApp();
        } finally {
            servidor.dados = dados;
        }

        BD bd = new BD(RuntimeEnvironment.getApplication());
        assertEquals(3, bd.buscarProdutosGeral().size());
        assertEquals("Touro Imperador", bd.buscarProdutoById("1").getProd_nome());
        // Product 1 still gets a pedigree row, with a null sire, while product 2 keeps its sire,
        // so one empty pedigree leaves the other products intact.
        assertEquals(null, bd.buscarPedigreeById("1").getPai());
        assertEquals("Bravo", bd.buscarPedigreeById("2").getPai());
    }

    @Test
    public void semConexaoAvisaEFecha() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Robolectric's ConnectivityManager now reports no active network.
        shadowOf(cm).setActiveNetworkInfo(null);

        // setup runs the activity through creation, and the toast and finish are expected during
        // it, so nothing is awaited.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        assertEquals("Conecte-se à internet", ShadowToast.getTextOfLatestToast());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void falhaAoCarregarOsLeiloesAvisaEFecha() throws Exception {
        // only the feed is left, so the auctions request fails
        Path dados = servidor.dados;
        // With only feed.json in the folder, the v1/jalrerel request makes the server read a
        // missing leiloes.json. The resulting NoSuchFileException is not a RuntimeException, so
        // atende does not answer it with a 400 and the request fails.
        Path soFeed = Files.createTempDirectory("dados");
        Files.copy(dados.resolve("feed.json"), soFeed.resolve("feed.json"), StandardCopyOption.REPLACE_EXISTING);
        servidor.dados = soFeed;
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            // Loading runs off the main thread, so espera waits until a toast exists. The expected
            // text ends with a space.
            espera(() -> ShadowToast.getTextOfLatestToast() != null);

            assertEquals("Ocorreu um erro ao carregar os dados! ", ShadowToast.getTextOfLatestToast());
            assertTrue(splash.isFinishing());
        } finally {
            servidor.dados = dados;
        }
    }
}
