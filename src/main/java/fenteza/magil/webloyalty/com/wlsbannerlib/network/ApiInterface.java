/*
 * Declares two Retrofit endpoints, a banner fetch and an error report, each returning an RxJava
 * Single that emits one parsed response or an error.
 */
package fenteza.magil.webloyalty.com.wlsbannerlib.network;

import io.reactivex.rxjava3.core.Single;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;

import fenteza.magil.webloyalty.com.wlsbannerlib.model.BannersListResponse;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.ErrorRequestBody;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.ErrorResponse;

public interface ApiInterface {
    /**
     * Retrofit percent-encodes each path value because encoded is false, and the leading slash
     * resolves the path against the base URL's host root.
     */
    @GET("/PORTIER_mdp/{hash_id}/{parameters}/{keywords}")
    Single<BannersListResponse> getBanners(@Path(value = "hash_id", encoded = false) String hashId,
                                           @Path(value = "parameters", encoded = false) String parameters,
                                           @Path(value = "keywords", encoded = false) String keywords);

    @POST("/EDGE_LOOP/{hash_id}")
    Single<ErrorResponse> submitError(@Path(value = "hash_id", encoded = false) String hashId,
                                      @Body ErrorRequestBody errorRequestBody);
}
