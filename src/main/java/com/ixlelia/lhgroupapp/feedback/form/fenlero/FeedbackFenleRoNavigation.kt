/*
 * Builds the NavDirections the feedback form uses to leave itself. Each private action pairs a
 * ViewIds action id with an arguments Bundle, and the companion factories are the only way to
 * create them from outside. The Bundle is rebuilt from the data class fields on each read.
 */
package com.ixlelia.lhgroupapp.feedback.form.fenlero

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import java.io.Serializable
import resourceids.ViewIds

class FeedbackFenleRoNavigation {

    /**
     * The AFTER_FLIGHT default applies only when the class is built without an argument;
     * createFeedbackSuccess always passes one.
     */
    private data class ActionSuccess(
        val feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.AFTER_FLIGHT
    ) : NavDirections {

        override val actionId = ViewIds.actionSuccess

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // The parameter is stored as Parcelable or Serializable, whichever its type supports
                if (Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                    result.putParcelable("feedbackEntryParameter", this.feedbackEntryParameter as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                    result.putSerializable("feedbackEntryParameter", this.feedbackEntryParameter as Serializable)
                }
                // If the type is neither Parcelable nor Serializable, the Bundle is returned
                // empty.
                return result
            }
    }

    /**
     * Example: createAnotherFeedback("B1", 2) yields a Bundle with "B1" under the bound-id key and
     * 2 under the counter key, which the next form reads as its arguments.
     */
    private data class ActionAnotherFeedbackFenleRoFormFragment(
        val boundIdForFeedbackFenleRo: String,
        val flightCounterForFeedbackFenleRo: Int,
    ) : NavDirections {
        override val actionId = ViewIds.actionAnotherFeedbackFenleRoFormFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                // These keys equal FeedbackFenleRoFormFragment.KEY_BOUND_ID and
                // KEY_FLIGHT_COUNTER; renaming either side breaks the hand-off to the next form.
                result.putString("boundIdForFeedbackFenleRo", boundIdForFeedbackFenleRo)
                result.putInt("flightCounterForFeedbackFenleRo", flightCounterForFeedbackFenleRo)
                return result
            }
    }

    companion object {

        fun createFeedbackSuccess(
            feedbackEntryParameter: FeedbackEntryParameter,
        ) : NavDirections = ActionSuccess(feedbackEntryParameter)

        /**
         * No counter arithmetic happens here; the caller decides which value is passed on.
         */
        fun createAnotherFeedback(
            boundIdForFeedbackFenleRo: String,
            flightCounterForFeedbackFenleRo: Int,
        ) : NavDirections = ActionAnotherFeedbackFenleRoFormFragment(
            boundIdForFeedbackFenleRo = boundIdForFeedbackFenleRo,
            flightCounterForFeedbackFenleRo = flightCounterForFeedbackFenleRo
        )
    }
}
