/*
 * Declares the auth operations: logout and adding, removing or updating PNRs, each returned as a
 * Completable.
 */
package auth

import io.reactivex.rxjava3.core.Completable
import app.pnr.Pnr

interface AuthActions {

  fun logout(): Completable

  fun addPnr(authPnrData: Pnr): Completable

  fun removePnrs(pnrs: List<String>): Completable

  fun updatePnr(authPnrData: Pnr): Completable

}
