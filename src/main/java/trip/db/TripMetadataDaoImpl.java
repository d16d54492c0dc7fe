/*
 * Implements TripMetadataDao on a Room database with hand-bound SQL over the pnr and status
 * columns of TripMetadata. The constructor prepares the insert adapter and a shared DELETE
 * statement that the write methods reuse. observeAll turns a SELECT into an RxJava Observable that
 * Room re-runs whenever the table changes. insertAll, deleteByPnrs and clearAll each return a
 * Completable that does nothing until subscribed, then runs its statement inside a transaction
 * once per subscription.
 */
package trip.db;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripMetadataDaoImpl implements TripMetadataDao {
  private final RoomDatabase __db;

  // Compiled once and reused for every insertAll call instead of preparing the INSERT each time.
  private final EntityInsertionAdapter<TripMetadataDB> __insertionAdapterOfTripMetadataDB;

  // Lends clearAll one compiled DELETE statement; acquire and release must pair up so the
  // statement can be reused.
  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public TripMetadataDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripMetadataDB = new EntityInsertionAdapter<TripMetadataDB>(__db) {
      @Override
      protected String createQuery() {
        // OR REPLACE: a PNR that is already stored gets the new status.
        return "INSERT OR REPLACE INTO `TripMetadata` (`pnr`,`status`) VALUES (?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final TripMetadataDB entity) {
        // Positions 1 and 2 follow the column list of the INSERT, pnr then status.
        statement.bindString(1, entity.getPnr());
        statement.bindString(2, entity.getStatus());
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM TripMetadata";
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Observable<List<TripMetadataDB>> observeAll() {
    final String _sql = "SELECT * FROM TripMetadata";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table name ties the Observable to changes: any Room write to TripMetadata makes it query
    // again, and false means the query runs outside a transaction.
    return RxRoom.createObservable(__db, false, new String[]{"TripMetadata"}, new Callable<List<TripMetadataDB>>() {
      @Override
      public List<TripMetadataDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final List<TripMetadataDB> _result = new ArrayList<TripMetadataDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // Columns are found by name above, so their order in the table does not matter here.
            _result.add(new TripMetadataDB(_cursor.getString(_cursorIndexOfPnr), _cursor.getString(_cursorIndexOfStatus)));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The one query statement is shared by every re-run, so it is released only when this
      // callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertAll(final List<TripMetadataDB> metadata) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // All rows go in one transaction: if the third of three inserts throws,
        // setTransactionSuccessful is skipped and endTransaction rolls back the first two.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTripMetadataDB.insert(metadata);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteByPnrs(final List<String> pnrs) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // One bound parameter per PNR.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM TripMetadata WHERE pnr IN (");
        // The placeholder count follows the list, so the statement is compiled anew on each run;
        // two PNRs give IN (?,?), bound at positions 1 and 2.
        StringUtil.appendPlaceholders(_stringBuilder, pnrs.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (String _item : pnrs) {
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
          // Released in the outer finally so the statement returns to the shared slot even when
          // the delete throws.
          __preparedStmtOfClearAll.release(_stmt);
        }
      }
    });
  }
}
