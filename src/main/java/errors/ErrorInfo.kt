package errors

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.ixlelia.lhgroupapp.customerService.CustomerServiceEvent

/**
 * A full-screen error of the help centre: its texts and image, and the events its buttons send
 * (no button where the action is null).
 */
data class ErrorInfo(
    @StringRes val titleRes: Int,
    @DrawableRes val imageRes: Int,
    @StringRes val descriptionRes: Int,
    val primaryAction: CustomerServiceEvent? = null,
    val secondaryAction: CustomerServiceEvent? = null,
)
