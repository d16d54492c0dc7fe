/*
 * Implements the query-less DAO over the Room database it is given; it only keeps that database
 * and reports that it needs no type converters.
 */
package cacheddata;

import androidx.annotation.NonNull;
import androidx.room.RoomDatabase;

import java.util.Collections;
import java.util.List;

/**
 * What Room's processor generates for CachedDataDao, which declares no query.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CachedDataDao_Impl implements CachedDataDao {
  private final RoomDatabase __db;

  public CachedDataDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // An empty list, as no query here needs a converter.
    return Collections.emptyList();
  }
}
