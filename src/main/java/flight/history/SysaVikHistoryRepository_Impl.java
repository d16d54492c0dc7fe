package flight.history;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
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

import kotlinx.coroutines.flow.Flow;

/**
 * The queries of SysaVikHistoryRepository on table `SysaVikHistory` (the last value of each
 * update type per flight), in the form Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class SysaVikHistoryRepository_Impl implements SysaVikHistoryRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<SysaVikHistoryDB> __insertionAdapterOfSysaVikHistoryDB;

  private final SharedSQLiteStatement __preparedStmtOfClear;

  public SysaVikHistoryRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfSysaVikHistoryDB = new EntityInsertionAdapter<SysaVikHistoryDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `SysaVikHistory` (`flightId`,`timestamp`,`type`,`lastValue`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final SysaVikHistoryDB entity) {
        statement.bindString(1, entity.getFlightId());
        statement.bindLong(2, entity.getTimestamp());
        statement.bindString(3, entity.getType());
        statement.bindString(4, entity.getLastValue());
      }
    };
    this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM SysaVikHistory";
      }
    };
  }

  @Override
  public Object insert(final SysaVikHistoryDB sysaVikHistoryDB, final Continuation<? super Unit> $completion) {
    return insertRows(Collections.singletonList(sysaVikHistoryDB), $completion);
  }

  @Override
  public Object insertAll(final List<SysaVikHistoryDB> items, final Continuation<? super Unit> $completion) {
    return insertRows(items, $completion);
  }

  private Object insertRows(final List<SysaVikHistoryDB> items, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfSysaVikHistoryDB.insert(items);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object clear(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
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
          __preparedStmtOfClear.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Flow<List<SysaVikHistoryDB>> observeByFlightId(final String flightId) {
    final String _sql = "SELECT * FROM SysaVikHistory WHERE flightId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, flightId);
    return CoroutinesRoom.createFlow(__db, false, new String[] {"SysaVikHistory"}, new Callable<List<SysaVikHistoryDB>>() {
      @Override
      @NonNull
      public List<SysaVikHistoryDB> call() throws Exception {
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

  @Override
  public Object getAll(final Continuation<? super List<SysaVikHistoryDB>> $completion) {
    final String _sql = "SELECT * FROM SysaVikHistory";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<SysaVikHistoryDB>>() {
      @Override
      @NonNull
      public List<SysaVikHistoryDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return readAll(_cursor);
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  private static List<SysaVikHistoryDB> readAll(final Cursor _cursor) {
    final int _cursorIndexOfFlightId = CursorUtil.getColumnIndexOrThrow(_cursor, "flightId");
    final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
    final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
    final int _cursorIndexOfLastValue = CursorUtil.getColumnIndexOrThrow(_cursor, "lastValue");
    final List<SysaVikHistoryDB> _result = new ArrayList<SysaVikHistoryDB>(_cursor.getCount());
    while (_cursor.moveToNext()) {
      _result.add(new SysaVikHistoryDB(
          _cursor.getString(_cursorIndexOfFlightId),
          _cursor.getLong(_cursorIndexOfTimestamp),
          _cursor.getString(_cursorIndexOfType),
          _cursor.getString(_cursorIndexOfLastValue)));
    }
    return _result;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
