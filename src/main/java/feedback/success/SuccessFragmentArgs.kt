/*
 * Holds the success screen's navigation arguments, a single FeedbackEntryParameter that defaults
 * to HELP_AND_FEEDBACK. fromBundle reads this value from a Bundle and uses the default when the
 * key is absent.
 */
package feedback.success

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import androidx.navigation.NavArgs
import java.io.Serializable

data class SuccessFragmentArgs(
    val feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.HELP_AND_FEEDBACK
) : NavArgs {

    companion object {

        @JvmStatic
        fun fromBundle(bundle: Bundle): SuccessFragmentArgs {
            // Sets the class loader so the stored value can be unmarshalled with this module's
            // classes.
            bundle.classLoader = SuccessFragmentArgs::class.java.classLoader
            val __feedbackEntryParameter: FeedbackEntryParameter =
                if (bundle.containsKey("feedbackEntryParameter")) {
                    // Throws unless the parameter type is Parcelable or Serializable.
                    if (!Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                        if (!Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)) {
                            throw UnsupportedOperationException(
                                FeedbackEntryParameter::class.java.getName() +
                                    " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                    }
                    // If the key is present but holds null, this throws instead of falling back to
                    // the default.
                    bundle.get("feedbackEntryParameter") as FeedbackEntryParameter?
                        ?: throw IllegalArgumentException(
                            "Argument \"feedbackEntryParameter\" is marked as non-null but was " +
                                "passed a null value."
                        )
                } else {
                    FeedbackEntryParameter.HELP_AND_FEEDBACK
                }
            return SuccessFragmentArgs(__feedbackEntryParameter)
        }
    }
}
