/*
 * Fetches all categories with one GET to v1/categorias, parsed into CategoriasResponse.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.categorias.CategoriasResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface CategoriasService {

    @GET("v1/categorias")
    Call<CategoriasResponse> busca();
}
