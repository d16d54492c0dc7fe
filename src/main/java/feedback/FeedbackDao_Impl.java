/*
 * Implements FeedbackDao on Room. Each suspend method runs its SQL through CoroutinesRoom.execute
 * inside a database transaction. countFeedbacksByBound instead returns a Flow that Room re-queries
 * whenever the Feedback table changes. Writes use insertion adapters and shared delete statements
 * that are built once in the constructor against the one RoomDatabase passed in. Every feedback
 * read goes through readFeedbacksInTransaction, which reads the Feedback rows, fills each row's
 * parameter list through the relation fetch and then builds the entities. insertFeedback runs
 * FeedbackDao's own body inside withTransaction.
 */
package feedback;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.collection.ArrayMap;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.converters.DateTimeConverter;

import feedbackdb.FeedbackData;
import feedbackdb.FeedbackEntity;
import feedbackdb.FeedbackParameterDB;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

import org.joda.time.DateTime;

/**
 * The queries of FeedbackDao on tables `Feedback` and `FeedbackParameter`, in the form Room's
 * processor generates them. createdAt is stored as text through DateTimeConverter; the parameter
 * rows of a feedback are loaded in IN queries over the ids of the feedbacks read, at most
 * RoomDatabase.MAX_BIND_PARAMETER_CNT ids per query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FeedbackDao_Impl extends FeedbackDao {
  // All statements here are compiled against this database, and all transactions are opened on it.
  private final RoomDatabase __db;

  // Binds a FeedbackData to the eight columns of Feedback, in the column order of its INSERT.
  private final EntityInsertionAdapter<FeedbackData> __insertionAdapterOfFeedbackData;

  private final EntityInsertionAdapter<FeedbackParameterDB> __insertionAdapterOfFeedbackParameterDB;

  // These delete statements are created once and reused across calls; executeDelete acquires one
  // around each single use and releases it afterwards.
  private final SharedSQLiteStatement __preparedStmtOfDeleteParameters;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedbackById;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedback;

  private final SharedSQLiteStatement __preparedStmtOfDeleteFeedbackBefore;

  // Only builds the adapters and shared statements; each one compiles its SQL when it is first
  // acquired.
  public FeedbackDao_Impl(@NonNull final RoomDatabase __db) {
    super();
    this.__db = __db;
    this.__insertionAdapterOfFeedbackData = new EntityInsertionAdapter<FeedbackData>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // INSERT OR REPLACE: a row whose id already exists is replaced instead of raising a
        // constraint error.
        return "INSERT OR REPLACE INTO `Feedback` (`id`,`source`,`subject`,`createdAt`,`rating`,`readyToSend`,`comment`,`keys`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FeedbackData entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getSource());
        statement.bindString(3, entity.getSubject());
        // createdAt is stored as the converter's text; if the converter returns null, the column
        // is bound as SQL NULL.
        final String _tmp = DateTimeConverter.INSTANCE.formatDateTime(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp);
        }
        // rating is nullable: null stays NULL, and any other Integer is unboxed and stored as a
        // long.
        if (entity.getRating() == null) {
          statement.bindNull(5);
        } else {
          statement.bindLong(5, entity.getRating());
        }
        // SQLite has no boolean type, so readyToSend is stored as 1 or 0; reading treats any
        // non-zero value as true.
        final int _tmp_1 = entity.getReadyToSend() ? 1 : 0;
        statement.bindLong(6, _tmp_1);
        statement.bindString(7, entity.getComment());
        statement.bindString(8, entity.getKeys());
      }
    };
    this.__insertionAdapterOfFeedbackParameterDB = new EntityInsertionAdapter<FeedbackParameterDB>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Parameter rows are replaced by their own id, not by feedbackId; removing a feedback's
        // old parameter rows is left to deleteParameters.
        return "INSERT OR REPLACE INTO `FeedbackParameter` (`id`,`feedbackId`,`key`,`value`,`type`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FeedbackParameterDB entity) {
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getFeedbackId());
        statement.bindString(3, entity.getKey());
        statement.bindString(4, entity.getValue());
        statement.bindString(5, entity.getType());
      }
    };
    this.__preparedStmtOfDeleteParameters = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM FeedbackParameter WHERE feedbackId = ?";
      }
    };
    this.__preparedStmtOfDeleteFeedbackById = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM Feedback WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteFeedback = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM Feedback WHERE id = ?";
      }
    };
    this.__preparedStmtOfDeleteFeedbackBefore = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM Feedback WHERE createdAt < ?";
      }
    };
  }

  @Override
  public Object insertFeedbackData(final FeedbackData feedbackData, final Continuation<? super Unit> $completion) {
    // The true argument makes Room run the callable on its transaction executor. The explicit
    // begin and end calls then commit the insert only if it returns normally.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfFeedbackData.insert(feedbackData);
          // This line is reached only when the insert does not throw; endTransaction in finally
          // then commits, or rolls back after an exception.
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertParameters(final List<FeedbackParameterDB> parameters, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          // All parameters are inserted in one transaction, so if any row fails, none of the list
          // stays inserted.
          __insertionAdapterOfFeedbackParameterDB.insert(parameters);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object insertFeedback(final FeedbackEntity feedback, final Continuation<? super Unit> $completion) {
    // withTransaction opens a coroutine transaction and runs FeedbackDao's body inside it. The
    // delete and the two inserts therefore commit or roll back together, and their own begin and
    // end calls nest inside that transaction.
    return RoomDatabaseKt.withTransaction(__db, (__cont) -> FeedbackDao_Impl.super.insertFeedback(feedback, __cont), $completion);
  }

  @Override
  public Object deleteParameters(final String feedbackId, final Continuation<? super Unit> $completion) {
    return executeDelete(__preparedStmtOfDeleteParameters, feedbackId, $completion);
  }

  @Override
  public Object deleteFeedbackById(final String id, final Continuation<? super Unit> $completion) {
    return executeDelete(__preparedStmtOfDeleteFeedbackById, id, $completion);
  }

  @Override
  public Object deleteFeedback(final String id, final Continuation<? super Unit> $completion) {
    return executeDelete(__preparedStmtOfDeleteFeedback, id, $completion);
  }

  @Override
  public Object deleteFeedbackBefore(final DateTime expirationDateTime, final Continuation<? super Unit> $completion) {
    // The cutoff is formatted by the same converter as createdAt, so two texts are compared. If
    // formatting yields null, the argument is bound as NULL; createdAt < NULL is never true, so
    // nothing is deleted.
    return executeDelete(__preparedStmtOfDeleteFeedbackBefore, DateTimeConverter.INSTANCE.formatDateTime(expirationDateTime), $completion);
  }

  // Runs one shared delete that takes a single argument. It acquires the statement, binds the
  // argument at index 1 as text or NULL, executes it in a transaction, and always hands the
  // statement back for the next caller.
  private Object executeDelete(final SharedSQLiteStatement statement, final String argument,
      final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        final SupportSQLiteStatement _stmt = statement.acquire();
        int _argIndex = 1;
        if (argument == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, argument);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return Unit.INSTANCE;
          } finally {
            __db.endTransaction();
          }
        } finally {
          // The statement is released even when the delete throws, so a failed call does not keep
          // the shared statement.
          statement.release(_stmt);
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteFeedbacks(final List<String> ids, final Continuation<? super Unit> $completion) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      @NonNull
      public Unit call() throws Exception {
        // The SQL is built on each call because the number of placeholders follows ids.size();
        // three ids give DELETE FROM Feedback WHERE id IN (?,?,?).
        final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
        _stringBuilder.append("DELETE FROM Feedback WHERE id IN (");
        StringUtil.appendPlaceholders(_stringBuilder, ids.size());
        _stringBuilder.append(")");
        final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
        int _argIndex = 1;
        // Bind indexes start at 1, so the first id goes to index 1 and the last to index
        // ids.size().
        for (final String _item : ids) {
          _stmt.bindString(_argIndex, _item);
          _argIndex++;
        }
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

  @Override
  public Object retrieveFeedbacksToSend(final Continuation<? super List<FeedbackEntity>> $completion) {
    final String _sql = "SELECT * FROM Feedback ORDER BY createdAt ASC";
    // acquire takes the SQL and its count of ? arguments, here zero; the shared read path releases
    // the query after reading.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return queryFeedbacks(_statement, $completion);
  }

  @Override
  public Object retrieveFeedbackById(final String id, final Continuation<? super FeedbackEntity> $completion) {
    final String _sql = "SELECT * FROM Feedback WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, id);
    return queryFirstFeedback(_statement, $completion);
  }

  @Override
  public Object getLastNonCompletedFeedback(final String source, final Continuation<? super FeedbackEntity> $completion) {
    // Returns the newest feedback of this source that is not yet ready to send, or null if there
    // is none. LIMIT 1 makes the first row of queryFirstFeedback the only row.
    final String _sql = "SELECT * FROM Feedback WHERE source = ? AND readyToSend = 0 ORDER BY createdAt DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, source);
    return queryFirstFeedback(_statement, $completion);
  }

  // Runs the read on the transaction executor with a cancellation signal, so cancelling the
  // coroutine can stop the query. It returns the first entity, or null when the result is empty.
  private Object queryFirstFeedback(final RoomSQLiteQuery _statement,
      final Continuation<? super FeedbackEntity> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<FeedbackEntity>() {
      @Override
      @Nullable
      public FeedbackEntity call() throws Exception {
        final List<FeedbackEntity> _rows = readFeedbacksInTransaction(_statement);
        return _rows.isEmpty() ? null : _rows.get(0);
      }
    }, $completion);
  }

  private Object queryFeedbacks(final RoomSQLiteQuery _statement,
      final Continuation<? super List<FeedbackEntity>> $completion) {
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, true, _cancellationSignal, new Callable<List<FeedbackEntity>>() {
      @Override
      @NonNull
      public List<FeedbackEntity> call() throws Exception {
        return readFeedbacksInTransaction(_statement);
      }
    }, $completion);
  }

  /**
   * @Transaction: the feedback rows and their parameter rows are read in one transaction.
   */
  private List<FeedbackEntity> readFeedbacksInTransaction(final RoomSQLiteQuery _statement) {
    __db.beginTransaction();
    try {
      // Reading the feedback rows and then their parameters inside one transaction means a write
      // cannot land between the two reads.
      final Cursor _cursor = DBUtil.query(__db, _statement, true, null);
      try {
        // Column indexes are looked up once by name, so the column order of SELECT * does not
        // matter; a missing column throws.
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
        final int _cursorIndexOfSource = CursorUtil.getColumnIndexOrThrow(_cursor, "source");
        final int _cursorIndexOfSubject = CursorUtil.getColumnIndexOrThrow(_cursor, "subject");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
        final int _cursorIndexOfRating = CursorUtil.getColumnIndexOrThrow(_cursor, "rating");
        final int _cursorIndexOfReadyToSend = CursorUtil.getColumnIndexOrThrow(_cursor, "readyToSend");
        final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
        final int _cursorIndexOfKeys = CursorUtil.getColumnIndexOrThrow(_cursor, "keys");
        // Maps each feedback id to the list its parameters will be collected into. It starts with
        // empty lists, so every row read has a list even when it has no parameters.
        final ArrayMap<String, ArrayList<FeedbackParameterDB>> _collectionParameters = new ArrayMap<String, ArrayList<FeedbackParameterDB>>();
        while (_cursor.moveToNext()) {
          final String _tmpKey = _cursor.getString(_cursorIndexOfId);
          // A repeated id keeps its first list, so rows with the same id share one parameter list.
          if (!_collectionParameters.containsKey(_tmpKey)) {
            _collectionParameters.put(_tmpKey, new ArrayList<FeedbackParameterDB>());
          }
        }
        // Rewinds to before the first row, so the second loop can read the rows again after the
        // parameters are fetched.
        _cursor.moveToPosition(-1);
        // Fills the lists in place; the FeedbackEntity objects built below take these same list
        // objects.
        __fetchRelationshipFeedbackParameterAsfeedbackdbFeedbackParameterDB(_collectionParameters);
        final List<FeedbackEntity> _result = new ArrayList<FeedbackEntity>(_cursor.getCount());
        while (_cursor.moveToNext()) {
          final String _tmpCreatedAtText;
          if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmpCreatedAtText = null;
          } else {
            _tmpCreatedAtText = _cursor.getString(_cursorIndexOfCreatedAt);
          }
          // If parseDateTime2 returns null, the throw below makes the whole read fail instead of
          // skipping that row.
          final DateTime _tmpCreatedAt = DateTimeConverter.parseDateTime2(_tmpCreatedAtText);
          if (_tmpCreatedAt == null) {
            throw new IllegalStateException("Expected NON-NULL 'org.joda.time.DateTime', but it was NULL.");
          }
          final Integer _tmpRating;
          if (_cursor.isNull(_cursorIndexOfRating)) {
            _tmpRating = null;
          } else {
            _tmpRating = _cursor.getInt(_cursorIndexOfRating);
          }
          final FeedbackData _tmpFeedbackData = new FeedbackData(
              _cursor.getString(_cursorIndexOfId),
              _cursor.getString(_cursorIndexOfSource),
              _cursor.getString(_cursorIndexOfSubject),
              _tmpCreatedAt,
              _tmpRating,
              _cursor.getInt(_cursorIndexOfReadyToSend) != 0,
              _cursor.getString(_cursorIndexOfComment),
              _cursor.getString(_cursorIndexOfKeys));
          // Looks up the same id that became a key in the first pass, so the list is there; it is
          // empty for a feedback without parameter rows.
          final ArrayList<FeedbackParameterDB> _tmpParametersCollection = _collectionParameters.get(_cursor.getString(_cursorIndexOfId));
          _result.add(new FeedbackEntity(_tmpFeedbackData, _tmpParametersCollection));
        }
        // Marked successful only after every entity is built. Any exception before this leaves the
        // transaction to roll back, while the cursor and statement are still closed in finally.
        __db.setTransactionSuccessful();
        return _result;
      } finally {
        _cursor.close();
        _statement.release();
      }
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flow<Integer> countFeedbacksByBound(final String boundId) {
    // The bound id is placed between 'boundId=' and ',' so it must match a whole value. For
    // boundId B1 the pattern is %boundId=B1,%, which matches an id containing boundId=B1,
    // tripPnr=... but not one containing boundId=B12, tripPnr=...
    final String _sql = "SELECT COUNT(*) FROM Feedback WHERE id LIKE '%boundId=' || ? || ',%'";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    _statement.bindString(1, boundId);
    // Room runs the callable again and emits a new count whenever a write invalidates the Feedback
    // table; false means the count runs outside a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"Feedback"}, new Callable<Integer>() {
      @Override
      @NonNull
      public Integer call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // COUNT(*) yields one row; the fallback of 0 covers a cursor with no row or a NULL
          // value.
          if (_cursor.moveToFirst() && !_cursor.isNull(0)) {
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Adds to each key's list in _map the FeedbackParameter rows whose feedbackId equals that key;
  // an empty map returns without running a query.
  private void __fetchRelationshipFeedbackParameterAsfeedbackdbFeedbackParameterDB(
      @NonNull final ArrayMap<String, ArrayList<FeedbackParameterDB>> _map) {
    final Set<String> __mapKeySet = _map.keySet();
    if (__mapKeySet.isEmpty()) {
      return;
    }
    // When there are too many ids for one query, the map is split into chunks. Each chunk holds
    // the same list objects as _map, so rows added by each recursive call land in _map's own
    // lists. With a limit of 999 and 2,500 ids, the chunks hold 999, 999 and 502 ids.
    if (_map.size() > RoomDatabase.MAX_BIND_PARAMETER_CNT) {
      ArrayMap<String, ArrayList<FeedbackParameterDB>> _tmpInnerMap = new ArrayMap<String, ArrayList<FeedbackParameterDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
      int _tmpIndex = 0;
      int _mapIndex = 0;
      final int _limit = _map.size();
      while (_mapIndex < _limit) {
        _tmpInnerMap.put(_map.keyAt(_mapIndex), _map.valueAt(_mapIndex));
        _mapIndex++;
        _tmpIndex++;
        if (_tmpIndex == RoomDatabase.MAX_BIND_PARAMETER_CNT) {
          __fetchRelationshipFeedbackParameterAsfeedbackdbFeedbackParameterDB(_tmpInnerMap);
          _tmpInnerMap = new ArrayMap<String, ArrayList<FeedbackParameterDB>>(RoomDatabase.MAX_BIND_PARAMETER_CNT);
          _tmpIndex = 0;
        }
      }
      // Fetches the last partial chunk; the check is false when the size is an exact multiple of
      // the limit.
      if (_tmpIndex > 0) {
        __fetchRelationshipFeedbackParameterAsfeedbackdbFeedbackParameterDB(_tmpInnerMap);
      }
      return;
    }
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    // Columns are selected in the constructor order of FeedbackParameterDB, which the loop below
    // reads by position 0 to 4.
    _stringBuilder.append("SELECT `id`,`feedbackId`,`key`,`value`,`type` FROM `FeedbackParameter` WHERE `feedbackId` IN (");
    final int _inputSize = __mapKeySet.size();
    // Adds one ? per key, comma separated, matching the binding loop below.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final RoomSQLiteQuery _stmt = RoomSQLiteQuery.acquire(_stringBuilder.toString(), _inputSize);
    int _argIndex = 1;
    for (String _item : __mapKeySet) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    final Cursor _cursor = DBUtil.query(__db, _stmt, false, null);
    try {
      final int _itemKeyIndex = CursorUtil.getColumnIndex(_cursor, "feedbackId");
      // An index of -1 means the result has no feedbackId column; the method then returns and no
      // rows are attached.
      if (_itemKeyIndex == -1) {
        return;
      }
      while (_cursor.moveToNext()) {
        final ArrayList<FeedbackParameterDB> _tmpRelation = _map.get(_cursor.getString(_itemKeyIndex));
        // A row whose feedbackId is not a key of this map is skipped.
        if (_tmpRelation != null) {
          _tmpRelation.add(new FeedbackParameterDB(
              _cursor.getString(0),
              _cursor.getString(1),
              _cursor.getString(2),
              _cursor.getString(3),
              _cursor.getString(4)));
        }
      }
    } finally {
      _cursor.close();
      _stmt.release();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
