/*
 * Immutable state of the message center screen; the defaults describe an empty, idle screen with
 * no banner.
 */
package app.messagecenter

import app.messagecenter2.MessageCenterUiModel

data class ScreenState(val data: MessageCenterUiModel = MessageCenterUiModel.empty, val loading: Boolean = false, val emptyState: Boolean = false, val showErrorBanner: Boolean = false)
