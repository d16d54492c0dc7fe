/*
 * Implements BoardingPassDao on the Room database. Each method returns an Rx type whose work runs
 * when it is subscribed, not when the method is called. The three reads share query, which maps
 * each row to a BoardingPassEntity, and the Flowable read runs it again whenever Room reports a
 * change to the BoardingPass table. Writes run inside a transaction, so a failing insert or update
 * leaves the table as it was. Inserts replace a row with the same key. markDeleted builds its
 * statement on each call because the number of keys varies, while deleteAll reuses one pooled
 * statement.
 */
package app.boardingpassdb;

import android.database.Cursor;

import androidx.annotation.NonNull;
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
import io.reactivex.rxjava3.core.Flowable;
import io.reactivex.rxjava3.core.Single;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

/**
 * The queries of BoardingPassDao on table `BoardingPass`, in the form Room's processor generates
 * them. Dates are stored as ISO-8601 text (their offset kept), files as their paths.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class BoardingPassDao_Impl implements BoardingPassDao {
  // The database that all statements are compiled against and that transactions are opened on.
  private final RoomDatabase __db;

  // Turns each entity into one INSERT OR REPLACE and binds its fields in the column order of the
  // query below.
  private final EntityInsertionAdapter<BoardingPassEntity> __insertionAdapterOfBoardingPassEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public BoardingPassDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfBoardingPassEntity = new EntityInsertionAdapter<BoardingPassEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // OR REPLACE makes an entity whose key is already stored overwrite the whole row,
        // deletedAt included, with whatever the entity carries.
        return "INSERT OR REPLACE INTO `BoardingPass` (`key`,`pnr`,`firstName`,`lastName`,`airlineIata`,`number`,`lastChanged`,`passengerTicketNumber`,`htmlUrl`,`pkpassUrl`,`htmlFile`,`pkpassFile`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final BoardingPassEntity entity) {
        // Indices 1 to 13 follow the column list in the query, so reordering one side alone would
        // put values into the wrong columns.
        statement.bindString(1, entity.getKey());
        statement.bindString(2, entity.getPnr());
        statement.bindString(3, entity.getFirstName());
        statement.bindString(4, entity.getLastName());
        statement.bindString(5, entity.getAirlineIata());
        statement.bindString(6, entity.getNumber());
        // lastChanged is written without a null check. Its text is what DateTime.parse reads back
        // in query.
        statement.bindString(7, entity.getLastChanged().toString());
        bindNullable(statement, 8, entity.getPassengerTicketNumber());
        statement.bindString(9, entity.getHtmlUrl());
        statement.bindString(10, entity.getPkpassUrl());
        // A missing file is stored as NULL rather than as an empty path, and query turns NULL back
        // into null.
        bindNullable(statement, 11, entity.getHtmlFile() == null ? null : entity.getHtmlFile().getPath());
        bindNullable(statement, 12, entity.getPkpassFile() == null ? null : entity.getPkpassFile().getPath());
        bindNullable(statement, 13, entity.getDeletedAt() == null ? null : entity.getDeletedAt().toString());
      }
    };
    // One compiled DELETE, acquired and released around each deleteAll run.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM BoardingPass";
      }
    };
  }

  // Binds NULL for a missing value and the text otherwise, for the nullable columns.
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  // The false argument says the query needs no transaction. The table list is what Room watches,
  // so only changes to BoardingPass cause a new emission.
  @Override
  public Flowable<List<BoardingPassEntity>> observeAllEntities() {
    final String _sql = "SELECT * FROM BoardingPass WHERE deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"BoardingPass"}, new Callable<List<BoardingPassEntity>>() {
      @Override
      @NonNull
      public List<BoardingPassEntity> call() throws Exception {
        return query(_statement);
      }

      // The pooled statement goes back to Room only when the callable is collected, so every
      // subscription of the returned Flowable shares it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BoardingPassEntity>> observeAll() {
    final String _sql = "SELECT * FROM BoardingPass WHERE deletedAt IS NULL";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Each subscription runs the query once. Despite the name, this read does not follow later
    // changes.
    return RxRoom.createSingle(new Callable<List<BoardingPassEntity>>() {
      @Override
      @NonNull
      public List<BoardingPassEntity> call() throws Exception {
        return query(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<BoardingPassEntity>> getAll() {
    final String _sql = "SELECT * FROM BoardingPass";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Includes rows marked deleted, unlike the two observe reads.
    return RxRoom.createSingle(new Callable<List<BoardingPassEntity>>() {
      @Override
      @NonNull
      public List<BoardingPassEntity> call() throws Exception {
        return query(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertAll(final List<BoardingPassEntity> boardingPasses) {
    // The whole list goes in one transaction. If any row fails, endTransaction runs without
    // setTransactionSuccessful and the earlier rows are rolled back.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfBoardingPassEntity.insert(boardingPasses);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable markDeleted(final List<String> keys, final DateTime deletedAt) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The IN list needs one placeholder per key, so the SQL is built on each call. For the
        // keys a and b it reads UPDATE BoardingPass SET deletedAt = ? WHERE `key` IN (?,?) AND
        // deletedAt IS NULL, with the date bound at index 1 and the keys at 2 and 3.
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("UPDATE BoardingPass SET deletedAt = ");
        _stringBuilder.append("?");
        _stringBuilder.append(" WHERE `key` IN (");
        final int _inputSize = keys.size();
        StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
        _stringBuilder.append(") AND deletedAt IS NULL");
        final String _sql = _stringBuilder.toString();
        final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
        int _argIndex = 1;
        // The date is written as the same ISO text the insert uses, so query can parse it back.
        _stmt.bindString(_argIndex, deletedAt.toString());
        _argIndex = 2;
        for (String _item : keys) {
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
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The shared statement is released in the outer finally, so it returns to the pool whether
        // or not the delete commits.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }

  // Columns are looked up by name, so the order in which SELECT * returns them does not matter. A
  // missing column throws before any row is read.
  private List<BoardingPassEntity> query(final RoomSQLiteQuery _statement) {
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfPnr = CursorUtil.getColumnIndexOrThrow(_cursor, "pnr");
      final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(_cursor, "firstName");
      final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(_cursor, "lastName");
      final int _cursorIndexOfAirlineIata = CursorUtil.getColumnIndexOrThrow(_cursor, "airlineIata");
      final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
      final int _cursorIndexOfLastChanged = CursorUtil.getColumnIndexOrThrow(_cursor, "lastChanged");
      final int _cursorIndexOfPassengerTicketNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "passengerTicketNumber");
      final int _cursorIndexOfHtmlUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlUrl");
      final int _cursorIndexOfPkpassUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "pkpassUrl");
      final int _cursorIndexOfHtmlFile = CursorUtil.getColumnIndexOrThrow(_cursor, "htmlFile");
      final int _cursorIndexOfPkpassFile = CursorUtil.getColumnIndexOrThrow(_cursor, "pkpassFile");
      final int _cursorIndexOfDeletedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "deletedAt");
      // Sized to the row count. No rows give an empty list, never null.
      final List<BoardingPassEntity> _result = new ArrayList<BoardingPassEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        // The four nullable columns map NULL to null. The other columns are read directly, as the
        // insert binds them with bindString.
        final String _tmpPassengerTicketNumber = _cursor.isNull(_cursorIndexOfPassengerTicketNumber) ? null : _cursor.getString(_cursorIndexOfPassengerTicketNumber);
        final File _tmpHtmlFile = _cursor.isNull(_cursorIndexOfHtmlFile) ? null : new File(_cursor.getString(_cursorIndexOfHtmlFile));
        final File _tmpPkpassFile = _cursor.isNull(_cursorIndexOfPkpassFile) ? null : new File(_cursor.getString(_cursorIndexOfPkpassFile));
        final DateTime _tmpDeletedAt = _cursor.isNull(_cursorIndexOfDeletedAt) ? null : DateTime.parse(_cursor.getString(_cursorIndexOfDeletedAt));
        _result.add(new BoardingPassEntity(
            _cursor.getString(_cursorIndexOfKey),
            _cursor.getString(_cursorIndexOfPnr),
            _cursor.getString(_cursorIndexOfFirstName),
            _cursor.getString(_cursorIndexOfLastName),
            _cursor.getString(_cursorIndexOfAirlineIata),
            _cursor.getString(_cursorIndexOfNumber),
            DateTime.parse(_cursor.getString(_cursorIndexOfLastChanged)),
            _tmpPassengerTicketNumber,
            _cursor.getString(_cursorIndexOfHtmlUrl),
            _cursor.getString(_cursorIndexOfPkpassUrl),
            _tmpHtmlFile,
            _tmpPkpassFile,
            _tmpDeletedAt));
      }
      return _result;
    } finally {
      // The cursor is closed even when mapping a row throws.
      _cursor.close();
    }
  }

  // Empty because dates and files are converted inline here, so no type converter class is needed.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
