/*
 * Wraps a failed send's throwable as a network error when the checker reports a connection error,
 * and as a service error otherwise.
 */
package com.ixlelia.lhgroupapp.feedback.form

import app.oneid.error.ErrorTypeChecker

class FeedbackErrorMapper(
    private val isNetworkErrorInteractor: ErrorTypeChecker
) {
    fun toFeedbackError(throwable: Throwable): FeedbackSendingError {
        return if (isNetworkErrorInteractor.isConnectionError(throwable)) {
            FeedbackSendingError.NetworkError(throwable)
        } else {
            FeedbackSendingError.ServiceError(throwable)
        }
    }
}
