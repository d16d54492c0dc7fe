/*
 * Wraps a throwable that carries HTTP 410 status in an EndpointGoneException built from it and
 * returns every other throwable unchanged.
 */
package app.config3

import app.httperror.hasStatusCode
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import java.net.HttpURLConnection

class EndpointGoneErrorMapper {

    fun mapError(throwable: Throwable): Throwable {
        return if (throwable.hasStatusCode(HttpURLConnection.HTTP_GONE)) {
            EndpointGoneException(throwable)
        } else {
            throwable
        }
    }

}
