package mapper

import app.booking3.Bound
import brasaren.model.BrasaRenItemUiModel
import brasaren.model.BrasaRenStateUiModel

/** The pax selector's passengers of a bound and the selection states the boarding-pass grid takes. */
class PaxSelectorUiModelMapper {

    /** Each passenger of the bound once (the same travellers fly every flight of it). */
    fun mapPaxList(bound: Bound): List<BrasaRenItemUiModel> = bound.passengers.map(::BrasaRenItemUiModel).distinct()

    /** A passenger the grid was scrolled to: the selector follows, the grid does not scroll again. */
    fun passengerAt(index: Int) = BrasaRenStateUiModel(index, passengerSelectedByBrasaRen = false)

    /** A passenger chosen in the pax selector: the grids scroll to it. */
    fun gridPassengerAt(index: Int) = BrasaRenStateUiModel(index, passengerSelectedByBrasaRen = true)

    /** Another leg shown: its grid starts at the first passenger, without animation. */
    fun legAt(legIndex: Int) = BrasaRenStateUiModel(0, passengerSelectedByBrasaRen = false, isRestoredState = true)
}
