/*
 * A preorder link plus its mode, which defaults to PREORDER when omitted.
 */
package com.ixlelia.lhgroupapp.domain.entity.cateringPreorder

import androidx.annotation.Keep
import app.preselect.PreselectMode

@Keep
data class CateringPreorder(val url: String, val type: PreselectMode = PreselectMode.PREORDER)
