/*
 * Posts a device token in a "token" header with no body; Call<Void> discards the response body.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import retrofit2.Call;
import retrofit2.http.Header;
import retrofit2.http.POST;

public interface TokenPushService {

    @POST("firebase/dispositivo")
    Call<Void> enviaToken(@Header("token") String token);
}
