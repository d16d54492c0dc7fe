/*
 * Implements both bound deletes with one helper. It builds an IN or NOT IN list with one
 * placeholder per PNR, binds the PNRs in order, and runs the statement in a transaction once the
 * returned Completable is subscribed.
 */
package app.trip.dao;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import io.reactivex.rxjava3.core.Completable;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * What Room's processor generates for BoundCleanupDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoundCleanupDao_Impl implements BoundCleanupDao {
  private final RoomDatabase __db;

  public BoundCleanupDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @Override
  public Completable deleteForPnrs(final List<String> pnrs) {
    return deleteWhereTripPnr("DELETE FROM Bound WHERE tripPnr IN (", pnrs);
  }

  @Override
  public Completable deleteExceptPnrs(final List<String> pnrs) {
    return deleteWhereTripPnr("DELETE FROM Bound WHERE tripPnr NOT IN (", pnrs);
  }

  private Completable deleteWhereTripPnr(final String queryStart, final List<String> pnrs) {
    // Nothing touches the database until subscription, and each subscription compiles and runs the
    // statement again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append(queryStart);
        // With three PNRs the query becomes "DELETE FROM Bound WHERE tripPnr IN (?,?,?)".
        StringUtil.appendPlaceholders(_stringBuilder, pnrs.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        for (final String _item : pnrs) {
          // Bind indexes start at 1 and follow the order of the placeholders.
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        __db.beginTransaction();
        try {
          // If this throws, setTransactionSuccessful is skipped and the endTransaction in finally
          // rolls the delete back.
          _stmt.executeUpdateDelete();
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
