package auth

import Oz.b_2
import pnrdata.Pnr

/**
 * removePnrs takes a list of strings, unlike addPnr and updatePnr.
 */
interface AuthActions {

  fun logout(): b_2

  fun addPnr(authPnrData: Pnr): b_2

  fun removePnrs(pnrs: List<String>): b_2

  fun updatePnr(authPnrData: Pnr): b_2

}
