package app.bounds2;

import app.converters.DateTimeConverter;
import app.converters.DateTimeZoneConverter;
import app.converters.FlightStatusConverter;
import app.converters.IrregularStatusConverter;
import app.converters.LocalDateConverter;
import app.converters.LocalDateTimeConverter;
import app.converters.EnumDefaultNoneConverter;
import app.converters.PeriodConverter;
import app.converters.PnrStatusConverter;
import app.converters.ProcessStatusConverter;
import app.converters.StatusConverter;
import app.converters.ServiceEnumConverter;

import app.aircraft.AircraftDB;
import airline.AirlineDB;
import app.airport.db.AirportDB;
import app.airport.db.AirportServicesDB;
import app.airport.db.CityDB;
import app.fastlane.FastLaneDB;
import flight2.Flight;
import flight2.FlightWithDetails;
import flight2.FlightEventDB;
import flightbooking.FlightBooking;
import flightbooking.FlightBookingWithDetails;
import app.passenger.dao.Passenger;
import app.passenger.dao.PassengerWithBaggage;
import app.baggage.BaggageDb;
import app.booking3.Co2CompensationStatus;
import app.booking3.MbpPrintChannel;
import app.booking3.TransportType;
import app.walkingtime.db.TransferDB;
import transfer.TransferStatus;
import app.flight.status.TicketStatus;
import app.flight.status.FlightPunctuality;
import app.flight.status.FlightEventType;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import io.reactivex.rxjava3.core.Flowable;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.LocalDate;
import org.joda.time.Period;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements BoundStore with SQLite code. The query and single-row write methods are built here,
 * while saveBound wraps the inherited implementation in a transaction without replacing its logic.
 */
public final class BoundDaoImpl extends BoundStore {
  /**
   * Database that every adapter, shared statement and query in this class is tied to. The read and
   * write methods open their transactions on it, and the relation loaders query it from inside
   * those transactions.
   */
  private final RoomDatabase database;

  /**
   * Used by insertBound. Its INSERT OR REPLACE means a Bound whose id already has a row replaces
   * that row instead of failing with a conflict.
   */
  private final EntityInsertionAdapter<Bound> insertAdapter;

  /**
   * Binds exactly like insertAdapter, but with INSERT OR IGNORE a conflicting id keeps the stored
   * row and the new values are dropped without an error.
   */
  private final EntityInsertionAdapter<Bound> insertOrIgnoreAdapter;

  /**
   * Used by updateBound. It binds the 17 column values and then the id a second time for the WHERE
   * clause.
   */
  private final EntityDeletionOrUpdateAdapter<Bound> updateAdapter;

