/*
 * Stores and reads airports through Room. The constructor builds three statement adapters: one
 * that inserts and replaces, one that inserts and ignores, and one that updates. All three fill
 * their twelve column placeholders through bindAirport. Every query maps rows back through
 * readAirport, and readAirports does so for lists. Blocking writes and suspending calls wrap their
 * statements in a transaction on __db. The RxJava reads defer the query until subscription, and
 * their Flowable variants run the query again whenever the airport table is invalidated.
 */
package app.airport.db;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateTimeZoneConverter;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import org.joda.time.DateTimeZone;

/**
 * The queries of AirportDao, in the form Room's processor generates them. Table `airport`, one
 * row per AirportDB with its CityDB and AirportServicesDB columns embedded.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirportDao_Impl extends AirportDao {
  // Every adapter, compiled statement and query runs on this database, which also tracks the
  // airport table for the Flowable reads.
  private final AppDatabase __db;

  // Used by replaceAll: a row that conflicts with an existing one is deleted and the new values
  // are written.
  private final EntityInsertionAdapter<AirportDB> __insertionAdapterOfAirportDB;

  // Used by insertRow: a conflicting row is skipped instead of written.
  private final EntityInsertionAdapter<AirportDB> __insertionAdapterOfAirportDB_1;

  // Used by updateAirport. OR ABORT makes a constraint violation fail the statement without
  // touching the row.
  private final EntityDeletionOrUpdateAdapter<AirportDB> __updateAdapterOfAirportDB;

  public AirportDao_Impl(@NonNull final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfAirportDB = new EntityInsertionAdapter<AirportDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order here is the bind order of bindAirport, positions 1 to 12; reordering
        // one without the other shifts values into the wrong columns.
        return "INSERT OR REPLACE INTO `airport` (`iataCode`,`name`,`origins`,`latitude`,`longitude`,`solleDorServices`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`securityWaitingTimeAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirportDB entity) {
        bindAirport(statement, entity);
      }
    };
    this.__insertionAdapterOfAirportDB_1 = new EntityInsertionAdapter<AirportDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR IGNORE INTO `airport` (`iataCode`,`name`,`origins`,`latitude`,`longitude`,`solleDorServices`,`cityCode`,`cityName`,`countryCode`,`countryName`,`timeZone`,`securityWaitingTimeAvailable`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirportDB entity) {
        bindAirport(statement, entity);
      }
    };
    this.__updateAdapterOfAirportDB = new EntityDeletionOrUpdateAdapter<AirportDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The WHERE key is placeholder 13, after the twelve SET values.
        return "UPDATE OR ABORT `airport` SET `iataCode` = ?,`name` = ?,`origins` = ?,`latitude` = ?,`longitude` = ?,`solleDorServices` = ?,`cityCode` = ?,`cityName` = ?,`countryCode` = ?,`countryName` = ?,`timeZone` = ?,`securityWaitingTimeAvailable` = ? WHERE `iataCode` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirportDB entity) {
        bindAirport(statement, entity);
        // The key is the entity's own iataCode, the same value bound to position 1. An update
        // therefore rewrites the row with that code and never renames it; if no row has the code,
        // nothing changes.
        statement.bindString(13, entity.getIataCode());
      }
    };
  }

  // Binds an entity to positions 1 to 12. Nullable fields become SQL NULL. iataCode, cityCode and
  // cityName are bound with no null check.
  private static void bindAirport(final SupportSQLiteStatement statement, final AirportDB entity) {
    statement.bindString(1, entity.getIataCode());
    if (entity.getName() == null) {
      statement.bindNull(2);
    } else {
      statement.bindString(2, entity.getName());
    }
    if (entity.getOrigins() == null) {
      statement.bindNull(3);
    } else {
      statement.bindString(3, entity.getOrigins());
    }
    // Latitude and longitude are written with bindDouble, while readAirport reads them back with
    // getFloat.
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
    if (entity.getSolleDorServices() == null) {
      statement.bindNull(6);
    } else {
      statement.bindString(6, entity.getSolleDorServices());
    }
    // The embedded city and services objects are dereferenced directly, so the entity must carry
    // both.
    final CityDB _tmpCityDB = entity.getCityDB();
    statement.bindString(7, _tmpCityDB.getCityCode());
    statement.bindString(8, _tmpCityDB.getCityName());
    if (_tmpCityDB.getCountryCode() == null) {
      statement.bindNull(9);
    } else {
      statement.bindString(9, _tmpCityDB.getCountryCode());
    }
    if (_tmpCityDB.getCountryName() == null) {
      statement.bindNull(10);
    } else {
      statement.bindString(10, _tmpCityDB.getCountryName());
    }
    // The zone is stored as its ID string. A NULL written here will not read back, because
    // readAirport throws when the converter yields no zone.
    final String _tmp = DateTimeZoneConverter.toId(_tmpCityDB.getTimeZone());
    if (_tmp == null) {
      statement.bindNull(11);
    } else {
      statement.bindString(11, _tmp);
    }
    final AirportServicesDB _tmpServices = entity.getServices();
    // The boolean is stored as 1 or 0; readAirport treats any non-zero value as true.
    final int _tmp_1 = _tmpServices.getSecurityWaitingTimeAvailable() ? 1 : 0;
    statement.bindLong(12, _tmp_1);
  }

  // Only inserts with replace-on-conflict, so stored rows missing from the list remain. The single
  // transaction means a failure partway through rolls back the whole batch. This is a blocking
  // call that Room rejects inside a suspending transaction.
  @Override
  public void replaceAll(final List<AirportDB> airports) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAirportDB.insert(airports);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the new row ID, or -1 when an existing row makes the insert get ignored.
  @Override
  public long insertRow(final AirportDB airport) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAirportDB_1.insertAndReturnId(airport);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  // The true flag runs the callable on Room's transaction context. The affected-row count from
  // handle is dropped, so updating an airport that is not stored completes silently.
  @Override
  public Object updateAirport(final AirportDB airport, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfAirportDB.handle(airport);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object isEmpty(final Continuation<? super Boolean> $completion) {
    // An aggregate with no GROUP BY returns one row. With 0 airports, count is 0, the comparison
    // gives 1, and the result is true; with 3 airports it gives 0 and false.
    final String _sql = "SELECT count(iataCode) == 0 FROM airport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // If the calling coroutine is cancelled, this signal cancels the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<Boolean>() {
      @Override
      @NonNull
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Boolean _result;
          if (_cursor.moveToFirst()) {
            final int _tmp;
            _tmp = _cursor.getInt(0);
            _result = _tmp != 0;
          } else {
            // Only reached if the cursor has no row, which the aggregate above does not produce.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // The statement is acquired and bound when this method is called, not at subscription. Each
  // subscription runs the query again. If no row matches the code, the Single fails with
  // EmptyResultSetException instead of emitting null.
  @Override
  public Single<AirportDB> getAirportByCode(final String iataCode) {
    final String _sql = "SELECT * FROM airport WHERE iataCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, iataCode);
    return RxRoom.createSingle(new Callable<AirportDB>() {
      @Override
      @NonNull
      public AirportDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final AirportDB _result;
          if (_cursor.moveToFirst()) {
            _result = readAirport(_cursor);
          } else {
            _result = null;
          }
          if (_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement must outlive call() because every subscription reuses it. It is returned to
      // the pool only when this callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Builds one placeholder per code. For example, the codes [FRA, MUC, LHR] give "IN(?,?,?)",
  // bound at positions 1 to 3. An empty list gives "IN()", which SQLite accepts and which matches
  // no row. Duplicate codes still return each row once, and the rows come in table order, not list
  // order.
  @Override
  public Flowable<List<AirportDB>> getAirportsByCodes(final List<String> iataCodes) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM airport WHERE iataCode IN(");
    final int _inputSize = iataCodes.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final int _argCount = 0 + _inputSize;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    int _argIndex = 1;
    for (String _item : iataCodes) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    // Re-runs the query on each invalidation of the airport table and emits the fresh list.
    return RxRoom.createFlowable(__db, false, new String[] {"airport"}, new Callable<List<AirportDB>>() {
      @Override
      @NonNull
      public List<AirportDB> call() throws Exception {
        return readAirports(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // A one-shot snapshot: unlike observeAllAirports, later table changes are not emitted.
  @Override
  public Single<List<AirportDB>> getAirports() {
    final String _sql = "SELECT * FROM airport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<AirportDB>>() {
      @Override
      @NonNull
      public List<AirportDB> call() throws Exception {
        return readAirports(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AirportDB>> observeAllAirports() {
    final String _sql = "SELECT * FROM airport";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"airport"}, new Callable<List<AirportDB>>() {
      @Override
      @NonNull
      public List<AirportDB> call() throws Exception {
        return readAirports(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Deletes the rows whose code is not in the list, keeping the listed ones. For example, with
  // LHR, FRA and MUC stored and [FRA] passed, LHR and MUC are deleted. An empty list makes NOT
  // IN() true for every row, so the table is emptied.
  @Override
  public Object deleteByIataCodes(final List<String> iataCodes, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM airport WHERE iataCode NOT IN(");
        final int _inputSize = iataCodes.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // The statement is compiled and bound per call because its placeholder count depends on
        // the list size.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : iataCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Reads every row of a `SELECT *` on the airport table; closes the cursor.
   */
  private static List<AirportDB> readAirports(final Cursor _cursor) {
    // Sizes the list from the row count, and the finally block closes the cursor even when reading
    // a row throws.
    try {
      final List<AirportDB> _result = new ArrayList<AirportDB>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(readAirport(_cursor));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  // Column indexes are looked up by name, so a missing column throws IllegalArgumentException. In
  // readAirports this lookup is repeated for each row.
  private static AirportDB readAirport(final Cursor _cursor) {
    final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfOrigins = CursorUtil.getColumnIndexOrThrow(_cursor, "origins");
    final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
    final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
    final int _cursorIndexOfSolleDorServices = CursorUtil.getColumnIndexOrThrow(_cursor, "solleDorServices");
    final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
    final int _cursorIndexOfCityName = CursorUtil.getColumnIndexOrThrow(_cursor, "cityName");
    final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
    final int _cursorIndexOfCountryName = CursorUtil.getColumnIndexOrThrow(_cursor, "countryName");
    final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(_cursor, "timeZone");
    final int _cursorIndexOfSecurityWaitingTimeAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "securityWaitingTimeAvailable");
    final String _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
    final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
    final String _tmpOrigins = _cursor.isNull(_cursorIndexOfOrigins) ? null : _cursor.getString(_cursorIndexOfOrigins);
    final Float _tmpLatitude = _cursor.isNull(_cursorIndexOfLatitude) ? null : _cursor.getFloat(_cursorIndexOfLatitude);
    final Float _tmpLongitude = _cursor.isNull(_cursorIndexOfLongitude) ? null : _cursor.getFloat(_cursorIndexOfLongitude);
    final String _tmpSolleDorServices = _cursor.isNull(_cursorIndexOfSolleDorServices) ? null : _cursor.getString(_cursorIndexOfSolleDorServices);
    final String _tmpCityCode = _cursor.getString(_cursorIndexOfCityCode);
    final String _tmpCityName = _cursor.getString(_cursorIndexOfCityName);
    final String _tmpCountryCode = _cursor.isNull(_cursorIndexOfCountryCode) ? null : _cursor.getString(_cursorIndexOfCountryCode);
    final String _tmpCountryName = _cursor.isNull(_cursorIndexOfCountryName) ? null : _cursor.getString(_cursorIndexOfCountryName);
    final String _tmp = _cursor.isNull(_cursorIndexOfTimeZone) ? null : _cursor.getString(_cursorIndexOfTimeZone);
    final DateTimeZone _tmpTimeZone = DateTimeZoneConverter.fromId(_tmp);
    // A zone the converter cannot produce stops the whole read with this exception, failing the
    // Single or Flowable that called it.
    if (_tmpTimeZone == null) {
      throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTimeZone', but it was NULL.");
    }
    final CityDB _tmpCityDB = new CityDB(_tmpCityCode, _tmpCityName, _tmpCountryCode, _tmpCountryName, _tmpTimeZone);
    final boolean _tmpSecurityWaitingTimeAvailable = _cursor.getInt(_cursorIndexOfSecurityWaitingTimeAvailable) != 0;
    final AirportServicesDB _tmpServices = new AirportServicesDB(_tmpSecurityWaitingTimeAvailable);
    // The constructor takes its arguments in a different order from the table's columns, so they
    // are matched by name above, not by position.
    return new AirportDB(_tmpIataCode, _tmpName, _tmpCityDB, _tmpOrigins, _tmpLatitude, _tmpLongitude, _tmpServices, _tmpSolleDorServices);
  }

  // Returns an empty list because DateTimeZoneConverter is called statically here and needs no
  // instance supplied to the database.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
