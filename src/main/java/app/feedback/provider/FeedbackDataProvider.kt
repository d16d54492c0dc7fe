/*
 * Declares a source of feedback data that may return null when no data is available.
 */
package app.feedback.provider

import feedbackdata.FeedbackData

public interface FeedbackDataProvider {

  public fun getFeedbackData(): FeedbackData?
}
