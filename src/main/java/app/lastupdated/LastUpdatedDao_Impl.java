/*
 * Implements the DAO's insert-or-replace, delete and lookup of the per-table update record through
 * Room. Both writes run in a transaction through CoroutinesRoom.execute, so they suspend the
 * caller instead of blocking it. The lookup binds the table name into a pooled query and maps the
 * first matching row, or returns null. The two adapters are built once in the constructor and
 * reused for every write.
 */
package app.lastupdated;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The queries of LastUpdatedDao on table `LastUpdatedDB` (one row per MDS table name), in the form
 * Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LastUpdatedDao_Impl extends LastUpdatedDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LastUpdatedDB> __insertionAdapterOfLastUpdatedDB;

  private final EntityDeletionOrUpdateAdapter<LastUpdatedDB> __deletionAdapterOfLastUpdatedDB;

  public LastUpdatedDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLastUpdatedDB = new EntityInsertionAdapter<LastUpdatedDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Because of OR REPLACE, writing a record whose key already exists replaces that row
        // instead of failing.
        return "INSERT OR REPLACE INTO `LastUpdatedDB` (`tableName`,`dataTimestamp`,`lastUpdatedTimestamp`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LastUpdatedDB entity) {
        statement.bindString(1, entity.getTableName());
        // dataTimestamp may be null and is then bound as SQL NULL.
        if (entity.getDataTimestamp() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getDataTimestamp());
        }
        // lastUpdatedTimestamp is a primitive long, so it needs no null check.
        statement.bindLong(3, entity.getLastUpdatedTimestamp());
      }
    };
    this.__deletionAdapterOfLastUpdatedDB = new EntityDeletionOrUpdateAdapter<LastUpdatedDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The delete matches on tableName alone, so the other fields of the passed record do not
        // matter.
        return "DELETE FROM `LastUpdatedDB` WHERE `tableName` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LastUpdatedDB entity) {
        statement.bindString(1, entity.getTableName());
      }
    };
  }

  @Override
  protected Object updateLastUpdated(final LastUpdatedDB lastUpdated, final Continuation<? super Long> $completion) {
    // The true argument runs the callable as a transaction on Room's transaction executor.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLastUpdatedDB.insertAndReturnId(lastUpdated);
          // The transaction commits only if it was marked successful before endTransaction. If the
          // insert throws, the finally block ends the transaction without that mark and the write
          // rolls back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  protected Object deleteLastUpdated(final LastUpdatedDB lastUpdated, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // Deleting a record whose tableName has no row changes nothing and throws nothing.
          __deletionAdapterOfLastUpdatedDB.handle(lastUpdated);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object fetchLastUpdated(final String tableName, final Continuation<? super LastUpdatedDB> $completion) {
    final String _sql = "SELECT * FROM LastUpdatedDB WHERE tableName = ?";
    // acquire takes a statement from Room's shared pool, sized for one argument. The release in
    // the finally block returns it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, tableName);
    // The signal lets a cancelled coroutine cancel the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LastUpdatedDB>() {
      @Override
      public LastUpdatedDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfTableName = CursorUtil.getColumnIndexOrThrow(_cursor, "tableName");
          final int _cursorIndexOfDataTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "dataTimestamp");
          final int _cursorIndexOfLastUpdatedTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "lastUpdatedTimestamp");
          final LastUpdatedDB _result;
          // Only the first row is read. With no match the result is null, so callers get null for
          // a table that was never recorded.
          if (_cursor.moveToFirst()) {
            final String _tmpTableName = _cursor.getString(_cursorIndexOfTableName);
            // dataTimestamp is nullable, so a NULL column is checked for before reading the
            // string.
            final String _tmpDataTimestamp = _cursor.isNull(_cursorIndexOfDataTimestamp) ? null : _cursor.getString(_cursorIndexOfDataTimestamp);
            final long _tmpLastUpdatedTimestamp = _cursor.getLong(_cursorIndexOfLastUpdatedTimestamp);
            _result = new LastUpdatedDB(_tmpTableName, _tmpDataTimestamp, _tmpLastUpdatedTimestamp);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing and releasing in finally frees the cursor and the pooled statement even when
          // reading a row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed: every column maps to a plain string or long.
    return Collections.emptyList();
  }
}
