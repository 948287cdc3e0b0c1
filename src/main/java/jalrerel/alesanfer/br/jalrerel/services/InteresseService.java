/*
 * Posts a caller-built interest request body to v1/enviainteresse and parses the reply as
 * InteresseResponse.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.InteresseResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface InteresseService {

    @POST("v1/enviainteresse")
    Call<InteresseResponse> enviaInteresse(@Body RequestBody cadastro);
}
