/*
 * Declares a source of the optional feedback parameters, whose result is never null.
 */
package app.feedback.provider

import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters

public interface FeedbackOptionsProvider {

  public fun getOptionalParameters(): FeedbackOptionalParameters
}
