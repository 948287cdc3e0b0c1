/*
 * Builds one Retrofit instance for the main API and hands out typed service proxies from it. The
 * constructor assembles an OkHttpClient with one-minute timeouts, a disk cache in the app cache
 * directory and an interceptor that stamps an Authorization header on each request, then wraps
 * that client in Retrofit with RxJava2 call support and Gson conversion. Each getter calls
 * retrofit.create on that shared instance, so every service it returns uses the same client,
 * cache, header and base URL.
 */
package jalrerel.alesanfer.br.jalrerel.retrofit;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import jalrerel.alesanfer.br.jalrerel.application.App;
import jalrerel.alesanfer.br.jalrerel.services.CadastroUsuarioService;
import jalrerel.alesanfer.br.jalrerel.services.CategoriasService;
import jalrerel.alesanfer.br.jalrerel.services.InteresseService;
import jalrerel.alesanfer.br.jalrerel.services.JalrerelService;
import jalrerel.alesanfer.br.jalrerel.services.LoginAppService;
import jalrerel.alesanfer.br.jalrerel.services.LoteService;
import jalrerel.alesanfer.br.jalrerel.services.PatrocinadoresService;
import jalrerel.alesanfer.br.jalrerel.services.ProdutosService;
import jalrerel.alesanfer.br.jalrerel.services.PromocoesService;
import jalrerel.alesanfer.br.jalrerel.services.PromotoresService;
import jalrerel.alesanfer.br.jalrerel.util.Constantes;

import okhttp3.Cache;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInicializador {

    /**
     * Timeouts are in minutes and apply per phase: a value of 1 lets a connect, a single write or
     * a single read each wait up to 60 seconds before failing with an exception.
     */
    private long DEFAULT_CONNECT_TIMEOUT_IN_MIN = 1;
    private long DEFAULT_WRITE_TIMEOUT_IN_MIN = 1;
    private long DEFAULT_READ_TIMEOUT_IN_MIN = 1;

    /**
     * Built once in the constructor and shared by every getter; Retrofit rejects a base URL that
     * does not end in '/', and the services' paths have no leading slash, so they are appended to
     * it.
     */
    private final Retrofit retrofit;

    public RetrofitInicializador() {

        int cacheSize = 10 * 1024 * 1024; // 10 MiB
        // App.getInstance() must already hold the application before this constructor runs, since
        // the cache directory comes from it; OkHttp only stores responses whose headers allow
        // caching.
        Cache cache = new Cache(App.getInstance().getCacheDir(), cacheSize);

        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_IN_MIN, TimeUnit.MINUTES)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_IN_MIN, TimeUnit.MINUTES)
                .readTimeout(DEFAULT_READ_TIMEOUT_IN_MIN, TimeUnit.MINUTES)
                .cache(cache)
                .addInterceptor(new Interceptor() {
                    // Runs for every request: copies it, sets Authorization to Constantes.API_KEY
                    // (header() replaces any existing value rather than adding a second one),
                    // keeps the original method and body, and passes the copy down the chain.
                    @Override
                    public Response intercept(Chain chain) throws IOException {
                        Request request = chain.request();

                        Request.Builder ongoing = request.newBuilder();

                        ongoing.header("Authorization", Constantes.API_KEY);

                        ongoing.method(request.method(), request.body());

                        return chain.proceed(ongoing.build());
                    }
                })
                .build();

        // The RxJava2 adapter is what lets methods return Observable, as JalrerelService.buscaObs
        // does; without it that method throws when called.
        this.retrofit = new Retrofit.Builder()
                .baseUrl(Constantes.URL_BASE)
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();
    }

    /**
     * Each getter returns a new proxy from retrofit.create; calling one repeatedly is allowed, and
     * every proxy shares the same client and header.
     */
    public JalrerelService getJalrerel() {
        return this.retrofit.create(JalrerelService.class);
    }

    public LoteService getLotes() {
        return this.retrofit.create(LoteService.class);
    }

    public PatrocinadoresService getPatrocinadores() {
        return this.retrofit.create(PatrocinadoresService.class);
    }

    public PromocoesService getPromocoes() {
        return this.retrofit.create(PromocoesService.class);
    }

    public PromotoresService getPromotores() {
        return this.retrofit.create(PromotoresService.class);
    }

    public ProdutosService getProdutos() {
        return this.retrofit.create(ProdutosService.class);
    }

    public CategoriasService getCategorias() {
        return this.retrofit.create(CategoriasService.class);
    }

    public CadastroUsuarioService getCadastro() {
        return this.retrofit.create(CadastroUsuarioService.class);
    }

    public LoginAppService getLogin() {
        return this.retrofit.create(LoginAppService.class);
    }

    public InteresseService getInteresse() {
        return this.retrofit.create(InteresseService.class);
    }
}
