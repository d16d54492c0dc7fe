/*
 * Declares a Retrofit POST to token/exchange whose bodiless response arrives as an RxJava Single.
 */
package auth.api

import retrofit2.http.POST
import io.reactivex.rxjava3.core.Single
import retrofit2.Response

interface TokenExchangeApi {
    @POST("token/exchange")
    fun exchangeToken(): Single<Response<Void>>
}
