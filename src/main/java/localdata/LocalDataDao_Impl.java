/*
 * Keeps the RoomDatabase handed to its constructor and adds nothing else, as LocalDataDao declares
 * no method. getRequiredConverters returns an empty list because no query here needs a type
 * converter.
 */
package localdata;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * What Room's processor generates for LocalDataDao, which declares no query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalDataDao_Impl implements LocalDataDao {
  private final RoomDatabase __db;

  public LocalDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
