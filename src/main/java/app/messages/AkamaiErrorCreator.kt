/*
 * Builds the Akamai error outcome, whose message is a string resource looked up by id.
 */
package app.messages

import app.locale2.StringResources
import app.resources3.ResourceIds

class AkamaiErrorCreator(
    private val stringProvider: StringResources,
) {
    fun create(): Outcome.AkamaiError {
        return Outcome.AkamaiError(
            message = stringProvider.getFormatted(ResourceIds.akamaiErrorMessage),
        )
    }
}
