/*
 * Declares the app's Room database as one abstract getter per DAO or store, plus a companion whose
 * build function assembles it. build reads the key from EncryptionKeyProvider, turns it into a
 * SQLCipher passphrase and installs SupportFactory as the open helper factory, skipping that step
 * under Robolectric. In debug builds it also attaches a statement logger. AppDatabase_Impl
 * implements the getters and the open helper, which checks the file against VERSION.
 */
package com.ixlelia.lhgroupapp.core.database

import airline.AirlineDao
import airport.names.AirportNameStore
import airport.names.CountryNameStore
import android.content.Context
import android.os.Build
import androidx.room.Room
import androidx.room.RoomDatabase
import app.aircraft.AircraftStore
import app.baggage.BaggageRepository
import app.boardingpassdb.BoardingPassDao
import app.bounds2.BoundStore
import app.airport.db.AirportDao
import app.config.data.ConfigDao
import app.config2.RefreshConfig
import app.database.EncryptionKeyProvider
import app.galvetix.GalveTixDao
import app.lastupdated.LastUpdatedDao
import app.lounge2.LoungeDao
import app.passenger.dao.PassengerDao
import app.trip.dao.BoundCleanupDao
import app.trip.dao.CleanupDao
import app.trip.dao.TripDao
import app.voucherdb.VoucherDao
import cacheddata.CachedDataDao
import feedback.FeedbackDao
import data.authpnr.AuthPnrRepository
import fennoza.db.FennoZaRepository
import localdata.LocalDataDao
import flight.history.SysaVikHistoryRepository
import flight2.FlightDao
import flightbooking.FlightBookingDao
import logging.Logger
import net.sqlcipher.database.SQLiteDatabase
import net.sqlcipher.database.SupportFactory
import pnr.database.PnrDataDao
import trip.db.TripMetadataDao
import valdatia.ValdaTiaDao
import java.util.concurrent.Executors

/**
 * The app's single Room database, file [DATABASE_NAME], encrypted with SQLCipher under the key of
 * [EncryptionKeyProvider]. AppDatabase_Impl beside it holds what Room's processor would generate:
 * the schema, the invalidation tracker and the DAO implementations.
 */
abstract class AppDatabase : RoomDatabase() {

    /**
     * Each getter is implemented in AppDatabase_Impl, which creates the object on the first call
     * and returns that same instance afterwards, so callers may call a getter as often as they
     * like.
     */
    abstract fun airportDao(): AirportDao

    abstract fun airportNameStore(): AirportNameStore

    abstract fun countryNameStore(): CountryNameStore

    abstract fun configDao(): ConfigDao

    abstract fun pnrDataDao(): PnrDataDao

    abstract fun tripMetadataDao(): TripMetadataDao

    abstract fun lastUpdatedDao(): LastUpdatedDao

    abstract fun airlineDao(): AirlineDao

    abstract fun loungeDao(): LoungeDao

    abstract fun valdaTiaDao(): ValdaTiaDao

    abstract fun authPnrRepository(): AuthPnrRepository

    abstract fun flightDao(): FlightDao

    abstract fun aircraftStore(): AircraftStore

    abstract fun flightBookingDao(): FlightBookingDao

    abstract fun fennoZaRepository(): FennoZaRepository

    abstract fun sysaVikHistoryRepository(): SysaVikHistoryRepository

    abstract fun galveTixDao(): GalveTixDao

    abstract fun localDataDao(): LocalDataDao

    abstract fun boundStore(): BoundStore

    abstract fun feedbackDao(): FeedbackDao

    abstract fun voucherDao(): VoucherDao

    abstract fun passengerDao(): PassengerDao

    abstract fun baggageDao(): BaggageRepository

    abstract fun cachedDataDao(): CachedDataDao

    abstract fun tripDao(): TripDao

    abstract fun boundCleanupDao(): BoundCleanupDao

    abstract fun cleanupDao(): CleanupDao

    abstract fun boardingPassDao(): BoardingPassDao

    companion object {
        /**
         * Room keeps the file under this name in the app's databases directory; a different name
         * would open a new, empty database and leave the old file where it is.
         */
        const val DATABASE_NAME = "lhgroupapp.db"

        /**
         * The schema version; MigrationRegistry's chain ends here.
         */
        const val VERSION = 158

        /**
         * Builds the encrypted database. Under Robolectric SQLCipher's native libraries (built for
         * Android) cannot load, so the framework SQLite is used there instead.
         */
        fun build(
            context: Context,
            databaseKeyProvider: EncryptionKeyProvider,
            techConfig: RefreshConfig,
        ): AppDatabase {
            // The application context is passed so the database, which lives as long as the
            // process, does not keep an Activity given as context alive.
            val builder = Room.databaseBuilder(context.applicationContext, AppDatabase::class.java, DATABASE_NAME)
            if (Build.FINGERPRINT != ROBOLECTRIC_FINGERPRINT) {
                // The key is read here, once per build call, and converted to the byte passphrase
                // that SupportFactory gives SQLCipher each time the file is opened; without this
                // factory Room falls back to the framework SQLite and the file is not encrypted.
                val passphrase = SQLiteDatabase.getBytes(databaseKeyProvider.getKey())
                builder.openHelperFactory(SupportFactory(passphrase))
            }
            // Debug builds log every statement the database runs.
            if (techConfig.isDebugBuild()) {
                // The callback runs on its own single thread, so logging never blocks the thread
                // that ran the query, and log lines keep the order in which the statements ran.
                builder.setQueryCallback(
                    { sqlQuery, bindArgs -> Logger.debug("SQL: $sqlQuery args: $bindArgs") },
                    Executors.newSingleThreadExecutor()
                )
            }
            // Room opens the file lazily, on first use of a DAO or the open helper, so a wrong key
            // or a schema mismatch surfaces at that point and not here.
            return builder.build()
        }

        private const val ROBOLECTRIC_FINGERPRINT = "robolectric"
    }
}
