package http

import retrofit2.HttpException

/**
 * True when [throwable] is an HTTP error answer with the status [code].
 */
fun isHttpErrorWithCode(throwable: Throwable, code: Int): Boolean =
    throwable is HttpException && throwable.code() == code
