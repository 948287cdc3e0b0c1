/*
 * Fetches the product list from v1/produtos into a ProdutosResponse.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.produtos.ProdutosResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface ProdutosService {

    @GET("v1/produtos")
    Call<ProdutosResponse> busca();
}
