/*
 * Wraps a login failure for ErrorLog, building its message from the wrapped throwable on first
 * read and reusing it afterwards.
 */
package com.ixlelia.lhgroupapp.login.profile

import net.openid.appauth.AuthorizationException
import app.locale2.lazyNone

internal class OneIdLoginResultError(
    private val error: Throwable,
) : RuntimeException() {

    private val lazyMessage =
        lazyNone {
            // An AuthorizationException yields its code, description and JSON form. Any other
            // throwable uses its message, or toString() when the message is null.
            when (error) {
                is AuthorizationException -> {
                    "${error.code}: ${error.errorDescription}\n${error.toJsonString()}"
                }
                else -> error.message ?: error.toString()
            }
        }

    override val message: String
        get() = lazyMessage.value
}
