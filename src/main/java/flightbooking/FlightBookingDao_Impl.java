package flightbooking;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * What Room's processor generates for FlightBookingDao, which declares no queries yet.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class FlightBookingDao_Impl implements FlightBookingDao {
  private final RoomDatabase __db;

  public FlightBookingDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
