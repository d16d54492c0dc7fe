package app.auth.pnr

import app.httperror.hasStatusCode
import com.ixlelia.lhgroupapp.networking.domain.EndpointGoneException
import com.ixlelia.lhgroupapp.networking.domain.EntryNotFoundException
import java.net.HttpURLConnection

/**
 * Turns a failed booking verification into the errors the PNR sign-in tells apart: 410 means the
 * endpoint is gone, 404 that no booking matches. Any other failure is passed on unchanged, so
 * connection and bot-protection errors can still be recognised.
 */
class PnrErrorMapper {
    fun mapToPnrException(throwable: Throwable): Throwable = when {
        throwable.hasStatusCode(HttpURLConnection.HTTP_GONE) -> EndpointGoneException(throwable)
        throwable.hasStatusCode(HttpURLConnection.HTTP_NOT_FOUND) -> EntryNotFoundException(throwable)
        else -> throwable
    }
}
