/*
 * Display modes for the feedback screen; only Success carries a banner model.
 */
package app.flags3

import banner.BannerUiModel

sealed class DisplayMode {
    data object Inline : DisplayMode()

    data class Success(val uiModel: BannerUiModel) : DisplayMode()

    data object Dialog : DisplayMode()
}
