/*
 * Stores, reads and clears PNR credentials through PnrDataDao, and PnrDataDBMapper converts
 * between domain objects and rows. A write turns the Pnr list into entities inside a deferred
 * Single, then hands them to insertAll as a Completable. A read maps each emitted row list to
 * credentials. Write and delete failures are logged and then swallowed, so callers always see
 * completion. Small Function and Consumer classes carry the mapping, saving and error logging so
 * each chain reads as a pipeline.
 */
package pnr.storage

import app.dispatch.DispatcherProvider
import app.pnr3.PnrCredentialsProvider
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import logging.Logger
import pnr.database.PnrDataDBMapper
import pnr.database.PnrDataDao
import pnr.database.PnrDataEntity
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function
import app.pnr.Pnr

/**
 * Implements PnrCredentialsProvider over PnrDataDao; every chain passes coreSchedulers.dbIO
 * and logs both success and failure.
 */
class PnrCredentialsRepository(
    private val pnrDataDao: PnrDataDao,
    private val pnrDataDBMapper: PnrDataDBMapper,
    private val coreSchedulers: DispatcherProvider
) : PnrCredentialsProvider {
    /**
     * Reads all stored rows and converts them with AuthPnrDataMapper; on an error an empty list
     * is emitted instead.
     */
    override fun getPnrCredentials(): Flowable<List<PNRCredentials>> =
        pnrDataDao
            .getAll()
            .map(AuthPnrDataMapper(pnrDataDBMapper))
            .onErrorReturnItem(listOf())
            .subscribeOn(coreSchedulers.dbIO)
            .doOnComplete {
                logProvideSuccess()
            }.doOnError(ProvideErrorLogger)

    /**
     * onErrorComplete comes last, so a failure in mapping or inserting is logged by
     * PersistErrorLogger and then reported as success. An empty input still runs insertAll with an
     * empty list.
     */
    override fun fetchPnrData(authPnrData: List<Pnr>) =
        buildPnrCredentialsSingle(authPnrData)
            .flatMapCompletable(AuthPnrDataSaver(pnrDataDao))
            .subscribeOn(coreSchedulers.dbIO)
            .doOnComplete {
                logPersistSuccess(authPnrData)
            }.doOnError(
                PersistErrorLogger(authPnrData)
            ).onErrorComplete()

    /**
     * Deletes every stored row. A failure is logged and then completed like a success.
     */
    override fun getPnrDataStatus(): Completable =
        pnrDataDao
            .deleteAll()
            .subscribeOn(coreSchedulers.dbIO)
            .doOnComplete {
                logDeleteSuccess()
            }.doOnError(DeleteErrorLogger)
            .onErrorComplete()

    /**
     * fromCallable defers mapping until subscription, so it runs on dbIO. An exception from
     * toEntity becomes an onError signal rather than a throw at call time.
     */
    private fun buildPnrCredentialsSingle(authPnrData: List<Pnr>) =
        Single.fromCallable {
            authPnrData.map {
                pnrDataDBMapper.toEntity(it)
            }
        }
    /**
     * Wraps the mapper's whole-list conversion as an RxJava Function for use in map.
     */
    private class AuthPnrDataMapper(
        private val pnrDataDBMapper: PnrDataDBMapper
    ) : Function<List<PnrDataEntity>, List<PNRCredentials>> {
        override fun apply(pnrDataEntities: List<PnrDataEntity>): List<PNRCredentials> =
            pnrDataDBMapper.toCredentials(pnrDataEntities)
    }

    /**
     * Returns insertAll's Completable so flatMapCompletable completes only when the insert does.
     */
    private class AuthPnrDataSaver(
        private val pnrDataDao: PnrDataDao
    ) : Function<List<PnrDataEntity>, Completable> {
        override fun apply(pnrDataEntities: List<PnrDataEntity>) =
            pnrDataDao.insertAll(pnrDataEntities)
    }

    /**
     * The log message embeds the whole Pnr list through its string form.
     */
    private class PersistErrorLogger(private val authPnrData: List<Pnr>) : Consumer<Throwable> {
        override fun accept(throwable: Throwable) {
            Logger.log("Error when persisting $authPnrData in temporary storage database : $throwable")
        }
    }

    private object DeleteErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.log("Error when deleting all AuthPnrData : $t")
        }
    }

    private object ProvideErrorLogger : Consumer<Throwable> {
        override fun accept(t: Throwable) {
            Logger.log("Error when providing all AuthPnrData : $t")
        }
    }

    /**
     * Private logging helpers shared by the lambdas in the chains above.
     */
    companion object {
        private fun logProvideSuccess() {
            Logger.log("Successfully provided all AuthPnrData")
        }

        private fun logPersistSuccess(tickets: List<Pnr>) {
            Logger.log("Successfully persisted $tickets in temporary storage database")
        }

        private fun logDeleteSuccess() {
            Logger.log("Successfully deleted all AuthPnrData")
        }
    }
}
