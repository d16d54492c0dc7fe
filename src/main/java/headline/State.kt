/*
 * Holds the two salutation choices. Either may be null, and a null default hides the headline.
 */
package headline

import app.locale4.UiText

data class State(
    val defaultSalutation: UiText.StringText? = null,
    val fallbackSalutation: UiText.StringText? = null,
)
