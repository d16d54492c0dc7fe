/*
 * Runs the booking-code table's reads and writes on a RoomDatabase. Writes are Completables that
 * open their own transaction only when subscribed. The single lookup is a Single, and the list
 * reads are Flowables that query again whenever a table they watch changes. Every read turns rows
 * into objects through readAll, so all queries share one column mapping. The insert adapter and
 * the delete-all statement are built once in the constructor and reused by every call.
 */
package data.authpnr;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.LocalDateConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.LocalDate;

/**
 * The queries of AuthPnrRepository on table `AuthPnr` (one row per authorised booking code), in
 * the form Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AuthPnrRepository_Impl implements AuthPnrRepository {
  private final RoomDatabase __db;

  // Holds the insert SQL and binds an entity's four fields to its placeholders in column order.
  private final EntityInsertionAdapter<AuthPnrDB> __insertionAdapterOfAuthPnrDB;

  // One compiled delete-all statement that acquire hands out and release takes back, so clearAll
  // does not compile it again on every call.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public AuthPnrRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAuthPnrDB = new EntityInsertionAdapter<AuthPnrDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because of OR REPLACE, a row that conflicts with an existing row's unique or primary key
        // replaces that row instead of failing.
        return "INSERT OR REPLACE INTO `AuthPnr` (`bookingCode`,`firstName`,`lastName`,`hash`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AuthPnrDB entity) {
        // Placeholder indexes start at 1 and follow the column list above: 1 bookingCode, 2
        // firstName, 3 lastName, 4 hash.
        statement.bindString(1, entity.getBookingCode());
        statement.bindString(2, entity.getFirstName());
        statement.bindString(3, entity.getLastName());
        statement.bindString(4, entity.getHash());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM AuthPnr";
        return _query;
      }
    };
  }

  @Override
  public Completable save(final AuthPnrDB authPnr) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If insert throws, setTransactionSuccessful is never reached, so endTransaction in
        // finally rolls the write back and the subscriber gets the error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfAuthPnrDB.insert(authPnr);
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
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearAll.acquire();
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
          // Released in the outer finally, so the shared statement goes back to its pool even when
          // the delete or the transaction fails.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteByBookingCodes(final List<String> bookingCodes) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AuthPnr WHERE bookingCode IN (");
        final int _inputSize = bookingCodes.size();
        // Adds one placeholder per code, so two codes give IN (?,?), and the loop below binds them
        // to indexes 1 and 2.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        // Compiled on each call, since the number of placeholders changes with the size of the
        // list.
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : bookingCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<AuthPnrDB> findByBookingCode(final String bookingCode) {
    final String _sql = "SELECT * FROM AuthPnr WHERE bookingCode = ?";
    // The query and its argument are bound once, when findByBookingCode is called; each
    // subscription then runs this same statement again.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, bookingCode);
    return RxRoom.createSingle(new Callable<AuthPnrDB>() {
      @Override
      @NonNull
      public AuthPnrDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<AuthPnrDB> _rows = readAll(_cursor);
          // A missing row reaches the Single as an EmptyResultSetException error, not as null;
          // when several rows match, the first is returned.
          if (_rows.isEmpty()) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _rows.get(0);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to its pool only when this callable is garbage collected,
        // because each subscriber may run it again.
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<AuthPnrDB>> getAllAuthPnrs() {
    final String _sql = "SELECT * FROM AuthPnr";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The false means the query runs outside a transaction; the Flowable queries again whenever
    // AuthPnr is written, for example by save, clearAll or deleteByBookingCodes.
    return RxRoom.createFlowable(__db, false, new String[] {"AuthPnr"}, new Callable<List<AuthPnrDB>>() {
      @Override
      @NonNull
      public List<AuthPnrDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * The authorised PNRs with at least one stored flight dated from dateFrom to dateTo (both
   * included); the flight date is stored as epoch seconds (LocalDateConverter).
   */
  @Override
  public Flowable<List<AuthPnrDB>> getByDateRange(final LocalDate dateFrom, final LocalDate dateTo) {
    // DISTINCT lists a PNR once even when several of its flights fall in the range.
    final String _sql = "SELECT DISTINCT AuthPnr.* FROM AuthPnr"
        + " INNER JOIN Bound ON Bound.tripPnr = AuthPnr.bookingCode"
        + " INNER JOIN FlightBooking ON FlightBooking.boundId = Bound.id"
        + " INNER JOIN Flight ON Flight.id = FlightBooking.flightId"
        + " WHERE Flight.date BETWEEN ? AND ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp = LocalDateConverter.toEpochSeconds(dateFrom);
    // A date that converts to null binds NULL, and BETWEEN with NULL matches no row, so the list
    // then comes out empty.
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1 = LocalDateConverter.toEpochSeconds(dateTo);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // All four joined tables are watched, so adding or removing a bound, booking or flight also
    // makes the list emit again.
    return RxRoom.createFlowable(__db, false, new String[] {"AuthPnr", "Bound", "FlightBooking", "Flight"}, new Callable<List<AuthPnrDB>>() {
      @Override
      @NonNull
      public List<AuthPnrDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  private static List<AuthPnrDB> readAll(final Cursor _cursor) {
    // Column indexes are looked up by name once per cursor; a missing column throws instead of
    // reading the wrong one.
    final int _cursorIndexOfBookingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCode");
    final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
    final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
    final int _cursorIndexOfHash = CursorUtil.getColumnIndexOrThrow(_cursor, "hash");
    final List<AuthPnrDB> _result = new ArrayList<AuthPnrDB>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new AuthPnrDB(
          _cursor.getString(_cursorIndexOfBookingCode),
          _cursor.getString(_cursorIndexOfFirstName),
          _cursor.getString(_cursorIndexOfLastName),
          _cursor.getString(_cursorIndexOfHash)));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter class is listed here; getByDateRange calls LocalDateConverter's static method
    // directly.
    return Collections.emptyList();
  }
}
