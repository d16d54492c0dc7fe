/*
 * Runs the Play in-app review flow: it first requests review info, then launches the review screen
 * with it. It reports through onFinished whether the launch step was reached.
 */
package rating

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

class ReviewFlow(private val activity: Context) {

    /**
     * The Context passed in must be an Activity, or this cast throws when the object is built.
     */
    private val reviewManager = ReviewManagerFactory.create((activity as Activity).baseContext)

    fun requestReview(onFinished: (Boolean) -> Unit = {}) {
        reviewManager.requestReviewFlow().addOnCompleteListener { task ->
            if (task.isSuccessful) {
                val flow = task.result
                // Reports completion once the review flow is done, however it ended
                reviewManager.launchReviewFlow(activity as Activity, flow).addOnCompleteListener {
                    onFinished(true)
                }
            } else {
                // false only means the review info request failed; a launched flow always reports
                // true.
                onFinished(false)
            }
        }
    }
}
