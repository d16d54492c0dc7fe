/*
 * Implements the two suspend functions of ValdaTiaDao on Room. Each appears in Java as a method
 * that takes the caller's Continuation and returns Object, and hands a Callable to
 * CoroutinesRoom.execute, which runs it and resumes the caller with its result. insert writes one
 * ValdaTiaDB through a reusable INSERT OR REPLACE adapter inside a transaction.
 * fetchDepartureLounges binds the IATA code, reads every matching row into a ValdaTiaDB and maps
 * SQL NULL back to null in the seven optional columns.
 */
package valdatia;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * The queries of ValdaTiaDao on table `ValdaTia`, in the form Room's processor generates them.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ValdaTiaDao_Impl implements ValdaTiaDao {
  private final RoomDatabase __db;

  // Built once in the constructor and reused by every insert call.
  private final EntityInsertionAdapter<ValdaTiaDB> __insertionAdapterOfValdaTiaDB;

  public ValdaTiaDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfValdaTiaDB = new EntityInsertionAdapter<ValdaTiaDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Ten placeholders in the order bind fills them; a new column means changing this list and
        // bind together.
        return "INSERT OR REPLACE INTO `ValdaTia` (`id`,`loungesIataCode`,`name`,`type`,`access`,`openingHours`,`description`,`location`,`membership`,`highlights`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final ValdaTiaDB entity) {
        // The first three columns are bound as plain strings; the other seven go through
        // bindNullable.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getLoungesIataCode());
        statement.bindString(3, entity.getName());
        bindNullable(statement, 4, entity.getType());
        bindNullable(statement, 5, entity.getAccess());
        bindNullable(statement, 6, entity.getOpeningHours());
        bindNullable(statement, 7, entity.getDescription());
        bindNullable(statement, 8, entity.getLocation());
        bindNullable(statement, 9, entity.getMembership());
        bindNullable(statement, 10, entity.getHighlights());
      }
    };
  }

  // A null value is stored as SQL NULL; any other value is bound as text at the given position.
  private static void bindNullable(final SupportSQLiteStatement statement, final int index, final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public Object insert(final ValdaTiaDB valdaTia, final Continuation<? super Unit> $completion) {
    // true tells CoroutinesRoom the callable writes inside a transaction.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // If insert throws, setTransactionSuccessful is skipped and endTransaction rolls the row
        // back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfValdaTiaDB.insert(valdaTia);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object fetchDepartureLounges(final String iataCode, final Continuation<? super List<ValdaTiaDB>> $completion) {
    final String _sql = "SELECT * FROM ValdaTia WHERE loungesIataCode = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindString(_argIndex, iataCode);
    // Lets Room cancel the running query when the calling coroutine is cancelled.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // false: a read that opens no transaction.
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<ValdaTiaDB>>() {
      @Override
      @NonNull
      public List<ValdaTiaDB> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each column index is looked up by name and throws when the result lacks that column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfLoungesIataCode = CursorUtil.getColumnIndexOrThrow(_cursor, "loungesIataCode");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfAccess = CursorUtil.getColumnIndexOrThrow(_cursor, "access");
          final int _cursorIndexOfOpeningHours = CursorUtil.getColumnIndexOrThrow(_cursor, "openingHours");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfLocation = CursorUtil.getColumnIndexOrThrow(_cursor, "location");
          final int _cursorIndexOfMembership = CursorUtil.getColumnIndexOrThrow(_cursor, "membership");
          final int _cursorIndexOfHighlights = CursorUtil.getColumnIndexOrThrow(_cursor, "highlights");
          // Sized to the row count up front.
          final List<ValdaTiaDB> _result = new ArrayList<ValdaTiaDB>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            // For columns 4 to 10, isNull is checked first, so a stored NULL becomes null rather
            // than being read with getString.
            final ValdaTiaDB _item = new ValdaTiaDB(
                _cursor.getString(_cursorIndexOfId),
                _cursor.getString(_cursorIndexOfLoungesIataCode),
                _cursor.getString(_cursorIndexOfName),
                _cursor.isNull(_cursorIndexOfType) ? null : _cursor.getString(_cursorIndexOfType),
                _cursor.isNull(_cursorIndexOfAccess) ? null : _cursor.getString(_cursorIndexOfAccess),
                _cursor.isNull(_cursorIndexOfOpeningHours) ? null : _cursor.getString(_cursorIndexOfOpeningHours),
                _cursor.isNull(_cursorIndexOfDescription) ? null : _cursor.getString(_cursorIndexOfDescription),
                _cursor.isNull(_cursorIndexOfLocation) ? null : _cursor.getString(_cursorIndexOfLocation),
                _cursor.isNull(_cursorIndexOfMembership) ? null : _cursor.getString(_cursorIndexOfMembership),
                _cursor.isNull(_cursorIndexOfHighlights) ? null : _cursor.getString(_cursorIndexOfHighlights));
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          // Released right after this one read, unlike TripMetadataDaoImpl.observeAll, whose
          // statement lives as long as its re-running callable.
          _statement.release();
        }
      }
    }, $completion);
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters: every column is plain text.
    return Collections.emptyList();
  }
}
