/*
 * Opens the app database and exposes its data-access objects one by one. provideAppDatabase builds
 * the AppDatabase from the context, the encryption key provider and the refresh config. Every
 * other function takes that AppDatabase and returns one DAO, store or repository from it. As a
 * result, all of them read and write through whichever database instance is passed in.
 */
package app.di

import android.content.Context
import app.config2.RefreshConfig
import app.database.EncryptionKeyProvider
import com.ixlelia.lhgroupapp.core.database.AppDatabase

/**
 * The class is not abstract and has no companion object, so an instance of it is needed to call
 * these functions.
 */
class DatabaseModule {

    /**
     * The key provider and refresh config are passed straight to AppDatabase.build. Opening and
     * any encryption setup happen there, not here.
     */
    fun provideAppDatabase(
        context: Context,
        databaseKeyProvider: EncryptionKeyProvider,
        techConfig: RefreshConfig,
    ): AppDatabase {
        return AppDatabase.build(context, databaseKeyProvider, techConfig)
    }

    /**
     * Return types are fully qualified because they come from many packages that are not imported.
     */
    fun provideAircraftStore(db: AppDatabase): app.aircraft.AircraftStore = db.aircraftStore()

    fun provideAirlineDao(db: AppDatabase): airline.AirlineDao = db.airlineDao()

    fun provideAirportDao(db: AppDatabase): app.airport.db.AirportDao = db.airportDao()

    fun provideAirportNameStore(db: AppDatabase): airport.names.AirportNameStore = db.airportNameStore()

    fun provideGalveTixDao(db: AppDatabase): app.galvetix.GalveTixDao = db.galveTixDao()

    fun provideCountryNameStore(db: AppDatabase): airport.names.CountryNameStore = db.countryNameStore()

    fun provideAuthPnrRepository(db: AppDatabase): data.authpnr.AuthPnrRepository = db.authPnrRepository()

    fun provideLocalDataDao(db: AppDatabase): localdata.LocalDataDao = db.localDataDao()

    fun provideBoundStore(db: AppDatabase): app.bounds2.BoundStore = db.boundStore()

    fun provideConfigDao(db: AppDatabase): app.config.data.ConfigDao = db.configDao()

    fun provideFeedbackDao(db: AppDatabase): feedback.FeedbackDao = db.feedbackDao()

    /**
     * This function calls the same db.feedbackDao() accessor as provideFeedbackDao and has the
     * same return type. Both therefore hand out the same kind of DAO from the same database.
     */
    fun providePendingFeedbackDao(db: AppDatabase): feedback.FeedbackDao = db.feedbackDao()

    fun provideFlightDao(db: AppDatabase): flight2.FlightDao = db.flightDao()

    fun provideFlightBookingDao(db: AppDatabase): flightbooking.FlightBookingDao = db.flightBookingDao()

    fun provideSysaVikHistoryRepository(db: AppDatabase): flight.history.SysaVikHistoryRepository = db.sysaVikHistoryRepository()


    fun provideLastUpdatedDao(db: AppDatabase): app.lastupdated.LastUpdatedDao = db.lastUpdatedDao()

    fun provideLoungeDao(db: AppDatabase): app.lounge2.LoungeDao = db.loungeDao()

    fun provideVoucherDao(db: AppDatabase): app.voucherdb.VoucherDao = db.voucherDao()

    fun providePassengerDao(db: AppDatabase): app.passenger.dao.PassengerDao = db.passengerDao()


    fun provideFennoZaRepository(db: AppDatabase): fennoza.db.FennoZaRepository = db.fennoZaRepository()

    fun provideCachedDataDao(db: AppDatabase): cacheddata.CachedDataDao = db.cachedDataDao()

    fun provideTripDao(db: AppDatabase): app.trip.dao.TripDao = db.tripDao()

    fun provideTripMetadataDao(db: AppDatabase): trip.db.TripMetadataDao = db.tripMetadataDao()
}
