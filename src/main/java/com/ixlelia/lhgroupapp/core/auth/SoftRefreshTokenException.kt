package com.ixlelia.lhgroupapp.core.auth

/**
 * The refresh failed in a way that does not by itself end the session.
 */
class SoftRefreshTokenException(
    cause: Throwable? = null,
) : RefreshTokenException("Soft token refresh failure", cause)
