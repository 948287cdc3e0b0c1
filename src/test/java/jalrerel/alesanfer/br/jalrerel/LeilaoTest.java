/*
 * Robolectric tests of the auction content that the main screen loads from the stub server: the
 * slider, the overview fragment, the lot list and the screens opened from a lot's row, the
 * sponsors grid and the video activity. Screens are read from whatever fragment currently sits in
 * R.id.contentContainer. Fragments are swapped through transactions and data arrives
 * asynchronously, so each navigation waits until the expected fragment type is there and its view
 * exists. Slides are found by their description text, which shows the date and then the place,
 * separated by " - ".
 */
package jalrerel.alesanfer.br.jalrerel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.GridView;
import android.widget.ListView;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import jalrerel.alesanfer.br.jalrerel.activity.MainActivity;
import jalrerel.alesanfer.br.jalrerel.activity.VideoActivity;
import jalrerel.alesanfer.br.jalrerel.fragment.ComentariosFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.GenealogiaFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.LotesFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.PatrocinadoresFragment;

/** The main screen's auctions: overview, lots with genealogy, comments and video, sponsors, video. */
public class LeilaoTest extends BaseTeste {

    /**
     * Returns null until a fragment has been placed in the container.
     */
    private static Fragment conteudo(MainActivity main) {
        return main.getSupportFragmentManager().findFragmentById(R.id.contentContainer);
    }

    /** Taps the slide of the auction with this description. */
    private static void clicaSlide(MainActivity main, String descricao) {
        ((View) comTexto(main.findViewById(R.id.sliderMain), descricao).getParent()).performClick();
        // Idles the main looper so the fragment change scheduled by the tap is in place when the
        // caller reads the content.
        shadowOf(android.os.Looper.getMainLooper()).idle();
    }

