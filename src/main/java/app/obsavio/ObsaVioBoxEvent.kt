/*
 * Events the voucher box delegate reacts to: refresh, click and shake.
 */
package app.obsavio

sealed class ObsaVioBoxEvent {
    data object OnObsaVioBoxRefresh : ObsaVioBoxEvent()
    data object ObsaVioBoxClick : ObsaVioBoxEvent()
    data object OnShakeEvent : ObsaVioBoxEvent()
}
