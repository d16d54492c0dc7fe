/*
 * Returns the DAO's clearAll Completable unchanged, so callers subscribe to it and see its errors
 * directly.
 */
package recentairports

import app.galvetix.GalveTixDao
import io.reactivex.rxjava3.core.Completable

/**
 * Forgets all recent airport searches.
 */
class ClearRecentAirportsInteractor(private val galveTixDao: GalveTixDao) {

    fun execute(): Completable = galveTixDao.clearAll()
}
