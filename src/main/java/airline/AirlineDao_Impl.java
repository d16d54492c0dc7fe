/*
 * Runs the SQL for the airlines table through Room and maps cursor rows to AirlineDB objects by
 * column name. Writes run inside a transaction that commits only after the statement succeeds.
 * They use two adapters prepared once in the constructor: one skips a conflicting row and one
 * rewrites a row found by its code. insert blocks the caller's thread. update, isEmpty,
 * deleteByIataCodes and insertAll suspend. getAllAirlines is an RxJava stream that runs its query
 * again whenever the airlines table changes.
 */
package airline;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The queries of AirlineDao on table `airlines`, in the form Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirlineDao_Impl extends AirlineDao {
  // This database serves every query here and is also handed to AirlineDao's constructor.
  private final AppDatabase __db;

  private final EntityInsertionAdapter<AirlineDB> __insertionAdapterOfAirlineDB;

  private final EntityDeletionOrUpdateAdapter<AirlineDB> __updateAdapterOfAirlineDB;

  public AirlineDao_Impl(@NonNull final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfAirlineDB = new EntityInsertionAdapter<AirlineDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR IGNORE skips a row that would break a key or constraint of the table instead of
        // failing the statement, so the stored row stays as it was.
        return "INSERT OR IGNORE INTO `airlines` (`iata_code`,`name`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirlineDB entity) {
        // Parameters bind in the column order of the query: 1 is iata_code and 2 is name.
        statement.bindString(1, entity.getIataCode());
        statement.bindString(2, entity.getName());
      }
    };
    this.__updateAdapterOfAirlineDB = new EntityDeletionOrUpdateAdapter<AirlineDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The row is found by its iata_code and both columns are rewritten. An AirlineDB whose
        // code is not stored matches nothing and changes no row. OR ABORT undoes just this
        // statement on a constraint conflict and raises an error.
        return "UPDATE OR ABORT `airlines` SET `iata_code` = ?,`name` = ? WHERE `iata_code` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirlineDB entity) {
        statement.bindString(1, entity.getIataCode());
        statement.bindString(2, entity.getName());
        // The code is bound a second time for the WHERE clause, so the row is matched and
        // rewritten with the same code; this adapter cannot change an airline's code.
        statement.bindString(3, entity.getIataCode());
      }
    };
  }

  @Override
  public long insert(final AirlineDB airline) {
    // Room's check stops this blocking call from running inside a suspending transaction opened
    // with withTransaction.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // This returns the new row's id, or -1 when OR IGNORE skipped the row.
      final long _result = __insertionAdapterOfAirlineDB.insertAndReturnId(airline);
      // endTransaction commits only once this flag is set. An exception skips this line, and the
      // finally block then rolls the insert back.
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Object update(final AirlineDB airline, final Continuation<? super Unit> $completion) {
    // With true, Room runs the callable inside a transaction on its own executor, and the
    // coroutine resumes with the callable's result.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // handle returns the number of rows changed, which is dropped, so a code that matches no
          // row passes silently.
          __updateAdapterOfAirlineDB.handle(airline);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final AirlinesWithTimestampsDB airlinesWithTimestamps, final Continuation<? super Unit> $completion) {
    // AirlineDao's own insertAll runs inside one suspending transaction, so all of its writes
    // commit together or are rolled back together if any step throws.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> AirlineDao_Impl.super.insertAll(airlinesWithTimestamps, __cont), $completion);
  }

  @Override
  public Flowable<List<AirlineDB>> getAllAirlines() {
    final String _sql = "SELECT * FROM airlines ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query itself runs outside a transaction. The table list tells Room that changes to
    // airlines should run the callable again and emit a fresh list.
    return RxRoom.createFlowable(__db, false, new String[] {"airlines"}, new Callable<List<AirlineDB>>() {
      @Override
      @NonNull
      public List<AirlineDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iata_code");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          // Rows arrive sorted by name from the SQL. An empty table gives an empty list, not an
          // error.
          final List<AirlineDB> _result = new ArrayList<AirlineDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirlineDB _item;
            final String _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpName = _cursor.getString(_cursorIndexOfName);
            _item = new AirlineDB(_tmpIataCode, _tmpName);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every emission runs the callable again with the same statement, so the statement is
      // released only when the callable is garbage-collected, not after each read.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object isEmpty(final Continuation<? super Boolean> $completion) {
    // The SQL yields 1 when no row has an iata_code and 0 otherwise. An empty table gives 1, which
    // becomes true.
    final String _sql = "SELECT COUNT(iata_code) == 0 FROM airlines";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The signal lets a cancelled coroutine abort the running query.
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
            // A cursor with no row gives false.
            _result = false;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once, so the statement is released right after the read, unlike the
          // stream above.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteByIataCodes(final List<String> iataCodes, final Continuation<? super Unit> $completion) {
    // This keeps only the airlines whose codes are listed and deletes all other rows. For ["FRA",
    // "MUC"] the SQL ends in NOT IN (?,?), with FRA bound at 1 and MUC at 2.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM airlines WHERE iata_code NOT IN (");
        final int _inputSize = iataCodes.size();
        // One placeholder per code, comma-separated, matching the binding loop below, which
        // numbers parameters from 1.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : iataCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // The statement is compiled and bound before the transaction opens; only its execution
        // runs inside the transaction.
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

  // No type converters are needed, because every column is read and bound as a string.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
