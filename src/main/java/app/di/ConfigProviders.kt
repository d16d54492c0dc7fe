package app.di

import logging.ErrorLog
import reporting.ErrorReporter

abstract class ConfigProviders {

    companion object {

        /**
         * Hands out the ErrorLog object itself as the ErrorReporter; nothing is configured here.
         */
        @JvmStatic
        fun provideVersionConfig(): ErrorReporter {
            return ErrorLog
        }

        @JvmStatic
        fun provideHttpConfig(): rw.b_2 =
            rw.h_2
                .k()
                .d(true)
                .b(4)
                .c(0)
                .e("EXAMPLECO")
                .a()
    }
}
