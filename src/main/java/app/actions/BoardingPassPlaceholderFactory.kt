/*
 * Wraps a boarding-pass UI model in a placeholder list item, using the hash of the model's id as
 * its identifier, and attaches the given actions.
 */
package app.actions

import lorvato.boardingpass.placeholder.BoardingPassPlaceHolderActions
import lorvato.boardingpass.placeholder.BoardingPassPlaceHolderItem
import uimodel.BoardingPassUiModel

class BoardingPassPlaceholderFactory {

  fun buildBoardingPassPlaceholder(
    uiModel: BoardingPassUiModel,
    boardingPassPlaceHolderActions: BoardingPassPlaceHolderActions
  ): BoardingPassPlaceHolderItem {
    // Models whose ids have equal hashes get the same identifier.
    return BoardingPassPlaceHolderItem(uiModel)
      .withIdentifier(uiModel.id.hashCode().toLong())
      .setActions(boardingPassPlaceHolderActions)
  }
}
