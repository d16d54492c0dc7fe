/*
 * The single one-off effect, which opens the voucher screen for a trip's PNR.
 */
package app.obsavio

sealed class ObsaVioBoxEffect {
    data class NavigateToVoucher(val tripPnr: String) : ObsaVioBoxEffect()
}
