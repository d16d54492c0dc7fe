/*
 * Reads and writes the recent searches in GalveTixSearchDB through one RoomDatabase. insert writes
 * a row through an insertion adapter, clearAll and getLatest run shared prepared DELETE
 * statements, and observeAll streams the rows newest first. Each write is a Completable that does
 * its work only when subscribed, inside its own transaction, so a failure ends the transaction
 * without marking it successful and the change is rolled back. Times are stored as strings through
 * DateTimeConverter and types as names through EnumNameConverter, and both converters are used
 * again when reading.
 */
package app.galvetix;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateTimeConverter;
import app.converters.EnumNameConverter;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * The queries of GalveTixDao on table `GalveTixSearchDB` (recent searches, one row per code and
 * kind), in the form Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GalveTixDao_Impl implements GalveTixDao {
  // The database every query runs on; each write opens its transaction here.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<GalveTixSearchDB> __insertionAdapterOfGalveTixSearchDB;

  // Compiled once and reused across calls. Each acquire must be paired with a release so a later
  // call can take the statement again.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  private final SharedSQLiteStatement __preparedStmtOfGetLatest;

  public GalveTixDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfGalveTixSearchDB = new EntityInsertionAdapter<GalveTixSearchDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Searching the same place again replaces its row, so only its time changes.
        return "INSERT OR REPLACE INTO `GalveTixSearchDB` (`iataCode`,`type`,`time`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final GalveTixSearchDB entity) {
        // Parameter indexes are 1-based and follow the column order of the insert: code, type
        // name, time.
        statement.bindString(1, entity.getIataCode());
        statement.bindString(2, EnumNameConverter.toName(entity.getType()));
        final String _tmp = DateTimeConverter.formatDateTime(entity.getTime());
        // A time that formats to null is written as NULL, but observeAll throws on such a row when
        // it reads it back.
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM GalveTixSearchDB";
      }
    };
    this.__preparedStmtOfGetLatest = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps the `limit` most recent searches and deletes the older ones.
        return "DELETE FROM GalveTixSearchDB WHERE rowid NOT IN (SELECT rowid FROM GalveTixSearchDB ORDER BY time DESC LIMIT ?)";
      }
    };
  }

  @Override
  public Completable insert(final GalveTixSearchDB galveTixSearchDB) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction begins only on subscription, so building the Completable touches no
        // data.
        __db.beginTransaction();
        try {
          __insertionAdapterOfGalveTixSearchDB.insert(galveTixSearchDB);
          // Only a call that reaches this line commits. An exception from insert skips it, and
          // endTransaction then rolls the insert back.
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
          // Released in the outer finally, so the statement goes back for reuse even when the
          // delete throws.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable getLatest(final int limit) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfGetLatest.acquire();
        int _argIndex = 1;
        // Binds the single ? of the LIMIT clause. With limit 3 and five rows, the two oldest by
        // time are deleted. Limit 0 deletes every row. A negative limit has no upper bound in
        // SQLite, so no row is deleted.
        _stmt.bindLong(_argIndex, limit);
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
          __preparedStmtOfGetLatest.release(_stmt);
        }
      }
    });
  }

  @Override
  public Flowable<List<GalveTixSearchDB>> observeAll() {
    final String _sql = "SELECT * FROM GalveTixSearchDB ORDER BY time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Room runs the query again and emits a new list whenever GalveTixSearchDB changes. The false
    // means the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[] {"GalveTixSearchDB"}, new Callable<List<GalveTixSearchDB>>() {
      @Override
      @NonNull
      public List<GalveTixSearchDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final List<GalveTixSearchDB> _result = new ArrayList<GalveTixSearchDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final DateTime _tmpTime = DateTimeConverter.parseDateTime2(_cursor.isNull(_cursorIndexOfTime) ? null : _cursor.getString(_cursorIndexOfTime));
            // A stored NULL time, or one that parseDateTime2 turns into null, fails the whole read
            // instead of yielding a partial list.
            if (_tmpTime == null) {
              throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
            }
            _result.add(new GalveTixSearchDB(_cursor.getString(_cursorIndexOfIataCode),
                EnumNameConverter.fromName(_cursor.getString(_cursorIndexOfType)), _tmpTime));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query can run again on any table change, so it is returned to Room only when this
        // Callable is finalized.
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No converter instances are needed, since DateTimeConverter and EnumNameConverter are called
    // statically.
    return Collections.emptyList();
  }
}
