/*
 * Supplies the shared plumbing for the interactors: two Retrofit clients built in the constructor,
 * response checks that turn server and HTTP errors into ServerException events, and an EventBus
 * poster that runs on the main dispatcher. Subclasses enqueue calls on service or storeService and
 * pass replies through isSuccess or isStoreSuccess. They hand results or Throwables to postData,
 * and handleError also ends in postData. The default EventBus is the only channel back to callers.
 */
package com.data.interactor

import com.data.Config
import com.data.DataApplication
import com.data.Service
import com.data.StoreService
import com.data.exception.ServerException
import com.data.model.store.server.BaseResponse
import com.data.model.tickets.server.ServerError
import com.google.gson.Gson
import com.google.gson.GsonBuilder

import java.util.concurrent.TimeUnit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

import org.greenrobot.eventbus.EventBus

import retrofit2.Response
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

abstract class BaseInteractor {
    val ioScope = CoroutineScope(Dispatchers.IO + Job())
    val mainScope = CoroutineScope(Dispatchers.Main + Job())

    /**
     * Assigned in init, which runs before any subclass constructor code, so subclass methods can
     * use these directly.
     */
    lateinit var service: Service
    lateinit var storeService: StoreService

    init {
        initDefaultService()
        initStoreService()
    }

    val eventBus: EventBus
        get() = EventBus.getDefault()


    /**
     * Returns true only for a 2xx reply whose body has success == true. Every false path posts at
     * least one ServerException, so callers only need to skip posting data.
     */
    fun <T : BaseResponse?> isSuccess(response: Response<T>): Boolean {
        if (response.isSuccessful) {
            val baseResponse = response.body()

            return if (baseResponse?.success == true) {
                true
            } else {
                // error takes precedence over message. If both are null, or the body itself is
                // null, the generic SERVER_ERROR_MESSAGE is posted.
                val errorMessage = baseResponse?.error ?: baseResponse?.message
                handleError(errorMessage)

                false
            }

        } else if (response.code() > ERROR_STATUS_CODE) {

            // A 401 logs the user out and then continues into the same error-body handling as any
            // other code above 300.
            if (response.code() == ERROR_UNAUTHORIZED_CODE) {
                DataApplication.dataApplication.logoutUser()
            }

            // The error body is read once by string() and parsed as ServerError. A parse failure
            // posts the exception and then the generic message; either way the method returns
            // here.
            response.errorBody()?.let {
                try {
                    val json = Gson()
                        .fromJson(it.string(), ServerError::class.java)
                    handleError(json.message)
                } catch (e: Exception) {
                    postData(e)
                    handleError(null)
                }

                return false
            }

            // Reached only when there is no error body; any body message is posted, and execution
            // then continues to the generic error below.
            response.body()?.let {
                handleError(it.message)
            }

        }

        // Also reached by non-2xx codes of 300 or below, which skip the branch above; for example,
        // a 300 reply posts only the generic message.
        handleError(null)
        return false
    }

    /**
     * Differs from isSuccess in skipping the 401 logout. Because a present body always passes, the
     * inner else is reached only for a null body, where error and message are null and the generic
     * message is posted.
     */
    fun <T : BaseResponse?> isStoreSuccess(response: Response<T>): Boolean {
        if (response.isSuccessful) {
            val baseResponse = response.body()

            // Store responses count as successful whenever a body is present
            return if (baseResponse?.success == true ||
                response.body() != null
            ) {
                true
            } else {
                val errorMessage = baseResponse?.error ?: baseResponse?.message
                handleError(errorMessage)

                false
            }

        } else if (response.code() > ERROR_STATUS_CODE) {

            response.errorBody()?.let {
                try {
                    val json = Gson()
                        .fromJson(it.string(), ServerError::class.java)
                    handleError(json.message)
                } catch (e: Exception) {
                    postData(e)
                    handleError(null)
                }

                return false
            }

            response.body()?.let {
                handleError(it.message)
            }

        }

        handleError(null)
        return false
    }

    /**
     * Posting is launched on mainScope, so it runs on the main dispatcher whatever thread calls
     * this. A null error becomes ServerException(SERVER_ERROR_MESSAGE).
     */
    fun handleError(error: String?) {
        mainScope.launch {
            if (error != null) {
                postData(ServerException(error))
            } else {
                postData(ServerException(SERVER_ERROR_MESSAGE))
            }
        }
    }

