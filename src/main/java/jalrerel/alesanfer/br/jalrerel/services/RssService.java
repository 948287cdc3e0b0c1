/*
 * Fetches the news feed as RSS XML, mapped onto Rss by Simple XML.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.rss.Rss;

import retrofit2.Call;
import retrofit2.http.GET;

public interface RssService {

    @GET("archives/category/noticias/feed/rss")
    Call<Rss> busca();
}
