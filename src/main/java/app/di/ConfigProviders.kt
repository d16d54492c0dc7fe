/*
 * Supplies logging setup: the ErrorLog object serves as the ErrorReporter, and a
 * PrettyFormatStrategy configures how logger output is formatted.
 */
package app.di

import com.orhanobut.logger.FormatStrategy
import com.orhanobut.logger.PrettyFormatStrategy
import logging.ErrorLog
import reporting.ErrorReporter

abstract class ConfigProviders {

    companion object {

        @JvmStatic
        fun provideVersionConfig(): ErrorReporter {
            return ErrorLog
        }

        /**
         * Each log entry shows the thread name and four stack frames, skips no frames, and carries
         * a fixed tag.
         */
        @JvmStatic
        fun provideHttpConfig(): FormatStrategy =
            PrettyFormatStrategy
                .newBuilder()
                .showThreadInfo(true)
                .methodCount(4)
                .methodOffset(0)
                .tag("EXAMPLECO")
                .build()
    }
}
