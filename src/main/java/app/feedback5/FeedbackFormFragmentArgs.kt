/*
 * Holds the navigation arguments of the feedback form screen and rebuilds them from a Bundle.
 * fromBundle reads two keys. feedbackOptionalParameters must be present but may hold null.
 * feedbackEntryParameter may be absent, in which case it defaults to HELP_AND_FEEDBACK, but it
 * must not be null when present. Each read first checks that the declared type is Parcelable or
 * Serializable before casting the stored value.
 */
package app.feedback5

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import com.ixlelia.lhgroupapp.navigation.param.FeedbackEntryParameter
import java.io.Serializable

data class FeedbackFormFragmentArgs(
    val feedbackOptionalParameters: FeedbackOptionalParameters?,
    val feedbackEntryParameter: FeedbackEntryParameter = FeedbackEntryParameter.HELP_AND_FEEDBACK
) : NavArgs {

    @Suppress("LongMethod")
    companion object {

        @Suppress("LongMethod", "TooGenericExceptionThrown")
        @JvmStatic
        fun fromBundle(bundle: Bundle): FeedbackFormFragmentArgs {
            // Setting the class loader lets the bundle unparcel the app's own Parcelable classes
            // when the values are read.
            bundle.classLoader = FeedbackFormFragmentArgs::class.java.classLoader
            val data: FeedbackOptionalParameters?
            if (bundle.containsKey("feedbackOptionalParameters")) {
                // This tests the declared class, not the stored value, so a value of another type
                // under this key fails at the cast with a ClassCastException.
                if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)
                ) {
                    data = bundle["feedbackOptionalParameters"] as FeedbackOptionalParameters?
                } else {
                    throw UnsupportedOperationException(
                        FeedbackOptionalParameters::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                // A missing key is an error, but a key that holds null simply yields null
                // parameters.
                throw IllegalArgumentException("Required argument \"feedbackOptionalParameters\" is missing and does not have an android:defaultValue")
            }

            val feedbackOptionalParameters = data

            val feedbackEntryParameter = if (bundle.containsKey("feedbackEntryParameter")) {
                if (Parcelable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackEntryParameter::class.java)
                ) {
                    // A present key holding null throws here instead of falling back to the
                    // default used for an absent key.
                    bundle["feedbackEntryParameter"] as FeedbackEntryParameter?
                        ?: throw IllegalArgumentException("Argument \"feedbackEntryParameter\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        FeedbackEntryParameter::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                FeedbackEntryParameter.HELP_AND_FEEDBACK
            }

            return FeedbackFormFragmentArgs(feedbackOptionalParameters, feedbackEntryParameter)
        }
    }
}
