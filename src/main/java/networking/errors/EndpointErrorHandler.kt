/*
 * Wraps a failed call's throwable in an EndpointException with the parsed error body when the
 * endpoint carries ErrorBody.
 */
package networking.errors

import com.ixlelia.lhgroupapp.networking.data.EndpointException
import retrofit2.HttpException
import retrofit2.Retrofit

class EndpointErrorHandler(private val errorBodyParser: ErrorBodyParser) {
    fun handle(annotations: Array<Annotation>, retrofit: Retrofit, throwable: Throwable): Throwable =
        annotations.filterIsInstance<ErrorBody>().firstOrNull()?.let {
            val errorBody = if (throwable is HttpException)
                errorBodyParser.parse(retrofit, throwable, it.type)
            else
                null

            if (errorBody != null)
                EndpointException(errorBody, throwable)
            else
                throwable
        } ?: throwable
}
