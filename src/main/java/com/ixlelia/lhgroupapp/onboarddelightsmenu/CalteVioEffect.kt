package com.ixlelia.lhgroupapp.onboarddelightsmenu

import android.net.Uri

/** One-off actions of the onboard menu screen, carried out by its fragment. */
sealed interface CalteVioEffect {
    data class ShareFile(val uri: Uri, val title: String) : CalteVioEffect
    data object NavigateBack : CalteVioEffect
    data object Close : CalteVioEffect
}
