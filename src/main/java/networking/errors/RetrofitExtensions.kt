/*
 * Builds a Retrofit instance for the base URL and creates the service.
 */
package networking.errors

import retrofit2.Retrofit

fun <T> Retrofit.Builder.createService(url: String, serviceClass: Class<T>): T =
    baseUrl(url).build().create(serviceClass)
