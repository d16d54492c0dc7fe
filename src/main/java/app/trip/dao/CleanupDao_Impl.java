/*
 * Each delete sees the rows removed by the one before it, so one call clears a whole chain. A
 * flight booking whose bound is gone is deleted first, then its passengers, then their baggage.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;
import io.reactivex.rxjava3.core.Completable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What Room's processor generates for CleanupDao. The deletes run parents first, in one
 * transaction.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CleanupDao_Impl implements CleanupDao {
  private final RoomDatabase __db;

  public CleanupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Completable deleteOrphans() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // If any statement throws, setTransactionSuccessful is skipped and endTransaction rolls
        // back all three.
        __db.beginTransaction();
        try {
          final SupportSQLiteDatabase _db = __db.getOpenHelper().getWritableDatabase();
          // In reverse order, baggage of a passenger removed only in the second step would stay
          // until the next call.
          _db.execSQL("DELETE FROM FlightBooking WHERE boundId NOT IN (SELECT id FROM Bound)");
          _db.execSQL("DELETE FROM Passenger WHERE flightBookingId NOT IN (SELECT id FROM FlightBooking)");
          _db.execSQL("DELETE FROM Baggage WHERE passengerId NOT IN (SELECT id FROM Passenger)");
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
