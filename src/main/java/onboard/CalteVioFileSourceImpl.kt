/*
 * Implements CalteVioFileSource by asking CalteVioRepository to fetch the file for a path and
 * converting the repository result to an Observable.
 */
package onboard

import app.booking.OptionalFile
import app.onboard2.CalteVioRepository
import io.reactivex.rxjava3.core.Observable

class CalteVioFileSourceImpl(private val calteVioRepository: CalteVioRepository) :
    CalteVioFileSource {

    override fun getCalteVioFile(path: String): Observable<OptionalFile> {
        return calteVioRepository.fetchFile(path).toObservable()
    }
}
