/*
 * A two-value choice between background and foreground synchronization.
 */
package com.ixlelia.lhgroupapp.domain.config.flexibleSync

import androidx.annotation.Keep

@Keep
enum class SynchronizationType {
    BACKGROUND, FOREGROUND
}
