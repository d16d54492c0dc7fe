/*
 * Data-access implementation that writes Passenger rows and reads every passenger together with
 * its Baggage rows as a reactive stream. The constructor prepares two reusable statement adapters:
 * an insert that skips conflicting rows and an update that matches rows by id. On the read path,
 * observeAllPassengers runs its query inside a transaction and makes one pass over the cursor to
 * collect passenger ids. It loads all matching baggage with one IN query, split into chunks when
 * there are too many keys, and then makes a second pass to build the PassengerWithBaggage results.
 * MembershipStatus values are stored as their constant names through two private switch helpers,
 * and mbpPrintChannel is stored through EnumDefaultNoneConverter.
 */
package app.passenger.dao;

import io.reactivex.rxjava3.core.Flowable;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.RelationUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.baggage.BaggageDb;
import app.booking3.MbpPrintChannel;
import app.converters.EnumDefaultNoneConverter;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PassengerDaoImpl extends PassengerDao {
  // The same database that is handed to the superclass; every query, transaction and adapter in
  // this class runs against it.
  private final RoomDatabase __db;

  // Built once and reused for every insert. INSERT OR IGNORE means a row that breaks a key or
  // uniqueness constraint is skipped silently, not replaced and not reported.
  private final EntityInsertionAdapter<Passenger> __insertionAdapterOfPassenger;

  // Built once and reused for every update. UPDATE OR ABORT means a constraint violation aborts
  // the statement and surfaces as an exception.
  private final EntityDeletionOrUpdateAdapter<Passenger> __updateAdapterOfPassenger;

  public PassengerDaoImpl(@NonNull final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfPassenger = new EntityInsertionAdapter<Passenger>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the bind indexes 1 to 16 used in bind below, with id last;
        // adding a column means changing both places together.
        return "INSERT OR IGNORE INTO `Passenger` (`flightBookingId`,`title`,`firstName`,`lastName`,`ticketNumber`,`seat`,`didCheckIn`,`boardingGroup`,`mbpPrintChannel`,`membershipStatus`,`bookingClassCode`,`bookingClassName`,`ongoingBookingClassUpgradeCode`,`ongoingBookingClassUpgradeName`,`membershipStatusForFlight`,`id`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Passenger entity) {
        stmt.bindString(1, entity.getFlightBookingId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        stmt.bindString(3, entity.getFirstName());
        stmt.bindString(4, entity.getLastName());
        if (entity.getTicketNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getTicketNumber());
        }
        if (entity.getSeat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSeat());
        }
        final int _tmp;
        // The boolean is stored as an integer, 1 for true and 0 for false; the read path turns any
        // non-zero value back into true.
        _tmp = entity.getDidCheckIn() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (entity.getBoardingGroup() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getBoardingGroup());
        }
        // The print channel is stored as the converter's name string and read back through
        // EnumDefaultNoneConverter.fromName, so the two sides must stay symmetric.
        final String _tmp_1 = EnumDefaultNoneConverter.INSTANCE.toName(entity.getMbpPrintChannel());
        stmt.bindString(9, _tmp_1);
        // Stores the constant's own name, so FTL becomes the text "FTL".
        final String _tmp_2 = __MembershipStatus_enumToString(entity.getMembershipStatus());
        stmt.bindString(10, _tmp_2);
        if (entity.getBookingClassCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getBookingClassCode());
        }
        if (entity.getBookingClassName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getBookingClassName());
        }
        if (entity.getOngoingBookingClassUpgradeCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getOngoingBookingClassUpgradeCode());
        }
        if (entity.getOngoingBookingClassUpgradeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getOngoingBookingClassUpgradeName());
        }
        final String _tmp_3 = __MembershipStatus_enumToString(entity.getMembershipStatusForFlight());
        stmt.bindString(15, _tmp_3);
        stmt.bindString(16, entity.getId());
      }
    };
    this.__updateAdapterOfPassenger = new EntityDeletionOrUpdateAdapter<Passenger>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // This statement has 17 placeholders: the 16 SET values in the same order as the insert,
        // then the id for the WHERE clause.
        return "UPDATE OR ABORT `Passenger` SET `flightBookingId` = ?,`title` = ?,`firstName` = ?,`lastName` = ?,`ticketNumber` = ?,`seat` = ?,`didCheckIn` = ?,`boardingGroup` = ?,`mbpPrintChannel` = ?,`membershipStatus` = ?,`bookingClassCode` = ?,`bookingClassName` = ?,`ongoingBookingClassUpgradeCode` = ?,`ongoingBookingClassUpgradeName` = ?,`membershipStatusForFlight` = ?,`id` = ? WHERE `id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, @NonNull final Passenger entity) {
        stmt.bindString(1, entity.getFlightBookingId());
        if (entity.getTitle() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, entity.getTitle());
        }
        stmt.bindString(3, entity.getFirstName());
        stmt.bindString(4, entity.getLastName());
        if (entity.getTicketNumber() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, entity.getTicketNumber());
        }
        if (entity.getSeat() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, entity.getSeat());
        }
        final int _tmp;
        _tmp = entity.getDidCheckIn() ? 1 : 0;
        stmt.bindLong(7, _tmp);
        if (entity.getBoardingGroup() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, entity.getBoardingGroup());
        }
        final String _tmp_1 = EnumDefaultNoneConverter.INSTANCE.toName(entity.getMbpPrintChannel());
        stmt.bindString(9, _tmp_1);
        final String _tmp_2 = __MembershipStatus_enumToString(entity.getMembershipStatus());
        stmt.bindString(10, _tmp_2);
        if (entity.getBookingClassCode() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, entity.getBookingClassCode());
        }
        if (entity.getBookingClassName() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, entity.getBookingClassName());
        }
        if (entity.getOngoingBookingClassUpgradeCode() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, entity.getOngoingBookingClassUpgradeCode());
        }
        if (entity.getOngoingBookingClassUpgradeName() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, entity.getOngoingBookingClassUpgradeName());
        }
        final String _tmp_3 = __MembershipStatus_enumToString(entity.getMembershipStatusForFlight());
        stmt.bindString(15, _tmp_3);
        stmt.bindString(16, entity.getId());
        // Index 17 binds the id a second time for WHERE `id` = ?. The row is found by the entity's
        // id, and because SET writes the same id back, the key does not change.
        stmt.bindString(17, entity.getId());
      }
    };
  }

  // The Flowable reruns call whenever the Baggage or passenger table is invalidated. The statement
  // is acquired once here and shared by every rerun, and the true flag makes each run execute
  // inside a transaction.
  @Override
  public Flowable<List<PassengerWithBaggage>> observeAllPassengers() {
    final String _sql = "select * from passenger";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return androidx.room.rxjava3.RxRoom.createFlowable(__db, true, new String[]{"Baggage", "passenger"}, new Callable<List<PassengerWithBaggage>>() {
      @Override
      @NonNull
      public List<PassengerWithBaggage> call() throws Exception {
        // The transaction makes the passenger read and the baggage read inside
        // __fetchRelationshipBaggageAsBaggageDb see the same database state.
        __db.beginTransaction();
        try {
          final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
          try {
            // Column positions are resolved by name once, before the loops. getColumnIndexOrThrow
            // throws if the table lacks a column, for example after the schema changes.
            final int _cursorIndexOfFlightBookingId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightBookingId");
            final int _cursorIndexOfTitle = CursorUtil.getColumnIndexOrThrow(_cursor, "title");
            final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
            final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
            final int _cursorIndexOfTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "ticketNumber");
            final int _cursorIndexOfSeat = CursorUtil.getColumnIndexOrThrow(_cursor, "seat");
            final int _cursorIndexOfDidCheckIn = CursorUtil.getColumnIndexOrThrow(_cursor, "didCheckIn");
            final int _cursorIndexOfBoardingGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "boardingGroup");
            final int _cursorIndexOfMbpPrintChannel = CursorUtil.getColumnIndexOrThrow(_cursor, "mbpPrintChannel");
            final int _cursorIndexOfMembershipStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipStatus");
            final int _cursorIndexOfBookingClassCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingClassCode");
            final int _cursorIndexOfBookingClassName = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingClassName");
            final int _cursorIndexOfOngoingBookingClassUpgradeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "ongoingBookingClassUpgradeCode");
            final int _cursorIndexOfOngoingBookingClassUpgradeName = CursorUtil.getColumnIndexOrThrow(_cursor, "ongoingBookingClassUpgradeName");
            final int _cursorIndexOfMembershipStatusForFlight = CursorUtil.getColumnIndexOrThrow(_cursor, "membershipStatusForFlight");
            final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
            // Maps each passenger id to its baggage list. The first pass puts in an empty list for
            // each distinct id, so a passenger with no baggage still gets an empty list and
            // repeated ids share one entry.
            final ArrayMap<String, ArrayList<BaggageDb>> _collectionBaggage = new ArrayMap<String, ArrayList<BaggageDb>>();
            while (_cursor.moveToNext()) {
              final String _tmpKey = _cursor.getString(_cursorIndexOfId);
              if (!_collectionBaggage.containsKey(_tmpKey)) {
                _collectionBaggage.put(_tmpKey, new ArrayList<BaggageDb>());
              }
            }
            // Rewinds to before the first row so the second loop below visits every row again from
            // the start.
            _cursor.moveToPosition(-1);
            // Fills the lists already in the map in place; the map itself gains no new keys.
            __fetchRelationshipBaggageAsBaggageDb(_collectionBaggage);
            // Sized to the row count, because there is exactly one result per passenger row.
            final List<PassengerWithBaggage> _result = new ArrayList<PassengerWithBaggage>(_cursor.getCount());
            while (_cursor.moveToNext()) {
              final Passenger _item;
              final String _tmpFlightBookingId;
              _tmpFlightBookingId = _cursor.getString(_cursorIndexOfFlightBookingId);
              final String _tmpTitle;
              if (_cursor.isNull(_cursorIndexOfTitle)) {
                _tmpTitle = null;
              } else {
                _tmpTitle = _cursor.getString(_cursorIndexOfTitle);
              }
              final String _tmpFirstName;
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
              _tmp = _cursor.getInt(_cursorIndexOfDidCheckIn);
              _tmpDidCheckIn = _tmp != 0;
              final String _tmpBoardingGroup;
              if (_cursor.isNull(_cursorIndexOfBoardingGroup)) {
                _tmpBoardingGroup = null;
              } else {
                _tmpBoardingGroup = _cursor.getString(_cursorIndexOfBoardingGroup);
              }
              final MbpPrintChannel _tmpMbpPrintChannel;
              final String _tmp_1;
              _tmp_1 = _cursor.getString(_cursorIndexOfMbpPrintChannel);
              _tmpMbpPrintChannel = EnumDefaultNoneConverter.fromName(_tmp_1);
              final MembershipStatus _tmpMembershipStatus;
              final String _tmp_2;
              _tmp_2 = _cursor.getString(_cursorIndexOfMembershipStatus);
              _tmpMembershipStatus = __MembershipStatus_stringToEnum(_tmp_2);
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
              final String _tmp_3;
              _tmp_3 = _cursor.getString(_cursorIndexOfMembershipStatusForFlight);
              _tmpMembershipStatusForFlight = __MembershipStatus_stringToEnum(_tmp_3);
              // The Passenger constructor takes no id, so the id is read separately and set
              // afterwards.
              _item = new Passenger(_tmpFlightBookingId,_tmpTitle,_tmpFirstName,_tmpLastName,_tmpTicketNumber,_tmpSeat,_tmpDidCheckIn,_tmpBoardingGroup,_tmpMbpPrintChannel,_tmpMembershipStatus,_tmpBookingClassCode,_tmpBookingClassName,_tmpOngoingBookingClassUpgradeCode,_tmpOngoingBookingClassUpgradeName,_tmpMembershipStatusForFlight);
              final String _tmpId;
              _tmpId = _cursor.getString(_cursorIndexOfId);
              _item.setId(_tmpId);
              final ArrayList<BaggageDb> _tmpBaggageCollection;
              final String _tmpKey_1;
              // Looks up the list by the same id column used in the first pass, so every row finds
              // the entry that was put in for it.
              _tmpKey_1 = _cursor.getString(_cursorIndexOfId);
              _tmpBaggageCollection = _collectionBaggage.get(_tmpKey_1);
              _result.add(new PassengerWithBaggage(_item,_tmpBaggageCollection));
            }
            // The transaction is marked successful only after every row has been built; an
            // exception before this point lets endTransaction roll it back.
            __db.setTransactionSuccessful();
            return _result;
          } finally {
            // The cursor is closed in an inner finally, so it is always closed before the
            // transaction ends, whether the read succeeds or fails.
            _cursor.close();
          }
        } finally {
          __db.endTransaction();
        }
      }

      // The pooled statement is released only when this callable is garbage-collected, not after
      // each run, because the Flowable may call it many times.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public void insertPassenger(final Passenger passenger) {
    // Guards against calling this blocking write from inside a suspending transaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // Because the insert uses OR IGNORE, a passenger that conflicts with an existing row leaves
      // that row unchanged.
      __insertionAdapterOfPassenger.insert(passenger);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertPassengerWithBaggage(final PassengerWithBaggage businessModel) {
    // Wraps the inherited implementation in one transaction, so all of its writes commit together;
    // if it throws, setTransactionSuccessful is skipped and endTransaction rolls them back.
    __db.beginTransaction();
    try {
      super.insertPassengerWithBaggage(businessModel);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Appends to each list in the map the Baggage rows whose passengerId equals that list's key. An
  // empty map returns without running a query.
  private void __fetchRelationshipBaggageAsBaggageDb(
      @NonNull final ArrayMap<String, ArrayList<BaggageDb>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // Too many keys for one query: fetch the relation in chunks.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      RelationUtil.recursiveFetchArrayMap(_map, true, (map) -> {
        __fetchRelationshipBaggageAsBaggageDb(map);
        return Unit.INSTANCE;
      });
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // The fixed column order in this SELECT is what makes the hard-coded positions 0 to 7 below
    // valid.
    _stringBuilder.append("SELECT `id`,`passengerId`,`legStatus`,`currentStatus`,`currentFlightNumber`,`currentDestinationAirport`,`weight`,`unitQualifier` FROM `Baggage` WHERE `passengerId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one placeholder per key, so three keys produce IN (?,?,?).
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    // The argument count equals the number of keys. Keys are bound from index 1 in key-set
    // iteration order, matching the placeholders one to one.
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex ++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      // passengerId is looked up by name. If it is absent, the method returns and leaves every
      // list unchanged.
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
      while(_cursor.moveToNext()) {
        final String _tmpKey;
        _tmpKey = _cursor.getString(_itemKeyIndex);
        // A row whose passengerId has no list in the map is skipped, not added.
        final ArrayList<BaggageDb> _tmpRelation = _map.get(_tmpKey);
        if (_tmpRelation != null) {
          final BaggageDb _item_1;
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
          _item_1 = new BaggageDb(_tmpId,_tmpPassengerId,_tmpLegStatus,_tmpCurrentStatus,_tmpCurrentFlightNumber,_tmpCurrentDestinationAirport,_tmpWeight,_tmpUnitQualifier);
          // Baggage is appended in cursor order; the query has no ORDER BY, so the order within
          // each list is not fixed by this code.
          _tmpRelation.add(_item_1);
        }
      }
    } finally {
      _cursor.close();
    }
  }

  // Maps each listed constant to its own name. A constant not listed here reaches the default
  // branch and throws IllegalArgumentException, and a null value makes the switch throw
  // NullPointerException.
  private String __MembershipStatus_enumToString(@NonNull final MembershipStatus _value) {
    switch (_value) {
      case NONE: return "NONE";
      case BASE: return "BASE";
      case FTL: return "FTL";
      case SEN: return "SEN";
      case HON: return "HON";
      case INST: return "INST";
      default: throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
    }
  }

  // The inverse of __MembershipStatus_enumToString, using an exact, case-sensitive match. Stored
  // text such as "ftl" throws IllegalArgumentException, which propagates out of the read in
  // progress.
  private MembershipStatus __MembershipStatus_stringToEnum(@NonNull final String _value) {
    switch (_value) {
      case "NONE": return MembershipStatus.NONE;
      case "BASE": return MembershipStatus.BASE;
      case "FTL": return MembershipStatus.FTL;
      case "SEN": return MembershipStatus.SEN;
      case "HON": return MembershipStatus.HON;
      case "INST": return MembershipStatus.INST;
      default: throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
    }
  }

  // Reports that this DAO needs no type converters supplied from the database; the enum columns
  // are converted by the private helpers and by EnumDefaultNoneConverter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
