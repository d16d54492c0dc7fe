/*
 * Room-style data access for the Aircraft table: insert writes one aircraft row in its own
 * transaction and returns the row id, while syncAll and clearAll are deletes wrapped as
 * Completables. The insertion adapter binds an AircraftDB's four columns into its INSERT
 * statement, and the two shared delete statements are reused through acquire and release. syncAll
 * removes aircraft that no stored Flight row names, so its result depends on the Flight rows
 * present when it runs; clearAll empties the table. The deletes run only when the returned
 * Completable is subscribed, on whatever scheduler the caller chooses.
 */
package app.aircraft;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.ServiceEnumConverter;

import com.ixlelia.lhgroupapp.core.database.AppDatabase;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The queries of AircraftStore on table `Aircraft`, in the form Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AircraftStore_Impl extends AircraftStore {
  private final AppDatabase __db;

  private final EntityInsertionAdapter<AircraftDB> __insertionAdapterOfAircraftDB;

  private final SharedSQLiteStatement __preparedStmtOfSyncAll;

  private final SharedSQLiteStatement __preparedStmtOfClearAll;

  public AircraftStore_Impl(@NonNull final AppDatabase __db) {
    super(__db);
    this.__db = __db;
    this.__insertionAdapterOfAircraftDB = new EntityInsertionAdapter<AircraftDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes a row with a conflicting key get replaced instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `Aircraft` (`modelName`,`modelCode`,`specialLivery`,`transportType`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AircraftDB entity) {
        statement.bindString(1, entity.getModelName());
        // Model code and livery may be null and are bound as SQL NULL; modelName and transport
        // type go through bindString, so they must be non-null.
        if (entity.getModelCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getModelCode());
        }
        if (entity.getSpecialLivery() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getSpecialLivery());
        }
        // The transport type enum is stored in the text form ServiceEnumConverter.toName gives it.
        statement.bindString(4, ServiceEnumConverter.toName(entity.getTransportType()));
      }
    };
    this.__preparedStmtOfSyncAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Keeps only the aircraft a stored flight still refers to.
        return "DELETE FROM Aircraft WHERE modelName NOT IN (SELECT aircraftModelName FROM Flight WHERE aircraftModelName IS NOT NULL)";
      }
    };
    this.__preparedStmtOfClearAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM Aircraft";
      }
    };
  }

  @Override
  public long insert(final AircraftDB aircraft) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      final long _result = __insertionAdapterOfAircraftDB.insertAndReturnId(aircraft);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable syncAll() {
    return execute(__preparedStmtOfSyncAll);
  }

  @Override
  public Completable clearAll() {
    return execute(__preparedStmtOfClearAll);
  }

  private Completable execute(final SharedSQLiteStatement statement) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // acquire hands out the shared compiled statement; the outer finally releases it even when
        // the delete throws, so later calls can reuse it.
        final SupportSQLiteStatement _stmt = statement.acquire();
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
          statement.release(_stmt);
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
