/*
 * Separates connection failures from other feedback sending failures, and each keeps the original
 * throwable as its cause.
 */
package com.ixlelia.lhgroupapp.feedback.form

sealed class FeedbackSendingError(throwable: Throwable) : Exception(throwable) {
    class NetworkError(throwable: Throwable) : FeedbackSendingError(throwable)
    class ServiceError(throwable: Throwable) : FeedbackSendingError(throwable)
}
