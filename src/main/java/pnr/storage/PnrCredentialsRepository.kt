package pnr.storage

import Oz.b_2
import Oz.h_2
import Oz.s_2
import Sz.e_2
import app.dispatch.DispatcherProvider
import app.pnr3.PnrCredentialsProvider
import com.ixlelia.lhgroupapp.domain.pnr.credentials.PNRCredentials
import logging.Logger
import pnr.database.PnrDataDBMapper
import pnr.database.PnrDataDao
import pnr.database.PnrDataEntity
import pnr.model.Pnr

/**
 * Implements PnrCredentialsProvider over PnrDataDao; every chain passes coreSchedulers.getDbIO()
 * and logs both success and failure.
 */
class PnrCredentialsRepository(
    private val pnrDataDao: PnrDataDao,
    private val pnrDataDBMapper: PnrDataDBMapper,
    private val coreSchedulers: DispatcherProvider
) : PnrCredentialsProvider {
    /**
     * Reads all stored rows and converts them with AuthPnrDataMapper; an empty list is passed to
     * f0 as the default.
     */
    override fun getPnrCredentials(): h_2<List<PNRCredentials>> =
        pnrDataDao
            .getAll()
            .S(AuthPnrDataMapper(pnrDataDBMapper))
            .f0(listOf())
            .r0(coreSchedulers.getDbIO())
            .p {
                logProvideSuccess()
            }.r(ProvideErrorLogger)

    /**
     * Maps the given Pnr list to entities, then hands the whole list to insertAll through
     * AuthPnrDataSaver.
     */
    override fun fetchPnrData(authPnrData: List<Pnr>) =
        buildPnrCredentialsSingle(authPnrData)
            .n(AuthPnrDataSaver(pnrDataDao))
            .K(coreSchedulers.getDbIO())
            .s {
                logPersistSuccess(authPnrData)
            }.t(
                PersistErrorLogger(authPnrData)
            ).D()

    /**
     * Calls pnrDataDao.deleteAll(), so every stored row is removed, then logs the outcome.
     */
    override fun getPnrDataStatus(): b_2 =
        pnrDataDao
            .deleteAll()
            .K(coreSchedulers.getDbIO())
            .s {
                logDeleteSuccess()
            }.t(DeleteErrorLogger)
            .D()

    private fun buildPnrCredentialsSingle(authPnrData: List<Pnr>) =
        s_2.q {
            // Keeps input order; an empty input yields an empty entity list.
            authPnrData.map {
                pnrDataDBMapper.toEntity(it)
            }
        }
    private class AuthPnrDataMapper(
        private val pnrDataDBMapper: PnrDataDBMapper
    ) : Sz.h_2<List<PnrDataEntity>, List<PNRCredentials>> {
        override fun apply(pnrDataEntities: List<PnrDataEntity>): List<PNRCredentials> =
            pnrDataDBMapper.toCredentials(pnrDataEntities)
    }

    private class AuthPnrDataSaver(
        private val pnrDataDao: PnrDataDao
    ) : Sz.h_2<List<PnrDataEntity>, b_2> {
        override fun apply(pnrDataEntities: List<PnrDataEntity>) =
            pnrDataDao.insertAll(pnrDataEntities)
    }

    private class PersistErrorLogger(private val authPnrData: List<Pnr>) : e_2<Throwable> {
        override fun accept(it: Throwable) {
            // The message embeds the string form of the whole authPnrData list.
            Logger.log("Error when persisting $authPnrData in temporary storage database : $it")
        }
    }

    private object DeleteErrorLogger : e_2<Throwable> {
        override fun accept(t: Throwable) {
            Logger.log("Error when deleting all AuthPnrData : $t")
        }
    }

    private object ProvideErrorLogger : e_2<Throwable> {
        override fun accept(t: Throwable) {
            Logger.log("Error when providing all AuthPnrData : $t")
        }
    }

    companion object {
        private fun logProvideSuccess() {
            Logger.log("Successfully provided all AuthPnrData")
        }

        private fun logPersistSuccess(tickets: List<Pnr>) {
            // Logs the string form of every persisted Pnr.
            Logger.log("Successfully persisted $tickets in temporary storage database")
        }

        private fun logDeleteSuccess() {
            Logger.log("Successfully deleted all AuthPnrData")
        }
    }
}
