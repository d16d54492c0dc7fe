/*
 * Implements AppDatabase for Room: createOpenHelper wraps a RoomOpenHelper whose delegate creates,
 * drops and checks the tables of schema version AppDatabase.VERSION, createInvalidationTracker
 * names the tables whose writes notify observers, and each getter builds its DAO once and keeps
 * it. On open, RoomOpenHelper compares the file's version and stored identity hash with the values
 * given here, runs createAllTables for a new file or the builder's migrations followed by
 * onValidateSchema for an older one, then calls onOpen, which turns on foreign keys before any
 * builder callback runs. The table list is repeated in createAllTables, dropAllTables,
 * onValidateSchema, createInvalidationTracker and clearAllTables, so adding or renaming a table
 * means changing all five together, plus a migration for existing files.
 */
package com.ixlelia.lhgroupapp.core.database;

import airline.AirlineDao;
import airline.AirlineDao_Impl;
import airport.names.AirportNameStore;
import airport.names.AirportNameStore_Impl;
import airport.names.CountryNameStore;
import airport.names.CountryNameStore_Impl;
import app.aircraft.AircraftStore;
import app.aircraft.AircraftStore_Impl;
import app.baggage.BaggageDao_Impl;
import app.baggage.BaggageRepository;
import app.boardingpassdb.BoardingPassDao;
import app.boardingpassdb.BoardingPassDao_Impl;
import app.bounds2.BoundDaoImpl;
import app.bounds2.BoundStore;
import app.airport.db.AirportDao;
import app.airport.db.AirportDao_Impl;
import app.config.data.ConfigDao;
import app.config.data.ConfigDaoImpl;
import app.galvetix.GalveTixDao;
import app.galvetix.GalveTixDao_Impl;
import app.lastupdated.LastUpdatedDao;
import app.lastupdated.LastUpdatedDao_Impl;
import app.lounge2.LoungeDao;
import app.lounge2.LoungeDao_Impl;
import app.passenger.dao.PassengerDao;
import app.passenger.dao.PassengerDaoImpl;
import app.trip.dao.BoundCleanupDao;
import app.trip.dao.BoundCleanupDao_Impl;
import app.trip.dao.CleanupDao;
import app.trip.dao.CleanupDao_Impl;
import app.trip.dao.TripDao;
import app.trip.dao.TripDaoImpl;
import app.voucherdb.VoucherDao;
import app.voucherdb.VoucherDao_Impl;
import cacheddata.CachedDataDao;
import cacheddata.CachedDataDao_Impl;
import data.authpnr.AuthPnrRepository;
import data.authpnr.AuthPnrRepository_Impl;
import fennoza.db.FennoZaRepository;
import fennoza.db.FennoZaRepository_Impl;
import feedback.FeedbackDao;
import feedback.FeedbackDao_Impl;
import flight.history.SysaVikHistoryRepository;
import flight.history.SysaVikHistoryRepository_Impl;
import flight2.FlightDao;
import flight2.FlightDao_Impl;
import flightbooking.FlightBookingDao;
import flightbooking.FlightBookingDao_Impl;
import localdata.LocalDataDao;
import localdata.LocalDataDao_Impl;
import pnr.database.PnrDataDao;
import pnr.database.PnrDataDaoImpl;
import trip.db.TripMetadataDao;
import trip.db.TripMetadataDaoImpl;
import valdatia.ValdaTiaDao;
import valdatia.ValdaTiaDao_Impl;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomMasterTable;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * What Room's processor generates for AppDatabase (there is no annotation processor in this
 * build): the schema of version {@link AppDatabase#VERSION} with its validation, the invalidation
 * tracker over every table, clearAllTables, and one lazily created DAO implementation per getter.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AppDatabase_Impl extends AppDatabase {
  // Each DAO field starts null and is filled by its getter on the first call; volatile lets the
  // unlocked null check at the top of the getter see an instance that another thread stored while
  // holding the lock.
  private volatile AirportDao _airportDao;

  private volatile AirportNameStore _airportNameStore;

  private volatile CountryNameStore _countryNameStore;

  private volatile ConfigDao _configDao;

  private volatile PnrDataDao _pnrDataDao;

  private volatile TripMetadataDao _tripMetadataDao;

  private volatile LastUpdatedDao _lastUpdatedDao;

  private volatile AirlineDao _airlineDao;

  private volatile LoungeDao _loungeDao;

  private volatile ValdaTiaDao _valdaTiaDao;

  private volatile AuthPnrRepository _authPnrRepository;

  private volatile FlightDao _flightDao;

  private volatile AircraftStore _aircraftStore;

  private volatile FlightBookingDao _flightBookingDao;

  private volatile FennoZaRepository _fennoZaRepository;

  private volatile SysaVikHistoryRepository _sysaVikHistoryRepository;

  private volatile GalveTixDao _galveTixDao;

  private volatile LocalDataDao _localDataDao;

  // Typed as the BoundStore interface although the getter fills it with a BoundDaoImpl; only the
  // interface is visible to callers.
  private volatile BoundStore _boundStore;

  private volatile FeedbackDao _feedbackDao;

  private volatile VoucherDao _voucherDao;

  private volatile PassengerDao _passengerDao;

  // Named after the baggageDao getter but typed as BaggageRepository; it holds the BaggageDao_Impl
  // that getter creates.
  private volatile BaggageRepository _baggageDao;

  private volatile CachedDataDao _cachedDataDao;

  private volatile TripDao _tripDao;

  private volatile BoundCleanupDao _boundCleanupDao;

  private volatile CleanupDao _cleanupDao;

  private volatile BoardingPassDao _boardingPassDao;

  // Room calls this while initializing the database to get its open helper; config carries the
  // file name, the context and the open helper factory chosen in AppDatabase.build, which is
  // SupportFactory with the SQLCipher passphrase or, under Robolectric, Room's default.
  @Override
  @NonNull
  protected SupportSQLiteOpenHelper createOpenHelper(@NonNull final DatabaseConfiguration config) {
    // RoomOpenHelper drives the delegate below from the SQLite callbacks: a new file gets
    // createAllTables and then onCreate; a file with a lower version runs the builder's
    // migrations, or dropAllTables and createAllTables when destructive fallback applies, and then
    // onValidateSchema; onOpen runs on every open. Passing AppDatabase.VERSION makes 158 the
    // file's user_version. The two hash strings after the delegate are the identity and legacy
    // hashes; a file whose stored hash matches neither is rejected with IllegalStateException, so
    // they must equal the value createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(AppDatabase.VERSION) {
      @Override
      public void createAllTables(@NonNull final SupportSQLiteDatabase db) {
        // Flight's two airport foreign keys name `Airport`; SQLite matches table names without
        // regard to case, so they resolve to this `airport` table. iataCode is the only key
        // column, so a second insert with the same code conflicts instead of adding a row.
        db.execSQL("CREATE TABLE IF NOT EXISTS `airport` (`iataCode` TEXT NOT NULL, `name` TEXT, `origins` TEXT, `latitude` REAL, `longitude` REAL, `solleDorServices` TEXT, `cityCode` TEXT NOT NULL, `cityName` TEXT NOT NULL, `countryCode` TEXT, `countryName` TEXT, `timeZone` TEXT NOT NULL, `securityWaitingTimeAvailable` INTEGER NOT NULL, PRIMARY KEY(`iataCode`))");
        // One row per iataCode; airportNamesDict and cityNamesDict are both NOT NULL, so a row
        // cannot be stored with either missing.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirportNameDB` (`iataCode` TEXT NOT NULL, `airportNamesDict` TEXT NOT NULL, `cityNamesDict` TEXT NOT NULL, PRIMARY KEY(`iataCode`))");
        // Keyed by airportCountryCode alone, one names text per country code; no foreign key ties
        // it to airport.countryCode, so either table can hold codes the other lacks.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AirportCountryNameDB` (`airportCountryCode` TEXT NOT NULL, `airportCountryNamesDict` TEXT NOT NULL, PRIMARY KEY(`airportCountryCode`))");
        // Parent of Flight's airlineIataCode and operatingAirlineIataCode. Its key compares with
        // SQLite's default case-sensitive collation, so a Flight holding 'lh' does not match an
        // Airline row 'LH' and fails the foreign key check.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Airline` (`iataCode` TEXT NOT NULL, `name` TEXT NOT NULL, PRIMARY KEY(`iataCode`))");
        // A table apart from Airline: its key iata_code uses COLLATE NOCASE, so 'lh' and 'LH' are
        // the same key here and the second insert conflicts. No foreign key in this schema points
        // to it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `airlines` (`iata_code` TEXT NOT NULL COLLATE NOCASE, `name` TEXT NOT NULL, PRIMARY KEY(`iata_code`))");
        // Keyed by modelName, the column Flight.aircraftModelName points to; transportType is
        // required, while modelCode and specialLivery may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Aircraft` (`modelName` TEXT NOT NULL, `modelCode` TEXT, `specialLivery` TEXT, `transportType` TEXT NOT NULL, PRIMARY KEY(`modelName`))");
        // Root of the cascade chain: deleting a Trip row removes its Bound rows, whose deletion
        // removes their FlightBooking rows, then Passenger and Baggage rows, as long as foreign
        // keys are on for the connection.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Trip` (`pnr` TEXT NOT NULL, `pnrCreationDate` TEXT NOT NULL, PRIMARY KEY(`pnr`))");
        // A unique index on pnr next to the primary key on the same column; onValidateSchema
        // expects it under exactly this name, so it has to stay as long as the check lists it.
        db.execSQL("CREATE UNIQUE INDEX IF NOT EXISTS `index_Trip_pnr` ON `Trip` (`pnr`)");
        // tripPnr must name an existing Trip.pnr while foreign keys are on, so a Trip row has to
        // be inserted before its Bound rows. The INTEGER NOT NULL columns such as isGroupBooking
        // and isBaggageDelayed need a value on every insert, while fastlane_url and
        // fastlane_isFreeOfCharge may both be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Bound` (`id` TEXT NOT NULL, `tripPnr` TEXT NOT NULL, `duration` TEXT NOT NULL, `sequence` INTEGER NOT NULL, `isGroupBooking` INTEGER NOT NULL, `irregOptions` TEXT, `bravoLioReportingAvailable` INTEGER NOT NULL, `cateringPreorder` TEXT, `reservationExpiryDateTime` TEXT, `isReservationConfirmationImpossibleDueToIrregularity` INTEGER NOT NULL, `isEligibleForUpgrade` INTEGER NOT NULL, `isBaggageDelayed` INTEGER NOT NULL, `airportrUrl` TEXT, `mbpDcsRecordLocator` TEXT, `co2Compensation` TEXT NOT NULL, `fastlane_url` TEXT, `fastlane_isFreeOfCharge` INTEGER, PRIMARY KEY(`id`), FOREIGN KEY(`tripPnr`) REFERENCES `Trip`(`pnr`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Five foreign keys, all NO ACTION: a new Flight needs existing Airline rows for both
        // airline codes and airport rows for both airport codes, while a null aircraftModelName is
        // not checked at all. Deleting an Airline, Aircraft or airport row still used by a Flight
        // fails once foreign keys are on.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Flight` (`number` TEXT NOT NULL, `date` INTEGER NOT NULL, `duration` TEXT NOT NULL, `overallStatus` TEXT, `irregStatus` TEXT, `airlineIataCode` TEXT NOT NULL, `operatingAirlineIataCode` TEXT NOT NULL, `wetleaseAirlineIataCode` TEXT, `operatingNumber` TEXT NOT NULL, `aircraftModelName` TEXT, `updateTime` TEXT, `boardingTime` TEXT, `displayBoardingTime` TEXT, `disclaimer` INTEGER, `processStatus` INTEGER, `irregLinkId` INTEGER, `previousFlightOperatingAirline` TEXT, `previousFlightOperatingNumber` TEXT, `previousFlightDate` INTEGER, `onboardWifiUrl` TEXT, `inflightEntertainmentUrl` TEXT, `baggageBelt` TEXT, `id` TEXT NOT NULL, `departure_scheduledTime` TEXT NOT NULL, `departure_bestTime` TEXT, `departure_status` TEXT, `departure_airportIataCode` TEXT NOT NULL, `departure_terminal` TEXT, `departure_gate` TEXT, `arrival_scheduledTime` TEXT NOT NULL, `arrival_bestTime` TEXT, `arrival_status` TEXT, `arrival_airportIataCode` TEXT NOT NULL, `arrival_terminal` TEXT, `arrival_gate` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`airlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`operatingAirlineIataCode`) REFERENCES `Airline`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`aircraftModelName`) REFERENCES `Aircraft`(`modelName`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`departure_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION , FOREIGN KEY(`arrival_airportIataCode`) REFERENCES `Airport`(`iataCode`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // The composite index leads with airlineIataCode, number and date, so lookups that filter
        // on a leading run of these five columns, in this order, can use it.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode` ON `Flight` (`airlineIataCode`, `number`, `date`, `departure_airportIataCode`, `arrival_airportIataCode`)");
        // Each of these single-column indexes covers one foreign key column of Flight; when a
        // parent row is deleted SQLite looks up child rows by that column, and the index turns a
        // table scan into a lookup.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_airlineIataCode` ON `Flight` (`airlineIataCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_operatingAirlineIataCode` ON `Flight` (`operatingAirlineIataCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_aircraftModelName` ON `Flight` (`aircraftModelName`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_departure_airportIataCode` ON `Flight` (`departure_airportIataCode`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Flight_arrival_airportIataCode` ON `Flight` (`arrival_airportIataCode`)");
        // Links a Bound to a Flight. The boundId key cascades, so removing the Bound removes the
        // booking; the flightId key is NO ACTION, so a Flight cannot be deleted while a booking
        // points to it and the booking has to go first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FlightBooking` (`boundId` TEXT NOT NULL, `flightId` TEXT NOT NULL, `pnrStatus` TEXT NOT NULL, `ixbeRioLocationDict` TEXT, `ixbeRioClosingDate` TEXT, `calteVio` TEXT, `calteVioUrl` TEXT, `calteVioTeaser` TEXT, `rensaLixAirline` TEXT, `amadeusFlightId` TEXT NOT NULL, `voucherCategory` TEXT, `id` TEXT NOT NULL, `transfer_walkingTime` INTEGER, `transfer_status` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`boundId`) REFERENCES `Bound`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`flightId`) REFERENCES `Flight`(`id`) ON UPDATE NO ACTION ON DELETE NO ACTION )");
        // Both columns are indexed because both are foreign keys: the boundId index serves the
        // cascade from Bound, the flightId index the check made when a Flight is deleted.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FlightBooking_boundId` ON `FlightBooking` (`boundId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FlightBooking_flightId` ON `FlightBooking` (`flightId`)");
        // Each passenger belongs to one FlightBooking and disappears with it. firstName, lastName,
        // mbpPrintChannel, membershipStatus and membershipStatusForFlight are required; title,
        // seat, boardingGroup and the booking class columns may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Passenger` (`flightBookingId` TEXT NOT NULL, `title` TEXT, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `ticketNumber` TEXT, `seat` TEXT, `didCheckIn` INTEGER NOT NULL, `boardingGroup` TEXT, `mbpPrintChannel` TEXT NOT NULL, `membershipStatus` TEXT NOT NULL, `bookingClassCode` TEXT, `bookingClassName` TEXT, `ongoingBookingClassUpgradeCode` TEXT, `ongoingBookingClassUpgradeName` TEXT, `membershipStatusForFlight` TEXT NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`flightBookingId`) REFERENCES `FlightBooking`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Passenger_flightBookingId` ON `Passenger` (`flightBookingId`)");
        // The key is the pair (id, passengerId), so the same bag id may appear once per passenger:
        // ('B1', 'P1') and ('B1', 'P2') are two rows, while a second ('B1', 'P1') conflicts. Rows
        // go away when their Passenger is deleted.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Baggage` (`id` TEXT NOT NULL, `passengerId` TEXT NOT NULL, `legStatus` TEXT, `currentStatus` TEXT, `currentFlightNumber` TEXT, `currentDestinationAirport` TEXT, `weight` TEXT, `unitQualifier` TEXT, PRIMARY KEY(`id`, `passengerId`), FOREIGN KEY(`passengerId`) REFERENCES `Passenger`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // The index name writes PassengerId with a capital P and onValidateSchema uses the same
        // spelling; changing only one of them makes validation of a migrated file fail.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_Baggage_PassengerId` ON `Baggage` (`passengerId`)");
        // Keyed by an INTEGER id; newestVersion, minSupportedVersion, excludedVersions and
        // minNonDeprecatedSystemVersion are required, minNonDeprecatedVersion may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Config` (`id` INTEGER NOT NULL, `newestVersion` TEXT NOT NULL, `minSupportedVersion` TEXT NOT NULL, `minNonDeprecatedVersion` TEXT, `excludedVersions` TEXT NOT NULL, `minNonDeprecatedSystemVersion` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per bookingCode with a required first and last name; a second row for the same
        // code conflicts on the key.
        db.execSQL("CREATE TABLE IF NOT EXISTS `PnrData` (`bookingCode` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, PRIMARY KEY(`bookingCode`))");
        // Keyed by pnr but with no foreign key to Trip, so deleting a Trip leaves its TripMetadata
        // row in place.
        db.execSQL("CREATE TABLE IF NOT EXISTS `TripMetadata` (`pnr` TEXT NOT NULL, `status` TEXT NOT NULL, PRIMARY KEY(`pnr`))");
        // Same key and name columns as PnrData plus a required hash column; no constraint links
        // the two tables, so a booking code may be stored in one and not the other.
        db.execSQL("CREATE TABLE IF NOT EXISTS `AuthPnr` (`bookingCode` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `hash` TEXT NOT NULL, PRIMARY KEY(`bookingCode`))");
        // The key (flightId, type) keeps at most one row per flight and type, holding its
        // timestamp and lastValue. flightId has no foreign key to Flight, so these rows outlive
        // the flights they name.
        db.execSQL("CREATE TABLE IF NOT EXISTS `SysaVikHistory` (`flightId` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` TEXT NOT NULL, `lastValue` TEXT NOT NULL, PRIMARY KEY(`flightId`, `type`))");
        // Keyed by its own id; pnr and flightNumber are plain required text with no foreign keys,
        // and monetaryValue and currency may both be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Voucher` (`pnr` TEXT NOT NULL, `flightNumber` TEXT NOT NULL, `monetaryValue` REAL, `currency` TEXT, `hasAcceptTermsOfUse` INTEGER NOT NULL, `id` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // A flat table keyed by id in which every column is required; the route, date and city
        // fields are text and duration is an INTEGER.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FennoZa` (`id` TEXT NOT NULL, `pnr` TEXT NOT NULL, `bookingClass` TEXT NOT NULL, `flyNumber` TEXT NOT NULL, `localDateDeparture` TEXT NOT NULL, `localTimeDeparture` TEXT NOT NULL, `iataCodeDeparture` TEXT NOT NULL, `cityNameDeparture` TEXT NOT NULL, `iataCodeArrival` TEXT NOT NULL, `cityNameArrival` TEXT NOT NULL, `duration` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // One row per tableName; lastUpdatedTimestamp is a required INTEGER while dataTimestamp is
        // nullable text, so a row can exist with only the first.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LastUpdatedDB` (`tableName` TEXT NOT NULL, `dataTimestamp` TEXT, `lastUpdatedTimestamp` INTEGER NOT NULL, PRIMARY KEY(`tableName`))");
        // Holds only its key column; ValdaTia rows refer to it and are deleted with it.
        db.execSQL("CREATE TABLE IF NOT EXISTS `lounges` (`loungeIataCode` TEXT NOT NULL, PRIMARY KEY(`loungeIataCode`))");
        // loungesIataCode must match a lounges row, and deleting that row cascades to its ValdaTia
        // rows. Only id, loungesIataCode and name are required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `ValdaTia` (`id` TEXT NOT NULL, `loungesIataCode` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT, `access` TEXT, `openingHours` TEXT, `description` TEXT, `location` TEXT, `membership` TEXT, `highlights` TEXT, PRIMARY KEY(`id`), FOREIGN KEY(`loungesIataCode`) REFERENCES `lounges`(`loungeIataCode`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexes the foreign key column so the cascade from lounges finds child rows without
        // scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_ValdaTia_loungesIataCode` ON `ValdaTia` (`loungesIataCode`)");
        // Keyed by (iataCode, type): the same code may appear once for each type, each row with a
        // required time.
        db.execSQL("CREATE TABLE IF NOT EXISTS `GalveTixSearchDB` (`iataCode` TEXT NOT NULL, `type` TEXT NOT NULL, `time` TEXT NOT NULL, PRIMARY KEY(`iataCode`, `type`))");
        // Keyed by id, with every column required and no foreign keys; flightDate is stored as
        // INTEGER while the other fields are text.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BravoLio` (`id` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `departureIata` TEXT NOT NULL, `arrivalIata` TEXT NOT NULL, `flightDate` INTEGER NOT NULL, `flightNumber` TEXT NOT NULL, `airlineIata` TEXT NOT NULL, `status` TEXT NOT NULL, `deeplink` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // rating is the only nullable column; readyToSend is a required INTEGER. FeedbackParameter
        // rows point to this table by id.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Feedback` (`id` TEXT NOT NULL, `source` TEXT NOT NULL, `subject` TEXT NOT NULL, `createdAt` TEXT NOT NULL, `rating` INTEGER, `readyToSend` INTEGER NOT NULL, `comment` TEXT NOT NULL, `keys` TEXT NOT NULL, PRIMARY KEY(`id`))");
        // Each parameter belongs to one Feedback through feedbackId and is deleted with it; key,
        // value and type are all required.
        db.execSQL("CREATE TABLE IF NOT EXISTS `FeedbackParameter` (`id` TEXT NOT NULL, `feedbackId` TEXT NOT NULL, `key` TEXT NOT NULL, `value` TEXT NOT NULL, `type` TEXT NOT NULL, PRIMARY KEY(`id`), FOREIGN KEY(`feedbackId`) REFERENCES `Feedback`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_FeedbackParameter_feedbackId` ON `FeedbackParameter` (`feedbackId`)");
        // Keyed by key with no foreign keys, so boarding passes stay when Trip rows with the same
        // pnr are deleted. passengerTicketNumber, htmlFile, pkpassFile and deletedAt may be null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `BoardingPass` (`key` TEXT NOT NULL, `pnr` TEXT NOT NULL, `firstName` TEXT NOT NULL, `lastName` TEXT NOT NULL, `airlineIata` TEXT NOT NULL, `number` TEXT NOT NULL, `lastChanged` TEXT NOT NULL, `passengerTicketNumber` TEXT, `htmlUrl` TEXT NOT NULL, `pkpassUrl` TEXT NOT NULL, `htmlFile` TEXT, `pkpassFile` TEXT, `deletedAt` TEXT, PRIMARY KEY(`key`))");
        // Creates Room's bookkeeping table; it is not among the app tables, so dropAllTables, the
        // invalidation tracker and clearAllTables leave it alone.
        db.execSQL(RoomMasterTable.CREATE_QUERY);
        // Stores the identity hash of this schema; later opens read it back and compare it with
        // the hashes passed to RoomOpenHelper. INSERT OR REPLACE keeps a single row when the table
        // already holds one, as after a destructive migration.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '6abe0276c78fb96dca5b95431af0a17f')");
      }

      // Called by RoomOpenHelper for a destructive migration, right before createAllTables; every
      // app table is dropped, so all stored data is lost. room_master_table stays and
      // createAllTables overwrites its hash row.
      @Override
      public void dropAllTables(@NonNull final SupportSQLiteDatabase db) {
        db.execSQL("DROP TABLE IF EXISTS `airport`");
        db.execSQL("DROP TABLE IF EXISTS `AirportNameDB`");
        db.execSQL("DROP TABLE IF EXISTS `AirportCountryNameDB`");
        db.execSQL("DROP TABLE IF EXISTS `Airline`");
        db.execSQL("DROP TABLE IF EXISTS `airlines`");
        db.execSQL("DROP TABLE IF EXISTS `Aircraft`");
        db.execSQL("DROP TABLE IF EXISTS `Trip`");
        db.execSQL("DROP TABLE IF EXISTS `Bound`");
        db.execSQL("DROP TABLE IF EXISTS `Flight`");
        db.execSQL("DROP TABLE IF EXISTS `FlightBooking`");
        db.execSQL("DROP TABLE IF EXISTS `Passenger`");
        db.execSQL("DROP TABLE IF EXISTS `Baggage`");
        db.execSQL("DROP TABLE IF EXISTS `Config`");
        db.execSQL("DROP TABLE IF EXISTS `PnrData`");
        db.execSQL("DROP TABLE IF EXISTS `TripMetadata`");
        db.execSQL("DROP TABLE IF EXISTS `AuthPnr`");
        db.execSQL("DROP TABLE IF EXISTS `SysaVikHistory`");
        db.execSQL("DROP TABLE IF EXISTS `Voucher`");
        db.execSQL("DROP TABLE IF EXISTS `FennoZa`");
        db.execSQL("DROP TABLE IF EXISTS `LastUpdatedDB`");
        db.execSQL("DROP TABLE IF EXISTS `lounges`");
        db.execSQL("DROP TABLE IF EXISTS `ValdaTia`");
        db.execSQL("DROP TABLE IF EXISTS `GalveTixSearchDB`");
        db.execSQL("DROP TABLE IF EXISTS `BravoLio`");
        db.execSQL("DROP TABLE IF EXISTS `Feedback`");
        db.execSQL("DROP TABLE IF EXISTS `FeedbackParameter`");
        db.execSQL("DROP TABLE IF EXISTS `BoardingPass`");
        // Builder callbacks hear about the destructive migration only after all drops; mCallbacks
        // may be null, hence the check, and AppDatabase.build adds no callback.
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onDestructiveMigration(db);
          }
        }
      }

      // Runs after createAllTables on a new file only, so builder callbacks can seed the empty
      // tables; it does not run when an existing file is opened or migrated.
      @Override
      public void onCreate(@NonNull final SupportSQLiteDatabase db) {
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onCreate(db);
          }
        }
      }

      // Runs on every open, after creation or after migration and validation, before any DAO query
      // reaches the file.
      @Override
      public void onOpen(@NonNull final SupportSQLiteDatabase db) {
        // mDatabase is set first so code reached from the callbacks below already sees the open
        // database.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Sets up the invalidation tracker on this connection so writes to the tracked tables are
        // recorded; it needs the open database assigned above.
        internalInitInvalidationTracker(db);
        final List<? extends RoomDatabase.Callback> _callbacks = mCallbacks;
        if (_callbacks != null) {
          for (RoomDatabase.Callback _callback : _callbacks) {
            _callback.onOpen(db);
          }
        }
      }

      // Runs before migrations and drops the triggers Room keeps for FTS tables; createAllTables
      // makes no FTS table, so there are normally none to drop.
      @Override
      public void onPreMigrate(@NonNull final SupportSQLiteDatabase db) {
        DBUtil.dropFtsSyncTriggers(db);
      }

      // Left empty: with no FTS tables there are no sync triggers to restore after migrating.
      @Override
      public void onPostMigrate(@NonNull final SupportSQLiteDatabase db) {
      }

      // Run by RoomOpenHelper after migrations, and on a file with no room_master_table; it checks
      // the tables one by one and returns at the first difference, so one open reports one
      // mismatch. A false result makes RoomOpenHelper throw IllegalStateException with the
      // message, and the file cannot be used.
      @Override
      @NonNull
      public RoomOpenHelper.ValidationResult onValidateSchema(@NonNull final SupportSQLiteDatabase db) {
        // Each TableInfo.Column gives name, affinity, NOT NULL flag, key position (0 outside the
        // key, 1 for the first key column), expected default (null meaning none) and origin; the
        // map size, 12 here, only presizes the map and checks nothing.
        final HashMap<String, TableInfo.Column> _columnsTableAirport = new HashMap<String, TableInfo.Column>(12);
        _columnsTableAirport.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("origins", new TableInfo.Column("origins", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("latitude", new TableInfo.Column("latitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("longitude", new TableInfo.Column("longitude", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("solleDorServices", new TableInfo.Column("solleDorServices", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("cityCode", new TableInfo.Column("cityCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("cityName", new TableInfo.Column("cityName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("countryCode", new TableInfo.Column("countryCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("countryName", new TableInfo.Column("countryName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("timeZone", new TableInfo.Column("timeZone", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirport.put("securityWaitingTimeAvailable", new TableInfo.Column("securityWaitingTimeAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Empty foreign key and index sets mean the file's airport table must have none either; an
        // extra index on the file would make equals fail.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAirport = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAirport = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAirport = new TableInfo("airport", _columnsTableAirport, _foreignKeysTableAirport, _indicesTableAirport);
        final TableInfo _existingTableAirport = TableInfo.read(db, "airport");
        if (!_infoTableAirport.equals(_existingTableAirport)) {
          // The message carries both definitions; a file lacking securityWaitingTimeAvailable, for
          // example, shows 11 found columns next to 12 expected.
          return new RoomOpenHelper.ValidationResult(false, "airport(airport).\n"
                  + " Expected:\n" + _infoTableAirport + "\n"
                  + " Found:\n" + _existingTableAirport);
        }
        // Three required text columns, iataCode being the only key column, exactly as the CREATE
        // statement above declares them.
        final HashMap<String, TableInfo.Column> _columnsTableAirportNameDB = new HashMap<String, TableInfo.Column>(3);
        _columnsTableAirportNameDB.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirportNameDB.put("airportNamesDict", new TableInfo.Column("airportNamesDict", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirportNameDB.put("cityNamesDict", new TableInfo.Column("cityNamesDict", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAirportNameDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAirportNameDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAirportNameDB = new TableInfo("AirportNameDB", _columnsTableAirportNameDB, _foreignKeysTableAirportNameDB, _indicesTableAirportNameDB);
        final TableInfo _existingTableAirportNameDB = TableInfo.read(db, "AirportNameDB");
        if (!_infoTableAirportNameDB.equals(_existingTableAirportNameDB)) {
          return new RoomOpenHelper.ValidationResult(false, "AirportNameDB(AirportNameDB).\n"
                  + " Expected:\n" + _infoTableAirportNameDB + "\n"
                  + " Found:\n" + _existingTableAirportNameDB);
        }
        // Two required columns with airportCountryCode as key position 1 and no foreign keys or
        // indexes.
        final HashMap<String, TableInfo.Column> _columnsTableAirportCountryNameDB = new HashMap<String, TableInfo.Column>(2);
        _columnsTableAirportCountryNameDB.put("airportCountryCode", new TableInfo.Column("airportCountryCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirportCountryNameDB.put("airportCountryNamesDict", new TableInfo.Column("airportCountryNamesDict", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAirportCountryNameDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAirportCountryNameDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAirportCountryNameDB = new TableInfo("AirportCountryNameDB", _columnsTableAirportCountryNameDB, _foreignKeysTableAirportCountryNameDB, _indicesTableAirportCountryNameDB);
        final TableInfo _existingTableAirportCountryNameDB = TableInfo.read(db, "AirportCountryNameDB");
        if (!_infoTableAirportCountryNameDB.equals(_existingTableAirportCountryNameDB)) {
          return new RoomOpenHelper.ValidationResult(false, "AirportCountryNameDB(AirportCountryNameDB).\n"
                  + " Expected:\n" + _infoTableAirportCountryNameDB + "\n"
                  + " Found:\n" + _existingTableAirportCountryNameDB);
        }
        // Airline is checked separately from airlines; the two differ in key column name, so
        // neither definition can satisfy the other's check.
        final HashMap<String, TableInfo.Column> _columnsTableAirline = new HashMap<String, TableInfo.Column>(2);
        _columnsTableAirline.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirline.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAirline = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAirline = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAirline = new TableInfo("Airline", _columnsTableAirline, _foreignKeysTableAirline, _indicesTableAirline);
        final TableInfo _existingTableAirline = TableInfo.read(db, "Airline");
        if (!_infoTableAirline.equals(_existingTableAirline)) {
          return new RoomOpenHelper.ValidationResult(false, "Airline(Airline).\n"
                  + " Expected:\n" + _infoTableAirline + "\n"
                  + " Found:\n" + _existingTableAirline);
        }
        // No argument here records the NOCASE collation of iata_code, so this check passes whether
        // or not the file's key column carries it.
        final HashMap<String, TableInfo.Column> _columnsTableAirlines = new HashMap<String, TableInfo.Column>(2);
        _columnsTableAirlines.put("iata_code", new TableInfo.Column("iata_code", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAirlines.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAirlines = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAirlines = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAirlines = new TableInfo("airlines", _columnsTableAirlines, _foreignKeysTableAirlines, _indicesTableAirlines);
        final TableInfo _existingTableAirlines = TableInfo.read(db, "airlines");
        if (!_infoTableAirlines.equals(_existingTableAirlines)) {
          return new RoomOpenHelper.ValidationResult(false, "airlines(airlines).\n"
                  + " Expected:\n" + _infoTableAirlines + "\n"
                  + " Found:\n" + _existingTableAirlines);
        }
        // Four columns with modelName as key; a migration that made transportType nullable would
        // fail here because notNull is true.
        final HashMap<String, TableInfo.Column> _columnsTableAircraft = new HashMap<String, TableInfo.Column>(4);
        _columnsTableAircraft.put("modelName", new TableInfo.Column("modelName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAircraft.put("modelCode", new TableInfo.Column("modelCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAircraft.put("specialLivery", new TableInfo.Column("specialLivery", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAircraft.put("transportType", new TableInfo.Column("transportType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAircraft = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAircraft = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAircraft = new TableInfo("Aircraft", _columnsTableAircraft, _foreignKeysTableAircraft, _indicesTableAircraft);
        final TableInfo _existingTableAircraft = TableInfo.read(db, "Aircraft");
        if (!_infoTableAircraft.equals(_existingTableAircraft)) {
          return new RoomOpenHelper.ValidationResult(false, "Aircraft(Aircraft).\n"
                  + " Expected:\n" + _infoTableAircraft + "\n"
                  + " Found:\n" + _existingTableAircraft);
        }
        // Trip expects exactly one index, index_Trip_pnr on pnr ascending; the true argument is
        // the unique flag, so a plain index of the same name would not match.
        final HashMap<String, TableInfo.Column> _columnsTableTrip = new HashMap<String, TableInfo.Column>(2);
        _columnsTableTrip.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTrip.put("pnrCreationDate", new TableInfo.Column("pnrCreationDate", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTrip = new HashSet<TableInfo.Index>(1);
        _indicesTableTrip.add(new TableInfo.Index("index_Trip_pnr", true, Arrays.asList("pnr"), Arrays.asList("ASC")));
        final TableInfo _infoTableTrip = new TableInfo("Trip", _columnsTableTrip, _foreignKeysTableTrip, _indicesTableTrip);
        final TableInfo _existingTableTrip = TableInfo.read(db, "Trip");
        if (!_infoTableTrip.equals(_existingTableTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "Trip(Trip).\n"
                  + " Expected:\n" + _infoTableTrip + "\n"
                  + " Found:\n" + _existingTableTrip);
        }
        // Seventeen columns with id at key position 1; the notNull flags must follow the CREATE
        // statement, for example false for fastlane_isFreeOfCharge and true for isBaggageDelayed.
        final HashMap<String, TableInfo.Column> _columnsTableBound = new HashMap<String, TableInfo.Column>(17);
        _columnsTableBound.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("tripPnr", new TableInfo.Column("tripPnr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("sequence", new TableInfo.Column("sequence", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("isGroupBooking", new TableInfo.Column("isGroupBooking", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("irregOptions", new TableInfo.Column("irregOptions", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("bravoLioReportingAvailable", new TableInfo.Column("bravoLioReportingAvailable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("cateringPreorder", new TableInfo.Column("cateringPreorder", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("reservationExpiryDateTime", new TableInfo.Column("reservationExpiryDateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("isReservationConfirmationImpossibleDueToIrregularity", new TableInfo.Column("isReservationConfirmationImpossibleDueToIrregularity", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("isEligibleForUpgrade", new TableInfo.Column("isEligibleForUpgrade", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("isBaggageDelayed", new TableInfo.Column("isBaggageDelayed", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("airportrUrl", new TableInfo.Column("airportrUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("mbpDcsRecordLocator", new TableInfo.Column("mbpDcsRecordLocator", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("co2Compensation", new TableInfo.Column("co2Compensation", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("fastlane_url", new TableInfo.Column("fastlane_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBound.put("fastlane_isFreeOfCharge", new TableInfo.Column("fastlane_isFreeOfCharge", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBound = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are parent table, ON DELETE, ON UPDATE, child columns and parent
        // columns, so this reads: tripPnr references Trip.pnr, cascading on delete and doing
        // nothing on update.
        _foreignKeysTableBound.add(new TableInfo.ForeignKey("Trip", "CASCADE", "NO ACTION", Arrays.asList("tripPnr"), Arrays.asList("pnr")));
        final HashSet<TableInfo.Index> _indicesTableBound = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBound = new TableInfo("Bound", _columnsTableBound, _foreignKeysTableBound, _indicesTableBound);
        final TableInfo _existingTableBound = TableInfo.read(db, "Bound");
        if (!_infoTableBound.equals(_existingTableBound)) {
          return new RoomOpenHelper.ValidationResult(false, "Bound(Bound).\n"
                  + " Expected:\n" + _infoTableBound + "\n"
                  + " Found:\n" + _existingTableBound);
        }
        // Thirty-five columns, counting six departure_ and six arrival_ columns; id is the only
        // key column even though it is declared after many others.
        final HashMap<String, TableInfo.Column> _columnsTableFlight = new HashMap<String, TableInfo.Column>(35);
        _columnsTableFlight.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("date", new TableInfo.Column("date", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("duration", new TableInfo.Column("duration", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("overallStatus", new TableInfo.Column("overallStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("irregStatus", new TableInfo.Column("irregStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("airlineIataCode", new TableInfo.Column("airlineIataCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("operatingAirlineIataCode", new TableInfo.Column("operatingAirlineIataCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("wetleaseAirlineIataCode", new TableInfo.Column("wetleaseAirlineIataCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("operatingNumber", new TableInfo.Column("operatingNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("aircraftModelName", new TableInfo.Column("aircraftModelName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("updateTime", new TableInfo.Column("updateTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("boardingTime", new TableInfo.Column("boardingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("displayBoardingTime", new TableInfo.Column("displayBoardingTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("disclaimer", new TableInfo.Column("disclaimer", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("processStatus", new TableInfo.Column("processStatus", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("irregLinkId", new TableInfo.Column("irregLinkId", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("previousFlightOperatingAirline", new TableInfo.Column("previousFlightOperatingAirline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("previousFlightOperatingNumber", new TableInfo.Column("previousFlightOperatingNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("previousFlightDate", new TableInfo.Column("previousFlightDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("onboardWifiUrl", new TableInfo.Column("onboardWifiUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("inflightEntertainmentUrl", new TableInfo.Column("inflightEntertainmentUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("baggageBelt", new TableInfo.Column("baggageBelt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("departure_scheduledTime", new TableInfo.Column("departure_scheduledTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("departure_bestTime", new TableInfo.Column("departure_bestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("departure_status", new TableInfo.Column("departure_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("departure_airportIataCode", new TableInfo.Column("departure_airportIataCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("departure_terminal", new TableInfo.Column("departure_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("departure_gate", new TableInfo.Column("departure_gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("arrival_scheduledTime", new TableInfo.Column("arrival_scheduledTime", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("arrival_bestTime", new TableInfo.Column("arrival_bestTime", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("arrival_status", new TableInfo.Column("arrival_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("arrival_airportIataCode", new TableInfo.Column("arrival_airportIataCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("arrival_terminal", new TableInfo.Column("arrival_terminal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlight.put("arrival_gate", new TableInfo.Column("arrival_gate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // Two keys name Airline and differ only in their child column; the set holds both because
        // ForeignKey equality includes the column lists.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFlight = new HashSet<TableInfo.ForeignKey>(5);
        _foreignKeysTableFlight.add(new TableInfo.ForeignKey("Airline", "NO ACTION", "NO ACTION", Arrays.asList("airlineIataCode"), Arrays.asList("iataCode")));
        _foreignKeysTableFlight.add(new TableInfo.ForeignKey("Airline", "NO ACTION", "NO ACTION", Arrays.asList("operatingAirlineIataCode"), Arrays.asList("iataCode")));
        _foreignKeysTableFlight.add(new TableInfo.ForeignKey("Aircraft", "NO ACTION", "NO ACTION", Arrays.asList("aircraftModelName"), Arrays.asList("modelName")));
        _foreignKeysTableFlight.add(new TableInfo.ForeignKey("Airport", "NO ACTION", "NO ACTION", Arrays.asList("departure_airportIataCode"), Arrays.asList("iataCode")));
        _foreignKeysTableFlight.add(new TableInfo.ForeignKey("Airport", "NO ACTION", "NO ACTION", Arrays.asList("arrival_airportIataCode"), Arrays.asList("iataCode")));
        // Six indexes; the composite one lists its five columns in key order with one ASC per
        // column, and a different column order would not be equal.
        final HashSet<TableInfo.Index> _indicesTableFlight = new HashSet<TableInfo.Index>(6);
        _indicesTableFlight.add(new TableInfo.Index("index_Flight_airlineIataCode_number_date_departure_airportIataCode_arrival_airportIataCode", false, Arrays.asList("airlineIataCode", "number", "date", "departure_airportIataCode", "arrival_airportIataCode"), Arrays.asList("ASC", "ASC", "ASC", "ASC", "ASC")));
        _indicesTableFlight.add(new TableInfo.Index("index_Flight_airlineIataCode", false, Arrays.asList("airlineIataCode"), Arrays.asList("ASC")));
        _indicesTableFlight.add(new TableInfo.Index("index_Flight_operatingAirlineIataCode", false, Arrays.asList("operatingAirlineIataCode"), Arrays.asList("ASC")));
        _indicesTableFlight.add(new TableInfo.Index("index_Flight_aircraftModelName", false, Arrays.asList("aircraftModelName"), Arrays.asList("ASC")));
        _indicesTableFlight.add(new TableInfo.Index("index_Flight_departure_airportIataCode", false, Arrays.asList("departure_airportIataCode"), Arrays.asList("ASC")));
        _indicesTableFlight.add(new TableInfo.Index("index_Flight_arrival_airportIataCode", false, Arrays.asList("arrival_airportIataCode"), Arrays.asList("ASC")));
        final TableInfo _infoTableFlight = new TableInfo("Flight", _columnsTableFlight, _foreignKeysTableFlight, _indicesTableFlight);
        final TableInfo _existingTableFlight = TableInfo.read(db, "Flight");
        if (!_infoTableFlight.equals(_existingTableFlight)) {
          return new RoomOpenHelper.ValidationResult(false, "Flight(Flight).\n"
                  + " Expected:\n" + _infoTableFlight + "\n"
                  + " Found:\n" + _existingTableFlight);
        }
        // Fourteen columns with id as key; amadeusFlightId is required while the transfer_ columns
        // and the other optional fields may be null.
        final HashMap<String, TableInfo.Column> _columnsTableFlightBooking = new HashMap<String, TableInfo.Column>(14);
        _columnsTableFlightBooking.put("boundId", new TableInfo.Column("boundId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("flightId", new TableInfo.Column("flightId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("pnrStatus", new TableInfo.Column("pnrStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("ixbeRioLocationDict", new TableInfo.Column("ixbeRioLocationDict", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("ixbeRioClosingDate", new TableInfo.Column("ixbeRioClosingDate", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("calteVio", new TableInfo.Column("calteVio", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("calteVioUrl", new TableInfo.Column("calteVioUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("calteVioTeaser", new TableInfo.Column("calteVioTeaser", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("rensaLixAirline", new TableInfo.Column("rensaLixAirline", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("amadeusFlightId", new TableInfo.Column("amadeusFlightId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("voucherCategory", new TableInfo.Column("voucherCategory", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("transfer_walkingTime", new TableInfo.Column("transfer_walkingTime", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFlightBooking.put("transfer_status", new TableInfo.Column("transfer_status", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // boundId cascades on delete and flightId does not; a migration that rebuilds this table
        // must reproduce both actions exactly or this comparison fails.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFlightBooking = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTableFlightBooking.add(new TableInfo.ForeignKey("Bound", "CASCADE", "NO ACTION", Arrays.asList("boundId"), Arrays.asList("id")));
        _foreignKeysTableFlightBooking.add(new TableInfo.ForeignKey("Flight", "NO ACTION", "NO ACTION", Arrays.asList("flightId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableFlightBooking = new HashSet<TableInfo.Index>(2);
        _indicesTableFlightBooking.add(new TableInfo.Index("index_FlightBooking_boundId", false, Arrays.asList("boundId"), Arrays.asList("ASC")));
        _indicesTableFlightBooking.add(new TableInfo.Index("index_FlightBooking_flightId", false, Arrays.asList("flightId"), Arrays.asList("ASC")));
        final TableInfo _infoTableFlightBooking = new TableInfo("FlightBooking", _columnsTableFlightBooking, _foreignKeysTableFlightBooking, _indicesTableFlightBooking);
        final TableInfo _existingTableFlightBooking = TableInfo.read(db, "FlightBooking");
        if (!_infoTableFlightBooking.equals(_existingTableFlightBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "FlightBooking(FlightBooking).\n"
                  + " Expected:\n" + _infoTableFlightBooking + "\n"
                  + " Found:\n" + _existingTableFlightBooking);
        }
        // Sixteen columns, id, declared last, being the only key column.
        final HashMap<String, TableInfo.Column> _columnsTablePassenger = new HashMap<String, TableInfo.Column>(16);
        _columnsTablePassenger.put("flightBookingId", new TableInfo.Column("flightBookingId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("title", new TableInfo.Column("title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("ticketNumber", new TableInfo.Column("ticketNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("seat", new TableInfo.Column("seat", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("didCheckIn", new TableInfo.Column("didCheckIn", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("boardingGroup", new TableInfo.Column("boardingGroup", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("mbpPrintChannel", new TableInfo.Column("mbpPrintChannel", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("membershipStatus", new TableInfo.Column("membershipStatus", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("bookingClassCode", new TableInfo.Column("bookingClassCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("bookingClassName", new TableInfo.Column("bookingClassName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("ongoingBookingClassUpgradeCode", new TableInfo.Column("ongoingBookingClassUpgradeCode", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("ongoingBookingClassUpgradeName", new TableInfo.Column("ongoingBookingClassUpgradeName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("membershipStatusForFlight", new TableInfo.Column("membershipStatusForFlight", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePassenger.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The cascade from FlightBooking is checked as part of the key, so a rebuild without ON
        // DELETE CASCADE would be caught here.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePassenger = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTablePassenger.add(new TableInfo.ForeignKey("FlightBooking", "CASCADE", "NO ACTION", Arrays.asList("flightBookingId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTablePassenger = new HashSet<TableInfo.Index>(1);
        _indicesTablePassenger.add(new TableInfo.Index("index_Passenger_flightBookingId", false, Arrays.asList("flightBookingId"), Arrays.asList("ASC")));
        final TableInfo _infoTablePassenger = new TableInfo("Passenger", _columnsTablePassenger, _foreignKeysTablePassenger, _indicesTablePassenger);
        final TableInfo _existingTablePassenger = TableInfo.read(db, "Passenger");
        if (!_infoTablePassenger.equals(_existingTablePassenger)) {
          return new RoomOpenHelper.ValidationResult(false, "Passenger(Passenger).\n"
                  + " Expected:\n" + _infoTablePassenger + "\n"
                  + " Found:\n" + _existingTablePassenger);
        }
        // id is key position 1 and passengerId position 2, matching PRIMARY KEY(`id`,
        // `passengerId`); a file keyed as (passengerId, id) would fail the check.
        final HashMap<String, TableInfo.Column> _columnsTableBaggage = new HashMap<String, TableInfo.Column>(8);
        _columnsTableBaggage.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBaggage.put("passengerId", new TableInfo.Column("passengerId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBaggage.put("legStatus", new TableInfo.Column("legStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBaggage.put("currentStatus", new TableInfo.Column("currentStatus", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBaggage.put("currentFlightNumber", new TableInfo.Column("currentFlightNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBaggage.put("currentDestinationAirport", new TableInfo.Column("currentDestinationAirport", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBaggage.put("weight", new TableInfo.Column("weight", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBaggage.put("unitQualifier", new TableInfo.Column("unitQualifier", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBaggage = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTableBaggage.add(new TableInfo.ForeignKey("Passenger", "CASCADE", "NO ACTION", Arrays.asList("passengerId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableBaggage = new HashSet<TableInfo.Index>(1);
        _indicesTableBaggage.add(new TableInfo.Index("index_Baggage_PassengerId", false, Arrays.asList("passengerId"), Arrays.asList("ASC")));
        final TableInfo _infoTableBaggage = new TableInfo("Baggage", _columnsTableBaggage, _foreignKeysTableBaggage, _indicesTableBaggage);
        final TableInfo _existingTableBaggage = TableInfo.read(db, "Baggage");
        if (!_infoTableBaggage.equals(_existingTableBaggage)) {
          return new RoomOpenHelper.ValidationResult(false, "Baggage(Baggage).\n"
                  + " Expected:\n" + _infoTableBaggage + "\n"
                  + " Found:\n" + _existingTableBaggage);
        }
        // Six columns keyed by the INTEGER id; only minNonDeprecatedVersion has notNull false.
        final HashMap<String, TableInfo.Column> _columnsTableConfig = new HashMap<String, TableInfo.Column>(6);
        _columnsTableConfig.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableConfig.put("newestVersion", new TableInfo.Column("newestVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableConfig.put("minSupportedVersion", new TableInfo.Column("minSupportedVersion", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableConfig.put("minNonDeprecatedVersion", new TableInfo.Column("minNonDeprecatedVersion", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableConfig.put("excludedVersions", new TableInfo.Column("excludedVersions", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableConfig.put("minNonDeprecatedSystemVersion", new TableInfo.Column("minNonDeprecatedSystemVersion", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableConfig = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableConfig = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableConfig = new TableInfo("Config", _columnsTableConfig, _foreignKeysTableConfig, _indicesTableConfig);
        final TableInfo _existingTableConfig = TableInfo.read(db, "Config");
        if (!_infoTableConfig.equals(_existingTableConfig)) {
          return new RoomOpenHelper.ValidationResult(false, "Config(Config).\n"
                  + " Expected:\n" + _infoTableConfig + "\n"
                  + " Found:\n" + _existingTableConfig);
        }
        // Three required text columns keyed by bookingCode, with no foreign keys or indexes
        // expected.
        final HashMap<String, TableInfo.Column> _columnsTablePnrData = new HashMap<String, TableInfo.Column>(3);
        _columnsTablePnrData.put("bookingCode", new TableInfo.Column("bookingCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePnrData.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTablePnrData.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTablePnrData = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTablePnrData = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTablePnrData = new TableInfo("PnrData", _columnsTablePnrData, _foreignKeysTablePnrData, _indicesTablePnrData);
        final TableInfo _existingTablePnrData = TableInfo.read(db, "PnrData");
        if (!_infoTablePnrData.equals(_existingTablePnrData)) {
          return new RoomOpenHelper.ValidationResult(false, "PnrData(PnrData).\n"
                  + " Expected:\n" + _infoTablePnrData + "\n"
                  + " Found:\n" + _existingTablePnrData);
        }
        // Two required text columns keyed by pnr; no foreign key to Trip is expected, matching the
        // CREATE statement.
        final HashMap<String, TableInfo.Column> _columnsTableTripMetadata = new HashMap<String, TableInfo.Column>(2);
        _columnsTableTripMetadata.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableTripMetadata.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableTripMetadata = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableTripMetadata = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableTripMetadata = new TableInfo("TripMetadata", _columnsTableTripMetadata, _foreignKeysTableTripMetadata, _indicesTableTripMetadata);
        final TableInfo _existingTableTripMetadata = TableInfo.read(db, "TripMetadata");
        if (!_infoTableTripMetadata.equals(_existingTableTripMetadata)) {
          return new RoomOpenHelper.ValidationResult(false, "TripMetadata(TripMetadata).\n"
                  + " Expected:\n" + _infoTableTripMetadata + "\n"
                  + " Found:\n" + _existingTableTripMetadata);
        }
        // Differs from PnrData only by the required hash column; a file whose AuthPnr table lacks
        // hash fails here.
        final HashMap<String, TableInfo.Column> _columnsTableAuthPnr = new HashMap<String, TableInfo.Column>(4);
        _columnsTableAuthPnr.put("bookingCode", new TableInfo.Column("bookingCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAuthPnr.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAuthPnr.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableAuthPnr.put("hash", new TableInfo.Column("hash", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableAuthPnr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableAuthPnr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableAuthPnr = new TableInfo("AuthPnr", _columnsTableAuthPnr, _foreignKeysTableAuthPnr, _indicesTableAuthPnr);
        final TableInfo _existingTableAuthPnr = TableInfo.read(db, "AuthPnr");
        if (!_infoTableAuthPnr.equals(_existingTableAuthPnr)) {
          return new RoomOpenHelper.ValidationResult(false, "AuthPnr(AuthPnr).\n"
                  + " Expected:\n" + _infoTableAuthPnr + "\n"
                  + " Found:\n" + _existingTableAuthPnr);
        }
        // flightId is key position 1 and type position 2, the key order of the CREATE statement;
        // timestamp, declared between them, has position 0.
        final HashMap<String, TableInfo.Column> _columnsTableSysaVikHistory = new HashMap<String, TableInfo.Column>(4);
        _columnsTableSysaVikHistory.put("flightId", new TableInfo.Column("flightId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSysaVikHistory.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSysaVikHistory.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableSysaVikHistory.put("lastValue", new TableInfo.Column("lastValue", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableSysaVikHistory = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableSysaVikHistory = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableSysaVikHistory = new TableInfo("SysaVikHistory", _columnsTableSysaVikHistory, _foreignKeysTableSysaVikHistory, _indicesTableSysaVikHistory);
        final TableInfo _existingTableSysaVikHistory = TableInfo.read(db, "SysaVikHistory");
        if (!_infoTableSysaVikHistory.equals(_existingTableSysaVikHistory)) {
          return new RoomOpenHelper.ValidationResult(false, "SysaVikHistory(SysaVikHistory).\n"
                  + " Expected:\n" + _infoTableSysaVikHistory + "\n"
                  + " Found:\n" + _existingTableSysaVikHistory);
        }
        // Six columns keyed by id, with monetaryValue as REAL and nullable and hasAcceptTermsOfUse
        // as a required INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTableVoucher = new HashMap<String, TableInfo.Column>(6);
        _columnsTableVoucher.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVoucher.put("flightNumber", new TableInfo.Column("flightNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVoucher.put("monetaryValue", new TableInfo.Column("monetaryValue", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVoucher.put("currency", new TableInfo.Column("currency", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVoucher.put("hasAcceptTermsOfUse", new TableInfo.Column("hasAcceptTermsOfUse", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableVoucher.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableVoucher = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableVoucher = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableVoucher = new TableInfo("Voucher", _columnsTableVoucher, _foreignKeysTableVoucher, _indicesTableVoucher);
        final TableInfo _existingTableVoucher = TableInfo.read(db, "Voucher");
        if (!_infoTableVoucher.equals(_existingTableVoucher)) {
          return new RoomOpenHelper.ValidationResult(false, "Voucher(Voucher).\n"
                  + " Expected:\n" + _infoTableVoucher + "\n"
                  + " Found:\n" + _existingTableVoucher);
        }
        // Eleven required columns keyed by id; duration is the only INTEGER column.
        final HashMap<String, TableInfo.Column> _columnsTableFennoZa = new HashMap<String, TableInfo.Column>(11);
        _columnsTableFennoZa.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("bookingClass", new TableInfo.Column("bookingClass", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("flyNumber", new TableInfo.Column("flyNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("localDateDeparture", new TableInfo.Column("localDateDeparture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("localTimeDeparture", new TableInfo.Column("localTimeDeparture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("iataCodeDeparture", new TableInfo.Column("iataCodeDeparture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("cityNameDeparture", new TableInfo.Column("cityNameDeparture", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("iataCodeArrival", new TableInfo.Column("iataCodeArrival", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("cityNameArrival", new TableInfo.Column("cityNameArrival", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFennoZa.put("duration", new TableInfo.Column("duration", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFennoZa = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableFennoZa = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableFennoZa = new TableInfo("FennoZa", _columnsTableFennoZa, _foreignKeysTableFennoZa, _indicesTableFennoZa);
        final TableInfo _existingTableFennoZa = TableInfo.read(db, "FennoZa");
        if (!_infoTableFennoZa.equals(_existingTableFennoZa)) {
          return new RoomOpenHelper.ValidationResult(false, "FennoZa(FennoZa).\n"
                  + " Expected:\n" + _infoTableFennoZa + "\n"
                  + " Found:\n" + _existingTableFennoZa);
        }
        // Three columns keyed by tableName, with only dataTimestamp nullable.
        final HashMap<String, TableInfo.Column> _columnsTableLastUpdatedDB = new HashMap<String, TableInfo.Column>(3);
        _columnsTableLastUpdatedDB.put("tableName", new TableInfo.Column("tableName", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLastUpdatedDB.put("dataTimestamp", new TableInfo.Column("dataTimestamp", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableLastUpdatedDB.put("lastUpdatedTimestamp", new TableInfo.Column("lastUpdatedTimestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableLastUpdatedDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableLastUpdatedDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableLastUpdatedDB = new TableInfo("LastUpdatedDB", _columnsTableLastUpdatedDB, _foreignKeysTableLastUpdatedDB, _indicesTableLastUpdatedDB);
        final TableInfo _existingTableLastUpdatedDB = TableInfo.read(db, "LastUpdatedDB");
        if (!_infoTableLastUpdatedDB.equals(_existingTableLastUpdatedDB)) {
          return new RoomOpenHelper.ValidationResult(false, "LastUpdatedDB(LastUpdatedDB).\n"
                  + " Expected:\n" + _infoTableLastUpdatedDB + "\n"
                  + " Found:\n" + _existingTableLastUpdatedDB);
        }
        // A single key column; the cascade to ValdaTia is checked from the child side, under
        // ValdaTia.
        final HashMap<String, TableInfo.Column> _columnsTableLounges = new HashMap<String, TableInfo.Column>(1);
        _columnsTableLounges.put("loungeIataCode", new TableInfo.Column("loungeIataCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableLounges = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableLounges = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableLounges = new TableInfo("lounges", _columnsTableLounges, _foreignKeysTableLounges, _indicesTableLounges);
        final TableInfo _existingTableLounges = TableInfo.read(db, "lounges");
        if (!_infoTableLounges.equals(_existingTableLounges)) {
          return new RoomOpenHelper.ValidationResult(false, "lounges(lounges).\n"
                  + " Expected:\n" + _infoTableLounges + "\n"
                  + " Found:\n" + _existingTableLounges);
        }
        // Ten columns keyed by id; the single foreign key to lounges cascades on delete, and the
        // index on loungesIataCode is expected as well.
        final HashMap<String, TableInfo.Column> _columnsTableValdaTia = new HashMap<String, TableInfo.Column>(10);
        _columnsTableValdaTia.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("loungesIataCode", new TableInfo.Column("loungesIataCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("type", new TableInfo.Column("type", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("access", new TableInfo.Column("access", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("openingHours", new TableInfo.Column("openingHours", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("description", new TableInfo.Column("description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("location", new TableInfo.Column("location", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("membership", new TableInfo.Column("membership", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableValdaTia.put("highlights", new TableInfo.Column("highlights", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableValdaTia = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTableValdaTia.add(new TableInfo.ForeignKey("lounges", "CASCADE", "NO ACTION", Arrays.asList("loungesIataCode"), Arrays.asList("loungeIataCode")));
        final HashSet<TableInfo.Index> _indicesTableValdaTia = new HashSet<TableInfo.Index>(1);
        _indicesTableValdaTia.add(new TableInfo.Index("index_ValdaTia_loungesIataCode", false, Arrays.asList("loungesIataCode"), Arrays.asList("ASC")));
        final TableInfo _infoTableValdaTia = new TableInfo("ValdaTia", _columnsTableValdaTia, _foreignKeysTableValdaTia, _indicesTableValdaTia);
        final TableInfo _existingTableValdaTia = TableInfo.read(db, "ValdaTia");
        if (!_infoTableValdaTia.equals(_existingTableValdaTia)) {
          return new RoomOpenHelper.ValidationResult(false, "ValdaTia(ValdaTia).\n"
                  + " Expected:\n" + _infoTableValdaTia + "\n"
                  + " Found:\n" + _existingTableValdaTia);
        }
        // iataCode is key position 1 and type position 2; time is required but outside the key.
        final HashMap<String, TableInfo.Column> _columnsTableGalveTixSearchDB = new HashMap<String, TableInfo.Column>(3);
        _columnsTableGalveTixSearchDB.put("iataCode", new TableInfo.Column("iataCode", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGalveTixSearchDB.put("type", new TableInfo.Column("type", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableGalveTixSearchDB.put("time", new TableInfo.Column("time", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableGalveTixSearchDB = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableGalveTixSearchDB = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableGalveTixSearchDB = new TableInfo("GalveTixSearchDB", _columnsTableGalveTixSearchDB, _foreignKeysTableGalveTixSearchDB, _indicesTableGalveTixSearchDB);
        final TableInfo _existingTableGalveTixSearchDB = TableInfo.read(db, "GalveTixSearchDB");
        if (!_infoTableGalveTixSearchDB.equals(_existingTableGalveTixSearchDB)) {
          return new RoomOpenHelper.ValidationResult(false, "GalveTixSearchDB(GalveTixSearchDB).\n"
                  + " Expected:\n" + _infoTableGalveTixSearchDB + "\n"
                  + " Found:\n" + _existingTableGalveTixSearchDB);
        }
        // Ten required columns keyed by id, with flightDate the only INTEGER.
        final HashMap<String, TableInfo.Column> _columnsTableBravoLio = new HashMap<String, TableInfo.Column>(10);
        _columnsTableBravoLio.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("departureIata", new TableInfo.Column("departureIata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("arrivalIata", new TableInfo.Column("arrivalIata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("flightDate", new TableInfo.Column("flightDate", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("flightNumber", new TableInfo.Column("flightNumber", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("airlineIata", new TableInfo.Column("airlineIata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("status", new TableInfo.Column("status", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBravoLio.put("deeplink", new TableInfo.Column("deeplink", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBravoLio = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBravoLio = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBravoLio = new TableInfo("BravoLio", _columnsTableBravoLio, _foreignKeysTableBravoLio, _indicesTableBravoLio);
        final TableInfo _existingTableBravoLio = TableInfo.read(db, "BravoLio");
        if (!_infoTableBravoLio.equals(_existingTableBravoLio)) {
          return new RoomOpenHelper.ValidationResult(false, "BravoLio(BravoLio).\n"
                  + " Expected:\n" + _infoTableBravoLio + "\n"
                  + " Found:\n" + _existingTableBravoLio);
        }
        // Eight columns keyed by id; rating is the only one with notNull false.
        final HashMap<String, TableInfo.Column> _columnsTableFeedback = new HashMap<String, TableInfo.Column>(8);
        _columnsTableFeedback.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedback.put("source", new TableInfo.Column("source", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedback.put("subject", new TableInfo.Column("subject", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedback.put("createdAt", new TableInfo.Column("createdAt", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedback.put("rating", new TableInfo.Column("rating", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedback.put("readyToSend", new TableInfo.Column("readyToSend", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedback.put("comment", new TableInfo.Column("comment", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedback.put("keys", new TableInfo.Column("keys", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFeedback = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableFeedback = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableFeedback = new TableInfo("Feedback", _columnsTableFeedback, _foreignKeysTableFeedback, _indicesTableFeedback);
        final TableInfo _existingTableFeedback = TableInfo.read(db, "Feedback");
        if (!_infoTableFeedback.equals(_existingTableFeedback)) {
          // Unlike most tables, the message names an entity class after the table name; that text
          // appears only in the error and has no effect on the check.
          return new RoomOpenHelper.ValidationResult(false, "Feedback(feedbackdb.FeedbackData).\n"
                  + " Expected:\n" + _infoTableFeedback + "\n"
                  + " Found:\n" + _existingTableFeedback);
        }
        // Five required text columns keyed by id, with one cascading foreign key to Feedback and
        // an index on feedbackId.
        final HashMap<String, TableInfo.Column> _columnsTableFeedbackParameter = new HashMap<String, TableInfo.Column>(5);
        _columnsTableFeedbackParameter.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedbackParameter.put("feedbackId", new TableInfo.Column("feedbackId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedbackParameter.put("key", new TableInfo.Column("key", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedbackParameter.put("value", new TableInfo.Column("value", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableFeedbackParameter.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableFeedbackParameter = new HashSet<TableInfo.ForeignKey>(1);
        _foreignKeysTableFeedbackParameter.add(new TableInfo.ForeignKey("Feedback", "CASCADE", "NO ACTION", Arrays.asList("feedbackId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTableFeedbackParameter = new HashSet<TableInfo.Index>(1);
        _indicesTableFeedbackParameter.add(new TableInfo.Index("index_FeedbackParameter_feedbackId", false, Arrays.asList("feedbackId"), Arrays.asList("ASC")));
        final TableInfo _infoTableFeedbackParameter = new TableInfo("FeedbackParameter", _columnsTableFeedbackParameter, _foreignKeysTableFeedbackParameter, _indicesTableFeedbackParameter);
        final TableInfo _existingTableFeedbackParameter = TableInfo.read(db, "FeedbackParameter");
        if (!_infoTableFeedbackParameter.equals(_existingTableFeedbackParameter)) {
          return new RoomOpenHelper.ValidationResult(false, "FeedbackParameter(feedbackdb.FeedbackParameterDB).\n"
                  + " Expected:\n" + _infoTableFeedbackParameter + "\n"
                  + " Found:\n" + _existingTableFeedbackParameter);
        }
        // Thirteen columns keyed by key; four are nullable: passengerTicketNumber, htmlFile,
        // pkpassFile and deletedAt.
        final HashMap<String, TableInfo.Column> _columnsTableBoardingPass = new HashMap<String, TableInfo.Column>(13);
        _columnsTableBoardingPass.put("key", new TableInfo.Column("key", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("pnr", new TableInfo.Column("pnr", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("firstName", new TableInfo.Column("firstName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("lastName", new TableInfo.Column("lastName", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("airlineIata", new TableInfo.Column("airlineIata", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("number", new TableInfo.Column("number", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("lastChanged", new TableInfo.Column("lastChanged", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("passengerTicketNumber", new TableInfo.Column("passengerTicketNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("htmlUrl", new TableInfo.Column("htmlUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("pkpassUrl", new TableInfo.Column("pkpassUrl", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("htmlFile", new TableInfo.Column("htmlFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("pkpassFile", new TableInfo.Column("pkpassFile", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTableBoardingPass.put("deletedAt", new TableInfo.Column("deletedAt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTableBoardingPass = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTableBoardingPass = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTableBoardingPass = new TableInfo("BoardingPass", _columnsTableBoardingPass, _foreignKeysTableBoardingPass, _indicesTableBoardingPass);
        final TableInfo _existingTableBoardingPass = TableInfo.read(db, "BoardingPass");
        if (!_infoTableBoardingPass.equals(_existingTableBoardingPass)) {
          return new RoomOpenHelper.ValidationResult(false, "BoardingPass(app.boardingpassdb.BoardingPassEntity).\n"
                  + " Expected:\n" + _infoTableBoardingPass + "\n"
                  + " Found:\n" + _existingTableBoardingPass);
        }
        // Reached only when all 27 tables match; RoomOpenHelper then records the identity hash if
        // the file had none.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "6abe0276c78fb96dca5b95431af0a17f", "6abe0276c78fb96dca5b95431af0a17f");
    // Wraps the RoomOpenHelper callback in the configuration for the factory from
    // AppDatabase.build; with SupportFactory the file is opened through SQLCipher with the
    // passphrase, otherwise through the framework SQLite.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The helper is returned unopened; Room opens it on first use, which is when the delegate
    // above first runs.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  // Lists the 27 app tables whose changes the tracker watches; an observed Room query is run again
  // when one of its tables changes, so a table missing from this list would never trigger a
  // refresh. The empty maps mean there are no FTS shadow tables and no views.
  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "airport", "AirportNameDB", "AirportCountryNameDB", "Airline", "airlines", "Aircraft", "Trip", "Bound", "Flight", "FlightBooking", "Passenger", "Baggage", "Config", "PnrData", "TripMetadata", "AuthPnr", "SysaVikHistory", "Voucher", "FennoZa", "LastUpdatedDB", "lounges", "ValdaTia", "GalveTixSearchDB", "BravoLio", "Feedback", "FeedbackParameter", "BoardingPass");
  }

  // Empties every app table in one transaction while keeping the schema and room_master_table, so
  // the next open needs no migration or creation.
  @Override
  public void clearAllTables() {
    // Throws on the main thread unless the builder allowed main thread queries, since the deletes,
    // the checkpoint and VACUUM can take long.
    super.assertNotMainThread();
    // Opens the file if it is not open yet, which runs the delegate's create, migrate and validate
    // steps before any delete.
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Defers foreign key checks until commit. Airline is emptied before Flight, whose rows still
      // point to it through NO ACTION keys; checked at once that delete would fail, but by commit
      // Flight is empty too and no violation remains.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `airport`");
      _db.execSQL("DELETE FROM `AirportNameDB`");
      _db.execSQL("DELETE FROM `AirportCountryNameDB`");
      _db.execSQL("DELETE FROM `Airline`");
      _db.execSQL("DELETE FROM `airlines`");
      _db.execSQL("DELETE FROM `Aircraft`");
      // Deleting Trip already cascades through Bound, FlightBooking, Passenger and Baggage; the
      // later DELETEs on those tables clear whatever the cascade did not reach.
      _db.execSQL("DELETE FROM `Trip`");
      _db.execSQL("DELETE FROM `Bound`");
      _db.execSQL("DELETE FROM `Flight`");
      _db.execSQL("DELETE FROM `FlightBooking`");
      _db.execSQL("DELETE FROM `Passenger`");
      _db.execSQL("DELETE FROM `Baggage`");
      _db.execSQL("DELETE FROM `Config`");
      _db.execSQL("DELETE FROM `PnrData`");
      _db.execSQL("DELETE FROM `TripMetadata`");
      _db.execSQL("DELETE FROM `AuthPnr`");
      _db.execSQL("DELETE FROM `SysaVikHistory`");
      _db.execSQL("DELETE FROM `Voucher`");
      _db.execSQL("DELETE FROM `FennoZa`");
      _db.execSQL("DELETE FROM `LastUpdatedDB`");
      _db.execSQL("DELETE FROM `lounges`");
      _db.execSQL("DELETE FROM `ValdaTia`");
      _db.execSQL("DELETE FROM `GalveTixSearchDB`");
      _db.execSQL("DELETE FROM `BravoLio`");
      _db.execSQL("DELETE FROM `Feedback`");
      _db.execSQL("DELETE FROM `FeedbackParameter`");
      _db.execSQL("DELETE FROM `BoardingPass`");
      // Marks success only after all 27 deletes; if one throws, endTransaction rolls back and
      // every table keeps its rows.
      super.setTransactionSuccessful();
    } finally {
      // Runs even after a failure, closing the transaction opened above.
      super.endTransaction();
      // Copies the write-ahead log into the main file so the deleted rows no longer sit in the
      // log; the returned cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // VACUUM is refused inside a transaction, so it runs only when this call was not nested in
      // an outer one; it rebuilds the file and gives back the space the deleted rows held.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  // Maps DAO types to the converter classes their implementations ask for; Room checks during
  // initialization that each listed converter was supplied to the builder and fails if one is
  // missing.
  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(AirportDao.class, AirportDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AirportNameStore.class, AirportNameStore_Impl.getRequiredConverters());
    _typeConvertersMap.put(CountryNameStore.class, CountryNameStore_Impl.getRequiredConverters());
    _typeConvertersMap.put(ConfigDao.class, ConfigDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(PnrDataDao.class, PnrDataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TripMetadataDao.class, TripMetadataDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LastUpdatedDao.class, LastUpdatedDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AirlineDao.class, AirlineDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LoungeDao.class, LoungeDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ValdaTiaDao.class, ValdaTiaDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AuthPnrRepository.class, AuthPnrRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlightDao.class, FlightDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(AircraftStore.class, AircraftStore_Impl.getRequiredConverters());
    _typeConvertersMap.put(FlightBookingDao.class, FlightBookingDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FennoZaRepository.class, FennoZaRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(SysaVikHistoryRepository.class, SysaVikHistoryRepository_Impl.getRequiredConverters());
    _typeConvertersMap.put(GalveTixDao.class, GalveTixDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(LocalDataDao.class, LocalDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(FeedbackDao.class, FeedbackDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(VoucherDao.class, VoucherDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(PassengerDao.class, PassengerDaoImpl.getRequiredConverters());
    // The key is BaggageRepository, the type baggageDao returns, while the converter list comes
    // from BaggageDao_Impl, the class that getter builds.
    _typeConvertersMap.put(BaggageRepository.class, BaggageDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CachedDataDao.class, CachedDataDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoundCleanupDao.class, BoundCleanupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(CleanupDao.class, CleanupDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(BoardingPassDao.class, BoardingPassDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  // Returns an empty set because there are no auto migration specs.
  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  // No auto migrations are produced, so schema changes reach existing files only through
  // migrations or the fallback set on the builder.
  @Override
  @NonNull
  public List<Migration> getAutoMigrations(@NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  // Double-checked locking: once the DAO exists the first read returns it without a lock;
  // otherwise the lock on this database and a second null check make sure two racing threads build
  // just one AirportDao_Impl. All getters lock the same object, so first calls to different
  // getters wait for each other.
  @Override
  public AirportDao airportDao() {
    if (_airportDao != null) {
      return _airportDao;
    } else {
      synchronized(this) {
        // The second check is needed because another thread may have created the DAO between the
        // unlocked check and taking the lock.
        if(_airportDao == null) {
          // The DAO receives this database, so its queries go through the open helper and
          // transactions set up above.
          _airportDao = new AirportDao_Impl(this);
        }
        return _airportDao;
      }
    }
  }

  // Same pattern as airportDao; after the first call the stored AirportNameStore_Impl is returned
  // without locking.
  @Override
  public AirportNameStore airportNameStore() {
    if (_airportNameStore != null) {
      return _airportNameStore;
    } else {
      synchronized(this) {
        if(_airportNameStore == null) {
          _airportNameStore = new AirportNameStore_Impl(this);
        }
        return _airportNameStore;
      }
    }
  }

  // Same pattern, building CountryNameStore_Impl once and keeping it in the volatile field.
  @Override
  public CountryNameStore countryNameStore() {
    if (_countryNameStore != null) {
      return _countryNameStore;
    } else {
      synchronized(this) {
        if(_countryNameStore == null) {
          _countryNameStore = new CountryNameStore_Impl(this);
        }
        return _countryNameStore;
      }
    }
  }

  // Built from ConfigDaoImpl, whose name lacks the underscore most implementations here carry; the
  // getRequiredTypeConverters entry refers to the same class.
  @Override
  public ConfigDao configDao() {
    if (_configDao != null) {
      return _configDao;
    } else {
      synchronized(this) {
        if(_configDao == null) {
          _configDao = new ConfigDaoImpl(this);
        }
        return _configDao;
      }
    }
  }

  // Built from PnrDataDaoImpl, again without the underscore; its converters are registered under
  // PnrDataDao.
  @Override
  public PnrDataDao pnrDataDao() {
    if (_pnrDataDao != null) {
      return _pnrDataDao;
    } else {
      synchronized(this) {
        if(_pnrDataDao == null) {
          _pnrDataDao = new PnrDataDaoImpl(this);
        }
        return _pnrDataDao;
      }
    }
  }

  // Built from TripMetadataDaoImpl and kept for later calls like the others.
  @Override
  public TripMetadataDao tripMetadataDao() {
    if (_tripMetadataDao != null) {
      return _tripMetadataDao;
    } else {
      synchronized(this) {
        if(_tripMetadataDao == null) {
          _tripMetadataDao = new TripMetadataDaoImpl(this);
        }
        return _tripMetadataDao;
      }
    }
  }

  @Override
  public LastUpdatedDao lastUpdatedDao() {
    if (_lastUpdatedDao != null) {
      return _lastUpdatedDao;
    } else {
      synchronized(this) {
        if(_lastUpdatedDao == null) {
          _lastUpdatedDao = new LastUpdatedDao_Impl(this);
        }
        return _lastUpdatedDao;
      }
    }
  }

  // Builds AirlineDao_Impl once; concurrent first callers share the single instance created under
  // the lock.
  @Override
  public AirlineDao airlineDao() {
    if (_airlineDao != null) {
      return _airlineDao;
    } else {
      synchronized(this) {
        if(_airlineDao == null) {
          _airlineDao = new AirlineDao_Impl(this);
        }
        return _airlineDao;
      }
    }
  }

  @Override
  public LoungeDao loungeDao() {
    if (_loungeDao != null) {
      return _loungeDao;
    } else {
      synchronized(this) {
        if(_loungeDao == null) {
          _loungeDao = new LoungeDao_Impl(this);
        }
        return _loungeDao;
      }
    }
  }

  @Override
  public ValdaTiaDao valdaTiaDao() {
    if (_valdaTiaDao != null) {
      return _valdaTiaDao;
    } else {
      synchronized(this) {
        if(_valdaTiaDao == null) {
          _valdaTiaDao = new ValdaTiaDao_Impl(this);
        }
        return _valdaTiaDao;
      }
    }
  }

  // Though typed as a repository, it is built like the DAOs, from AuthPnrRepository_Impl with this
  // database.
  @Override
  public AuthPnrRepository authPnrRepository() {
    if (_authPnrRepository != null) {
      return _authPnrRepository;
    } else {
      synchronized(this) {
        if(_authPnrRepository == null) {
          _authPnrRepository = new AuthPnrRepository_Impl(this);
        }
        return _authPnrRepository;
      }
    }
  }

  // Builds FlightDao_Impl once and returns the same instance on every later call.
  @Override
  public FlightDao flightDao() {
    if (_flightDao != null) {
      return _flightDao;
    } else {
      synchronized(this) {
        if(_flightDao == null) {
          _flightDao = new FlightDao_Impl(this);
        }
        return _flightDao;
      }
    }
  }

  @Override
  public AircraftStore aircraftStore() {
    if (_aircraftStore != null) {
      return _aircraftStore;
    } else {
      synchronized(this) {
        if(_aircraftStore == null) {
          _aircraftStore = new AircraftStore_Impl(this);
        }
        return _aircraftStore;
      }
    }
  }

  @Override
  public FlightBookingDao flightBookingDao() {
    if (_flightBookingDao != null) {
      return _flightBookingDao;
    } else {
      synchronized(this) {
        if(_flightBookingDao == null) {
          _flightBookingDao = new FlightBookingDao_Impl(this);
        }
        return _flightBookingDao;
      }
    }
  }

  @Override
  public FennoZaRepository fennoZaRepository() {
    if (_fennoZaRepository != null) {
      return _fennoZaRepository;
    } else {
      synchronized(this) {
        if(_fennoZaRepository == null) {
          _fennoZaRepository = new FennoZaRepository_Impl(this);
        }
        return _fennoZaRepository;
      }
    }
  }

  @Override
  public SysaVikHistoryRepository sysaVikHistoryRepository() {
    if (_sysaVikHistoryRepository != null) {
      return _sysaVikHistoryRepository;
    } else {
      synchronized(this) {
        if(_sysaVikHistoryRepository == null) {
          _sysaVikHistoryRepository = new SysaVikHistoryRepository_Impl(this);
        }
        return _sysaVikHistoryRepository;
      }
    }
  }

  @Override
  public GalveTixDao galveTixDao() {
    if (_galveTixDao != null) {
      return _galveTixDao;
    } else {
      synchronized(this) {
        if(_galveTixDao == null) {
          _galveTixDao = new GalveTixDao_Impl(this);
        }
        return _galveTixDao;
      }
    }
  }

  @Override
  public LocalDataDao localDataDao() {
    if (_localDataDao != null) {
      return _localDataDao;
    } else {
      synchronized(this) {
        if(_localDataDao == null) {
          _localDataDao = new LocalDataDao_Impl(this);
        }
        return _localDataDao;
      }
    }
  }

  // The BoundStore interface is served by BoundDaoImpl; callers only see the interface type.
  @Override
  public BoundStore boundStore() {
    if (_boundStore != null) {
      return _boundStore;
    } else {
      synchronized(this) {
        if(_boundStore == null) {
          _boundStore = new BoundDaoImpl(this);
        }
        return _boundStore;
      }
    }
  }

  @Override
  public FeedbackDao feedbackDao() {
    if (_feedbackDao != null) {
      return _feedbackDao;
    } else {
      synchronized(this) {
        if(_feedbackDao == null) {
          _feedbackDao = new FeedbackDao_Impl(this);
        }
        return _feedbackDao;
      }
    }
  }

  @Override
  public VoucherDao voucherDao() {
    if (_voucherDao != null) {
      return _voucherDao;
    } else {
      synchronized(this) {
        if(_voucherDao == null) {
          _voucherDao = new VoucherDao_Impl(this);
        }
        return _voucherDao;
      }
    }
  }

  @Override
  public PassengerDao passengerDao() {
    if (_passengerDao != null) {
      return _passengerDao;
    } else {
      synchronized(this) {
        if(_passengerDao == null) {
          _passengerDao = new PassengerDaoImpl(this);
        }
        return _passengerDao;
      }
    }
  }

  // Returns a BaggageRepository built from BaggageDao_Impl, stored in the field named after this
  // getter.
  @Override
  public BaggageRepository baggageDao() {
    if (_baggageDao != null) {
      return _baggageDao;
    } else {
      synchronized(this) {
        if(_baggageDao == null) {
          _baggageDao = new BaggageDao_Impl(this);
        }
        return _baggageDao;
      }
    }
  }

  @Override
  public CachedDataDao cachedDataDao() {
    if (_cachedDataDao != null) {
      return _cachedDataDao;
    } else {
      synchronized(this) {
        if(_cachedDataDao == null) {
          _cachedDataDao = new CachedDataDao_Impl(this);
        }
        return _cachedDataDao;
      }
    }
  }

  // Built from TripDaoImpl and cached in _tripDao like the others.
  @Override
  public TripDao tripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          _tripDao = new TripDaoImpl(this);
        }
        return _tripDao;
      }
    }
  }

  @Override
  public BoundCleanupDao boundCleanupDao() {
    if (_boundCleanupDao != null) {
      return _boundCleanupDao;
    } else {
      synchronized(this) {
        if(_boundCleanupDao == null) {
          _boundCleanupDao = new BoundCleanupDao_Impl(this);
        }
        return _boundCleanupDao;
      }
    }
  }

  @Override
  public CleanupDao cleanupDao() {
    if (_cleanupDao != null) {
      return _cleanupDao;
    } else {
      synchronized(this) {
        if(_cleanupDao == null) {
          _cleanupDao = new CleanupDao_Impl(this);
        }
        return _cleanupDao;
      }
    }
  }

  // The last of the 28 getters; the first call may wait briefly for the database's lock, later
  // calls return the stored instance without locking.
  @Override
  public BoardingPassDao boardingPassDao() {
    if (_boardingPassDao != null) {
      return _boardingPassDao;
    } else {
      synchronized(this) {
        if(_boardingPassDao == null) {
          _boardingPassDao = new BoardingPassDao_Impl(this);
        }
        return _boardingPassDao;
      }
    }
  }
}
