/*
 * Declares the account endpoints: checking an email, sending sign-up data, fetching the policy
 * text, requesting a password resend and resending a link.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import jalrerel.alesanfer.br.jalrerel.model.CadastroResponse;
import jalrerel.alesanfer.br.jalrerel.model.GenericResponse;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface CadastroUsuarioService {
    /**
     * The email fills a path segment and is URL-encoded by Retrofit, since encoded is not set.
     */
    @GET("v1/verificacadastro/{email}")
    Call<Boolean> verificaCadastro(@Path("email") String email);

    /**
     * The caller builds the RequestBody, so its content type is set outside this interface.
     */
    @POST("v1/contatoapp")
    Call<CadastroResponse> enviaCadastro(@Body RequestBody cadastro);

    @GET("v1/politicaapp")
    Call<String> politica();

    @POST("v1/reenvia/email")
    Call<CadastroResponse> esqueciMinhaSenha(@Body RequestBody cadastro);

    @GET("v1/reenviolink/email/{email}")
    Call<GenericResponse> reenviarLink(@Path("email") String email);
}
