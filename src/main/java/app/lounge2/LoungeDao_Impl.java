/*
 * Runs LoungeDao's queries on table `lounges` against AppDatabase through Room's coroutine
 * helpers. insertLounge and deleteAll each run inside their own transaction. findByIataCode and
 * hasLounges bind a pooled RoomSQLiteQuery, run with a cancellation signal, and release the cursor
 * and statement in finally blocks. insertAll wraps the superclass body in withTransaction, so its
 * inserts commit or roll back together.
 */
package app.lounge2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import valdatia.ValdaTiaDBRel;

/**
 * The queries of LoungeDao on table `lounges`, in the form Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LoungeDao_Impl extends LoungeDao {
  // The database that every query and transaction uses; the constructor also passes it to the
  // superclass.
  private final AppDatabase __db;

  // Built once per DAO and reused by insertLounge for every insert.
  private final EntityInsertionAdapter<LoungeDB> __insertionAdapterOfLoungeDB;

  // One DELETE statement is shared across calls. deleteAll acquires it before use and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LoungeDao_Impl(@NonNull final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfLoungeDB = new EntityInsertionAdapter<LoungeDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a uniqueness conflict replace the old row instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `lounges` (`loungeIataCode`) VALUES (?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final LoungeDB entity) {
        // The iata code fills the only placeholder, and SQLite counts placeholders from 1.
        statement.bindString(1, entity.getIataCode());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM lounges";
        return _query;
      }
    };
  }

  @Override
  public Object insertLounge(final LoungeDB lounge, final Continuation<? super Long> $completion) {
    // The true flag runs the callable on Room's transaction executor, and the callable then opens
    // its own transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Long>() {
      @Override
      @NonNull
      public Long call() throws Exception {
        __db.beginTransaction();
        try {
          final Long _result = __insertionAdapterOfLoungeDB.insertAndReturnId(lounge);
          // The transaction is marked successful only after the insert returns. If the insert
          // throws, endTransaction rolls the transaction back.
          __db.setTransactionSuccessful();
          return _result;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertAll(final List<LoungeDBRel> allLoungeDbRels, final List<ValdaTiaDBRel> valdaTiaDBRels,
      final Continuation<? super Unit> $completion) {
    // The call names LoungeDao_Impl.super so that it runs LoungeDao's own insertAll body. Calling
    // insertAll here without super would call this override again, endlessly.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> LoungeDao_Impl.super.insertAll(allLoungeDbRels, valdaTiaDBRels, __cont), $completion);
  }

  @Override
  public Object deleteAll(final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The outer finally releases the shared statement even when the delete throws, so later
        // calls can acquire it again.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The DELETE has no WHERE clause, so it removes every row of `lounges`.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object findByIataCode(final String iataCode, final Continuation<? super LoungeDB> $completion) {
    final String _sql = "SELECT * FROM lounges WHERE loungeIataCode = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, iataCode);
    // Cancelling the calling coroutine signals this query to abort.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<LoungeDB>() {
      @Override
      public LoungeDB call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loungeIataCode");
          final LoungeDB _result;
          // Only the first row is read. When no row matches the code, the caller receives null.
          if (_cursor.moveToFirst()) {
            final String _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            _result = new LoungeDB(_tmpIataCode);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed and the query returned to its pool on every path, including
          // exceptions.
          _cursor.close();
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object hasLounges(final Continuation<? super Boolean> $completion) {
    // COUNT(*) > 0 always yields exactly one row: 1 when any lounge is stored, 0 otherwise.
    final String _sql = "SELECT COUNT(*) > 0 FROM lounges LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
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
            // For example, a stored count above zero reads as 1, which becomes true.
            _result = _tmp != 0;
          } else {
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The single stored column is a plain string, so the DAO needs no type converters.
    return Collections.emptyList();
  }
}
