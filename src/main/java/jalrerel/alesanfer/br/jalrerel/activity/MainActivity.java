/*
 * Main screen: it fills a slider with one slide per auction read from the local database and keeps
 * the selected auction's key in pk. Startup picks the first auction, and a slide tap picks that
 * slide's auction; either way the start fragment is redrawn for it. Each abre handler reads pk to
 * show a fragment in contentContainer or to start another activity. The lots and sponsors handlers
 * first download from the server, replace the local table, and only then show their fragment.
 */
package jalrerel.alesanfer.br.jalrerel.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.view.View;

import com.daimajia.slider.library.SliderLayout;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;

import java.util.List;

import jalrerel.alesanfer.br.jalrerel.R;
import jalrerel.alesanfer.br.jalrerel.base.BD;
import jalrerel.alesanfer.br.jalrerel.fragment.InicioFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.LotesFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.PatrocinadoresFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.main.ListaNewsFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.main.ListaPromocoesFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.main.ListaTourosDestaqueFragment;
import jalrerel.alesanfer.br.jalrerel.fragment.main.LoginFragment;
import jalrerel.alesanfer.br.jalrerel.model.Patrocinadores;
import jalrerel.alesanfer.br.jalrerel.model.PatrocinadoresResponse;
import jalrerel.alesanfer.br.jalrerel.model.jalrerel.Leilao;
import jalrerel.alesanfer.br.jalrerel.model.lotes.Lote;
import jalrerel.alesanfer.br.jalrerel.model.lotes.LotesResponse;
import jalrerel.alesanfer.br.jalrerel.retrofit.RetrofitInicializador;
import jalrerel.alesanfer.br.jalrerel.util.Constantes;
import jalrerel.alesanfer.br.jalrerel.util.Mensagem;
import jalrerel.alesanfer.br.jalrerel.util.SliderViewAle;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Main screen: a slider of the stored auctions and the buttons of the app. The picked auction
 * (the first one at start, then the tapped slide) is the one the auction buttons show.
 */
public class MainActivity extends AppCompatActivity implements BaseSliderView.OnSliderClickListener {

    /**
     * Local database: the source of the auctions here, and the store that the lots and sponsors
     * downloads refill.
     */
    private BD bd;
    private Mensagem mensagem;
    /**
     * Key of the selected auction as a string. selecionaLeilao sets it before any handler reads
     * it, because onCreate always selects one.
     */
    private String pk;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        this.bd = new BD(getApplicationContext());
        this.mensagem = new Mensagem(getApplicationContext(), this, null);

        SliderLayout mSlider = (SliderLayout) findViewById(R.id.sliderMain);
        List<Leilao> leiloes = bd.buscarJalrerelFull();

        for (Leilao leilao : leiloes) {
            SliderViewAle slide = new SliderViewAle(this);
            slide.description(leilao.getLeilao_data() + " - " + leilao.getLeilao_local())
                    .image(Constantes.URL_UPLOADS + leilao.getLeilao_logo())
                    .setScaleType(BaseSliderView.ScaleType.Fit)
                    .setOnSliderClickListener(this);
            // The bundle carries the auction key as text under "PK"; it is the only way
            // onSliderClick can tell which auction a slide belongs to.
            slide.bundle(new Bundle());
            slide.getBundle().putString("PK", String.valueOf(leilao.getLeilao_pk()));
            mSlider.addSlider(slide);
        }

        // Needs at least one stored auction: on an empty list get(0) throws and the screen does
        // not open.
        selecionaLeilao(String.valueOf(leiloes.get(0).getLeilao_pk()));
    }

    /**
     * Selecting also redraws the start fragment at once, so the shown text always belongs to pk.
     */
    public void selecionaLeilao(String pk) {
        this.pk = pk;
        abreInicio(null);
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        selecionaLeilao(slider.getBundle().getString("PK"));
    }

    /**
     * Replaces whatever fragment the container holds and adds nothing to the back stack, so back
     * leaves the activity instead of returning to the previous section.
     */
    private void mostra(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.contentContainer, fragment).commit();
    }

    public void abreInicio(View v) {
        // index 15 is leilao_sobre
        mostra(InicioFragment.newInstance(pk, bd.buscarJalrerelByPK(pk)[15]));
    }

    public void abreLotes(View v) {
        // Asynchronous; Retrofit delivers the callback on the main thread, where changing the
        // fragment is allowed.
        new RetrofitInicializador().getLotes().buscaPorId(pk).enqueue(new Callback<LotesResponse>() {
            @Override
            public void onResponse(Call<LotesResponse> call, Response<LotesResponse> response) {
                // Clears the table first so that it holds only the lots of this response, not
                // those of an auction picked earlier.
                bd.deleteLotes();
                for (Lote lote : response.body().getLotes()) {
                    bd.inserirLotes(lote);
                }
                mostra(LotesFragment.newInstance(pk));
            }

            @Override
            public void onFailure(Call<LotesResponse> call, Throwable t) {
                // On failure the current fragment stays and the table keeps its old rows.
                mensagem.msg("Ocorreu um erro ao carregar os dados! ");
            }
        });
    }

    public void abrePatrocinadores(View v) {
        new RetrofitInicializador().getPatrocinadores().busca().enqueue(new Callback<PatrocinadoresResponse>() {
            @Override
            public void onResponse(Call<PatrocinadoresResponse> call, Response<PatrocinadoresResponse> response) {
                // Same clear-then-insert as for the lots, so repeated taps do not duplicate
                // sponsors.
                bd.deletePatrocinadores();
                for (Patrocinadores patrocinador : response.body().getPatrocinadores()) {
                    bd.inserirPatrocinadores(patrocinador);
                }
                mostra(PatrocinadoresFragment.newInstance(pk));
            }

            @Override
            public void onFailure(Call<PatrocinadoresResponse> call, Throwable t) {
                mensagem.msg("Ocorreu um erro ao carregar os dados! ");
            }
        });
    }

    public void abreVideo(View v) {
        Intent intent = new Intent(this, VideoActivity.class);
        // index 12 is leilao_videos
        intent.putExtra("VIDEO", bd.buscarJalrerelByPK(pk)[12]);
        startActivity(intent);
    }

    public void abreTouros(View v) {
        mostra(ListaTourosDestaqueFragment.newInstance(null));
    }

    public void abrePromocoes(View v) {
        mostra(ListaPromocoesFragment.newInstance());
    }

    public void abreCategorias(View v) {
        Intent intent = new Intent(this, TouroSememCategoriaActivity.class);
        // TouroSememCategoriaActivity receives this fixed idCategoria value.
        intent.putExtra("idCategoria", "999999");
        startActivity(intent);
    }

    public void abreNoticias(View v) {
        mostra(ListaNewsFragment.newInstance());
    }

    public void abreSite(View v) {
        startActivity(new Intent(this, SiteActivity.class));
    }

    public void abreLogin(View v) {
        // Shown as a dialog over the current screen, not in contentContainer.
        LoginFragment.newInstance().show(getSupportFragmentManager(), "dialog");
    }
}
