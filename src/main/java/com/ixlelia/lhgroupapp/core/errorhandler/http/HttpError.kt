/*
 * Unchecked exception whose message joins the code and text, e.g. "HTTP error: 404. Not found".
 */
package com.ixlelia.lhgroupapp.core.errorhandler.http

class HttpError(private val code: Int, private val errorMessage: String) : RuntimeException() {

    override val message: String get() = "HTTP error: $code. $errorMessage"
}