    private val baseUrl: String
        private get() = Config.getApiUrl()


    private val baseStoreUrl: String
        private get() = Config.getStoreApiUrl()


    private fun initDefaultService() {

        // The logger is an application interceptor, so it logs full bodies but sees each request
        // before the network interceptor below adds its headers.
        val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .callTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor {
                // With no stored token, the Authorization header is sent as an empty string rather
                // than omitted; otherwise it is "Bearer " plus the token.
                val token =
                    if (DataApplication.prefs.getUserToken() != null) "Bearer " + DataApplication.prefs
                        .getUserToken() else ""
                var requestBuilder = it.request().newBuilder().addHeader(
                    PIXEL_JSON_HEADER_KEY, PIXEL_JSON_HEADER_VALUE
                )
                    .addHeader(
                        PIXEL_API_KEY_HEADER_KEY,
                        "YOUR_PIXEL_API_KEY"
                    )
                    .addHeader(PIXEL_PLATFORM_KEY, Config.PIXEL_PLATFORM)
                    .addHeader(PIXEL_PRODUCT_KEY, Config.getProductValue().toString())
                    .addHeader(PIXEL_API_VERSION_KEY, Config.getApiVersion().toString())
                    .addHeader(AUTHORIZATION_HEADER_KEY, token)
                    .addHeader(PIXEL_APPLICATION_KEY, Config.getApplicationID().toString())
                    .addHeader(
                        PIXEL_BUILD_VERSION_KEY,
                        Config.getBuildVersion().toString()
                    )
                    .addHeader(PIXEL_DEVICE_ID_KEY, DataApplication.prefs.getDeviceId())
                    .addHeader(USER_AGENT_KEY, Config.userAgentData)

                it.proceed(requestBuilder.build())
            }.build()

        // serializeNulls makes Gson write null fields into request bodies instead of dropping
        // them.
        service = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .build()
            .create(Service::class.java)
    }

    private fun initStoreService() {

        val interceptor = HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY)

        // Unlike the main client, this client sets no callTimeout, and each request carries only
        // the key and username headers from Config.
        val client = OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .readTimeout(60, TimeUnit.SECONDS)
            .connectTimeout(60, TimeUnit.SECONDS)
            .addNetworkInterceptor {
                val requestBuilder = it.request().newBuilder().addHeader(
                    "key",
                    Config.getStoreApiKey()
                )
                    .addHeader(
                        "username",
                        Config.getStoreApiUser()
                    )


                it.proceed(requestBuilder.build())
            }.build()

        storeService = Retrofit.Builder()
            .baseUrl(baseStoreUrl)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create(GsonBuilder().serializeNulls().create()))
            .build()
            .create(StoreService::class.java)

    }

    /**
     * A null data produces no event. If posting throws, the exception itself is posted through a
     * new launch.
     */
    fun postData(data: Any?) {
        mainScope.launch {
            data?.let {
                try {
                    eventBus.post(it)
                } catch (e: Exception) {
                    postData(e)
                }
            }
        }
    }

    companion object {
        private const val PIXEL_API_KEY_HEADER_KEY = "Pixel-Api-Key"
        private const val PIXEL_JSON_HEADER_KEY = "Accept"
        private const val PIXEL_JSON_HEADER_VALUE = "application/json"
        private const val PIXEL_PLATFORM_KEY = "Pixel-Plataform"
        private const val PIXEL_PRODUCT_KEY = "Pixel-Product"
        private const val PIXEL_API_VERSION_KEY = "Pixel-Api-Version"
        private const val PIXEL_APPLICATION_KEY = "Pixel-Application"
        private const val PIXEL_BUILD_VERSION_KEY = "Pixel-Application-Version"
        private const val PIXEL_DEVICE_ID_KEY = "Pixel-Device-Id"
        private const val USER_AGENT_KEY = "User-Agent"

        private const val AUTHORIZATION_HEADER_KEY = "Authorization"

        private const val SERVER_ERROR_STATUS_CODE = 500
        /**
         * Any non-2xx code above this is handled as an error whose body is parsed; for example,
         * 404 and 500 are treated alike.
         */
        private const val ERROR_STATUS_CODE = 300
        private const val ERROR_UNAUTHORIZED_CODE = 401
        private const val SERVER_ERROR_MESSAGE = "Falha de comunicação com o Servidor"
    }
}
