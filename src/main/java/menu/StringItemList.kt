/*
 * Supplies a fixed list of two sub-items for a filtered selection; each item uses one resource id
 * both to look up its formatted text and as its key.
 */
package menu

import app.resources3.ResourceIds
import app.selection.FilteredSelection
import menu2.MenuItem2
import app.locale2.StringResources

/**
 * Supplies two string items, both of them enabled.
 */
class StringItemList(private val stringProvider: StringResources) : FilteredSelection() {
  /**
   * Builds a new list and formats both strings again on every call. The Boolean paired with each
   * item is true for both.
   */
  override fun items(): List<Pair<MenuItem2.Item.SubItem, Boolean>> {
    return listOf(
      MenuItem2.Item.SubItem(
        text = stringProvider.getFormatted(ResourceIds.privacySettingsTitle),
        key = ResourceIds.privacySettingsTitle
      ) to true,
      MenuItem2.Item.SubItem(
        text = stringProvider.getFormatted(ResourceIds.secondaryItemLabel),
        key = ResourceIds.secondaryItemLabel
      ) to true
    )
  }
}
