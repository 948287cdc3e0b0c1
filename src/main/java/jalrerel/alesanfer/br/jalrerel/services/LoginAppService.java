/*
 * Sends login data as a caller-built request body and parses the result into LoginResponse.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.LoginResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

public interface LoginAppService {

    @POST("v1/loginapp")
    Call<LoginResponse> login(@Body RequestBody cadastro);
}
