package app.support2

import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager
import app.feedback.model.Feedback
import com.ixlelia.lhgroupapp.feedback.worker.FeedbackWorker
import of.FeedbackRepository

/**
 * Leaves the sending of stored feedback to FeedbackWorker, which runs once the device is online.
 * A request made while one is still waiting is appended after it, so no feedback is sent twice at
 * once.
 */
class SendFeedbackWorkRequestInteractor(
    private val workManager: WorkManager,
    private val feedbackRepository: FeedbackRepository,
) {

    fun enqueue() {
        val request = OneTimeWorkRequest.Builder(FeedbackWorker::class.java)
            .setConstraints(
                Constraints.Builder()
                    .setRequiredNetworkType(NetworkType.CONNECTED)
                    .build()
            )
            .build()
        workManager.enqueueUniqueWork(WORK_NAME, ExistingWorkPolicy.APPEND_OR_REPLACE, request)
    }

    /**
     * Stores [feedback] (replacing a draft with the same id), then asks for it to be sent.
     */
    suspend fun execute(feedback: Feedback) {
        feedbackRepository.updateFeedback(feedback)
        enqueue()
    }

    private companion object {
        const val WORK_NAME = "send_feedback"
    }
}
