/*
 * Wraps the top-level menu items with optional metadata and messages, plus two mutable reload
 * fields.
 */
package app.ivr

data class HelpCenterMenuModel(
    val menu: List<HelpCenterMenuItemModel>,
    val metadata: HelpCenterMetaDataModel? = null,
    val messages: List<HelpCenterMessageModel>? = null,
    var shouldReloadUi: Boolean = false,
    var stream: ReloadTrigger = ReloadTrigger.OTHER
)
