package com.ixlelia.lhgroupapp.core.botdetection

import com.ixlelia.lhgroupapp.foundation.error.GloballyReportedError

/**
 * Reported app-wide when the bot protection flags the app's traffic.
 */
class BotDetectedError(
    message: String? = "Bot detected",
    cause: Throwable? = null,
) : GloballyReportedError(message, cause)
