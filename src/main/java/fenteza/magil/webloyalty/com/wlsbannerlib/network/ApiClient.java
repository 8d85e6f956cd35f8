package fenteza.magil.webloyalty.com.wlsbannerlib.network;

import io.reactivex.rxjava3.core.Single;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import fenteza.magil.webloyalty.com.wlsbannerlib.model.BannersListResponse;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.ErrorRequestBody;
import fenteza.magil.webloyalty.com.wlsbannerlib.model.ErrorResponse;

/**
 * Talks to the banner server. Its address is the library's setting; the system property
 * banner.url points it elsewhere.
 */
public class ApiClient {
    private static final String BASE_URL = "https://banners.eventhub.example/";
    /**
     * Built once per ApiClient, when banner.url is read. Setting the property later does not move
     * a client that already exists.
     */
    private final ApiInterface api = new Retrofit.Builder()
            .baseUrl(System.getProperty("banner.url", BASE_URL))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .build()
            .create(ApiInterface.class);

    /**
     * Retrofit's RxJava Single is cold: nothing is sent until it is subscribed, and each
     * subscription sends again.
     */
    public Single<BannersListResponse> getBanners(String hashId, String parameters, String keywords) {
        return api.getBanners(hashId, parameters, keywords);
    }

    /**
     * The hash id goes into the call on its own; the other three values travel in the request
     * body.
     */
    public Single<ErrorResponse> submitError(String hashId, String level, String message, String data) {
        return api.submitError(hashId, new ErrorRequestBody(level, message, data));
    }
}
