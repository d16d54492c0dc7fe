/*
 * Writes lists of BaggageDb entities into the Baggage table through Room. The constructor builds
 * an EntityInsertionAdapter. Its SQL uses INSERT OR IGNORE, and its bind step copies eight entity
 * getters into the eight placeholders in column order. saveBaggage then runs that adapter over the
 * whole list inside one transaction, so the batch is committed together or rolled back together.
 */
package app.baggage;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

public final class BaggageDao_Impl implements BaggageRepository {
  private final RoomDatabase database;

  /**
   * Built once in the constructor and reused for every saveBaggage call, so the SQL and binding
   * logic are fixed for the DAO's lifetime.
   */
  private final EntityInsertionAdapter<BaggageDb> insertionAdapter;

  public BaggageDao_Impl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<BaggageDb>(database) {
      @Override
      protected String createQuery() {
        // With OR IGNORE, SQLite skips a row that would break a constraint and keeps the stored
        // row, so saving an existing key twice leaves the first version in place rather than
        // failing. The column order here must match the bind positions below.
        return "INSERT OR IGNORE INTO `Baggage` (`id`,`passengerId`,`legStatus`,`currentStatus`,`currentFlightNumber`,`currentDestinationAirport`,`weight`,`unitQualifier`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(final SupportSQLiteStatement statement, final BaggageDb entity) {
        // Positions 1 and 2 have no null check, so id and passengerId are expected to be non-null;
        // positions 3 to 8 bind SQL NULL when the getter returns null.
        statement.bindString(1, entity.getId());
        statement.bindString(2, entity.getPassengerId());
        if (entity.getLegStatus() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getLegStatus());
        }
        if (entity.getCurrentStatus() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getCurrentStatus());
        }
        if (entity.getCurrentFlightNumber() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCurrentFlightNumber());
        }
        if (entity.getCurrentDestinationAirport() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getCurrentDestinationAirport());
        }
        // Weight is bound as text, like the other columns, not as a number.
        if (entity.getWeight() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getWeight());
        }
        if (entity.getUnitQualifier() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getUnitQualifier());
        }
      }
    };
  }

  @Override
  public void saveBaggage(final List<BaggageDb> baggageDb) {
    // Rejects a call made while a suspending Room transaction is open on this thread, before any
    // transaction is started.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // Inserts the list row by row through the shared statement; an empty list runs an empty
      // transaction and writes nothing.
      insertionAdapter.insert(baggageDb);
      // If insert throws, this line is skipped, and endTransaction in the finally block rolls back
      // every row of the batch.
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The empty list tells Room this DAO needs no type converters.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
