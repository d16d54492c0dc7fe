package com.ixlelia.lhgroupapp.core.auth

/**
 * The refresh token is no longer valid, so the session has ended.
 */
class TokenInvalidatedException(
    cause: Throwable? = null,
) : RefreshTokenException("Token invalidated", cause)
