/*
 * Retrofit API for the sponsors: a GET on v1/patrocinadores returns a PatrocinadoresResponse.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.PatrocinadoresResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface PatrocinadoresService {

    @GET("v1/patrocinadores")
    Call<PatrocinadoresResponse> busca();
}
