/*
 * Rebuilds the help center screen's navigation arguments from a Bundle. fromBundle requires the
 * feedbackOptionalParameters and boundId keys to be present, though their values may be null, and
 * throws IllegalArgumentException when either key is absent; directEntry is optional.
 */
package app.customerservice.state

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import java.io.Serializable

data class HelpCenterFragmentArgs(
    val feedbackOptionalParameters: FeedbackOptionalParameters?,
    val boundId: String?,
    val directEntry: Boolean,
) : NavArgs {

    @Suppress("DuplicatedCode", "unchecked", "KotlinRedundantDiagnosticSuppress")
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HelpCenterFragmentArgs {
            // The class loader must be set before reading, so that a Parcelable or Serializable
            // value of an app class can be unmarshalled from the bundle.
            bundle.classLoader = HelpCenterFragmentArgs::class.java.classLoader
            val __feedbackOptionalParameters : FeedbackOptionalParameters?
            if (bundle.containsKey("feedbackOptionalParameters")) {
                // This checks the declared type rather than the stored value, so an unsupported
                // type fails with UnsupportedOperationException even when the stored value is
                // null.
                if (Parcelable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java) ||
                    Serializable::class.java.isAssignableFrom(FeedbackOptionalParameters::class.java)) {
                    __feedbackOptionalParameters = bundle.get("feedbackOptionalParameters") as FeedbackOptionalParameters?
                } else {
                    throw UnsupportedOperationException(FeedbackOptionalParameters::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"feedbackOptionalParameters\" is missing and does not have an android:defaultValue")
            }
            val __boundId : String?
            if (bundle.containsKey("boundId")) {
                // A present key holding null yields a null boundId rather than an error.
                __boundId = bundle.getString("boundId")
            } else {
                throw IllegalArgumentException("Required argument \"boundId\" is missing and does not have an android:defaultValue")
            }
            val __directEntry : Boolean
            // A missing key defaults to false instead of throwing.
            __directEntry = if (bundle.containsKey("directEntry")) {
                bundle.getBoolean("directEntry")
            } else {
                false
            }
            return HelpCenterFragmentArgs(__feedbackOptionalParameters, __boundId, __directEntry)
        }
    }
}
