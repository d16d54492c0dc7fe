/*
 * True only for a Retrofit HttpException with exactly the given status code.
 */
package app.httperror

import retrofit2.HttpException

fun Throwable.hasStatusCode(code: Int): Boolean = this is HttpException && this.code() == code