  /**
   * Shared DELETE for the bound table. SharedSQLiteStatement compiles the statement once and
   * reuses the compiled statement on later acquisitions instead of preparing it again.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Only creates the adapter and statement objects. No SQL is compiled or run while constructing,
   * so the database may be built but unused at this point.
   */
  public BoundDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertAdapter = new EntityInsertionAdapter<Bound>(database) {
      // Binds one Bound into placeholders 1 to 17 in the column order written in createQuery. A
      // change to either list must be mirrored in the other and in the two sibling adapters, or
      // values land in the wrong columns without any error.
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Bound entity) {
        // id and tripPnr are bound without a null branch, so the entity must supply both before it
        // is written.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTripPnr());
        // Duration is stored as the text PeriodConverter produces, and a null result is stored as
        // NULL. The readers, though, reject a NULL duration with IllegalStateException, so a Bound
        // saved without a duration cannot be read back.
        final String _tmp_2 = PeriodConverter.INSTANCE.formatPeriod(entity.getDuration());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        // sequence is a plain integer column. The readers do not pass it to the Bound constructor;
        // they restore it afterwards with setSequence.
        statement.bindLong(4, entity.getSequence());
        // Booleans are stored as 1 for true and 0 for false. The readers turn any nonzero integer
        // back into true, so a stored 2 would also read as true.
        final int _tmp_3 = entity.isGroupBooking() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        if (entity.getIrregOptions() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIrregOptions());
        }
        final int _tmp_4 = entity.isBravoLioReportingAvailable() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        if (entity.getCateringPreorder() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCateringPreorder());
        }
        // The expiry time is optional: null is stored as NULL, and the readers parse it back
        // without a null check, so a missing expiry stays null.
        final String _tmp_5 = DateTimeConverter.INSTANCE.formatDateTime(entity.getReservationExpiryDateTime());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final int _tmp_6 = entity.isReservationConfirmationImpossibleDueToIrregularity() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        final int _tmp_7 = entity.isEligibleForUpgrade() ? 1 : 0;
        statement.bindLong(11, _tmp_7);
        final int _tmp_8 = entity.isBaggageDelayed() ? 1 : 0;
        statement.bindLong(12, _tmp_8);
        if (entity.getAirportrUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAirportrUrl());
        }
        if (entity.getMbpDcsRecordLocator() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMbpDcsRecordLocator());
        }
        // co2Compensation goes through the explicit name switch. It must be one of the three known
        // constants; a null value makes the switch throw before anything is written.
        statement.bindString(15, __Co2CompensationStatus_enumToString(entity.getCo2Compensation()));
        // The embedded FastLaneDB is split over fastlane_url and fastlane_isFreeOfCharge. An
        // absent fast lane writes NULL to both, which is exactly the case the readers turn back
        // into a null FastLaneDB.
        final FastLaneDB _tmpFastLane = entity.getFastLane();
        if (_tmpFastLane != null) {
          statement.bindString(16, _tmpFastLane.getUrl());
          final int _tmp_9 = _tmpFastLane.isFreeOfCharge() ? 1 : 0;
          statement.bindLong(17, _tmp_9);
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }

      // Column list and the 17 placeholders must stay in the same order as the bind calls above.
      @Override
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `Bound` (`id`,`tripPnr`,`duration`,`sequence`,`isGroupBooking`,`irregOptions`,`bravoLioReportingAvailable`,`cateringPreorder`,`reservationExpiryDateTime`,`isReservationConfirmationImpossibleDueToIrregularity`,`isEligibleForUpgrade`,`isBaggageDelayed`,`airportrUrl`,`mbpDcsRecordLocator`,`co2Compensation`,`fastlane_url`,`fastlane_isFreeOfCharge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Same 17 bindings as insertAdapter; only the conflict clause in its createQuery differs.
    this.insertOrIgnoreAdapter = new EntityInsertionAdapter<Bound>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Bound entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTripPnr());
        final String _tmp_2 = PeriodConverter.INSTANCE.formatPeriod(entity.getDuration());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        statement.bindLong(4, entity.getSequence());
        final int _tmp_3 = entity.isGroupBooking() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        if (entity.getIrregOptions() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIrregOptions());
        }
        final int _tmp_4 = entity.isBravoLioReportingAvailable() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        if (entity.getCateringPreorder() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCateringPreorder());
        }
        final String _tmp_5 = DateTimeConverter.INSTANCE.formatDateTime(entity.getReservationExpiryDateTime());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final int _tmp_6 = entity.isReservationConfirmationImpossibleDueToIrregularity() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        final int _tmp_7 = entity.isEligibleForUpgrade() ? 1 : 0;
        statement.bindLong(11, _tmp_7);
        final int _tmp_8 = entity.isBaggageDelayed() ? 1 : 0;
        statement.bindLong(12, _tmp_8);
        if (entity.getAirportrUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAirportrUrl());
        }
        if (entity.getMbpDcsRecordLocator() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMbpDcsRecordLocator());
        }
        statement.bindString(15, __Co2CompensationStatus_enumToString(entity.getCo2Compensation()));
        final FastLaneDB _tmpFastLane = entity.getFastLane();
        if (_tmpFastLane != null) {
          statement.bindString(16, _tmpFastLane.getUrl());
          final int _tmp_9 = _tmpFastLane.isFreeOfCharge() ? 1 : 0;
          statement.bindLong(17, _tmp_9);
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }

      // With OR IGNORE, a row whose id already exists is left untouched rather than overwritten.
      @Override
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `Bound` (`id`,`tripPnr`,`duration`,`sequence`,`isGroupBooking`,`irregOptions`,`bravoLioReportingAvailable`,`cateringPreorder`,`reservationExpiryDateTime`,`isReservationConfirmationImpossibleDueToIrregularity`,`isEligibleForUpgrade`,`isBaggageDelayed`,`airportrUrl`,`mbpDcsRecordLocator`,`co2Compensation`,`fastlane_url`,`fastlane_isFreeOfCharge`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }
    };
    // Binds the same 17 SET values as the insert adapters, then position 18 for the WHERE id.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Bound>(database) {
      @Override
      protected void bind(final SupportSQLiteStatement statement, final Bound entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getTripPnr());
        final String _tmp_2 = PeriodConverter.INSTANCE.formatPeriod(entity.getDuration());
        if (_tmp_2 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_2);
        }
        statement.bindLong(4, entity.getSequence());
        final int _tmp_3 = entity.isGroupBooking() ? 1 : 0;
        statement.bindLong(5, _tmp_3);
        if (entity.getIrregOptions() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getIrregOptions());
        }
        final int _tmp_4 = entity.isBravoLioReportingAvailable() ? 1 : 0;
        statement.bindLong(7, _tmp_4);
        if (entity.getCateringPreorder() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getCateringPreorder());
        }
        final String _tmp_5 = DateTimeConverter.INSTANCE.formatDateTime(entity.getReservationExpiryDateTime());
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_5);
        }
        final int _tmp_6 = entity.isReservationConfirmationImpossibleDueToIrregularity() ? 1 : 0;
        statement.bindLong(10, _tmp_6);
        final int _tmp_7 = entity.isEligibleForUpgrade() ? 1 : 0;
        statement.bindLong(11, _tmp_7);
        final int _tmp_8 = entity.isBaggageDelayed() ? 1 : 0;
        statement.bindLong(12, _tmp_8);
        if (entity.getAirportrUrl() == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, entity.getAirportrUrl());
        }
        if (entity.getMbpDcsRecordLocator() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getMbpDcsRecordLocator());
        }
        statement.bindString(15, __Co2CompensationStatus_enumToString(entity.getCo2Compensation()));
        final FastLaneDB _tmpFastLane = entity.getFastLane();
        if (_tmpFastLane != null) {
          statement.bindString(16, _tmpFastLane.getUrl());
          final int _tmp_9 = _tmpFastLane.isFreeOfCharge() ? 1 : 0;
          statement.bindLong(17, _tmp_9);
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // Position 18 is the WHERE id. The SET clause also writes id from the same entity, so the
        // key never changes, and a Bound whose id has no row updates nothing without raising an
        // error.
        statement.bindString(18, entity.getId());
      }

      @Override
      protected String createQuery() {
        // OR ABORT: a constraint failure aborts this statement and throws, which leaves
        // updateBound's transaction unmarked so that it rolls back.
        return "UPDATE OR ABORT `Bound` SET `id` = ?,`tripPnr` = ?,`duration` = ?,`sequence` = ?,`isGroupBooking` = ?,`irregOptions` = ?,`bravoLioReportingAvailable` = ?,`cateringPreorder` = ?,`reservationExpiryDateTime` = ?,`isReservationConfirmationImpossibleDueToIrregularity` = ?,`isEligibleForUpgrade` = ?,`isBaggageDelayed` = ?,`airportrUrl` = ?,`mbpDcsRecordLocator` = ?,`co2Compensation` = ?,`fastlane_url` = ?,`fastlane_isFreeOfCharge` = ? WHERE `id` = ?";
      }
    };
    // Deletes every Bound row, since the statement has no WHERE. The lower-case table name still
    // matches Bound because SQLite compares table names case-insensitively.
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM bound";
        return _query;
      }
    };
  }

  /**
   * @return The list of expected Converters.
   */
  public static List<Class<?>> requiredConverters() {
    // Returns an empty list; each conversion in this class calls a converter object directly by
    // name instead of relying on a registered converter class.
    return Collections.emptyList();
  }

  /**
   * Wraps loadAircraft in the Unit-returning callback that RelationUtil.recursiveFetchArrayMap
   * expects. The sub-map passed in is filled in place just like a direct call.
   */
  private Unit loadAircraftChunk(final ArrayMap<String, HashSet<AircraftDB>> _tmpMap) {
    loadAircraft(_tmpMap);
    return Unit.INSTANCE;
  }

  /**
   * Callback wrapper for loadAirlines, reached only through the over-999 branch of that method.
   */
  private Unit loadAirlinesChunk(final ArrayMap<String, HashSet<AirlineDB>> _tmpMap) {
    loadAirlines(_tmpMap);
    return Unit.INSTANCE;
  }

  /**
   * Callback wrapper for loadAirports, used only when that method splits a map of more than 999
   * keys.
   */
  private Unit loadAirportsChunk(final ArrayMap<String, HashSet<AirportDB>> _tmpMap) {
    loadAirports(_tmpMap);
    return Unit.INSTANCE;
  }

  /**
   * Callback wrapper for loadBaggage, used only for maps of more than 999 passenger ids.
   */
  private Unit loadBaggageChunk(final ArrayMap<String, ArrayList<BaggageDb>> _tmpMap__time_airport) {
    loadBaggage(_tmpMap__time_airport);
    return Unit.INSTANCE;
  }

  /**
   * Callback wrapper for loadFlights, used only for maps of more than 999 flight ids.
   */
  private Unit loadFlightsChunk(final ArrayMap<String, HashSet<FlightWithDetails>> _tmpMap_) {
    loadFlights(_tmpMap_);
    return Unit.INSTANCE;
  }

  /**
   * Callback wrapper for loadFlightBookings, used only for maps of more than 999 bound ids.
   */
  private Unit loadFlightBookingsChunk(final ArrayMap<String, ArrayList<FlightBookingWithDetails>> _tmpMap_) {
    loadFlightBookings(_tmpMap_);
    return Unit.INSTANCE;
  }

  /**
   * Callback wrapper for loadPassengers, used only for maps of more than 999 flight-booking ids.
   */
  private Unit loadPassengersChunk(final ArrayMap<String, ArrayList<PassengerWithBaggage>> _tmpMap_0) {
    loadPassengers(_tmpMap_0);
    return Unit.INSTANCE;
  }

  /**
   * Writes the constant name as text, so PURCHASED is stored as "PURCHASED". The default branch is
   * reached only for a constant that exists in Co2CompensationStatus but has no case here, and it
   * then throws instead of writing.
   */
  private String __Co2CompensationStatus_enumToString(final Co2CompensationStatus _value) {
    switch (_value) {
      case ELIGIBLE: return "ELIGIBLE";
      case PURCHASED: return "PURCHASED";
      case NOT_ELIGIBLE: return "NOT_ELIGIBLE";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  /**
   * Inverse of the switch above. Matching is exact and case-sensitive: stored "purchased" or any
   * unknown text throws IllegalArgumentException and fails the whole read that called it. A NULL
   * column arrives as null, and switching on a null String throws NullPointerException.
   */
  private Co2CompensationStatus __Co2CompensationStatus_stringToEnum(final String _value) {
    switch (_value) {
      case "ELIGIBLE": return Co2CompensationStatus.ELIGIBLE;
      case "PURCHASED": return Co2CompensationStatus.PURCHASED;
      case "NOT_ELIGIBLE": return Co2CompensationStatus.NOT_ELIGIBLE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Maps stored text to MembershipStatus for both passenger membership columns. Only the six exact
   * names listed are accepted: "SEN" gives SEN, while "sen" throws IllegalArgumentException and a
   * NULL column throws NullPointerException, and either one aborts loadPassengers.
   */
  private MembershipStatus __MembershipStatus_stringToEnum(final String _value) {
    switch (_value) {
      case "INST": return MembershipStatus.INST;
      case "FTL": return MembershipStatus.FTL;
      case "HON": return MembershipStatus.HON;
      case "NONE": return MembershipStatus.NONE;
      case "SEN": return MembershipStatus.SEN;
      case "BASE": return MembershipStatus.BASE;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  /**
   * Adds to each set in _map the Aircraft rows whose modelName equals that set's key. The caller
   * creates the keys and the empty sets; this method only adds to them, so a key with no matching
   * row keeps an empty set.
   */
  private void loadAircraft(final ArrayMap<String, HashSet<AircraftDB>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    // With no keys there is nothing to look up, so no statement is built or run.
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // The IN list uses one bound parameter per key, and 999 is SQLite's long-standing default cap
    // on host parameters per statement. Larger maps are handed to RelationUtil.recursiveFetchArrayMap together with
    // loadAircraftChunk, which calls back into this method with a map. This call then returns
    // without querying on its own.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKeySetParam) -> {
        return loadAircraftChunk(__mapKeySetParam);
      });
      return;
    }
    // Builds SELECT ... IN (?,?,...) with one placeholder per key; for example three keys give IN
    // (?,?,?) bound at positions 1 to 3.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `modelName`,`modelCode`,`specialLivery`,`transportType` FROM `Aircraft` WHERE `modelName` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    // The argument count given to acquire must equal the number of placeholders just appended.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
    int _argIndex = 1;
    // Keys are bound in key-set order. IN ignores order, but the indexes must run from 1 to n
    // without gaps.
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // false because this cursor is walked only once, so no in-memory copy is needed.
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      // The key column is found by name. If it were missing, the method returns and leaves every
      // set empty instead of throwing.
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "modelName");
      if (_itemKeyIndex == -1) {
        return;
      }
      // These indexes are fixed positions in the SELECT list above, so the list and the constants
      // have to change together.
      final int _cursorIndexOfModelName = 0;
      final int _cursorIndexOfModelCode = 1;
      final int _cursorIndexOfSpecialLivery = 2;
      final int _cursorIndexOfTransportType = 3;
      while (_cursor.moveToNext()) {
        // Each row is routed to its parent by the key column value; a row whose key is not in the
        // map is skipped. Results go into a HashSet, so equal AircraftDB values for one key
        // collapse into one entry.
        final HashSet<AircraftDB> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpModelName;
          _tmpModelName = _cursor.getString(_cursorIndexOfModelName);
          final String _tmpModelCode;
          if (_cursor.isNull(_cursorIndexOfModelCode)) {
            _tmpModelCode = null;
          } else {
            _tmpModelCode = _cursor.getString(_cursorIndexOfModelCode);
          }
          final String _tmpSpecialLivery;
          if (_cursor.isNull(_cursorIndexOfSpecialLivery)) {
            _tmpSpecialLivery = null;
          } else {
            _tmpSpecialLivery = _cursor.getString(_cursorIndexOfSpecialLivery);
          }
          final TransportType _tmpTransportType;
          // transportType has no null branch and is passed straight to
          // ServiceEnumConverter.fromName.
          _tmpTransportType = ServiceEnumConverter.fromName(_cursor.getString(_cursorIndexOfTransportType));
          final AircraftDB _item_1 = new AircraftDB(_tmpModelName,_tmpModelCode,_tmpSpecialLivery,_tmpTransportType);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      // Closed in finally, so the cursor is released on every path, including the early return
      // when the key column is missing.
      _cursor.close();
    }
  }

  /**
   * Adds to each set the Airline rows whose iataCode equals the key. loadFlights calls it three
   * times with separate maps, one per airline role, so the same code may be queried up to three
   * times in one load.
   */
  private void loadAirlines(final ArrayMap<String, HashSet<AirlineDB>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Over 999 keys the work is split through loadAirlinesChunk, in the same way as in
    // loadAircraft.
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKeySetParam) -> {
        return loadAirlinesChunk(__mapKeySetParam);
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `iataCode`,`name` FROM `Airline` WHERE `iataCode` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iataCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIataCode = 0;
      final int _cursorIndexOfName = 1;
      while (_cursor.moveToNext()) {
        final HashSet<AirlineDB> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpIataCode;
          // iataCode and name have no null branch; a NULL name reaches AirlineDB as null.
          _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
          final String _tmpName;
          _tmpName = _cursor.getString(_cursorIndexOfName);
          final AirlineDB _item_1 = new AirlineDB(_tmpIataCode,_tmpName);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds to each set the Airport row for that iataCode, rebuilding the nested CityDB and
   * AirportServicesDB objects from columns of the same row.
   */
  private void loadAirports(final ArrayMap<String, HashSet<AirportDB>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKeySetParam) -> {
        return loadAirportsChunk(__mapKeySetParam);
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The city fields (cityCode, cityName, countryCode, countryName, timeZone) and
    // securityWaitingTimeAvailable are columns of Airport itself, so one query covers all three
    // objects.
    _stringBuilder.append("SELECT `iataCode`,`name`,`origins`,`latitude`,`longitude`,`solleDorServices`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`securityWaitingTimeAvailable` FROM `Airport` WHERE `iataCode` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "iataCode");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfIataCode = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfOrigins = 2;
      final int _cursorIndexOfLatitude = 3;
      final int _cursorIndexOfLongitude = 4;
      final int _cursorIndexOfSolleDorServices = 5;
      // _cursorIndexOfCode and _cursorIndexOfName_1 refer to cityCode and cityName, positions 6
      // and 7 of the SELECT, not to the airport's own name at position 1.
      final int _cursorIndexOfCode = 6;
      final int _cursorIndexOfName_1 = 7;
      final int _cursorIndexOfCountryCode = 8;
      final int _cursorIndexOfCountryName = 9;
      final int _cursorIndexOfTimeZone = 10;
      final int _cursorIndexOfSecurityWaitingTimeAvailable = 11;
      while (_cursor.moveToNext()) {
        final HashSet<AirportDB> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpIataCode;
          _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
          final String _tmpName;
          if (_cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _cursor.getString(_cursorIndexOfName);
          }
          final String _tmpOrigins;
          if (_cursor.isNull(_cursorIndexOfOrigins)) {
            _tmpOrigins = null;
          } else {
            _tmpOrigins = _cursor.getString(_cursorIndexOfOrigins);
          }
          // Latitude and longitude are boxed Floats, so a NULL column stays null instead of
          // reading as 0.
          final Float _tmpLatitude;
          if (_cursor.isNull(_cursorIndexOfLatitude)) {
            _tmpLatitude = null;
          } else {
            _tmpLatitude = _cursor.getFloat(_cursorIndexOfLatitude);
          }
          final Float _tmpLongitude;
          if (_cursor.isNull(_cursorIndexOfLongitude)) {
            _tmpLongitude = null;
          } else {
            _tmpLongitude = _cursor.getFloat(_cursorIndexOfLongitude);
          }
          final String _tmpSolleDorServices;
          if (_cursor.isNull(_cursorIndexOfSolleDorServices)) {
            _tmpSolleDorServices = null;
          } else {
            _tmpSolleDorServices = _cursor.getString(_cursorIndexOfSolleDorServices);
          }
          final String _tmpCode;
          // cityCode and cityName are read without a null check, unlike the country fields.
          _tmpCode = _cursor.getString(_cursorIndexOfCode);
          final String _tmpName_1;
          _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
          final String _tmpCountryCode;
          if (_cursor.isNull(_cursorIndexOfCountryCode)) {
            _tmpCountryCode = null;
          } else {
            _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
          }
          final String _tmpCountryName;
          if (_cursor.isNull(_cursorIndexOfCountryName)) {
            _tmpCountryName = null;
          } else {
            _tmpCountryName = _cursor.getString(_cursorIndexOfCountryName);
          }
          final DateTimeZone _tmpTimeZone;
          final String _tmp;
          if (_cursor.isNull(_cursorIndexOfTimeZone)) {
            _tmp = null;
          } else {
            _tmp = _cursor.getString(_cursorIndexOfTimeZone);
          }
          // If DateTimeZoneConverter.fromId gives null, IllegalStateException is thrown, and the
          // read that reached this loader fails for every bound, not only for this airport.
          final DateTimeZone _tmp_1 = DateTimeZoneConverter.fromId(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
          } else {
            _tmpTimeZone = _tmp_1;
          }
          final CityDB _tmpCityDb;
          _tmpCityDb = new CityDB(_tmpCode,_tmpName_1,_tmpCountryCode,_tmpCountryName,_tmpTimeZone);
          final boolean _tmpSecurityWaitingTimeAvailable;
          final int _tmp_2;
          // A NULL flag reads as 0 through getInt and so becomes false.
          _tmp_2 = _cursor.getInt(_cursorIndexOfSecurityWaitingTimeAvailable);
          _tmpSecurityWaitingTimeAvailable = _tmp_2 != 0;
          final AirportServicesDB _tmpAirportServicesDb;
          _tmpAirportServicesDb = new AirportServicesDB(_tmpSecurityWaitingTimeAvailable);
          final AirportDB _item_1 = new AirportDB(_tmpIataCode,_tmpName,_tmpCityDb,_tmpOrigins,_tmpLatitude,_tmpLongitude,_tmpAirportServicesDb,_tmpSolleDorServices);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends each Baggage row to the list keyed by its passengerId. Lists keep every row in cursor
   * order, including duplicates, and a passenger without baggage keeps an empty list.
   */
  private void loadBaggage(final ArrayMap<String, ArrayList<BaggageDb>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKeySetParam) -> {
        return loadBaggageChunk(__mapKeySetParam);
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // weight stays text, next to the nullable status and routing columns; only id and passengerId
    // are read without a null check.
    _stringBuilder.append("SELECT `id`,`passengerId`,`legStatus`,`currentStatus`,`currentFlightNumber`,`currentDestinationAirport`,`weight`,`unitQualifier` FROM `Baggage` WHERE `passengerId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "passengerId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfPassengerId = 1;
      final int _cursorIndexOfLegStatus = 2;
      final int _cursorIndexOfCurrentStatus = 3;
      final int _cursorIndexOfCurrentFlightNumber = 4;
      final int _cursorIndexOfCurrentDestinationAirport = 5;
      final int _cursorIndexOfWeight = 6;
      final int _cursorIndexOfUnitQualifier = 7;
      while (_cursor.moveToNext()) {
        // The relation is an ArrayList, so unlike the airline and airport sets nothing is merged.
        final ArrayList<BaggageDb> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          final String _tmpPassengerId;
          _tmpPassengerId = _cursor.getString(_cursorIndexOfPassengerId);
          final String _tmpLegStatus;
          if (_cursor.isNull(_cursorIndexOfLegStatus)) {
            _tmpLegStatus = null;
          } else {
            _tmpLegStatus = _cursor.getString(_cursorIndexOfLegStatus);
          }
          final String _tmpCurrentStatus;
          if (_cursor.isNull(_cursorIndexOfCurrentStatus)) {
            _tmpCurrentStatus = null;
          } else {
            _tmpCurrentStatus = _cursor.getString(_cursorIndexOfCurrentStatus);
          }
          final String _tmpCurrentFlightNumber;
          if (_cursor.isNull(_cursorIndexOfCurrentFlightNumber)) {
            _tmpCurrentFlightNumber = null;
          } else {
            _tmpCurrentFlightNumber = _cursor.getString(_cursorIndexOfCurrentFlightNumber);
          }
          final String _tmpCurrentDestinationAirport;
          if (_cursor.isNull(_cursorIndexOfCurrentDestinationAirport)) {
            _tmpCurrentDestinationAirport = null;
          } else {
            _tmpCurrentDestinationAirport = _cursor.getString(_cursorIndexOfCurrentDestinationAirport);
          }
          final String _tmpWeight;
          if (_cursor.isNull(_cursorIndexOfWeight)) {
            _tmpWeight = null;
          } else {
            _tmpWeight = _cursor.getString(_cursorIndexOfWeight);
          }
          final String _tmpUnitQualifier;
          if (_cursor.isNull(_cursorIndexOfUnitQualifier)) {
            _tmpUnitQualifier = null;
          } else {
            _tmpUnitQualifier = _cursor.getString(_cursorIndexOfUnitQualifier);
          }
          final BaggageDb _item_1 = new BaggageDb(_tmpId,_tmpPassengerId,_tmpLegStatus,_tmpCurrentStatus,_tmpCurrentFlightNumber,_tmpCurrentDestinationAirport,_tmpWeight,_tmpUnitQualifier);
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Adds to each set the FlightWithDetails for the Flight whose id equals the key. It uses two
   * passes over one cursor: the first collects keys for six related lookups, the loaders for those
   * run, and the second builds each Flight and pairs it with the filled sets.
   */
  private void loadFlights(final ArrayMap<String, HashSet<FlightWithDetails>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKeySetParam) -> {
        return loadFlightsChunk(__mapKeySetParam);
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Departure and arrival are stored as departure_* and arrival_* columns and are rebuilt below
    // into two FlightEventDB objects.
    _stringBuilder.append("SELECT `number`,`date`,`duration`,`overallStatus`,`irregStatus`,`airlineIataCode`,`operatingAirlineIataCode`,`wetleaseAirlineIataCode`,`operatingNumber`,`aircraftModelName`,`updateTime`,`boardingTime`,`displayBoardingTime`,`disclaimer`,`processStatus`,`irregLinkId`,`previousFlightOperatingAirline`,`previousFlightOperatingNumber`,`previousFlightDate`,`onboardWifiUrl`,`inflightEntertainmentUrl`,`baggageBelt`,`id`,`departure_scheduledTime`,`departure_bestTime`,`departure_status`,`departure_airportIataCode`,`departure_terminal`,`departure_gate`,`arrival_scheduledTime`,`arrival_bestTime`,`arrival_status`,`arrival_airportIataCode`,`arrival_terminal`,`arrival_gate` FROM `Flight` WHERE `id` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // true, as in the other loaders that rewind with moveToPosition(-1); it allows DBUtil to
    // return an in-memory copy of the rows so the second pass can read them again.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "id");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfNumber = 0;
      final int _cursorIndexOfDate = 1;
      final int _cursorIndexOfDuration = 2;
      final int _cursorIndexOfOverallStatus = 3;
      final int _cursorIndexOfIrregStatus = 4;
      final int _cursorIndexOfAirlineIataCode = 5;
      final int _cursorIndexOfOperatingAirlineIataCode = 6;
      final int _cursorIndexOfWetleaseAirlineIataCode = 7;
      final int _cursorIndexOfOperatingNumber = 8;
      final int _cursorIndexOfAircraftModelName = 9;
      final int _cursorIndexOfUpdateTime = 10;
      final int _cursorIndexOfBoardingTime = 11;
      final int _cursorIndexOfDisplayBoardingTime = 12;
      final int _cursorIndexOfDisclaimer = 13;
      final int _cursorIndexOfProcessStatus = 14;
      final int _cursorIndexOfIrregLinkId = 15;
      final int _cursorIndexOfPreviousFlightOperatingAirline = 16;
      final int _cursorIndexOfPreviousFlightOperatingNumber = 17;
      final int _cursorIndexOfPreviousFlightDate = 18;
      final int _cursorIndexOfOnboardWifiUrl = 19;
      final int _cursorIndexOfInflightEntertainmentUrl = 20;
      final int _cursorIndexOfBaggageBelt = 21;
      // id sits at position 22, after the plain columns. Indexes 23 to 28 are the departure_*
      // columns and the _1 indexes 29 to 34 are the arrival_* columns.
      final int _cursorIndexOfId = 22;
      final int _cursorIndexOfScheduledTime = 23;
      final int _cursorIndexOfBestTime = 24;
      final int _cursorIndexOfStatus = 25;
      final int _cursorIndexOfAirportIataCode = 26;
      final int _cursorIndexOfTerminal = 27;
      final int _cursorIndexOfGate = 28;
      final int _cursorIndexOfScheduledTime_1 = 29;
      final int _cursorIndexOfBestTime_1 = 30;
      final int _cursorIndexOfStatus_1 = 31;
      final int _cursorIndexOfAirportIataCode_1 = 32;
      final int _cursorIndexOfTerminal_1 = 33;
      final int _cursorIndexOfGate_1 = 34;
      // Six separate maps because tables are reused in different roles: the marketing, operating
      // and wetlease airlines all come from Airline, and departure and arrival both come from
      // Airport.
      final ArrayMap<String, HashSet<AirlineDB>> _collectionAirlineDB = new ArrayMap<String, HashSet<AirlineDB>>();
      final ArrayMap<String, HashSet<AirlineDB>> _collectionAirlineDB_1 = new ArrayMap<String, HashSet<AirlineDB>>();
      final ArrayMap<String, HashSet<AirlineDB>> _collectionAirlineDB_2 = new ArrayMap<String, HashSet<AirlineDB>>();
      final ArrayMap<String, HashSet<AircraftDB>> _collectionAircraftRecord = new ArrayMap<String, HashSet<AircraftDB>>();
      final ArrayMap<String, HashSet<AirportDB>> _collectionAirportDb = new ArrayMap<String, HashSet<AirportDB>>();
      final ArrayMap<String, HashSet<AirportDB>> _collectionAirportDb_1 = new ArrayMap<String, HashSet<AirportDB>>();
      // First pass registers each distinct key once with an empty set. For example, ten flights
      // that share one airline code add a single key, and loadAirlines binds a single parameter
      // for it.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfAirlineIataCode);
        if (!_collectionAirlineDB.containsKey(_tmpKey)) {
          _collectionAirlineDB.put(_tmpKey, new HashSet<AirlineDB>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfOperatingAirlineIataCode);
        if (!_collectionAirlineDB_1.containsKey(_tmpKey_1)) {
          _collectionAirlineDB_1.put(_tmpKey_1, new HashSet<AirlineDB>());
        }
        final String _tmpKey_2;
        // Wetlease airline and aircraft model are optional, so NULL values are not registered as
        // keys.
        if (_cursor.isNull(_cursorIndexOfWetleaseAirlineIataCode)) {
          _tmpKey_2 = null;
        } else {
          _tmpKey_2 = _cursor.getString(_cursorIndexOfWetleaseAirlineIataCode);
        }
        if (_tmpKey_2 != null) {
          if (!_collectionAirlineDB_2.containsKey(_tmpKey_2)) {
            _collectionAirlineDB_2.put(_tmpKey_2, new HashSet<AirlineDB>());
          }
        }
        final String _tmpKey_3;
        if (_cursor.isNull(_cursorIndexOfAircraftModelName)) {
          _tmpKey_3 = null;
        } else {
          _tmpKey_3 = _cursor.getString(_cursorIndexOfAircraftModelName);
        }
        if (_tmpKey_3 != null) {
          if (!_collectionAircraftRecord.containsKey(_tmpKey_3)) {
            _collectionAircraftRecord.put(_tmpKey_3, new HashSet<AircraftDB>());
          }
        }
        final String _tmpKey_4;
        _tmpKey_4 = _cursor.getString(_cursorIndexOfAirportIataCode);
        if (!_collectionAirportDb.containsKey(_tmpKey_4)) {
          _collectionAirportDb.put(_tmpKey_4, new HashSet<AirportDB>());
        }
        final String _tmpKey_5;
        _tmpKey_5 = _cursor.getString(_cursorIndexOfAirportIataCode_1);
        if (!_collectionAirportDb_1.containsKey(_tmpKey_5)) {
          _collectionAirportDb_1.put(_tmpKey_5, new HashSet<AirportDB>());
        }
      }
      // Rewinds so the second loop starts again at the first row.
      _cursor.moveToPosition(-1);
      // All related sets must be filled before the second pass, because that pass fetches them by
      // key and passes them straight into FlightWithDetails.
      loadAirlines(_collectionAirlineDB);
      loadAirlines(_collectionAirlineDB_1);
      loadAirlines(_collectionAirlineDB_2);
      loadAircraft(_collectionAircraftRecord);
      loadAirports(_collectionAirportDb);
      loadAirports(_collectionAirportDb_1);
      while (_cursor.moveToNext()) {
        final HashSet<FlightWithDetails> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final FlightEventDB _tmpArrival;
          final DateTime _tmpArrivalScheduledTime;
          final String _tmpScheduledTime;
          if (_cursor.isNull(_cursorIndexOfScheduledTime_1)) {
            _tmpScheduledTime = null;
          } else {
            _tmpScheduledTime = _cursor.getString(_cursorIndexOfScheduledTime_1);
          }
          final DateTime _tmp;
          // Arrival scheduled time is required: if parseDateTime2 gives null,
          // IllegalStateException is thrown. The best time and status below stay nullable.
          _tmp = DateTimeConverter.parseDateTime2(_tmpScheduledTime);
          if (_tmp == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpArrivalScheduledTime = _tmp;
          }
          final DateTime _tmpBestTime;
          final String _tmpBestTime_1;
          if (_cursor.isNull(_cursorIndexOfBestTime_1)) {
            _tmpBestTime_1 = null;
          } else {
            _tmpBestTime_1 = _cursor.getString(_cursorIndexOfBestTime_1);
          }
          _tmpBestTime = DateTimeConverter.parseDateTime2(_tmpBestTime_1);
          final FlightPunctuality _tmpStatus;
          final String _tmpFirstFlightHeaderStatus;
          if (_cursor.isNull(_cursorIndexOfStatus_1)) {
            _tmpFirstFlightHeaderStatus = null;
          } else {
            _tmpFirstFlightHeaderStatus = _cursor.getString(_cursorIndexOfStatus_1);
          }
          // Status code text goes through FlightStatusConverter with no required check, so a null
          // result is kept.
          _tmpStatus = FlightStatusConverter.fromFlightStatusCode(_tmpFirstFlightHeaderStatus);
          final String _tmpAirportIataCode;
          _tmpAirportIataCode = _cursor.getString(_cursorIndexOfAirportIataCode_1);
          final String _tmpTerminal;
          if (_cursor.isNull(_cursorIndexOfTerminal_1)) {
            _tmpTerminal = null;
          } else {
            _tmpTerminal = _cursor.getString(_cursorIndexOfTerminal_1);
          }
          final String _tmpGate;
          if (_cursor.isNull(_cursorIndexOfGate_1)) {
            _tmpGate = null;
          } else {
            _tmpGate = _cursor.getString(_cursorIndexOfGate_1);
          }
          // Arrival is built before departure. The order has no effect, since each event reads
          // only its own arrival_* or departure_* columns.
          _tmpArrival = new FlightEventDB(_tmpArrivalScheduledTime,_tmpBestTime,_tmpStatus,_tmpAirportIataCode,_tmpTerminal,_tmpGate);
          final FlightEventDB _tmpDeparture;
          final DateTime _tmpDepartureScheduledTime;
          final String _tmpScheduledTime_1;
          if (_cursor.isNull(_cursorIndexOfScheduledTime)) {
            _tmpScheduledTime_1 = null;
          } else {
            _tmpScheduledTime_1 = _cursor.getString(_cursorIndexOfScheduledTime);
          }
          final DateTime _tmp_1;
          // Departure scheduled time is required in the same way as arrival.
          _tmp_1 = DateTimeConverter.parseDateTime2(_tmpScheduledTime_1);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          } else {
            _tmpDepartureScheduledTime = _tmp_1;
          }
          final DateTime _tmpBestTime_2;
          final String _tmpBestTime_3;
          if (_cursor.isNull(_cursorIndexOfBestTime)) {
            _tmpBestTime_3 = null;
          } else {
            _tmpBestTime_3 = _cursor.getString(_cursorIndexOfBestTime);
          }
          _tmpBestTime_2 = DateTimeConverter.parseDateTime2(_tmpBestTime_3);
          final FlightPunctuality _tmpStatus_1;
          final String _tmpFirstFlightHeaderStatus_1;
          if (_cursor.isNull(_cursorIndexOfStatus)) {
            _tmpFirstFlightHeaderStatus_1 = null;
          } else {
            _tmpFirstFlightHeaderStatus_1 = _cursor.getString(_cursorIndexOfStatus);
          }
          _tmpStatus_1 = FlightStatusConverter.fromFlightStatusCode(_tmpFirstFlightHeaderStatus_1);
          final String _tmpAirportIataCode_1;
          _tmpAirportIataCode_1 = _cursor.getString(_cursorIndexOfAirportIataCode);
          final String _tmpTerminal_1;
          if (_cursor.isNull(_cursorIndexOfTerminal)) {
            _tmpTerminal_1 = null;
          } else {
            _tmpTerminal_1 = _cursor.getString(_cursorIndexOfTerminal);
          }
          final String _tmpGate_1;
          if (_cursor.isNull(_cursorIndexOfGate)) {
            _tmpGate_1 = null;
          } else {
            _tmpGate_1 = _cursor.getString(_cursorIndexOfGate);
          }
          _tmpDeparture = new FlightEventDB(_tmpDepartureScheduledTime,_tmpBestTime_2,_tmpStatus_1,_tmpAirportIataCode_1,_tmpTerminal_1,_tmpGate_1);
            // Flight is filled through setters. date and duration are required, and the remaining
            // fields may be null.
            final Flight _item_1 = new Flight();
            _item_1.setNumber(_cursor.getString(_cursorIndexOfNumber));
            final LocalDate _tmp_2;
              final Long _tmp_3;
              if (_cursor.isNull(_cursorIndexOfDate)) {
                _tmp_3 = null;
              }
              else {
                _tmp_3 = (long)(_cursor.getLong(_cursorIndexOfDate));
              }
            // date is read as an integer and converted through
            // LocalDateConverter.fromEpochSeconds; a null result throws IllegalStateException.
            _tmp_2 = LocalDateConverter.fromEpochSeconds(_tmp_3);
            if (_tmp_2 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.LocalDate', but it was NULL.");
            }
            else {
            _item_1.setDate(_tmp_2);
            }
            final Period _tmp_4;
              final String _tmp_5;
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmp_5 = null;
              }
              else {
                _tmp_5 = _cursor.getString(_cursorIndexOfDuration);
              }
            // Duration, stored as text, is required here as well; a null Period stops the whole
            // load.
            _tmp_4 = PeriodConverter.parsePeriod(_tmp_5);
            if (_tmp_4 == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
            }
            else {
            _item_1.setDuration(_tmp_4);
            }
            final FlightPunctuality _tmp_6;
              final String _tmp_7;
              if (_cursor.isNull(_cursorIndexOfOverallStatus)) {
                _tmp_7 = null;
              }
              else {
                _tmp_7 = _cursor.getString(_cursorIndexOfOverallStatus);
              }
            _tmp_6 = FlightStatusConverter.fromFlightStatusCode(_tmp_7);
            _item_1.setOverallStatus(_tmp_6);
              final String _tmp_9;
              if (_cursor.isNull(_cursorIndexOfIrregStatus)) {
                _tmp_9 = null;
              }
              else {
                _tmp_9 = _cursor.getString(_cursorIndexOfIrregStatus);
              }
            // Irregularity text is converted without a null branch around the converter, so a NULL
            // column is passed in as null.
            _item_1.setIrregStatus(IrregularStatusConverter.fromIrregularStatusCode(_tmp_9));
            final String _tmp_10;
            _tmp_10 = _cursor.getString(_cursorIndexOfAirlineIataCode);
            _item_1.setAirlineIataCode(_tmp_10);
            final String _tmp_11;
            _tmp_11 = _cursor.getString(_cursorIndexOfOperatingAirlineIataCode);
            _item_1.setOperatingAirlineIataCode(_tmp_11);
            final String _tmp_12;
              if (_cursor.isNull(_cursorIndexOfWetleaseAirlineIataCode)) {
                _tmp_12 = null;
              }
              else {
                _tmp_12 = _cursor.getString(_cursorIndexOfWetleaseAirlineIataCode);
              }
            _item_1.setWetleaseAirlineIataCode(_tmp_12);
            final String _tmp_13;
            _tmp_13 = _cursor.getString(_cursorIndexOfOperatingNumber);
            _item_1.setOperatingNumber(_tmp_13);
            final String _tmp_14;
              if (_cursor.isNull(_cursorIndexOfAircraftModelName)) {
                _tmp_14 = null;
              }
              else {
                _tmp_14 = _cursor.getString(_cursorIndexOfAircraftModelName);
              }
            _item_1.setAircraftModelName(_tmp_14);
            final DateTime _tmp_15;
              final String _tmp_16;
              if (_cursor.isNull(_cursorIndexOfUpdateTime)) {
                _tmp_16 = null;
              }
              else {
                _tmp_16 = _cursor.getString(_cursorIndexOfUpdateTime);
              }
            _tmp_15 = DateTimeConverter.parseDateTime2(_tmp_16);
            _item_1.setUpdateTime(_tmp_15);
            final DateTime _tmp_17;
              final String _tmp_18;
              if (_cursor.isNull(_cursorIndexOfBoardingTime)) {
                _tmp_18 = null;
              }
              else {
                _tmp_18 = _cursor.getString(_cursorIndexOfBoardingTime);
              }
            _tmp_17 = DateTimeConverter.parseDateTime2(_tmp_18);
            _item_1.setBoardingTime(_tmp_17);
              final String _tmp_20;
              if (_cursor.isNull(_cursorIndexOfDisplayBoardingTime)) {
                _tmp_20 = null;
              }
              else {
                _tmp_20 = _cursor.getString(_cursorIndexOfDisplayBoardingTime);
              }
            // displayBoardingTime is parsed as a LocalDateTime, separately from the DateTime
            // boardingTime above.
            _item_1.setDisplayBoardingTime(LocalDateTimeConverter.parseLocalDateTime(_tmp_20));
            // disclaimer is tri-state: NULL stays null, 0 becomes false and any other integer
            // becomes true.
            final Integer _tmpDisclaimer;
              if (_cursor.isNull(_cursorIndexOfDisclaimer)) {
                _tmpDisclaimer = null;
              }
              else {
                _tmpDisclaimer = (int)(_cursor.getInt(_cursorIndexOfDisclaimer));
              }
            final Boolean _tmp_21;
              if(_tmpDisclaimer == null) {
                _tmp_21 = null;
              }
              else {
                _tmp_21 = _tmpDisclaimer != 0;
              }
            _item_1.setDisclaimer(_tmp_21);
            final FlightEventType _tmp_22;
              final Integer _tmp_23;
              if (_cursor.isNull(_cursorIndexOfProcessStatus)) {
                _tmp_23 = null;
              }
              else {
                _tmp_23 = (int)(_cursor.getInt(_cursorIndexOfProcessStatus));
              }
              // A NULL processStatus skips the converter and stays null; otherwise the integer
              // code is mapped to a FlightEventType.
              if (_tmp_23 == null) {
                _tmp_22 = null;
              }
              else {
                _tmp_22 = ProcessStatusConverter.INSTANCE.fromProcessStatusCode(_tmp_23);
              }
            _item_1.setProcessStatus(_tmp_22);
            final Integer _tmp_24;
              if (_cursor.isNull(_cursorIndexOfIrregLinkId)) {
                _tmp_24 = null;
              }
              else {
                _tmp_24 = (int)(_cursor.getInt(_cursorIndexOfIrregLinkId));
              }
            _item_1.setIrregLinkId(_tmp_24);
            final String _tmp_25;
              if (_cursor.isNull(_cursorIndexOfPreviousFlightOperatingAirline)) {
                _tmp_25 = null;
              }
              else {
                _tmp_25 = _cursor.getString(_cursorIndexOfPreviousFlightOperatingAirline);
              }
            _item_1.setPreviousFlightOperatingAirline(_tmp_25);
            final String _tmp_26;
              if (_cursor.isNull(_cursorIndexOfPreviousFlightOperatingNumber)) {
                _tmp_26 = null;
              }
              else {
                _tmp_26 = _cursor.getString(_cursorIndexOfPreviousFlightOperatingNumber);
              }
            _item_1.setPreviousFlightOperatingNumber(_tmp_26);
            final LocalDate _tmp_27;
              final Long _tmp_28;
              if (_cursor.isNull(_cursorIndexOfPreviousFlightDate)) {
                _tmp_28 = null;
              }
              else {
                _tmp_28 = (long)(_cursor.getLong(_cursorIndexOfPreviousFlightDate));
              }
            // previousFlightDate uses the same converter as date but is optional, so a null result
            // is stored as it is.
            _tmp_27 = LocalDateConverter.fromEpochSeconds(_tmp_28);
            _item_1.setPreviousFlightDate(_tmp_27);
            final String _tmp_29;
              if (_cursor.isNull(_cursorIndexOfOnboardWifiUrl)) {
                _tmp_29 = null;
              }
              else {
                _tmp_29 = _cursor.getString(_cursorIndexOfOnboardWifiUrl);
              }
            _item_1.setOnboardWifiUrl(_tmp_29);
            final String _tmp_30;
              if (_cursor.isNull(_cursorIndexOfInflightEntertainmentUrl)) {
                _tmp_30 = null;
              }
              else {
                _tmp_30 = _cursor.getString(_cursorIndexOfInflightEntertainmentUrl);
              }
            _item_1.setInflightEntertainmentUrl(_tmp_30);
            final String _tmp_31;
              if (_cursor.isNull(_cursorIndexOfBaggageBelt)) {
                _tmp_31 = null;
              }
              else {
                _tmp_31 = _cursor.getString(_cursorIndexOfBaggageBelt);
              }
            _item_1.setBaggageBelt(_tmp_31);
            final String _tmp_32;
            _tmp_32 = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmp_32);
            _item_1.setDeparture(_tmpDeparture);
            _item_1.setArrival(_tmpArrival);
      // Reads the wetlease code again for this row, this time to fetch its filled set.
      final String _tmpKey_6;
      if (_cursor.isNull(_cursorIndexOfWetleaseAirlineIataCode)) {
        _tmpKey_6 = null;
      } else {
        _tmpKey_6 = _cursor.getString(_cursorIndexOfWetleaseAirlineIataCode);
      }
      // Rows without a wetlease airline or aircraft get an empty relation set.
      final HashSet<AirlineDB> _tmpWetleaseAirlines;
      // A non-null key was registered in the first pass, so its set is present even when no
      // Airline row matched, and is then empty.
      if (_tmpKey_6 != null) {
        _tmpWetleaseAirlines = _collectionAirlineDB_2.get(_tmpKey_6);
      } else {
        _tmpWetleaseAirlines = new HashSet<AirlineDB>();
      }
      final String _tmpKey_7;
      if (_cursor.isNull(_cursorIndexOfAircraftModelName)) {
        _tmpKey_7 = null;
      } else {
        _tmpKey_7 = _cursor.getString(_cursorIndexOfAircraftModelName);
      }
      final HashSet<AircraftDB> _tmpAircraftRecords;
      if (_tmpKey_7 != null) {
        _tmpAircraftRecords = _collectionAircraftRecord.get(_tmpKey_7);
      } else {
        _tmpAircraftRecords = new HashSet<AircraftDB>();
      }
      // The marketing and operating airline sets and both airport sets are fetched with the same
      // keys registered in the first pass, so each get returns the set filled above. One
      // FlightWithDetails is added per matching Flight row.
      final FlightWithDetails _item_2 = new FlightWithDetails(_item_1,_collectionAirlineDB.get(_cursor.getString(_cursorIndexOfAirlineIataCode)),_collectionAirlineDB_1.get(_cursor.getString(_cursorIndexOfOperatingAirlineIataCode)),_tmpWetleaseAirlines,_tmpAircraftRecords,_collectionAirportDb.get(_cursor.getString(_cursorIndexOfAirportIataCode)),_collectionAirportDb_1.get(_cursor.getString(_cursorIndexOfAirportIataCode_1)));
      _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list the FlightBookings whose boundId equals the key, each with its flight and
   * its passengers. It loads flights and passengers for all bookings before building any single
   * booking.
   */
  private void loadFlightBookings(final ArrayMap<String, ArrayList<FlightBookingWithDetails>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKeySetParam) -> {
        return loadFlightBookingsChunk(__mapKeySetParam);
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `boundId`,`flightId`,`pnrStatus`,`ixbeRioLocationDict`,`ixbeRioClosingDate`,`calteVio`,`calteVioUrl`,`calteVioTeaser`,`rensaLixAirline`,`amadeusFlightId`,`voucherCategory`,`id`,`transfer_walkingTime`,`transfer_status` FROM `FlightBooking` WHERE `boundId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // true because the rows are read twice, as in loadFlights.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "boundId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfBoundId = 0;
      final int _cursorIndexOfFlightId = 1;
      final int _cursorIndexOfPnrStatus = 2;
      final int _cursorIndexOfIxbeRioLocationDict = 3;
      final int _cursorIndexOfIxbeRioClosingDate = 4;
      final int _cursorIndexOfCalteVio = 5;
      final int _cursorIndexOfCalteVioUrl = 6;
      final int _cursorIndexOfCalteVioTeaser = 7;
      // This index points at the rensaLixAirline column, position 8, whose value is passed to
      // FlightBooking after the three calteVio fields.
      final int _cursorIndexOfDepartureAirlineIataCode = 8;
      final int _cursorIndexOfAmadeusFlightId = 9;
      final int _cursorIndexOfVoucherCategory = 10;
      final int _cursorIndexOfId = 11;
      final int _cursorIndexOfWalkingTime = 12;
      final int _cursorIndexOfStatus = 13;
      final ArrayMap<String, HashSet<FlightWithDetails>> _collectionFlightWithDetails = new ArrayMap<String, HashSet<FlightWithDetails>>();
      final ArrayMap<String, ArrayList<PassengerWithBaggage>> _collectionPassengerWithBaggage = new ArrayMap<String, ArrayList<PassengerWithBaggage>>();
      // First pass registers the flightId for loadFlights and the booking's own id for
      // loadPassengers, which matches Passenger.flightBookingId against it.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfFlightId);
        if (!_collectionFlightWithDetails.containsKey(_tmpKey)) {
          _collectionFlightWithDetails.put(_tmpKey, new HashSet<FlightWithDetails>());
        }
        final String _tmpKey_1;
        _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
        if (!_collectionPassengerWithBaggage.containsKey(_tmpKey_1)) {
          _collectionPassengerWithBaggage.put(_tmpKey_1, new ArrayList<PassengerWithBaggage>());
        }
      }
      _cursor.moveToPosition(-1);
      // Flights, with their airlines, aircraft and airports, load before passengers and their
      // baggage. Both must finish before the second pass fetches from the maps.
      loadFlights(_collectionFlightWithDetails);
      loadPassengers(_collectionPassengerWithBaggage);
      while (_cursor.moveToNext()) {
        final ArrayList<FlightBookingWithDetails> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final FlightBooking _item_1;
          final String _tmpBoundId;
          _tmpBoundId = _cursor.getString(_cursorIndexOfBoundId);
          final String _tmpFlightId;
          _tmpFlightId = _cursor.getString(_cursorIndexOfFlightId);
          final TicketStatus _tmpPnrStatus;
          final String _tmpTicketHeader;
          // pnrStatus has no null branch and is converted straight through PnrStatusConverter.
          _tmpTicketHeader = _cursor.getString(_cursorIndexOfPnrStatus);
          _tmpPnrStatus = PnrStatusConverter.fromPnrStatusCode(_tmpTicketHeader);
          final String _tmpIxbeRioLocationDict;
          if (_cursor.isNull(_cursorIndexOfIxbeRioLocationDict)) {
            _tmpIxbeRioLocationDict = null;
          } else {
            _tmpIxbeRioLocationDict = _cursor.getString(_cursorIndexOfIxbeRioLocationDict);
          }
          final DateTime _tmpIxbeRioClosingDate;
          final String _tmpIxbeRioClosingDate_1;
          if (_cursor.isNull(_cursorIndexOfIxbeRioClosingDate)) {
            _tmpIxbeRioClosingDate_1 = null;
          } else {
            _tmpIxbeRioClosingDate_1 = _cursor.getString(_cursorIndexOfIxbeRioClosingDate);
          }
          // The closing date is optional: a NULL column is passed to the parser as null and
          // whatever it returns is kept.
          _tmpIxbeRioClosingDate = DateTimeConverter.parseDateTime2(_tmpIxbeRioClosingDate_1);
          final String _tmpCalteVio;
          if (_cursor.isNull(_cursorIndexOfCalteVio)) {
            _tmpCalteVio = null;
          } else {
            _tmpCalteVio = _cursor.getString(_cursorIndexOfCalteVio);
          }
          final String _tmpCalteVioUrl;
          if (_cursor.isNull(_cursorIndexOfCalteVioUrl)) {
            _tmpCalteVioUrl = null;
          } else {
            _tmpCalteVioUrl = _cursor.getString(_cursorIndexOfCalteVioUrl);
          }
          final String _tmpCalteVioTeaser;
          if (_cursor.isNull(_cursorIndexOfCalteVioTeaser)) {
            _tmpCalteVioTeaser = null;
          } else {
            _tmpCalteVioTeaser = _cursor.getString(_cursorIndexOfCalteVioTeaser);
          }
          final String _tmpDepartureAirlineIataCode;
          if (_cursor.isNull(_cursorIndexOfDepartureAirlineIataCode)) {
            _tmpDepartureAirlineIataCode = null;
          } else {
            _tmpDepartureAirlineIataCode = _cursor.getString(_cursorIndexOfDepartureAirlineIataCode);
          }
          final String _tmpAmadeusFlightId;
          _tmpAmadeusFlightId = _cursor.getString(_cursorIndexOfAmadeusFlightId);
          final String _tmpVoucherCategory;
          if (_cursor.isNull(_cursorIndexOfVoucherCategory)) {
            _tmpVoucherCategory = null;
          } else {
            _tmpVoucherCategory = _cursor.getString(_cursorIndexOfVoucherCategory);
          }
          final TransferDB _tmpWalkingTimeDB;
          // The flattened transfer_* columns give a null TransferDB only when both are NULL. If
          // only the walking time is set, the status is still converted from null, and a null
          // TransferStatus throws IllegalStateException, failing the whole load.
          if (_cursor.isNull(_cursorIndexOfWalkingTime) && _cursor.isNull(_cursorIndexOfStatus)) {
            _tmpWalkingTimeDB = null;
          } else {
            final Integer _tmpDuration;
            if (_cursor.isNull(_cursorIndexOfWalkingTime)) {
              _tmpDuration = null;
            } else {
              _tmpDuration = _cursor.getInt(_cursorIndexOfWalkingTime);
            }
            final TransferStatus _tmpStatus;
            final String _tmpTicketHeader_1;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpTicketHeader_1 = null;
            } else {
              _tmpTicketHeader_1 = _cursor.getString(_cursorIndexOfStatus);
            }
            _tmpStatus = StatusConverter.fromStatusString(_tmpTicketHeader_1);
            if (_tmpStatus == null) {
              throw new IllegalStateException("Expected NON-NULL 'com.ixlelia.lhgroupapp.domain.entity.flightbooking.transfer.TransferStatus', but it was NULL.");
            }
            _tmpWalkingTimeDB = new TransferDB(_tmpDuration, _tmpStatus);
          }
          // The TransferDB is passed before the last two columns read; id is not a constructor
          // argument and is set right after.
          _item_1 = new FlightBooking(_tmpBoundId,_tmpFlightId,_tmpPnrStatus,_tmpIxbeRioLocationDict,_tmpIxbeRioClosingDate,_tmpCalteVio,_tmpCalteVioUrl,_tmpCalteVioTeaser,_tmpDepartureAirlineIataCode,_tmpWalkingTimeDB,_tmpAmadeusFlightId,_tmpVoucherCategory);
          final String _tmpId;
          _tmpId = _cursor.getString(_cursorIndexOfId);
          _item_1.setId(_tmpId);
          // The flight set is fetched by flightId and the passenger list by this booking's id,
          // both keys registered in the first pass.
          final FlightBookingWithDetails _item_2 = new FlightBookingWithDetails(_item_1,_collectionFlightWithDetails.get(_cursor.getString(_cursorIndexOfFlightId)),_collectionPassengerWithBaggage.get(_cursor.getString(_cursorIndexOfId)));
          _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Appends to each list the Passenger rows whose flightBookingId equals the key, each paired with
   * its baggage list.
   */
  private void loadPassengers(final ArrayMap<String, ArrayList<PassengerWithBaggage>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    if (_map.size() > 999) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (__mapKeySetParam) -> {
        return loadPassengersChunk(__mapKeySetParam);
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT `flightBookingId`,`title`,`firstName`,`lastName`,`ticketNumber`,`seat`,`didCheckIn`,`boardingGroup`,`mbpPrintChannel`,`membershipStatus`,`bookingClassCode`,`bookingClassName`,`ongoingBookingClassUpgradeCode`,`ongoingBookingClassUpgradeName`,`membershipStatusForFlight`,`id` FROM `Passenger` WHERE `flightBookingId` IN (");
    final int _inputSize = __mapKeySet.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize + 0);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // true because the cursor is rewound for a second pass after loadBaggage.
    final Cursor _cursor = DBUtil.query(database, _statement, true, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "flightBookingId");
      if (_itemKeyIndex == -1) {
        return;
      }
      final int _cursorIndexOfFlightBookingId = 0;
      final int _cursorIndexOfTitle = 1;
      final int _cursorIndexOfFirstName = 2;
      final int _cursorIndexOfLastName = 3;
      final int _cursorIndexOfTicketNumber = 4;
      final int _cursorIndexOfSeat = 5;
      final int _cursorIndexOfDidCheckIn = 6;
      final int _cursorIndexOfBoardingGroup = 7;
      final int _cursorIndexOfMbpPrintChannel = 8;
      final int _cursorIndexOfMembershipStatus = 9;
      final int _cursorIndexOfBookingClassCode = 10;
      final int _cursorIndexOfBookingClassName = 11;
      final int _cursorIndexOfOngoingBookingClassUpgradeCode = 12;
      final int _cursorIndexOfOngoingBookingClassUpgradeName = 13;
      final int _cursorIndexOfMembershipStatusForFlight = 14;
      final int _cursorIndexOfId = 15;
      final ArrayMap<String, ArrayList<BaggageDb>> _collectionBaggageDb = new ArrayMap<String, ArrayList<BaggageDb>>();
      // First pass registers each passenger id; loadBaggage matches Baggage.passengerId against
      // these.
      while (_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_cursorIndexOfId);
        if (!_collectionBaggageDb.containsKey(_tmpKey)) {
          _collectionBaggageDb.put(_tmpKey, new ArrayList<BaggageDb>());
        }
      }
      _cursor.moveToPosition(-1);
      loadBaggage(_collectionBaggageDb);
      while (_cursor.moveToNext()) {
        final ArrayList<PassengerWithBaggage> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        if (_tmpRelation != null) {
          final Passenger _item_1;
          final String _tmpFlightBookingId;
          _tmpFlightBookingId = _cursor.getString(_cursorIndexOfFlightBookingId);
          final String _tmpTitle;
          if (_cursor.isNull(_cursorIndexOfTitle)) {
            _tmpTitle = null;
          } else {
            _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
          }
          final String _tmpFirstName;
          // firstName and lastName have no null branch; a NULL reaches Passenger as null.
          _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
          final String _tmpLastName;
          _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
          final String _tmpTicketNumber;
          if (_cursor.isNull(_cursorIndexOfTicketNumber)) {
            _tmpTicketNumber = null;
          } else {
            _tmpTicketNumber = _cursor.getString(_cursorIndexOfTicketNumber);
          }
          final String _tmpSeat;
          if (_cursor.isNull(_cursorIndexOfSeat)) {
            _tmpSeat = null;
          } else {
            _tmpSeat = _cursor.getString(_cursorIndexOfSeat);
          }
          final boolean _tmpDidCheckIn;
          final int _tmp;
          // Nonzero means checked in; a NULL column reads as 0 and so as false.
          _tmp = _cursor.getInt(_cursorIndexOfDidCheckIn);
          _tmpDidCheckIn = _tmp != 0;
          final String _tmpBoardingGroup;
          if (_cursor.isNull(_cursorIndexOfBoardingGroup)) {
            _tmpBoardingGroup = null;
          } else {
            _tmpBoardingGroup = _cursor.getString(_cursorIndexOfBoardingGroup);
          }
          final MbpPrintChannel _tmpMbpPrintChannel;
          // mbpPrintChannel is converted by EnumDefaultNoneConverter, while both membership
          // columns go through the strict switch in __MembershipStatus_stringToEnum.
          _tmpMbpPrintChannel = EnumDefaultNoneConverter.fromName(_cursor.getString(_cursorIndexOfMbpPrintChannel));
          final MembershipStatus _tmpMembershipStatus;
          _tmpMembershipStatus = __MembershipStatus_stringToEnum(_cursor.getString(_cursorIndexOfMembershipStatus));
          final String _tmpBookingClassCode;
          if (_cursor.isNull(_cursorIndexOfBookingClassCode)) {
            _tmpBookingClassCode = null;
          } else {
            _tmpBookingClassCode = _cursor.getString(_cursorIndexOfBookingClassCode);
          }
          final String _tmpBookingClassName;
          if (_cursor.isNull(_cursorIndexOfBookingClassName)) {
            _tmpBookingClassName = null;
          } else {
            _tmpBookingClassName = _cursor.getString(_cursorIndexOfBookingClassName);
          }
          final String _tmpOngoingBookingClassUpgradeCode;
          if (_cursor.isNull(_cursorIndexOfOngoingBookingClassUpgradeCode)) {
            _tmpOngoingBookingClassUpgradeCode = null;
          } else {
            _tmpOngoingBookingClassUpgradeCode = _cursor.getString(_cursorIndexOfOngoingBookingClassUpgradeCode);
          }
          final String _tmpOngoingBookingClassUpgradeName;
          if (_cursor.isNull(_cursorIndexOfOngoingBookingClassUpgradeName)) {
            _tmpOngoingBookingClassUpgradeName = null;
          } else {
            _tmpOngoingBookingClassUpgradeName = _cursor.getString(_cursorIndexOfOngoingBookingClassUpgradeName);
          }
          final MembershipStatus _tmpMembershipStatusForFlight;
          // Second membership column, with the same strict mapping; an unknown value here also
          // fails the load.
          _tmpMembershipStatusForFlight = __MembershipStatus_stringToEnum(_cursor.getString(_cursorIndexOfMembershipStatusForFlight));
          _item_1 = new Passenger(_tmpFlightBookingId,_tmpTitle,_tmpFirstName,_tmpLastName,_tmpTicketNumber,_tmpSeat,_tmpDidCheckIn,_tmpBoardingGroup,_tmpMbpPrintChannel,_tmpMembershipStatus,_tmpBookingClassCode,_tmpBookingClassName,_tmpOngoingBookingClassUpgradeCode,_tmpOngoingBookingClassUpgradeName,_tmpMembershipStatusForFlight);
            final String _tmpId;
            _tmpId = _cursor.getString(_cursorIndexOfId);
            _item_1.setId(_tmpId);
      // The baggage list is fetched by passenger id. A passenger with no baggage gets the empty
      // list registered in the first pass.
      final PassengerWithBaggage _item_2 = new PassengerWithBaggage(_item_1,_collectionBaggageDb.get(_cursor.getString(_cursorIndexOfId)));
      _tmpRelation.add(_item_2);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  /**
   * Emits all bounds with their full trees of bookings, flights and passengers, and runs the whole
   * read again whenever any of the eight listed tables changes, so a change to Baggage alone also
   * pushes a new list.
   */
  @Override
  public Flowable<List<BoundWithFlightBookings>> observeBounds() {
    // Selects only Bound columns; bookings, flights and passengers come from the loaders, not from
    // joins.
    final String _sql = "select bound.* from bound";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // true makes RxRoom run the callable in a transaction. The table names are what change
    // tracking watches, so a table newly read by the loaders must be added here or changes to it
    // will not trigger a new emission.
    return RxRoom.createFlowable(database, true, new String[]{"Airline",
        "Aircraft",
        "Airport",
        "Flight",
        "Baggage",
        "Passenger",
        "FlightBooking",
        "bound"}, new Callable<List<BoundWithFlightBookings>>() {
      @Override
      public List<BoundWithFlightBookings> call() throws Exception {
        // The explicit transaction keeps the bound query and every nested loader query on one
        // consistent database state.
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPnr");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupBooking");
            final int _cursorIndexOfIrregOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "irregOptions");
            final int _cursorIndexOfBravoLioReportingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "bravoLioReportingAvailable");
            final int _cursorIndexOfCateringPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "cateringPreorder");
            final int _cursorIndexOfReservationExpiryDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationExpiryDateTime");
            final int _cursorIndexOfIsReservationConfirmationImpossibleDueToIrregularity = CursorUtil.getColumnIndexOrThrow(_cursor, "isReservationConfirmationImpossibleDueToIrregularity");
            final int _cursorIndexOfIsEligibleForUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForUpgrade");
            final int _cursorIndexOfIsBaggageDelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaggageDelayed");
            final int _cursorIndexOfAirportrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "airportrUrl");
            final int _cursorIndexOfMbpDcsRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "mbpDcsRecordLocator");
            final int _cursorIndexOfCo2Compensation = CursorUtil.getColumnIndexOrThrow(_cursor, "co2Compensation");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fastlane_url");
            final int _cursorIndexOfIsFreeOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "fastlane_isFreeOfCharge");
            // Maps each bound id to the list of its flight bookings, which loadFlightBookings
            // fills.
            final ArrayMap<String, ArrayList<FlightBookingWithDetails>> _collectionFlightBookingWithDetails = new ArrayMap<String, ArrayList<FlightBookingWithDetails>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionFlightBookingWithDetails.containsKey(_tmpKey)) {
                _collectionFlightBookingWithDetails.put(_tmpKey, new ArrayList<FlightBookingWithDetails>());
              }
            }
            // Rewinds after the key pass so the building loop starts at the first row.
            _cursor.moveToPosition(-1);
            loadFlightBookings(_collectionFlightBookingWithDetails);
            // Sized from the row count: one result per Bound row in cursor order, and an empty
            // table gives an empty list.
            final List<BoundWithFlightBookings> _result = new ArrayList<BoundWithFlightBookings>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Bound _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTripPnr;
              _tmpTripPnr = _cursor.getString(_cursorIndexOfTripPnr);
              final Period _tmpDuration;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDuration);
              }
              // Duration is required. A null from parsePeriod throws IllegalStateException, so the
              // emission fails instead of delivering a partial list.
              final Period _tmp_1 = PeriodConverter.INSTANCE.parsePeriod(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
              } else {
                _tmpDuration = _tmp_1;
              }
              final boolean _tmpIsGroupBooking;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupBooking);
              _tmpIsGroupBooking = _tmp_2 != 0;
              final String _tmpIrregOptions;
              if (_cursor.isNull(_cursorIndexOfIrregOptions)) {
                _tmpIrregOptions = null;
              } else {
                _tmpIrregOptions = _cursor.getString(_cursorIndexOfIrregOptions);
              }
              final boolean _tmpBravoLioReportingAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfBravoLioReportingAvailable);
              _tmpBravoLioReportingAvailable = _tmp_3 != 0;
              final String _tmpCateringPreorder;
              if (_cursor.isNull(_cursorIndexOfCateringPreorder)) {
                _tmpCateringPreorder = null;
              } else {
                _tmpCateringPreorder = _cursor.getString(_cursorIndexOfCateringPreorder);
              }
              final DateTime _tmpReservationExpiryDateTime;
              final String _tmpDuration_1;
              if (_cursor.isNull(_cursorIndexOfReservationExpiryDateTime)) {
                _tmpDuration_1 = null;
              } else {
                _tmpDuration_1 = _cursor.getString(_cursorIndexOfReservationExpiryDateTime);
              }
              // The expiry time has no required check; a NULL column is parsed and the result is
              // kept.
              _tmpReservationExpiryDateTime = DateTimeConverter.INSTANCE.parseDateTime2(_tmpDuration_1);
              final boolean _tmpIsReservationConfirmationImpossibleDueToIrregularity;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsReservationConfirmationImpossibleDueToIrregularity);
              _tmpIsReservationConfirmationImpossibleDueToIrregularity = _tmp_4 != 0;
              final boolean _tmpIsEligibleForUpgrade;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEligibleForUpgrade);
              _tmpIsEligibleForUpgrade = _tmp_5 != 0;
              final boolean _tmpIsBaggageDelayed;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaggageDelayed);
              _tmpIsBaggageDelayed = _tmp_6 != 0;
              final String _tmpAirportrUrl;
              if (_cursor.isNull(_cursorIndexOfAirportrUrl)) {
                _tmpAirportrUrl = null;
              } else {
                _tmpAirportrUrl = _cursor.getString(_cursorIndexOfAirportrUrl);
              }
              final String _tmpMbpDcsRecordLocator;
              if (_cursor.isNull(_cursorIndexOfMbpDcsRecordLocator)) {
                _tmpMbpDcsRecordLocator = null;
              } else {
                _tmpMbpDcsRecordLocator = _cursor.getString(_cursorIndexOfMbpDcsRecordLocator);
              }
              final Co2CompensationStatus _tmpCo2Compensation;
              // Must hold one of the three names accepted by __Co2CompensationStatus_stringToEnum,
              // or the read throws.
              _tmpCo2Compensation = __Co2CompensationStatus_stringToEnum(_cursor.getString(_cursorIndexOfCo2Compensation));
              final FastLaneDB _tmpFastLane;
              // FastLaneDB is null only when both columns are NULL, mirroring how the adapters
              // store an absent fast lane. If only the flag is set, a FastLaneDB is still built
              // with a null url.
              if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfIsFreeOfCharge)) {
                _tmpFastLane = null;
              } else {
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final boolean _tmpIsFreeOfCharge;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsFreeOfCharge);
                _tmpIsFreeOfCharge = _tmp_7 != 0;
                _tmpFastLane = new FastLaneDB(_tmpUrl, _tmpIsFreeOfCharge);
              }
              // sequence is not a constructor argument and is set right after construction.
              _item_1 = new Bound(_tmpId,_tmpTripPnr,_tmpDuration,_tmpIsGroupBooking,_tmpIrregOptions,_tmpFastLane,_tmpBravoLioReportingAvailable,_tmpCateringPreorder,_tmpReservationExpiryDateTime,_tmpIsReservationConfirmationImpossibleDueToIrregularity,_tmpIsEligibleForUpgrade,_tmpIsBaggageDelayed,_tmpAirportrUrl,_tmpMbpDcsRecordLocator,_tmpCo2Compensation);
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSequence);
              _item_1.setSequence(_tmp_8);
              final ArrayList<FlightBookingWithDetails> _item_2_1;
              // The id was registered in the first pass over this same cursor, so the list is
              // always present; a bound without bookings gets an empty list rather than null.
              _item_2_1 = _collectionFlightBookingWithDetails.get(_cursor.getString(_cursorIndexOfId));
              final BoundWithFlightBookings _item_2 = new BoundWithFlightBookings(_item_1,_item_2_1);
              _result.add(_item_2);
            }
            // Marks the transaction successful only after every row has been built; an exception
            // above skips this, and endTransaction then rolls back.
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
          }
        } finally {
          database.endTransaction();
        }
      }

      // The callable may run many times for one Flowable, so the query is released only when this
      // object is finalized instead of after each run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Suspending lookup of one bound for a trip PNR, limited to bounds that have at least one
   * FlightBooking with a voucherCategory; it returns null when none match.
   */
  @Override
  public Object findBoundByPnr(final String pnr,
      final Continuation<? super BoundWithFlightBookings> $completion) {
    // The subquery keeps only bounds with a voucher-bearing booking. There is no ORDER BY, so when
    // several bounds match, the first row SQLite returns becomes the result.
    final String _sql = "\n"
        + "        SELECT * FROM Bound\n"
        + "        WHERE tripPnr = ? AND id IN (\n"
        + "            SELECT boundId FROM FlightBooking\n"
        + "            WHERE voucherCategory IS NOT NULL\n"
        + "        )\n"
        + "        ";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pnr);
    // Lets CoroutinesRoom cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(database, true, _cancellationSignal, new Callable<BoundWithFlightBookings>() {
      @Override
      public BoundWithFlightBookings call() throws Exception {
        database.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(database, _statement, true, null);
          try {
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            final int _cursorIndexOfTripPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "tripPnr");
            final int _cursorIndexOfDuration = CursorUtil.getColumnIndexOrThrow(_cursor, "duration");
            final int _cursorIndexOfSequence = CursorUtil.getColumnIndexOrThrow(_cursor, "sequence");
            final int _cursorIndexOfIsGroupBooking = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroupBooking");
            final int _cursorIndexOfIrregOptions = CursorUtil.getColumnIndexOrThrow(_cursor, "irregOptions");
            final int _cursorIndexOfBravoLioReportingAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "bravoLioReportingAvailable");
            final int _cursorIndexOfCateringPreorder = CursorUtil.getColumnIndexOrThrow(_cursor, "cateringPreorder");
            final int _cursorIndexOfReservationExpiryDateTime = CursorUtil.getColumnIndexOrThrow(_cursor, "reservationExpiryDateTime");
            final int _cursorIndexOfIsReservationConfirmationImpossibleDueToIrregularity = CursorUtil.getColumnIndexOrThrow(_cursor, "isReservationConfirmationImpossibleDueToIrregularity");
            final int _cursorIndexOfIsEligibleForUpgrade = CursorUtil.getColumnIndexOrThrow(_cursor, "isEligibleForUpgrade");
            final int _cursorIndexOfIsBaggageDelayed = CursorUtil.getColumnIndexOrThrow(_cursor, "isBaggageDelayed");
            final int _cursorIndexOfAirportrUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "airportrUrl");
            final int _cursorIndexOfMbpDcsRecordLocator = CursorUtil.getColumnIndexOrThrow(_cursor, "mbpDcsRecordLocator");
            final int _cursorIndexOfCo2Compensation = CursorUtil.getColumnIndexOrThrow(_cursor, "co2Compensation");
            final int _cursorIndexOfUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "fastlane_url");
            final int _cursorIndexOfIsFreeOfCharge = CursorUtil.getColumnIndexOrThrow(_cursor, "fastlane_isFreeOfCharge");
            // Bookings are loaded for every matching bound, even though only the first row becomes
            // the result.
            final ArrayMap<String, ArrayList<FlightBookingWithDetails>> _collectionFlightBookingWithDetails = new ArrayMap<String, ArrayList<FlightBookingWithDetails>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey;
              _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionFlightBookingWithDetails.containsKey(_tmpKey)) {
                _collectionFlightBookingWithDetails.put(_tmpKey, new ArrayList<FlightBookingWithDetails>());
              }
            }
            _cursor.moveToPosition(-1);
            loadFlightBookings(_collectionFlightBookingWithDetails);
            final BoundWithFlightBookings _result;
            // moveToFirst returns false when no bound matches, and the result is then null.
            if (_cursor.moveToFirst()) {
              final Bound _item_1;
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              final String _tmpTripPnr;
              _tmpTripPnr = _cursor.getString(_cursorIndexOfTripPnr);
              final Period _tmpDuration;
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfDuration)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfDuration);
              }
              final Period _tmp_1 = PeriodConverter.INSTANCE.parsePeriod(_tmp);
              if (_tmp_1 == null) {
                throw new IllegalStateException("Expected NON-NULL 'org.joda.time.Period', but it was NULL.");
              } else {
                _tmpDuration = _tmp_1;
              }
              final boolean _tmpIsGroupBooking;
              final int _tmp_2;
              _tmp_2 = _cursor.getInt(_cursorIndexOfIsGroupBooking);
              _tmpIsGroupBooking = _tmp_2 != 0;
              final String _tmpIrregOptions;
              if (_cursor.isNull(_cursorIndexOfIrregOptions)) {
                _tmpIrregOptions = null;
              } else {
                _tmpIrregOptions = _cursor.getString(_cursorIndexOfIrregOptions);
              }
              final boolean _tmpBravoLioReportingAvailable;
              final int _tmp_3;
              _tmp_3 = _cursor.getInt(_cursorIndexOfBravoLioReportingAvailable);
              _tmpBravoLioReportingAvailable = _tmp_3 != 0;
              final String _tmpCateringPreorder;
              if (_cursor.isNull(_cursorIndexOfCateringPreorder)) {
                _tmpCateringPreorder = null;
              } else {
                _tmpCateringPreorder = _cursor.getString(_cursorIndexOfCateringPreorder);
              }
              final DateTime _tmpReservationExpiryDateTime;
              final String _tmpDuration_1;
              if (_cursor.isNull(_cursorIndexOfReservationExpiryDateTime)) {
                _tmpDuration_1 = null;
              } else {
                _tmpDuration_1 = _cursor.getString(_cursorIndexOfReservationExpiryDateTime);
              }
              _tmpReservationExpiryDateTime = DateTimeConverter.INSTANCE.parseDateTime2(_tmpDuration_1);
              final boolean _tmpIsReservationConfirmationImpossibleDueToIrregularity;
              final int _tmp_4;
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsReservationConfirmationImpossibleDueToIrregularity);
              _tmpIsReservationConfirmationImpossibleDueToIrregularity = _tmp_4 != 0;
              final boolean _tmpIsEligibleForUpgrade;
              final int _tmp_5;
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEligibleForUpgrade);
              _tmpIsEligibleForUpgrade = _tmp_5 != 0;
              final boolean _tmpIsBaggageDelayed;
              final int _tmp_6;
              _tmp_6 = _cursor.getInt(_cursorIndexOfIsBaggageDelayed);
              _tmpIsBaggageDelayed = _tmp_6 != 0;
              final String _tmpAirportrUrl;
              if (_cursor.isNull(_cursorIndexOfAirportrUrl)) {
                _tmpAirportrUrl = null;
              } else {
                _tmpAirportrUrl = _cursor.getString(_cursorIndexOfAirportrUrl);
              }
              final String _tmpMbpDcsRecordLocator;
              if (_cursor.isNull(_cursorIndexOfMbpDcsRecordLocator)) {
                _tmpMbpDcsRecordLocator = null;
              } else {
                _tmpMbpDcsRecordLocator = _cursor.getString(_cursorIndexOfMbpDcsRecordLocator);
              }
              final Co2CompensationStatus _tmpCo2Compensation;
              _tmpCo2Compensation = __Co2CompensationStatus_stringToEnum(_cursor.getString(_cursorIndexOfCo2Compensation));
              final FastLaneDB _tmpFastLane;
              if (_cursor.isNull(_cursorIndexOfUrl) && _cursor.isNull(_cursorIndexOfIsFreeOfCharge)) {
                _tmpFastLane = null;
              } else {
                final String _tmpUrl;
                _tmpUrl = _cursor.getString(_cursorIndexOfUrl);
                final boolean _tmpIsFreeOfCharge;
                final int _tmp_7;
                _tmp_7 = _cursor.getInt(_cursorIndexOfIsFreeOfCharge);
                _tmpIsFreeOfCharge = _tmp_7 != 0;
                _tmpFastLane = new FastLaneDB(_tmpUrl, _tmpIsFreeOfCharge);
              }
              _item_1 = new Bound(_tmpId,_tmpTripPnr,_tmpDuration,_tmpIsGroupBooking,_tmpIrregOptions,_tmpFastLane,_tmpBravoLioReportingAvailable,_tmpCateringPreorder,_tmpReservationExpiryDateTime,_tmpIsReservationConfirmationImpossibleDueToIrregularity,_tmpIsEligibleForUpgrade,_tmpIsBaggageDelayed,_tmpAirportrUrl,_tmpMbpDcsRecordLocator,_tmpCo2Compensation);
              final int _tmp_8;
              _tmp_8 = _cursor.getInt(_cursorIndexOfSequence);
              _item_1.setSequence(_tmp_8);
              final ArrayList<FlightBookingWithDetails> _item_2_1;
              _item_2_1 = _collectionFlightBookingWithDetails.get(_cursor.getString(_cursorIndexOfId));
              _result = new BoundWithFlightBookings(_item_1,_item_2_1);
            } else {
              _result = null;
            }
            database.setTransactionSuccessful();
            return _result;
          } finally {
            _cursor.close();
            // Released here because this callable runs only once, unlike the query reused by
            // observeBounds.
            _statement.release();
          }
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Writes only the Bound row, not its bookings or flights, and returns the row id reported by
   * insertAndReturnId. An existing row with the same id is replaced.
   */
  @Override
  public long insertBound(final Bound bound) {
    // Fails fast when called inside a coroutine-based transaction, where this blocking write may
    // not run.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      final long _result = insertAdapter.insertAndReturnId(bound);
      database.setTransactionSuccessful();
      return _result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Runs the inherited saveBound inside one transaction, so all of its writes commit together; on
   * an exception none of them are kept.
   */
  @Override
  public long saveBound(final Bound bound) {
    database.beginTransaction();
    try {
      final long __result = super.saveBound(bound);
      database.setTransactionSuccessful();
      return __result;
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Overwrites all 17 columns of the row whose id equals the Bound's id. If no row has that id,
   * nothing changes and no error is raised.
   */
  @Override
  public void updateBound(final Bound bound) {
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The count of changed rows that handle returns is ignored, so callers cannot tell whether a
      // row matched.
      updateAdapter.handle(bound);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
