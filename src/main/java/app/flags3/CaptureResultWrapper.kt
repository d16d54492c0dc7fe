package app.flags3

import banner.BannerUiModel

/**
 * The topic-request banner: [visible] asks for a topic, [message] is the typed topic and
 * [uiModel] the success banner after sending.
 */
data class CaptureResultWrapper(
    val visible: Boolean = false,
    val message: String = "",
    val uiModel: BannerUiModel = BannerUiModel.default,
)
