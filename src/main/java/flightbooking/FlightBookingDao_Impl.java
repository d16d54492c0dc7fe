/*
 * Writes FlightBooking rows into the FlightBooking table of the Room database passed in. The
 * insertion adapter holds one INSERT OR REPLACE statement with fourteen placeholders. Its bind
 * method copies a booking's fields into those placeholders, turning the PNR status, the closing
 * date and the transfer status into strings through the converters. The insert method runs one
 * adapter call inside a transaction.
 */
package flightbooking;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.converters.DateTimeConverter;
import app.converters.PnrStatusConverter;
import app.converters.StatusConverter;
import app.walkingtime.db.TransferDB;

import java.util.Collections;
import java.util.List;

/**
 * What Room's processor generates for FlightBookingDao.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightBookingDao_Impl implements FlightBookingDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<FlightBooking> __insertionAdapterOfFlightBooking;

  public FlightBookingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFlightBooking = new EntityInsertionAdapter<FlightBooking>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The column order must match the bind indexes 1 to 14. The walking time is spread over
        // the transfer_walkingTime and transfer_status columns. OR REPLACE makes SQLite delete a
        // row that clashes on a unique key and insert the new one.
        return "INSERT OR REPLACE INTO `FlightBooking` (`boundId`,`flightId`,`pnrStatus`,`ixbeRioLocationDict`,`ixbeRioClosingDate`,`calteVio`,`calteVioUrl`,`calteVioTeaser`,`rensaLixAirline`,`amadeusFlightId`,`voucherCategory`,`id`,`transfer_walkingTime`,`transfer_status`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final FlightBooking entity) {
        statement.bindString(1, entity.getBoundId());
        statement.bindString(2, entity.getFlightId());
        bindNullable(statement, 3, PnrStatusConverter.INSTANCE.toPnrStatusCode(entity.getPnrStatus()));
        bindNullable(statement, 4, entity.getIxbeRioLocationDict());
        bindNullable(statement, 5, DateTimeConverter.INSTANCE.formatDateTime(entity.getIxbeRioClosingDate()));
        bindNullable(statement, 6, entity.getCalteVio());
        bindNullable(statement, 7, entity.getCalteVioUrl());
        bindNullable(statement, 8, entity.getCalteVioTeaser());
        bindNullable(statement, 9, entity.getRensaLixAirline());
        statement.bindString(10, entity.getAmadeusFlightId());
        bindNullable(statement, 11, entity.getVoucherCategory());
        statement.bindString(12, entity.getId());
        final TransferDB _tmpWalkingTime = entity.getWalkingTime();
        // A null walking time leaves both transfer columns NULL. A TransferDB whose walkingTime is
        // null still stores its status.
        if (_tmpWalkingTime != null) {
          if (_tmpWalkingTime.getWalkingTime() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpWalkingTime.getWalkingTime());
          }
          bindNullable(statement, 14, StatusConverter.INSTANCE.toStatusString(_tmpWalkingTime.getStatus()));
        } else {
          statement.bindNull(13);
          statement.bindNull(14);
        }
      }
    };
  }

  // Lets each nullable string column take SQL NULL, because bindString is only ever handed a
  // non-null value.
  private static void bindNullable(final SupportSQLiteStatement statement, final int index,
      final String value) {
    if (value == null) {
      statement.bindNull(index);
    } else {
      statement.bindString(index, value);
    }
  }

  @Override
  public void insert(final FlightBooking flightBooking) {
    // Room's check that this blocking insert is not made while a suspending transaction is open on
    // the database.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfFlightBooking.insert(flightBooking);
      // Only this mark makes endTransaction commit. If the adapter throws, endTransaction in the
      // finally block rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
