/*
 * A Dagger module that provides ServiceCardApi, built by Retrofit on the shared OkHttpClient with
 * Moshi conversion and pointed at the base URL from pisDscUrl.
 */
package app.servicecard2

import dagger.Module
import dagger.Provides
import networking.errors.ServiceUrls
import networking.errors.createService
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

@Module
internal abstract class ServiceCardApiModule {

    /**
     * The provides method sits in the companion so that Dagger can call it statically from this
     * abstract module.
     */
    companion object {
        @Provides
        fun provideServiceCardService(
            okHttpClient: OkHttpClient,
            moshiConverterFactory: MoshiConverterFactory,
            backendConfig: ServiceUrls,
        ): ServiceCardApi =
            Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .createService(backendConfig.pisDscUrl(), ServiceCardApi::class.java)
    }
}
