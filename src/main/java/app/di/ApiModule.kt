package app.di

import LC.z_2
import networking.errors.ServiceUrls
import app.voucher.VoucherService
import wD.x_2
import zD.a_2

abstract class ApiModule {

    companion object {

        /**
         * Every call builds a new instance from the voucher URL, okHttpClient and
         * moshiConverterFactory, exposing only VoucherService.
         */
        fun provideRetrofitApi(
            okHttpClient: z_2,
            backendConfig: ServiceUrls,
            moshiConverterFactory: a_2,
        ): VoucherService {
            return x_2.b_2()
                .d(backendConfig.getVoucherUrl())
                .g(okHttpClient)
                .b(moshiConverterFactory)
                .e()
                .b(VoucherService::class.java)
        }
    }
}
