/*
 * Builds the voucher backend client by putting the injected OkHttpClient and Moshi converter
 * behind the base URL from ServiceUrls.voucherUrl().
 */
package app.di

import okhttp3.OkHttpClient
import networking.errors.ServiceUrls
import app.voucher.VoucherService
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory

abstract class ApiModule {

    companion object {

        fun provideRetrofitApi(
            okHttpClient: OkHttpClient,
            backendConfig: ServiceUrls,
            moshiConverterFactory: MoshiConverterFactory,
        ): VoucherService {
            // Retrofit then creates a VoucherService implementation whose requests go through that
            // client and converter.
            return Retrofit.Builder()
                .baseUrl(backendConfig.voucherUrl())
                .client(okHttpClient)
                .addConverterFactory(moshiConverterFactory)
                .build()
                .create(VoucherService::class.java)
        }
    }
}
