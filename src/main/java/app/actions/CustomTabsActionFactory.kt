/*
 * Builds a boarding-pass list item from a UI model, the web chrome client and the custom-tabs
 * launcher, and copies its two callbacks from the given actions.
 */
package app.actions

import app.boardingpass.BoardingPassActions
import app.boardingpass.BoardingPassItem
import customtabs.CustomTabsLauncher
import uimodel.BoardingPassListUiModel
import webview.WebChromeClient

class CustomTabsActionFactory(
  private val webChromeClient: WebChromeClient,
  private val customTabsIntentFactory: CustomTabsLauncher
) {

  fun buildActionModel(
    uiModel: BoardingPassListUiModel,
    actions: BoardingPassActions
  ): BoardingPassItem {
    return BoardingPassItem(uiModel, webChromeClient, customTabsIntentFactory)
      .apply {
        // Models whose ids have equal hashes get the same identifier.
        identifier = uiModel.id.hashCode().toLong()
        walletPassCallback = actions.walletPassCallback
        urlCallback = actions.urlCallback
      }
  }
}
