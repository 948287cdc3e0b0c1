/*
 * Offers the same v1/jalrerel GET twice: as a Call for manual execution and as an Observable for
 * RxJava chains.
 */
package jalrerel.alesanfer.br.jalrerel.services;

import io.reactivex.Observable;

import jalrerel.alesanfer.br.jalrerel.model.jalrerel.LeilaoResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface JalrerelService {

    @GET("v1/jalrerel")
    Call<LeilaoResponse> busca();

    @GET("v1/jalrerel")
    Observable<LeilaoResponse> buscaObs();
}
