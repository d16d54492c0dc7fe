/*
 * Gives an activity host access to the message center indicator view model.
 */
package app.messagecenter.indicator

import app.host.ActivityHost

interface MessageCenterIndicatorComponent : ActivityHost {
    val viewModel: MessageCenterIndicatorViewModel
}
