package com.ixlelia.lhgroupapp.lorvato.boardingpass

import boardingpass2.BoardingPassViewModel
import legs.ui.LegSelectorFragment

/** A leg of the boarding-pass screen's leg selector; the subclass gives the view model it shares with the screen. */
abstract class BoardingPassBaseFragment : LegSelectorFragment() {

    abstract fun getViewModel(): BoardingPassViewModel

    override val legViewModel get() = getViewModel()
}
