package fennoza.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Completable;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * The queries of FennoZaRepository on table `FennoZa` (temporary storage of bounds), in the form
 * Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FennoZaRepository_Impl implements FennoZaRepository {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FennoZaDb> __insertionAdapterOfFennoZaDb;

  private final SharedSQLiteStatement __preparedStmtOfDeleteValleVel;

  public FennoZaRepository_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFennoZaDb = new EntityInsertionAdapter<FennoZaDb>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `FennoZa` (`id`,`pnr`,`bookingClass`,`flyNumber`,`localDateDeparture`,`localTimeDeparture`,`iataCodeDeparture`,`cityNameDeparture`,`iataCodeArrival`,`cityNameArrival`,`duration`) VALUES (?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FennoZaDb entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPnr());
        statement.bindString(3, entity.getBookingClass());
        statement.bindString(4, entity.getFlyNumber());
        statement.bindString(5, entity.getLocalDateDeparture());
        statement.bindString(6, entity.getLocalTimeDeparture());
        statement.bindString(7, entity.getIataCodeDeparture());
        statement.bindString(8, entity.getCityNameDeparture());
        statement.bindString(9, entity.getIataCodeArrival());
        statement.bindString(10, entity.getCityNameArrival());
        statement.bindLong(11, entity.getDuration());
      }
    };
    this.__preparedStmtOfDeleteValleVel = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Its one caller (ValleVelRepositoryImpl.clearValleVel) uses it to empty the table.
        return "DELETE FROM FennoZa";
      }
    };
  }

  @Override
  public Completable saveValleVel(final List<FennoZaDb> valleVel) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFennoZaDb.insert(valleVel);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteValleVel() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteValleVel.acquire();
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
          __preparedStmtOfDeleteValleVel.release(_stmt);
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
