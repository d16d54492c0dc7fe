/*
 * Converts Retrofit HTTP exceptions into the app's own error types, chosen by status code, and
 * keeps the response message.
 */
package app.httperror

import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError
import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError400
import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError403
import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError404
import com.ixlelia.lhgroupapp.core.errorhandler.http.HttpError500
import retrofit2.HttpException

class HttpErrorMapper {
    /**
     * Codes 400, 403, 404 and 500 get dedicated types; any other code, such as 401, becomes a
     * generic HttpError that carries the code.
     */
    fun toHttpError(throwable: HttpException): Throwable =
        when (throwable.code()) {
            400 -> HttpError400(message = throwable.message())
            403 -> HttpError403(message = throwable.message())
            404 -> HttpError404(message = throwable.message())
            500 -> HttpError500(message = throwable.message())
            else -> HttpError(throwable.code(), throwable.message())
        }
}
