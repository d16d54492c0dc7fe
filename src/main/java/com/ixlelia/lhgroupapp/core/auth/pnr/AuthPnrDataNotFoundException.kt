package com.ixlelia.lhgroupapp.core.auth.pnr

/**
 * No stored PNR matches the requested booking code.
 */
class AuthPnrDataNotFoundException : RuntimeException("PNR data not found")
