/*
 * Fetches all lots, or only those matching one id that is placed into the v1/lotes/leilao path.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.lotes.LotesResponse;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Path;

public interface LoteService {

    @GET("v1/lotes")
    Call<LotesResponse> busca();

    @GET("v1/lotes/leilao/{id}")
    Call<LotesResponse> buscaPorId(@Path("id") String id);
}
