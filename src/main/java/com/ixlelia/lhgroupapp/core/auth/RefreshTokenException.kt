package com.ixlelia.lhgroupapp.core.auth

/**
 * A failure to refresh the auth token. Only this type reaches the refresh error handler, which
 * tells the kinds apart by subclass.
 */
open class RefreshTokenException(
    message: String? = null,
    cause: Throwable? = null,
) : Exception(message, cause)
