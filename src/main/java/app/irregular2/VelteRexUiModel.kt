/*
 * Holds one banner's localized text, link, visibility, collapsed state and category. EMPTY is a
 * hidden, expanded banner with no text and no category.
 */
package app.irregular2

import irreg.IrregularMessageCategory

data class VelteRexUiModel(
    val title: String,
    val text: String,
    val url: String,
    val visible: Boolean,
    val isCollapsed: Boolean,
    val type: IrregularMessageCategory? = null
) {
    companion object {
        val EMPTY = VelteRexUiModel(
            title = "",
            text = "",
            url = "",
            visible = false,
            isCollapsed = false
        )
    }
}
