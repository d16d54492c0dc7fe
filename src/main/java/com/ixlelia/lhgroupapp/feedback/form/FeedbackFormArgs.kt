/*
 * Builds the navigation directions to the feedback success destination and carries the feedback
 * entry parameter in their arguments bundle.
 */
package com.ixlelia.lhgroupapp.feedback.form

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.feedback.R
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import java.io.Serializable

/**
 * The constructor is private, so directions are obtained only through create.
 */
class FeedbackFormArgs private constructor() {
    companion object {
        fun create(feedbackEntryParameter: FeedbackEntryParameter): NavDirections =
            ActionSuccess(feedbackEntryParameter)
    }

    /**
     * The default applies only when no parameter is given, and create always passes one.
     */
    private data class ActionSuccess(
        val feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.HELP_AND_FEEDBACK
    ) : NavDirections {
        override val actionId: Int = R.id.action_success

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The runtime type check decides how the parameter is stored under the
                // "feedbackEntryParameter" key. It is stored as Parcelable first, then as
                // Serializable, and if it is neither the bundle stays empty.
                if (Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                    result.putParcelable("feedbackEntryParameter", feedbackEntryParameter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                    result.putSerializable(
                        "feedbackEntryParameter",
                        feedbackEntryParameter as Serializable
                    )
                }
                return result
            }
    }
}
