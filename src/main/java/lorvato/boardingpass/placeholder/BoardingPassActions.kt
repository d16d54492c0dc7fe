package lorvato.boardingpass.placeholder

import boarding.model.BoardingPassUiModel

/** What a boarding-pass placeholder card's button does: [callback] gets the card's model (none: the button does nothing). */
class BoardingPassActions(val callback: ((BoardingPassUiModel) -> Unit)? = null)
