package app.network.interceptor

import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

/**
 * Ensures that only IOExceptions are thrown: any other throwable is wrapped in an IOException.
 */
class ExceptionWrappingInterceptor : Interceptor {

    /**
     * Lets callers rely on one failure type for every call that passes through here.
     */
    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            return chain.proceed(chain.request())
        } catch (throwable: Throwable) {
            // An IOException is rethrown as is. Anything else, including Errors, is wrapped with
            // the original as the cause.
            if (throwable is IOException) throw throwable
            throw IOException(throwable)
        }
    }
}
