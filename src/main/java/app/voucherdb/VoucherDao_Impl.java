/*
 * Runs the Voucher table's SQL for VoucherDao's suspend methods. Each body is wrapped in a
 * Callable and handed to CoroutinesRoom.execute, which resumes the caller with the callable's
 * result. Writes reuse statements held for the DAO's lifetime and run inside a transaction. Reads
 * bind their arguments into a pooled RoomSQLiteQuery and turn rows into entities through readAll.
 */
package app.voucherdb;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The queries of VoucherDao on table `Voucher`, in the form Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class VoucherDao_Impl implements VoucherDao {
  private final RoomDatabase __db;

  // Compiles the INSERT once and binds each entity into it with bind below.
  private final EntityInsertionAdapter<VoucherEntity> __insertionAdapterOfVoucherEntity;

  private final SharedSQLiteStatement __preparedStmtOfClearVouchers;

  public VoucherDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfVoucherEntity = new EntityInsertionAdapter<VoucherEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE deletes any existing row with the same primary key id before inserting, so a
        // repeated pnr and flight number pair overwrites the stored voucher.
        return "INSERT OR REPLACE INTO `Voucher` (`pnr`,`flightNumber`,`monetaryValue`,`currency`,`hasAcceptTermsOfUse`,`id`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final VoucherEntity entity) {
        // Parameters are 1-based and follow the column list of the INSERT above.
        statement.bindString(1, entity.getPnr());
        statement.bindString(2, entity.getFlightNumber());
        // Nullable columns need an explicit bindNull, since bindDouble and bindString take a
        // value.
        if (entity.getMonetaryValue() == null) {
          statement.bindNull(3);
        } else {
          statement.bindDouble(3, entity.getMonetaryValue());
        }
        if (entity.getCurrency() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCurrency());
        }
        // SQLite has no boolean type, so the flag is stored as 1 or 0; readAll reads any non-zero
        // value back as true.
        final int _tmp = entity.getHasAcceptTermsOfUse() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindString(6, entity.getId());
      }
    };
    // SharedSQLiteStatement hands out a cached statement, so each call must release it when done.
    this.__preparedStmtOfClearVouchers = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM Voucher";
      }
    };
  }

  @Override
  public Object insertVouchers(final List<VoucherEntity> vouchers, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The whole list goes in one transaction. If any insert throws, endTransaction runs
        // without setTransactionSuccessful, and the entire call is rolled back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfVoucherEntity.insert(vouchers);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clearVouchers(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The acquire sits outside the transaction and the release sits in the outer finally, so
        // the statement is returned even when the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfClearVouchers.acquire();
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
          __preparedStmtOfClearVouchers.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object getVoucherByPnr(final String pnr, final String flightNumber,
      final Continuation<? super VoucherEntity> $completion) {
    final String _sql = "SELECT * FROM Voucher WHERE pnr = ? AND flightNumber = ? LIMIT 1";
    // The pooled query is sized for two arguments; indexes 1 and 2 below match the two question
    // marks in order.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindString(_argIndex, pnr);
    _argIndex = 2;
    _statement.bindString(_argIndex, flightNumber);
    // Lets Room cancel the query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<VoucherEntity>() {
      @Override
      @Nullable
      public VoucherEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final List<VoucherEntity> _rows = readAll(_cursor);
          // LIMIT 1 leaves at most one row, and an empty list becomes null, meaning no voucher.
          return _rows.isEmpty() ? null : _rows.get(0);
        } finally {
          _cursor.close();
          // Closes the cursor and returns the query to Room's pool even when mapping throws; the
          // statement must not be used afterwards.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object getAll(final Continuation<? super List<VoucherEntity>> $completion) {
    final String _sql = "SELECT * FROM Voucher";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<VoucherEntity>>() {
      @Override
      @NonNull
      public List<VoucherEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty table yields an empty list, not null.
          return readAll(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  // Columns are found by name once per cursor, so SELECT * works whatever the column order; a
  // missing column throws IllegalArgumentException.
  private static List<VoucherEntity> readAll(final Cursor _cursor) {
    final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
    final int _cursorIndexOfFlightNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "flightNumber");
    final int _cursorIndexOfMonetaryValue = CursorUtil.getColumnIndexOrThrow(_cursor, "monetaryValue");
    final int _cursorIndexOfCurrency = CursorUtil.getColumnIndexOrThrow(_cursor, "currency");
    final int _cursorIndexOfHasAcceptTermsOfUse = CursorUtil.getColumnIndexOrThrow(_cursor, "hasAcceptTermsOfUse");
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final List<VoucherEntity> _result = new ArrayList<VoucherEntity>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      final Double _tmpMonetaryValue;
      // isNull is checked first so a stored NULL stays null rather than being read as a number.
      if (_cursor.isNull(_cursorIndexOfMonetaryValue)) {
        _tmpMonetaryValue = null;
      } else {
        _tmpMonetaryValue = _cursor.getDouble(_cursorIndexOfMonetaryValue);
      }
      final String _tmpCurrency;
      if (_cursor.isNull(_cursorIndexOfCurrency)) {
        _tmpCurrency = null;
      } else {
        _tmpCurrency = _cursor.getString(_cursorIndexOfCurrency);
      }
      final VoucherEntity _item = new VoucherEntity(
          _cursor.getString(_cursorIndexOfPnr),
          _cursor.getString(_cursorIndexOfFlightNumber),
          _tmpMonetaryValue,
          _tmpCurrency,
          _cursor.getInt(_cursorIndexOfHasAcceptTermsOfUse) != 0);
      // The stored id overwrites the one the constructor derived, so the key is kept exactly as
      // read.
      _item.setId(_cursor.getString(_cursorIndexOfId));
      _result.add(_item);
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, since every column maps directly to a String, Double or
    // integer.
    return Collections.emptyList();
  }
}
