/*
 * Stores flights with their airlines, aircraft and airports in a Room database, and reads them
 * back as FlightWithDetails. Writes go through insertion adapters and shared prepared statements,
 * and each write runs in its own transaction. Every read goes through queryFlights, which scans
 * the flight cursor twice. The first pass collects the airline, aircraft and airport keys that
 * each row refers to; the related rows for those keys are then loaded in batches, and the second
 * pass builds each Flight and attaches the matching sets. The observable reads register the table
 * names in TABLES, so Room runs the query again whenever any of those tables changes.
 */
package flight2;

import airline.AirlineDB;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.aircraft.AircraftDB;
import app.airport.db.AirportDB;
import app.airport.db.AirportServicesDB;
import app.airport.db.CityDB;
import app.converters.DateTimeConverter;
import app.converters.DateTimeZoneConverter;
import app.converters.FlightStatusConverter;
import app.converters.IrregularStatusConverter;
import app.converters.LocalDateConverter;
import app.converters.LocalDateTimeConverter;
import app.converters.PeriodConverter;
import app.converters.ProcessStatusConverter;
import app.converters.ServiceEnumConverter;
import app.flight.status.FlightEventType;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;

/**
 * The queries of FlightDao on table `Flight`, in the form Room's processor generates them. Reads
 * fill each FlightWithDetails with its airlines (table `Airline`), aircraft and airports, like the
 * relations TripDaoImpl loads.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightDao_Impl implements FlightDao {
  // Tables the observable reads watch. A write to any of them makes RxRoom or CoroutinesRoom run
  // the flight query again, so renaming an airline or changing an airport also re-emits the
  // flights, not only a change to `Flight`. The lowercase "airport" matches the table name used by
  // the airport insert and query.
  private static final String[] TABLES = new String[] {"Airline", "Aircraft", "airport", "Flight"};

  // The database that every adapter and statement below is bound to; its transactions wrap both
  // the writes and the relation-filling reads.
  private final RoomDatabase __db;

  // Writes one Flight row per call. INSERT OR REPLACE means that a conflict on the table's key
  // overwrites the stored row instead of failing.
  private final EntityInsertionAdapter<Flight> __insertionAdapterOfFlight;

  // Airline rows replace a stored row with the same key, so a newer name from a flight overwrites
  // the stored one.
  private final EntityInsertionAdapter<AirlineDB> __insertionAdapterOfAirlineDB;

  private final EntityInsertionAdapter<AircraftDB> __insertionAdapterOfAircraftDB;

  // Airport rows use INSERT OR IGNORE, unlike the other three adapters, so an airport that is
  // already stored stays as it is.
  private final EntityInsertionAdapter<AirportDB> __insertionAdapterOfAirportDB;

  // Each SharedSQLiteStatement compiles its SQL once and hands out that statement while it is not
  // in use. Every use has to be bracketed by acquire and release.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfDeleteOrphans;

  private final SharedSQLiteStatement __preparedStmtOfUpdateDepartureGate;

  private final SharedSQLiteStatement __preparedStmtOfUpdateEstimatedDepartureTime;

  // Only builds the adapters and statements. Nothing touches the database until one of the methods
  // runs and is subscribed to or awaited.
  public FlightDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlight = new EntityInsertionAdapter<Flight>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes in bind(). There are 35 placeholders: `id`
        // is at 23, and the departure_* and arrival_* groups of six columns fill 24 to 29 and 30
        // to 35.
        return "INSERT OR REPLACE INTO `Flight` (`number`,`date`,`duration`,`overallStatus`,`irregStatus`,`airlineIataCode`,`operatingAirlineIataCode`,`wetleaseAirlineIataCode`,`operatingNumber`,`aircraftModelName`,`updateTime`,`boardingTime`,`displayBoardingTime`,`disclaimer`,`processStatus`,`irregLinkId`,`previousFlightOperatingAirline`,`previousFlightOperatingNumber`,`previousFlightDate`,`onboardWifiUrl`,`inflightEntertainmentUrl`,`baggageBelt`,`id`,`departure_scheduledTime`,`departure_bestTime`,`departure_status`,`departure_airportIataCode`,`departure_terminal`,`departure_gate`,`arrival_scheduledTime`,`arrival_bestTime`,`arrival_status`,`arrival_airportIataCode`,`arrival_terminal`,`arrival_gate`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final Flight entity) {
        // Columns that are never null go straight to statement.bindString. Nullable values go
        // through the static helpers, which bind SQL NULL for null.
        statement.bindString(1, entity.getNumber());
        // The date is stored as epoch seconds. The update statements convert their date argument
        // the same way, so a flight matches when the two integers are equal.
        bindLong(statement, 2, LocalDateConverter.toEpochSeconds(entity.getDate()));
        bindString(statement, 3, PeriodConverter.formatPeriod(entity.getDuration()));
        bindString(statement, 4, FlightStatusConverter.toFlightStatusCode(entity.getOverallStatus()));
        bindString(statement, 5, IrregularStatusConverter.toIrregularStatusCode(entity.getIrregStatus()));
        statement.bindString(6, entity.getAirlineIataCode());
        statement.bindString(7, entity.getOperatingAirlineIataCode());
        bindString(statement, 8, entity.getWetleaseAirlineIataCode());
        statement.bindString(9, entity.getOperatingNumber());
        bindString(statement, 10, entity.getAircraftModelName());
        bindString(statement, 11, DateTimeConverter.formatDateTime(entity.getUpdateTime()));
        bindString(statement, 12, DateTimeConverter.formatDateTime(entity.getBoardingTime()));
        bindString(statement, 13, LocalDateTimeConverter.formatLocalDateTime(entity.getDisplayBoardingTime()));
        final Boolean _tmpDisclaimer = entity.getDisclaimer();
        // Stores true as 1 and false as 0, and null as NULL; queryFlights reads it back with != 0
        // and keeps NULL as null.
        bindLong(statement, 14, _tmpDisclaimer == null ? null : (long) (_tmpDisclaimer ? 1 : 0));
        // Stored as the integer code from ProcessStatusConverter; queryFlights turns it back with
        // fromProcessStatusCode.
        statement.bindLong(15, ProcessStatusConverter.toProcessStatusCode(entity.getProcessStatus()));
        final Integer _tmpIrregLinkId = entity.getIrregLinkId();
        bindLong(statement, 16, _tmpIrregLinkId == null ? null : (long) _tmpIrregLinkId);
        bindString(statement, 17, entity.getPreviousFlightOperatingAirline());
        bindString(statement, 18, entity.getPreviousFlightOperatingNumber());
        bindLong(statement, 19, LocalDateConverter.toEpochSeconds(entity.getPreviousFlightDate()));
        bindString(statement, 20, entity.getOnboardWifiUrl());
        bindString(statement, 21, entity.getInflightEntertainmentUrl());
        bindString(statement, 22, entity.getBaggageBelt());
        statement.bindString(23, entity.getId());
        // Each embedded event fills six consecutive columns: departure starts at 24 and arrival at
        // 30, which is 24 + 6. Adding or moving a column in the list means shifting these start
        // indexes and every index after the change.
        bindEvent(statement, 24, entity.getDeparture());
        bindEvent(statement, 30, entity.getArrival());
      }
    };
    this.__insertionAdapterOfAirlineDB = new EntityInsertionAdapter<AirlineDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Two columns, keyed on iataCode: loadAirlines looks its rows up by that same code.
        return "INSERT OR REPLACE INTO `Airline` (`iataCode`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirlineDB entity) {
        statement.bindString(1, entity.getIataCode());
        statement.bindString(2, entity.getName());
      }
    };
    this.__insertionAdapterOfAircraftDB = new EntityInsertionAdapter<AircraftDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Aircraft` (`modelName`,`modelCode`,`specialLivery`,`transportType`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AircraftDB entity) {
        statement.bindString(1, entity.getModelName());
        bindString(statement, 2, entity.getModelCode());
        bindString(statement, 3, entity.getSpecialLivery());
        // The transport type is stored as the enum's name and read back with
        // ServiceEnumConverter.fromName in loadAircrafts.
        statement.bindString(4, ServiceEnumConverter.toName(entity.getTransportType()));
      }
    };
    this.__insertionAdapterOfAirportDB = new EntityInsertionAdapter<AirportDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // A flight knows only its airports' codes: a stored airport (the master data's names and services) is kept.
        return "INSERT OR IGNORE INTO `airport` (`iataCode`,`name`,`origins`,`latitude`,`longitude`,`solleDorServices`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`securityWaitingTimeAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirportDB entity) {
        statement.bindString(1, entity.getIataCode());
        bindString(statement, 2, entity.getName());
        bindString(statement, 3, entity.getOrigins());
        // Latitude and longitude are nullable: bindDouble is called only for a value that is
        // present, and null becomes NULL.
        if (entity.getLatitude() == null) {
          statement.bindNull(4);
        } else {
          statement.bindDouble(4, entity.getLatitude());
        }
        if (entity.getLongitude() == null) {
          statement.bindNull(5);
        } else {
          statement.bindDouble(5, entity.getLongitude());
        }
        bindString(statement, 6, entity.getSolleDorServices());
        // The city fields are flattened into columns 7 to 11 of the airport row; cityCode and
        // cityName are bound without a null check.
        final CityDB _tmpCityDB = entity.getCityDB();
        statement.bindString(7, _tmpCityDB.getCityCode());
        statement.bindString(8, _tmpCityDB.getCityName());
        bindString(statement, 9, _tmpCityDB.getCountryCode());
        bindString(statement, 10, _tmpCityDB.getCountryName());
        bindString(statement, 11, DateTimeZoneConverter.toId(_tmpCityDB.getTimeZone()));
        // The boolean services flag is stored as 1 or 0; loadAirports reads it back with != 0.
        statement.bindLong(12, entity.getServices().getSecurityWaitingTimeAvailable() ? 1 : 0);
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Removes every flight row but leaves the airline, aircraft and airport rows in place.
        return "DELETE FROM Flight";
      }
    };
    this.__preparedStmtOfDeleteOrphans = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Example: with flights A and B stored and a single FlightBooking whose flightId is A,
        // only B is deleted.
        return "DELETE FROM Flight WHERE id NOT IN (SELECT flightId FROM FlightBooking)";
      }
    };
    this.__preparedStmtOfUpdateDepartureGate = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Bind layout: the new value at 1, then the airline code, number and date at 2 to 4. Both
        // update statements share this layout, so updateFlight serves both.
        return "UPDATE Flight SET departure_gate = ? WHERE airlineIataCode = ? AND number = ? AND date = ?";
      }
    };
    this.__preparedStmtOfUpdateEstimatedDepartureTime = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Writes the estimate into departure_bestTime as text, in the same form bindEvent uses for
        // bestTime.
        return "UPDATE Flight SET departure_bestTime = ? WHERE airlineIataCode = ? AND number = ? AND date = ?";
      }
    };
  }

  // Lets nullable values be bound: null becomes SQL NULL, and any other value goes to bindString.
  private static void bindString(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  private static void bindLong(final SupportSQLiteStatement statement, final int index, final Long value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindLong(index, value);
    }
  }

  /**
   * The six columns of one embedded FlightEventDB (departure_* or arrival_*), from index on.
   */
  private static void bindEvent(final SupportSQLiteStatement statement, final int index, final FlightEventDB event) {
    // Offsets from index: 0 scheduledTime, 1 bestTime, 2 status, 3 airportIataCode, 4 terminal, 5
    // gate. The airport code is the only one bound without a null check. readEvent and the +3 key
    // offset in queryFlights rely on this same order.
    bindString(statement, index, DateTimeConverter.formatDateTime(event.getScheduledTime()));
    bindString(statement, index + 1, DateTimeConverter.formatDateTime(event.getBestTime()));
    bindString(statement, index + 2, FlightStatusConverter.toFlightStatusCode(event.getStatus()));
    statement.bindString(index + 3, event.getAirportIataCode());
    bindString(statement, index + 4, event.getTerminal());
    bindString(statement, index + 5, event.getGate());
  }

  @Override
  public Completable insertFlights(final List<FlightWithDetails> flights) {
    // Deferred: nothing is written until the Completable is subscribed to. All flights are written
    // in one transaction, so an exception on any item rolls back every row written before it,
    // because endTransaction then runs without setTransactionSuccessful.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // The rows each flight refers to go first, so its foreign keys hold.
          for (FlightWithDetails _item : flights) {
            __insertionAdapterOfAirlineDB.insert(_item.getMarketingAirlines());
            __insertionAdapterOfAirlineDB.insert(_item.getOperatingAirlines());
            __insertionAdapterOfAirlineDB.insert(_item.getWetleaseAirlines());
            __insertionAdapterOfAircraftDB.insert(_item.getAircraft());
            __insertionAdapterOfAirportDB.insert(_item.getDepartureAirports());
            __insertionAdapterOfAirportDB.insert(_item.getArrivalAirports());
            // Each flight is written after its airlines, aircraft and airports. An empty list
            // commits an empty transaction and completes.
            __insertionAdapterOfFlight.insert(_item.getFlight());
          }
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable clearAll() {
    return executeCompletable(__preparedStmtOfClearAll);
  }

  @Override
  public Completable deleteOrphans() {
    return executeCompletable(__preparedStmtOfDeleteOrphans);
  }

  // Runs a statement that takes no bind arguments, as clearAll and deleteOrphans need, inside its
  // own transaction. The outer finally returns the shared statement even when the update or the
  // transaction throws.
  private Completable executeCompletable(final SharedSQLiteStatement statement) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          statement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Object updateDepartureGate(final String airlineIataCode, final String number, final LocalDate date,
      final String gate, final Continuation<? super Unit> $completion) {
    // Kotlin compiles a suspend fun to this form: the Continuation is the extra parameter, and the
    // Object return carries either the result or the coroutine suspension marker.
    return updateFlight(__preparedStmtOfUpdateDepartureGate, gate, airlineIataCode, number, date, $completion);
  }

  @Override
  public Object updateEstimatedDepartureTime(final String airlineIataCode, final String number,
      final LocalDate date, final DateTime estimatedTime, final Continuation<? super Unit> $completion) {
    // The estimate is turned into text before it is passed on, so the helper takes a String value
    // for both updates. A null formatted value is bound as NULL.
    return updateFlight(__preparedStmtOfUpdateEstimatedDepartureTime, DateTimeConverter.formatDateTime(estimatedTime),
        airlineIataCode, number, date, $completion);
  }

  private Object updateFlight(final SharedSQLiteStatement statement, final String value, final String airlineIataCode,
      final String number, final LocalDate date, final Continuation<? super Unit> $completion) {
    // Hands the callable to CoroutinesRoom.execute, which runs it off the caller's thread and
    // resumes the suspended caller with Unit or with the exception thrown.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        bindString(_stmt, 1, value);
        _stmt.bindString(2, airlineIataCode);
        _stmt.bindString(3, number);
        // The date goes through the same epoch-seconds conversion as the insert. If no row
        // matches, executeUpdateDelete changes nothing and the call still completes normally.
        bindLong(_stmt, 4, LocalDateConverter.toEpochSeconds(date));
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flowable<List<FlightWithDetails>> getFlightsWithDetails() {
    // The property and getAllFlights share a single query, so both emit the same lists.
    return getAllFlights();
  }

  @Override
  public Flowable<List<FlightWithDetails>> getAllFlights() {
    final String _sql = "SELECT * FROM Flight";
    // The query holds no arguments and is acquired once. Every re-run of the Flowable reuses it,
    // and it is released only in finalize, not after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The second argument, true, runs each query in a transaction. TABLES lists the tables whose
    // changes trigger a new emission.
    return RxRoom.createFlowable(__db, true, TABLES, new Callable<List<FlightWithDetails>>() {
      @Override
      @NonNull
      public List<FlightWithDetails> call() throws Exception {
        return queryFlights(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Reads the stored flights with their details once, so the rows are in the database's page
   * cache for the readers that follow.
   */
  @Override
  public Completable loadFlights() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // Each subscription gets a fresh statement, released in finally even when the read throws.
        // The built list is dropped.
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM Flight", 0);
        try {
          queryFlights(_statement);
          return null;
        } finally {
          _statement.release();
        }
      }
    });
  }

  @Override
  public Flow<FlightWithDetails> getFlight(final String id) {
    final String _sql = "SELECT * FROM Flight WHERE id = ?";
    // The id is bound once at creation, and every re-run of the Flow reuses the bound statement.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, id);
    return CoroutinesRoom.createFlow(__db, true, TABLES, new Callable<FlightWithDetails>() {
      @Override
      public FlightWithDetails call() throws Exception {
        final List<FlightWithDetails> _rows = queryFlights(_statement);
        // Emits null when no row has this id. If several rows shared it, the first in cursor order
        // would be taken.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs the query and fills the relations, inside one transaction as for Room's @Relation reads.
   */
  private List<FlightWithDetails> queryFlights(final RoomSQLiteQuery _statement) {
    // The main query and the relation queries run in one transaction, so they see the same
    // database state. A write between them cannot pair a flight with related rows from a later
    // state.
    __db.beginTransaction();
    try {
      // The cursor is closed in the inner finally, before the transaction ends in the outer one.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Each column is looked up by name once, before the loops. A missing column throws
        // straight away instead of failing on some row.
        final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
        final int _cursorIndexOfDate = CursorUtil.getColumnIndexOrThrow(_cursor, "date");
        final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
        final int _cursorIndexOfOverallStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "overallStatus");
        final int _cursorIndexOfIrregStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "irregStatus");
        final int _cursorIndexOfAirlineIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineIataCode");
        final int _cursorIndexOfOperatingAirlineIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingAirlineIataCode");
        final int _cursorIndexOfWetleaseAirlineIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "wetleaseAirlineIataCode");
        final int _cursorIndexOfOperatingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "operatingNumber");
        final int _cursorIndexOfAircraftModelName = CursorUtil.getColumnIndexOrThrow(_cursor, "aircraftModelName");
        final int _cursorIndexOfUpdateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "updateTime");
        final int _cursorIndexOfBoardingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingTime");
        final int _cursorIndexOfDisplayBoardingTime = CursorUtil.getColumnIndexOrThrow(_cursor, "displayBoardingTime");
        final int _cursorIndexOfDisclaimer = CursorUtil.getColumnIndexOrThrow(_cursor, "disclaimer");
        final int _cursorIndexOfProcessStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "processStatus");
        final int _cursorIndexOfIrregLinkId = CursorUtil.getColumnIndexOrThrow(_cursor, "irregLinkId");
        final int _cursorIndexOfPreviousFlightOperatingAirline = CursorUtil.getColumnIndexOrThrow(_cursor, "previousFlightOperatingAirline");
        final int _cursorIndexOfPreviousFlightOperatingNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "previousFlightOperatingNumber");
        final int _cursorIndexOfPreviousFlightDate = CursorUtil.getColumnIndexOrThrow(_cursor, "previousFlightDate");
        final int _cursorIndexOfOnboardWifiUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "onboardWifiUrl");
        final int _cursorIndexOfInflightEntertainmentUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "inflightEntertainmentUrl");
        final int _cursorIndexOfBaggageBelt = CursorUtil.getColumnIndexOrThrow(_cursor, "baggageBelt");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        // Only the first column of each embedded event is looked up; the other five are read at +1
        // to +5. This relies on SELECT * returning the six event columns next to each other and in
        // bindEvent's order.
        final int _cursorIndexOfDeparture = CursorUtil.getColumnIndexOrThrow(_cursor, "departure_scheduledTime");
        final int _cursorIndexOfArrival = CursorUtil.getColumnIndexOrThrow(_cursor, "arrival_scheduledTime");
        // One map per relation, from key to the set that will be filled. The same airline code
        // used as both carrier and operator gets two separate sets and is loaded by two separate
        // queries.
        final ArrayMap<String, HashSet<AirlineDB>> _collectionCarrier = new ArrayMap<String, HashSet<AirlineDB>>();
        final ArrayMap<String, HashSet<AirlineDB>> _collectionOperator = new ArrayMap<String, HashSet<AirlineDB>>();
        final ArrayMap<String, HashSet<AirlineDB>> _collectionWetlease = new ArrayMap<String, HashSet<AirlineDB>>();
        final ArrayMap<String, HashSet<AircraftDB>> _collectionAircraft = new ArrayMap<String, HashSet<AircraftDB>>();
        final ArrayMap<String, HashSet<AirportDB>> _collectionDeparture = new ArrayMap<String, HashSet<AirportDB>>();
        final ArrayMap<String, HashSet<AirportDB>> _collectionArrival = new ArrayMap<String, HashSet<AirportDB>>();
        // First pass: collects each distinct key. A null key is skipped, so optional relations add
        // no placeholder to the IN list.
        while (_cursor.moveToNext()) {
          putKey(_collectionCarrier, _cursor, _cursorIndexOfAirlineIataCode);
          putKey(_collectionOperator, _cursor, _cursorIndexOfOperatingAirlineIataCode);
          putKey(_collectionWetlease, _cursor, _cursorIndexOfWetleaseAirlineIataCode);
          putKey(_collectionAircraft, _cursor, _cursorIndexOfAircraftModelName);
          // +3 points at airportIataCode inside the event's six columns.
          putKey(_collectionDeparture, _cursor, _cursorIndexOfDeparture + 3);
          putKey(_collectionArrival, _cursor, _cursorIndexOfArrival + 3);
        }
        // Rewinds to before the first row, so the second pass starts again at row 0.
        _cursor.moveToPosition(-1);
        // Runs at most one batch of queries per relation, whatever the number of flights, instead
        // of one query per row.
        loadAirlines(_collectionCarrier);
        loadAirlines(_collectionOperator);
        loadAirlines(_collectionWetlease);
        loadAircrafts(_collectionAircraft);
        loadAirports(_collectionDeparture);
        loadAirports(_collectionArrival);
        // Sized to the row count: there is one result per flight row.
        final List<FlightWithDetails> _result = new ArrayList<FlightWithDetails>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final Flight _tmpFlight = new Flight();
          _tmpFlight.setNumber(_cursor.getString(_cursorIndexOfNumber));
          // Date, duration and scheduled times are required: a NULL column, or a converter that
          // returns null, throws and ends the whole read.
          final LocalDate _tmpDate = LocalDateConverter.fromEpochSeconds(_cursor.isNull(_cursorIndexOfDate) ? null : _cursor.getLong(_cursorIndexOfDate));
          if (_tmpDate == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDate', but it was NULL.");
          }
          _tmpFlight.setDate(_tmpDate);
          final Period _tmpDuration = PeriodConverter.parsePeriod(_cursor.isNull(_cursorIndexOfDuration) ? null : _cursor.getString(_cursorIndexOfDuration));
          if (_tmpDuration == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
          }
          _tmpFlight.setDuration(_tmpDuration);
          _tmpFlight.setOverallStatus(FlightStatusConverter.fromFlightStatusCode(stringOrNull(_cursor, _cursorIndexOfOverallStatus)));
          _tmpFlight.setIrregStatus(IrregularStatusConverter.fromIrregularStatusCode(stringOrNull(_cursor, _cursorIndexOfIrregStatus)));
          _tmpFlight.setAirlineIataCode(_cursor.getString(_cursorIndexOfAirlineIataCode));
          _tmpFlight.setOperatingAirlineIataCode(_cursor.getString(_cursorIndexOfOperatingAirlineIataCode));
          _tmpFlight.setWetleaseAirlineIataCode(stringOrNull(_cursor, _cursorIndexOfWetleaseAirlineIataCode));
          _tmpFlight.setOperatingNumber(_cursor.getString(_cursorIndexOfOperatingNumber));
          _tmpFlight.setAircraftModelName(stringOrNull(_cursor, _cursorIndexOfAircraftModelName));
          _tmpFlight.setUpdateTime(DateTimeConverter.parseDateTime2(stringOrNull(_cursor, _cursorIndexOfUpdateTime)));
          _tmpFlight.setBoardingTime(DateTimeConverter.parseDateTime2(stringOrNull(_cursor, _cursorIndexOfBoardingTime)));
          _tmpFlight.setDisplayBoardingTime(LocalDateTimeConverter.parseLocalDateTime(stringOrNull(_cursor, _cursorIndexOfDisplayBoardingTime)));
          // A stored 0 becomes false and any other number true; NULL stays null.
          _tmpFlight.setDisclaimer(_cursor.isNull(_cursorIndexOfDisclaimer) ? null : Boolean.valueOf(_cursor.getInt(_cursorIndexOfDisclaimer) != 0));
          final FlightEventType _tmpProcessStatus = _cursor.isNull(_cursorIndexOfProcessStatus) ? null : ProcessStatusConverter.fromProcessStatusCode(_cursor.getInt(_cursorIndexOfProcessStatus));
          _tmpFlight.setProcessStatus(_tmpProcessStatus);
          _tmpFlight.setIrregLinkId(_cursor.isNull(_cursorIndexOfIrregLinkId) ? null : Integer.valueOf(_cursor.getInt(_cursorIndexOfIrregLinkId)));
          _tmpFlight.setPreviousFlightOperatingAirline(stringOrNull(_cursor, _cursorIndexOfPreviousFlightOperatingAirline));
          _tmpFlight.setPreviousFlightOperatingNumber(stringOrNull(_cursor, _cursorIndexOfPreviousFlightOperatingNumber));
          _tmpFlight.setPreviousFlightDate(LocalDateConverter.fromEpochSeconds(_cursor.isNull(_cursorIndexOfPreviousFlightDate) ? null : _cursor.getLong(_cursorIndexOfPreviousFlightDate)));
          _tmpFlight.setOnboardWifiUrl(stringOrNull(_cursor, _cursorIndexOfOnboardWifiUrl));
          _tmpFlight.setInflightEntertainmentUrl(stringOrNull(_cursor, _cursorIndexOfInflightEntertainmentUrl));
          _tmpFlight.setBaggageBelt(stringOrNull(_cursor, _cursorIndexOfBaggageBelt));
          _tmpFlight.setId(_cursor.getString(_cursorIndexOfId));
          _tmpFlight.setDeparture(readEvent(_cursor, _cursorIndexOfDeparture));
          _tmpFlight.setArrival(readEvent(_cursor, _cursorIndexOfArrival));
          // Wetleasing airline and aircraft are optional. A null key gets a new empty set, because
          // putKey never created a map entry for it.
          final String _tmpWetleaseKey = stringOrNull(_cursor, _cursorIndexOfWetleaseAirlineIataCode);
          final String _tmpAircraftKey = stringOrNull(_cursor, _cursorIndexOfAircraftModelName);
          // Carrier, operator and airport keys are read with getString and used as they are. A key
          // with no matching related row still has the empty set that putKey created. Example: a
          // flight whose airlineIataCode has no Airline row gets an empty carrier set, not null.
          _result.add(new FlightWithDetails(_tmpFlight,
              _collectionCarrier.get(_cursor.getString(_cursorIndexOfAirlineIataCode)),
              _collectionOperator.get(_cursor.getString(_cursorIndexOfOperatingAirlineIataCode)),
              _tmpWetleaseKey != null ? _collectionWetlease.get(_tmpWetleaseKey) : new HashSet<AirlineDB>(),
              _tmpAircraftKey != null ? _collectionAircraft.get(_tmpAircraftKey) : new HashSet<AircraftDB>(),
              _collectionDeparture.get(_cursor.getString(_cursorIndexOfDeparture + 3)),
              _collectionArrival.get(_cursor.getString(_cursorIndexOfArrival + 3))));
        }
        // Marks the read transaction successful so that endTransaction commits it; it wrote
        // nothing.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
      }
    } finally {
      __db.endTransaction();
    }
  }

  private static String stringOrNull(final Cursor _cursor, final int index) {
    return _cursor.isNull(index) ? null : _cursor.getString(index);
  }

  // Adds each non-null key once. Example: rows with codes X, Y, X give the keys {X, Y}, so each
  // code is bound once in the IN list.
  private static <T> void putKey(final ArrayMap<String, HashSet<T>> map, final Cursor _cursor, final int index) {
    final String _key = stringOrNull(_cursor, index);
    if (_key != null && !map.containsKey(_key)) {
      map.put(_key, new HashSet<T>());
    }
  }

  /**
   * The six columns of one embedded FlightEventDB, from the scheduledTime column on.
   */
  private static FlightEventDB readEvent(final Cursor _cursor, final int index) {
    // Needs a scheduled time; the other five event columns may be absent and are passed on as
    // null.
    final DateTime _tmpScheduledTime = DateTimeConverter.parseDateTime2(stringOrNull(_cursor, index));
    if (_tmpScheduledTime == null) {
      throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
    }
    return new FlightEventDB(_tmpScheduledTime,
        DateTimeConverter.parseDateTime2(stringOrNull(_cursor, index + 1)),
        FlightStatusConverter.fromFlightStatusCode(stringOrNull(_cursor, index + 2)),
        _cursor.getString(index + 3),
        stringOrNull(_cursor, index + 4),
        stringOrNull(_cursor, index + 5));
  }

  // Fills each key's set from `Airline`, and an empty map runs no query. Above
  // RoomDatabase.MAX_BIND_PARAMETER_CNT keys, recursiveFetchArrayMap splits the map into chunks
  // within that limit and calls back here for each chunk, so no single query binds more parameters
  // than SQLite accepts. For example, 2,500 keys against a limit of 999 run as three queries.
  private void loadAirlines(final ArrayMap<String, HashSet<AirlineDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, HashSet<AirlineDB>>, Unit>() {
        @Override
        public Unit invoke(final ArrayMap<String, HashSet<AirlineDB>> map) {
          loadAirlines(map);
          return Unit.INSTANCE;
        }
      });
      return;
    }
    final Cursor _cursor = queryByKeys("SELECT `iataCode`,`name` FROM `Airline` WHERE `iataCode` IN (", _map.keySet());
    try {
      while (_cursor.moveToNext()) {
        // Column 0 is iataCode, the same code that keyed the IN list. A row whose code has no set
        // in the map is skipped.
        final HashSet<AirlineDB> _tmpRelation = _map.get(_cursor.getString(0));
        if (_tmpRelation != null) {
          _tmpRelation.add(new AirlineDB(_cursor.getString(0), _cursor.getString(1)));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void loadAircrafts(final ArrayMap<String, HashSet<AircraftDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, HashSet<AircraftDB>>, Unit>() {
        @Override
        public Unit invoke(final ArrayMap<String, HashSet<AircraftDB>> map) {
          loadAircrafts(map);
          return Unit.INSTANCE;
        }
      });
      return;
    }
    final Cursor _cursor = queryByKeys("SELECT `modelName`,`modelCode`,`specialLivery`,`transportType` FROM `Aircraft` WHERE `modelName` IN (", _map.keySet());
    try {
      while (_cursor.moveToNext()) {
        final HashSet<AircraftDB> _tmpRelation = _map.get(_cursor.getString(0));
        if (_tmpRelation != null) {
          // Code and livery may be NULL, while the transport type name is expected in every row.
          _tmpRelation.add(new AircraftDB(_cursor.getString(0), stringOrNull(_cursor, 1), stringOrNull(_cursor, 2),
              ServiceEnumConverter.fromName(_cursor.getString(3))));
        }
      }
    } finally {
      _cursor.close();
    }
  }

  private void loadAirports(final ArrayMap<String, HashSet<AirportDB>> _map) {
    if (_map.isEmpty()) {
      return;
    }
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, new Function1<ArrayMap<String, HashSet<AirportDB>>, Unit>() {
        @Override
        public Unit invoke(final ArrayMap<String, HashSet<AirportDB>> map) {
          loadAirports(map);
          return Unit.INSTANCE;
        }
      });
      return;
    }
    final Cursor _cursor = queryByKeys("SELECT `iataCode`,`name`,`origins`,`latitude`,`longitude`,`solleDorServices`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`securityWaitingTimeAvailable` FROM `airport` WHERE `iataCode` IN (", _map.keySet());
    try {
      while (_cursor.moveToNext()) {
        final HashSet<AirportDB> _tmpRelation = _map.get(_cursor.getString(0));
        if (_tmpRelation == null) {
          continue;
        }
        // An airport row without a time zone, or with one the converter cannot turn back, throws
        // and ends the whole read.
        final DateTimeZone _tmpTimeZone = DateTimeZoneConverter.fromId(stringOrNull(_cursor, 10));
        if (_tmpTimeZone == null) {
          throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
        }
        final CityDB _tmpCity = new CityDB(_cursor.getString(6), _cursor.getString(7), stringOrNull(_cursor, 8), stringOrNull(_cursor, 9), _tmpTimeZone);
        final AirportServicesDB _tmpServices = new AirportServicesDB(_cursor.getInt(11) != 0);
        // Latitude and longitude are read with getFloat and stay null when the column is NULL.
        _tmpRelation.add(new AirportDB(_cursor.getString(0), stringOrNull(_cursor, 1), _tmpCity, stringOrNull(_cursor, 2),
            _cursor.isNull(3) ? null : _cursor.getFloat(3), _cursor.isNull(4) ? null : _cursor.getFloat(4), _tmpServices,
            stringOrNull(_cursor, 5)));
      }
    } finally {
      _cursor.close();
    }
  }

  // Builds the query as the prefix, one placeholder per key and a closing parenthesis. For
  // example, 3 keys give "... IN (?,?,?)", bound in the set's iteration order. The cursor is
  // returned open, and each caller closes it in its own finally.
  private Cursor queryByKeys(final String prefix, final Set<String> keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append(prefix);
    StringUtil.appendPlaceholders(_stringBuilder, keys.size());
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), keys.size());
    int _argIndex = 1;
    for (final String _item : keys) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    return DBUtil.query(__db, _stmt, false, null);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Each converter is called here as a static method, so Room has no type converter instances to
    // supply to this class.
    return Collections.emptyList();
  }
}
