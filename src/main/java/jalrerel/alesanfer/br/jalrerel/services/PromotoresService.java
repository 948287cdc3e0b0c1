/*
 * Fetches the promoter list from v1/promotores; the reply fills PromotoresResponse.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.promotores.PromotoresResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PromotoresService {

    @GET("v1/promotores")
    Call<PromotoresResponse> busca();
}
