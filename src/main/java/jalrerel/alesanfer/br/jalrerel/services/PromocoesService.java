/*
 * Fetches promotions from v1/promocoes, parsed into a PromocoesResponse.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.promocoes.PromocoesResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PromocoesService {

    @GET("v1/promocoes")
    Call<PromocoesResponse> busca();
}
