/*
 * Supplies the file stored for a path as an Observable of OptionalFile.
 */
package onboard

import app.booking.OptionalFile
import io.reactivex.rxjava3.core.Observable

interface CalteVioFileSource {
    fun getCalteVioFile(path: String): Observable<OptionalFile>
}
