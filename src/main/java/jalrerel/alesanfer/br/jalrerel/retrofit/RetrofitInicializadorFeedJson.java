/*
 * Builds a separate Retrofit instance for the JSON news feed, pointed at Constantes.URL_BASE_RSS
 * with Gson conversion. Unlike RetrofitInicializador, its client has no cache and no Authorization
 * interceptor, so feed requests go out without the API key.
 */
package jalrerel.alesanfer.br.jalrerel.retrofit;

import java.util.concurrent.TimeUnit;

import jalrerel.alesanfer.br.jalrerel.services.FeedJsonService;
import jalrerel.alesanfer.br.jalrerel.util.Constantes;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitInicializadorFeedJson {

    /**
     * Timeouts in minutes: 1 gives each connect, write and read up to 60 seconds.
     */
    private long DEFAULT_CONNECT_TIMEOUT_IN_MIN = 1;
    private long DEFAULT_WRITE_TIMEOUT_IN_MIN = 1;
    private long DEFAULT_READ_TIMEOUT_IN_MIN = 1;
    private final Retrofit retrofit;

    public RetrofitInicializadorFeedJson() {

        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(DEFAULT_CONNECT_TIMEOUT_IN_MIN, TimeUnit.MINUTES)
                .writeTimeout(DEFAULT_WRITE_TIMEOUT_IN_MIN, TimeUnit.MINUTES)
                .readTimeout(DEFAULT_READ_TIMEOUT_IN_MIN, TimeUnit.MINUTES);

        this.retrofit = new Retrofit.Builder()
                .baseUrl(Constantes.URL_BASE_RSS)
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build();
    }

    /**
     * Returns a FeedJsonService proxy whose relative path is appended to URL_BASE_RSS.
     */
    public FeedJsonService getFeeds() {
        return this.retrofit.create(FeedJsonService.class);
    }
}
