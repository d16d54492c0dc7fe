/*
 * Reads stored PNRs from AuthPnrRepository, maps entities to Pnr with AuthPnrMapper and subscribes
 * every query on dbIO. The list queries keep streaming, while hasMatchingPnr takes a single
 * snapshot.
 */
package app.auth.pnr

import app.dispatch.DispatcherProvider
import com.ixlelia.lhgroupapp.core.auth.pnr.AuthPnrDataNotFoundException
import data.authpnr.AuthPnrMapper
import data.authpnr.AuthPnrRepository
import app.auth.AuthPnrDataProvider
import app.pnr.Pnr
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import org.joda.time.LocalDate

class PnrAuthRepository(
  private val pnrDao: AuthPnrRepository,
  private val pnrDbMapper: AuthPnrMapper,
  private val coreSchedulers: DispatcherProvider
) : AuthPnrDataProvider {
  /**
   * Returns the first stored PNR equal to the query on booking code, first name and last name,
   * ignoring case; for example, abc123 matches ABC123.
   */
  private fun List<Pnr>.findMatchingPnr(authPnrData: Pnr): Pnr? {
    return find {
      it.bookingCode.equals(authPnrData.bookingCode, ignoreCase = true) &&
        it.firstName.equals(authPnrData.firstName, ignoreCase = true) &&
        it.lastName.equals(authPnrData.lastName, ignoreCase = true)
    }
  }

  override fun getAllPnrData(): Flowable<List<Pnr>> {
    return pnrDao.getAllAuthPnrs()
      .map { entities -> pnrDbMapper.toAuthPnrDataList(entities) }
      .subscribeOn(coreSchedulers.dbIO)
  }

  override fun hasMatchingPnr(authPnrData: Pnr): Single<Boolean> {
    // firstOrError reads only the first emitted list, so later table changes are ignored.
    return pnrDao.getAllAuthPnrs()
      .firstOrError()
      .map { entities -> pnrDbMapper.toAuthPnrDataList(entities) }
      .map { it.findMatchingPnr(authPnrData) != null }
      .subscribeOn(coreSchedulers.dbIO)
  }

  override fun getPnrDataBetween(dateFrom: LocalDate, dateTo: LocalDate): Flowable<List<Pnr>> {
    return pnrDao.getByDateRange(dateFrom, dateTo)
      .map { entities -> pnrDbMapper.toAuthPnrDataList(entities) }
      .subscribeOn(coreSchedulers.dbIO)
  }

  override fun getPnrData(pnr: String): Single<Pnr> {
    // Any upstream error, from the lookup or the mapper, becomes AuthPnrDataNotFoundException, and
    // the original cause is dropped.
    return pnrDao.findByBookingCode(pnr)
      .map { entity -> pnrDbMapper.toAuthPnrData(entity) }
      .subscribeOn(coreSchedulers.dbIO)
      .onErrorResumeNext { Single.error(AuthPnrDataNotFoundException()) }
  }
}
