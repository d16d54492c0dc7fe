package com.ixlelia.lhgroupapp.login.pnr

/**
 * Raised when the booking behind a PNR has been cancelled.
 */
class PnrCancelledException : RuntimeException("PNR cancelled")
