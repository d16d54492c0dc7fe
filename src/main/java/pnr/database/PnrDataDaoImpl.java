/*
 * Stores and reads the PnrData rows through Room. An insertion adapter binds each entity's three
 * strings to an INSERT OR REPLACE, and a shared prepared DELETE clears the table. getAll maps
 * cursor rows back to entities inside a Flowable that Room runs again whenever the PnrData table
 * changes. insertAll and deleteAll return Completables that do their work inside a transaction
 * only once they are subscribed to.
 */
package pnr.database;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PnrDataDaoImpl implements PnrDataDao {
  private final RoomDatabase __db;

  // Compiles the insert statement once and reuses it for each entity of a list.
  private final EntityInsertionAdapter<PnrDataEntity> __insertionAdapterOfPnrDataEntity;

  // A single prepared DELETE is shared across calls; each call acquires it and releases it
  // afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public PnrDataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPnrDataEntity = new EntityInsertionAdapter<PnrDataEntity>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a booking code that is already stored is overwritten with the new names.
        return "INSERT OR REPLACE INTO `PnrData` (`bookingCode`,`firstName`,`lastName`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement,
          final PnrDataEntity entity) {
        // Indexes are 1-based and follow the column order of the INSERT: code, first name, last
        // name.
        statement.bindString(1, entity.getBookingCode());
        statement.bindString(2, entity.getFirstName());
        statement.bindString(3, entity.getLastName());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM PnrData";
      }
    };
  }

  // No type converters are needed, as every column is a plain string.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Flowable<List<PnrDataEntity>> getAll() {
    final String _sql = "SELECT * FROM PnrData";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name array is what Room watches: any write to PnrData makes the Flowable query
    // again and emit the new full list.
    return RxRoom.createFlowable(__db, false, new String[]{"PnrData"}, new Callable<List<PnrDataEntity>>() {
      @Override
      public List<PnrDataEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are looked up by name, so the order that SELECT * returns does not matter; a
          // missing column throws instead of reading the wrong one.
          final int _cursorIndexOfBookingCode = CursorUtil.getColumnIndexOrThrow(_cursor, "bookingCode");
          final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
          final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
          // The list is sized by the row count; an empty table yields an empty list, not an error.
          final List<PnrDataEntity> _result = new ArrayList<PnrDataEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpBookingCode = _cursor.getString(_cursorIndexOfBookingCode);
            final String _tmpFirstName = _cursor.getString(_cursorIndexOfFirstName);
            final String _tmpLastName = _cursor.getString(_cursorIndexOfLastName);
            _result.add(new PnrDataEntity(_tmpBookingCode, _tmpFirstName, _tmpLastName));
          }
          return _result;
        } finally {
          // The cursor is closed even when reading a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is handed back only when the callable itself is finalized, because the
        // Flowable may run it many times.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertAll(final List<PnrDataEntity> pnrData) {
    // The transaction runs only when the returned value is subscribed to.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // If any row fails, setTransactionSuccessful is skipped and endTransaction rolls back,
          // so a list is stored whole or not at all, and the error reaches the Completable.
          __insertionAdapterOfPnrDataEntity.insert(pnrData);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
        try {
          __db.beginTransaction();
          try {
            // The number of deleted rows is ignored; an already empty table completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // Released in the outer finally so the shared statement comes back even when the
          // transaction throws.
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }
}
