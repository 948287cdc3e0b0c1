/*
 * Fetches the news category feed as JSON, converted into a Feed by Gson.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.json.Feed;

import retrofit2.Call;
import retrofit2.http.GET;

public interface FeedJsonService {

    @GET("archives/category/noticias/feed/json")
    Call<Feed> busca();
}
