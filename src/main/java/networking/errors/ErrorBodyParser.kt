package networking.errors

import logging.Logger
import retrofit2.HttpException
import retrofit2.Retrofit
import kotlin.reflect.KClass

/**
 * Converts an [HttpException] body into the requested type using the response body converter of the [Retrofit]
 * object.
 */
class ErrorBodyParser {
    /**
     * @return An object of type [errorClass] converted by the [retrofit] converter, or null if there is no error body
     * or it cannot be parsed.
     */
    fun <T: Any> parse(retrofit: Retrofit, httpException: HttpException, errorClass: KClass<T>): T? {
        // Any failure, including converter errors on malformed bodies, is logged and turned into
        // null, so parsing never throws.
        return try {
            val response = httpException.response()
            val errorBody = response?.errorBody()
            if (errorBody != null) {
                // No annotations are passed, so the converter cannot pick a format based on the
                // endpoint method.
                val converter = retrofit.responseBodyConverter<T>(errorClass.java, arrayOf())
                // Converting consumes the error body, so it cannot be read again afterwards.
                converter.convert(errorBody)
            } else {
                null
            }
        } catch (e: Exception) {
            Logger.log("Error body cannot be parsed: ${e.message}")
            null
        }
    }
}