    private static MainActivity abreLotes() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Lotes");
        // Both checks are needed: the fragment is attached before its view is created, and reading
        // too early would throw a NullPointerException.
        espera(() -> conteudo(main) instanceof LotesFragment && conteudo(main).getView() != null);
        return main;
    }

    @Test
    public void visaoGeralMostraOLeilaoEscolhido() {
        MainActivity main = abreApp();
        // its slide shows the image from the server
        espera(() -> imagemDoSlide(main, "2027-03-20 - Parque de Exposições de Uberaba").getDrawable() != null);

        // the latest auction is picked at start
        View inicio = conteudo(main).getView();
        // These values come from the auction the app picks at start, the Uberaba one, whose slide
        // was waited for above.
        assertEquals("Fazenda Boa Vista e Agropecuária Serrana", texto(inicio, R.id.f_txtPromotores));
        assertEquals("Parque de Exposições de Uberaba", texto(inicio, R.id.f_txtLocal));
        assertEquals("Presencial e virtual", texto(inicio, R.id.f_txtTipo));
        assertEquals("Canal Rural", texto(inicio, R.id.f_txtTransmissao));
        // The lot count is shown with its unit, so the text is compared whole.
        assertEquals("40 lotes", texto(inicio, R.id.f_txtLotesLeilao));
        assertEquals("Parcelamento em 30 vezes", texto(inicio, R.id.f_txtInfos));
        assertEquals("Touros Nelore PO avaliados, prontos para a estação de monta.", texto(inicio, R.id.f_txtDescricao));

        // tapping the other auction's slide picks it
        clicaSlide(main, "2027-02-14 - Estúdio Jalrerel, Goiânia");
        // The overview fragment is fetched again after the tap, since the container may hold a new
        // fragment for the chosen auction.
        assertEquals("Estúdio Jalrerel, Goiânia", texto(conteudo(main).getView(), R.id.f_txtLocal));
        assertEquals("Vacas e novilhas Girolando de alta produção.", texto(conteudo(main).getView(), R.id.f_txtDescricao));
    }

    @Test
    public void lotesListaSoOsLotesPrincipaisDoLeilao() {
        MainActivity main = abreLotes();

        ListView lst = (ListView) conteudo(main).getView().findViewById(R.id.listViewLotes);
        // The adapter for this auction holds exactly two rows.
        assertEquals(2, lst.getAdapter().getCount());
        // Rows come from linha, which builds a fresh view with no recycled view, so only the
        // adapter's own binding is tested.
        assertEquals("Imperador da Boa Vista", texto(linha(conteudo(main).getView(), R.id.listViewLotes, 0), R.id.txtLoteNome));
        assertEquals("Trovão da Serrana", texto(linha(conteudo(main).getView(), R.id.listViewLotes, 1), R.id.txtLoteNome));
    }

    @Test
    public void genealogiaListaOLoteESeusFilhos() {
        MainActivity main = abreLotes();

        // The row is not attached to the list, yet clicking its genealogy icon still opens the
        // genealogy screen, so the handler is set on the row's views by the adapter.
        linha(conteudo(main).getView(), R.id.listViewLotes, 0).findViewById(R.id.ivGenealogia).performClick();
        espera(() -> conteudo(main) instanceof GenealogiaFragment && conteudo(main).getView() != null);

        Fragment genealogia = conteudo(main);
        // Three rows: the lot itself in row 0 and two offspring after it.
        assertEquals(3, ((ListView) genealogia.getView().findViewById(R.id.listViewLoteGenealogia)).getAdapter().getCount());
        View lote = linha(genealogia.getView(), R.id.listViewLoteGenealogia, 0);
        // Texts are collected depth-first in layout order, so this fixes both the names and where
        // they sit: the lot first, then six ancestors.
        assertEquals(Arrays.asList("Imperador da Boa Vista", "Rei da Serra", "Rainha da Boa Vista", "Barão da Serra",
                "Condessa da Serra", "Duque do Vale", "Princesa do Vale"), textos(lote));
        assertEquals("Filho do Imperador", texto(linha(genealogia.getView(), R.id.listViewLoteGenealogia, 1), R.id.txtGenealogiaNome));
        assertEquals("Filha do Imperador", texto(linha(genealogia.getView(), R.id.listViewLoteGenealogia, 2), R.id.txtGenealogiaNome));

        // back returns to the lots
        main.getSupportFragmentManager().popBackStackImmediate();
        // Going back lands on the lots, which shows the genealogy screen was added to the back
        // stack.
        assertTrue(conteudo(main) instanceof LotesFragment);
    }

    @Test
    public void comentariosMostramOTextoSemHtml() {
        MainActivity main = abreLotes();

        linha(conteudo(main).getView(), R.id.listViewLotes, 0).findViewById(R.id.ivFiles).performClick();
        espera(() -> conteudo(main) instanceof ComentariosFragment && conteudo(main).getView() != null);

        View comentarios = conteudo(main).getView();
        assertEquals("Lote 01", texto(comentarios, R.id.txtLoteCodigo));
        // The stored comment is HTML; the view must show plain text with the entity decoded.
        // Surrounding whitespace is ignored through trim.
        assertEquals("Touro campeão & reprodutor provado.", texto(comentarios, R.id.txtLoteComentario).trim());
    }

    @Test
    public void videoDoLote() {
        MainActivity main = abreLotes();

        View semVideo = linha(conteudo(main).getView(), R.id.listViewLotes, 1);
        semVideo.findViewById(R.id.ivPlay).performClick();
        // Row 1 is a lot without a video, and tapping its play icon shows a toast instead of
        // opening an activity.
        assertEquals("Vídeo não disponível", ShadowToast.getTextOfLatestToast());

        // that row, reused for a lot with a video, shows the button again
        ListView lst = (ListView) conteudo(main).getView().findViewById(R.id.listViewLotes);
        // Passing the row of the lot without a video as the recycled view checks that the adapter
        // resets the play icon's visibility instead of keeping the old state.
        assertEquals(View.VISIBLE, lst.getAdapter().getView(0, semVideo, lst).findViewById(R.id.ivPlay).getVisibility());

        linha(conteudo(main).getView(), R.id.listViewLotes, 0).findViewById(R.id.ivPlay).performClick();
        VideoActivity video = abreProxima(VideoActivity.class);
        // The lot's video id reaches the video activity in the "VIDEO" extra.
        assertEquals("loteVid101", video.getIntent().getStringExtra("VIDEO"));
    }

    @Test
    public void patrocinadoresUmaCelulaPorPatrocinador() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Patrocinadores");
        espera(() -> conteudo(main) instanceof PatrocinadoresFragment && conteudo(main).getView() != null);

        GridView grade = (GridView) conteudo(main).getView().findViewById(R.id.grid_view);
        // The grid holds two cells, one for each sponsor in the server's data.
        assertEquals(2, grade.getAdapter().getCount());
    }

    @Test
    public void videoDoLeilaoSemAParteDeConsulta() {
        MainActivity main = abreApp();
        clica(main.getWindow().getDecorView(), "Vídeo");

        VideoActivity video = abreProxima(VideoActivity.class);
        // The video id must appear among the visible texts of the new activity.
        assertTrue(textos(video.getWindow().getDecorView()).contains("tEliteVid01"));
    }

    @Test
    public void videoVazioNaoDisponivel() {
        MainActivity main = abreApp();
        // The Goiânia auction is picked first; the test name says its video is empty.
        clicaSlide(main, "2027-02-14 - Estúdio Jalrerel, Goiânia");
        clica(main.getWindow().getDecorView(), "Vídeo");

        VideoActivity video = abreProxima(VideoActivity.class);
        assertEquals("Não disponível", ShadowToast.getTextOfLatestToast());
        // With no video, the activity shows a toast and adds nothing to the player container.
        assertEquals(0, ((android.view.ViewGroup) video.findViewById(R.id.video_fragment)).getChildCount());
    }
}
