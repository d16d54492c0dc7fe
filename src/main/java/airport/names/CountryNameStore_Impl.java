/*
 * Keeps the serialized country-name dictionaries, one row per country code, through Room. It
 * writes a batch of them, reads them all back, and deletes the countries left out of a given list.
 * The two writes suspend and each runs inside its own transaction. The read is an RxJava Single
 * that queries the table once for each subscriber.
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
 * The queries of CountryNameStore on table `AirportCountryNameDB`, in the form Room's processor generates them. A row
 * whose key is already stored is replaced.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CountryNameStore_Impl implements CountryNameStore {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<AirportCountryNameDB> __insertionAdapterOfAirportCountryNameDB;

  public CountryNameStore_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAirportCountryNameDB = new EntityInsertionAdapter<AirportCountryNameDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter 1 takes the country code and parameter 2 the dictionary string, which is
        // stored without parsing.
        return "INSERT OR REPLACE INTO `AirportCountryNameDB` (`airportCountryCode`,`airportCountryNamesDict`) VALUES (?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final AirportCountryNameDB entity) {
        statement.bindString(1, entity.getAirportCountryCode());
        statement.bindString(2, entity.getAirportCountryNamesDict());
      }
    };
  }

  @Override
  public Object insertCountryNames(final List<AirportCountryNameDB> names, final Continuation<? super Unit> $completion) {
    // All rows of the list are written under one transaction, so an exception on any row leaves
    // none of the list stored.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfAirportCountryNameDB.insert(names);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Single<List<AirportCountryNameDB>> observeCountryNames() {
    final String _sql = "SELECT * FROM AirportCountryNameDB";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Single reports the table as it is when the query runs and does not emit again when the
    // table changes.
    return RxRoom.createSingle(new Callable<List<AirportCountryNameDB>>() {
      @Override
      @NonNull
      public List<AirportCountryNameDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfAirportCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCountryCode");
          final int _cursorIndexOfAirportCountryNamesDict = CursorUtil.getColumnIndexOrThrow(_cursor, "airportCountryNamesDict");
          // A missing column makes getColumnIndexOrThrow throw. An empty table gives an empty
          // list.
          final List<AirportCountryNameDB> _result = new ArrayList<AirportCountryNameDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AirportCountryNameDB _item;
            final String _tmpAirportCountryCode = _cursor.getString(_cursorIndexOfAirportCountryCode);
            final String _tmpAirportCountryNamesDict = _cursor.getString(_cursorIndexOfAirportCountryNamesDict);
            _item = new AirportCountryNameDB(_tmpAirportCountryCode, _tmpAirportCountryNamesDict);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Every subscriber runs the callable with the same statement, so it is released only when
      // the callable is garbage-collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Object deleteCountryNames(final List<String> countryCodes, final Continuation<? super Unit> $completion) {
    // This removes every country whose code is absent from countryCodes. For ["DE", "US"] the SQL
    // ends in NOT IN (?,?), DE binds at 1 and US at 2, and only those two rows remain.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM AirportCountryNameDB WHERE airportCountryCode NOT IN (");
        final int _inputSize = countryCodes.size();
        // The number of placeholders equals the size of the list, so each code binds to its own
        // parameter.
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(")");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        for (String _item : countryCodes) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
        // Only the execution runs inside the transaction. If the delete throws,
        // setTransactionSuccessful is skipped and endTransaction rolls the change back.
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
    // No converter is needed, because both columns are strings.
    return Collections.emptyList();
  }
}
