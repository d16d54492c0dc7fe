package com.ixlelia.lhgroupapp.login.profile.oneid.refresh

import auth.tokens.RefreshToken

/**
 * The stored refresh token has expired; the message carries only its masked form.
 */
class OneIdExpiredRefreshToken(refreshToken: RefreshToken) :
    RuntimeException("OneID refresh token expired: ${refreshToken.toMaskedString()}")
