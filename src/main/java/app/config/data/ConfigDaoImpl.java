/*
 * Room access to a Config table of version settings. An insert replaces any row with the same id,
 * observe() emits the first row whenever the table changes, and hasConfig() reports whether any
 * row exists. All three return RxJava types that do no work until subscribed. The insertion
 * adapter is built once in the constructor and reused for every insert. Each query keeps its
 * RoomSQLiteQuery for as long as its callable lives and releases it when the callable is
 * finalized.
 */
package app.config.data;


import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ConfigDaoImpl implements ConfigDao {
  private final RoomDatabase __db;

  // Binds a ConfigEntity's six values into the INSERT OR REPLACE statement, at positions 1 to 6 in
  // the same order as the column list.
  private final EntityInsertionAdapter<ConfigEntity> __insertionAdapterOfConfigEntity;

  public ConfigDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfConfigEntity = new EntityInsertionAdapter<ConfigEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE makes a second insert with an existing id overwrite that row instead of
        // failing, so repeated saves of one id leave a single row.
        return "INSERT OR REPLACE INTO `Config` (`id`,`newestVersion`,`minSupportedVersion`,`minNonDeprecatedVersion`,`excludedVersions`,`minNonDeprecatedSystemVersion`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final ConfigEntity entity) {
        statement.bindLong(1, entity.id());
        statement.bindString(2, entity.newestVersion());
        statement.bindString(3, entity.minSupportedVersion());
        statement.bindString(4, entity.minNonDeprecatedVersion());
        statement.bindString(5, entity.excludedVersions());
        // The int minNonDeprecatedSystemVersion widens to long for bindLong; observe() reads it
        // back with getInt.
        statement.bindLong(6, entity.minNonDeprecatedSystemVersion());
      }
    };
  }

  // No type converters are needed, since every column maps to a long, an int or a String.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Observable<ConfigEntity> observe() {
    final String _sql = "SELECT * FROM Config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Config table is registered for invalidation, so any write to it reruns the callable and
    // emits a fresh value. The false argument means the query does not run inside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"Config"}, new Callable<ConfigEntity>() {
      @Override
      public ConfigEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name, so a missing column throws here instead of
          // yielding misread data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfNewestVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "newestVersion");
          final int _cursorIndexOfMinSupportedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minSupportedVersion");
          final int _cursorIndexOfMinNonDeprecatedVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minNonDeprecatedVersion");
          final int _cursorIndexOfExcludedVersions = CursorUtil.getColumnIndexOrThrow(_cursor, "excludedVersions");
          final int _cursorIndexOfMinNonDeprecatedSystemVersion = CursorUtil.getColumnIndexOrThrow(_cursor, "minNonDeprecatedSystemVersion");
          final ConfigEntity _result;
          // Only the first row is read, even if the table holds several; an empty table makes the
          // callable return null.
          if (_cursor.moveToFirst()) {
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpNewestVersion;
            _tmpNewestVersion = _cursor.getString(_cursorIndexOfNewestVersion);
            final String _tmpMinSupportedVersion;
            _tmpMinSupportedVersion = _cursor.getString(_cursorIndexOfMinSupportedVersion);
            final String _tmpMinNonDeprecatedVersion;
            _tmpMinNonDeprecatedVersion = _cursor.getString(_cursorIndexOfMinNonDeprecatedVersion);
            final String _tmpExcludedVersions;
            _tmpExcludedVersions = _cursor.getString(_cursorIndexOfExcludedVersions);
            final int _tmpMinNonDeprecatedSystemVersion;
            _tmpMinNonDeprecatedSystemVersion = _cursor.getInt(_cursorIndexOfMinNonDeprecatedSystemVersion);
            _result = new ConfigEntity(_tmpId,_tmpNewestVersion,_tmpMinSupportedVersion,_tmpMinNonDeprecatedVersion,_tmpExcludedVersions,_tmpMinNonDeprecatedSystemVersion);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even when a column lookup or read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is shared by every rerun of the query, so it is released only when the
        // callable itself is finalized.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insert(final ConfigEntity config) {
    // Deferred: the transaction runs on subscribe, on whatever scheduler the subscriber uses.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfConfigEntity.insert(config);
          // Marking success before endTransaction commits the insert. If insert throws, the
          // finally ends the transaction without it, the write is rolled back, and the Completable
          // errors.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<Boolean> hasConfig() {
    // The CASE always yields one row holding 1 or 0 (for example 0 for an empty table), so a row
    // is expected below.
    final String _sql = "select case when exists (select 1 from Config) then 1 else 0 end";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<Boolean>() {
      @Override
      public Boolean call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          Boolean _result = null;
          // A missing row or SQL NULL leaves _result null. Any nonzero int becomes true, so 1 maps
          // to true and 0 to false.
          if (_cursor.moveToFirst()) {
            final Integer _tmp;
            if (_cursor.isNull(0)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(0);
            }
            if (_tmp != null) {
              final boolean _tmp_1;
              _tmp_1 = _tmp != 0;
              _result = _tmp_1;
            }
          }
          if (_result == null) {
            // Turns a missing value into an error on the Single rather than emitting null.
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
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
}
