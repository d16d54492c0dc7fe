/*
 * Voucher box state; the delegate sets all four fields to null when its interactor emits null.
 */
package app.obsavio

import app.booking3.Bound
import boundphase.BoundPhase
import app.voucher4.DiscountUiModel
import app.voucher3.Voucher

data class ObsaVioBoxState(
    val uiModel: DiscountUiModel? = null,
    val bound: Bound? = null,
    val boundPhase: BoundPhase? = null,
    val voucher: Voucher? = null
)
