/*
 * Plain enum of four constants that carry no data, marked @Keep so that shrinking leaves them in
 * place.
 */
package com.ixlelia.lhgroupapp.navigation.param

import androidx.annotation.Keep

@Keep
enum class FeedbackEntryParameter {
    AFTER_FLIGHT,
    HELP_CENTER,
    HELP_CENTER_PNR_SELECTION,
    HELP_AND_FEEDBACK
}
