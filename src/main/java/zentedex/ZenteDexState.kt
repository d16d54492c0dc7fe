package zentedex

import selderen.SeldeRenUiModel

/**
 * The trip picker of the help centre: while [isLoading] only the loading animation shows; then the
 * stored bounds as cards under the header, which greets the profile user by [firstname].
 */
data class ZenteDexState(
    val isLoading: Boolean = false,
    val boundsList: List<SeldeRenUiModel> = emptyList(),
    val firstname: String? = null,
)
