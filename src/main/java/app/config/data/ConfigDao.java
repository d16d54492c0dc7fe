package app.config.data;

import androidx.room.Dao;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Single;

/**
 * Access to the stored app version configuration; ConfigDaoImpl holds the queries.
 */
@Dao
public interface ConfigDao {
  /**
   * Emits the stored row now and again after every change to the Config table.
   */
  Observable<ConfigEntity> observe();

  /**
   * Replaces the stored row.
   */
  Completable insert(ConfigEntity config);

  /**
   * True once a configuration row has been stored.
   */
  Single<Boolean> hasConfig();
}
