/*
 * Builds a Retrofit instance for the RSS feed on the same base URL as the JSON feed, but
 * converting responses with Simple XML instead of Gson. The non-strict converter skips XML
 * elements and attributes that the model classes don't declare instead of failing the parse.
 */
package jalrerel.alesanfer.br.jalrerel.retrofit;

import java.util.concurrent.TimeUnit;

import jalrerel.alesanfer.br.jalrerel.services.RssService;
import jalrerel.alesanfer.br.jalrerel.util.Constantes;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.simplexml.SimpleXmlConverterFactory;

public class RetrofitInicializadorRss {

    private long DEFAULT_CONNECT_TIMEOUT_IN_MIN = 1;
    private long DEFAULT_WRITE_TIMEOUT_IN_MIN = 1;
    private long DEFAULT_READ_TIMEOUT_IN_MIN = 1;
    private final Retrofit retrofit;

    public RetrofitInicializadorRss() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_IN_MIN, TimeUnit.MINUTES)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_IN_MIN, TimeUnit.MINUTES)
                .readTimeout(DEFAULT_READ_TIMEOUT_IN_MIN, TimeUnit.MINUTES);

        this.retrofit = new Retrofit.Builder()
                .baseUrl(Constantes.URL_BASE_RSS)
                .addConverterFactory(SimpleXmlConverterFactory.createNonStrict())
                .client(builder.build())
                .build();
    }

    /**
     * Each call creates a fresh RssService proxy over the shared instance.
     */
    public RssService getRss() {
        return this.retrofit.create(RssService.class);
    }
}
