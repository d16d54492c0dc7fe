/*
 * Stores, reads and prunes the serialized name dictionaries of airports and their cities through
 * Room, one row per IATA code. insertAirportNames and deleteAirportNames suspend, and each wraps
 * its statement in a transaction. observeAirportNames is an RxJava Single that reads the whole
 * table once per subscription. deleteAirportNames removes the rows whose codes are absent from the
 * list it is given.
 */
package airport.names;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The queries of AirportNameStore on table `AirportNameDB`, in the form Room's processor generates them. A row
 * whose key is already stored is replaced.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class AirportNameStore_Impl implements AirportNameStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AirportNameDB> __insertionAdapterOfAirportNameDB;

  public AirportNameStore_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirportNameDB = new EntityInsertionAdapter<AirportNameDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Values bind in the listed column order: iataCode at 1, then the airport and city
        // dictionaries at 2 and 3. The dictionaries are stored as strings without parsing.
        return "INSERT OR REPLACE INTO `AirportNameDB` (`iataCode`,`airportNamesDict`,`cityNamesDict`) VALUES (?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirportNameDB entity) {
        statement.bindString(1, entity.getIataCode());
        statement.bindString(2, entity.getAirportNamesDict());
        statement.bindString(3, entity.getCityNamesDict());
      }
    };
  }

  @Override
  public Object insertAirportNames(final List<AirportNameDB> names, final Continuation<? super Unit> $completion) {
    // The whole list is written under one transaction, so if any row throws, nothing from the list
    // is kept.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAirportNameDB.insert(names);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<AirportNameDB>> observeAirportNames() {
    final String _sql = "SELECT * FROM AirportNameDB";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // A Single emits the rows as they are when the query runs and does not follow later writes to
    // the table.
    return RxRoom.createSingle(new Callable<List<AirportNameDB>>() {
      @Override
      @NonNull
      public List<AirportNameDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "iataCode");
          final int _cursorIndexOfAirportNamesDict = CursorUtil.getColumnIndexOrThrow(_cursor, "airportNamesDict");
          final int _cursorIndexOfCityNamesDict = CursorUtil.getColumnIndexOrThrow(_cursor, "cityNamesDict");
          // getColumnIndexOrThrow fails the read when a column is missing instead of reading
          // nulls. The list is sized from the cursor's row count.
          final List<AirportNameDB> _result = new ArrayList<AirportNameDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportNameDB _item;
            final String _tmpIataCode = _cursor.getString(_cursorIndexOfIataCode);
            final String _tmpAirportNamesDict = _cursor.getString(_cursorIndexOfAirportNamesDict);
            final String _tmpCityNamesDict = _cursor.getString(_cursorIndexOfCityNamesDict);
            _item = new AirportNameDB(_tmpIataCode, _tmpAirportNamesDict, _tmpCityNamesDict);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Each subscription runs the callable again with the same statement, so the statement is
      // released only when the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteAirportNames(final List<String> iataCodes, final Continuation<? super Unit> $completion) {
    // This deletes every row whose iataCode is not in iataCodes. For ["FRA", "JFK"] the SQL ends
    // in NOT IN (?,?), and only the rows for those two codes stay.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AirportNameDB WHERE iataCode NOT IN (");
        final int _inputSize = iataCodes.size();
        // One placeholder per code, comma-separated, matching the loop below that binds the codes
        // from index 1 in list order.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : iataCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // Compiling and binding happen before the transaction opens. setTransactionSuccessful is
        // reached only if the delete completes, so a failure rolls it back.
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

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are plain strings, so no type converter is required.
    return Collections.emptyList();
  }
}
