/*
 * Clears cached state for the next PNR: the ProviderCache when feature04 is on, otherwise the
 * DatabaseCache, never both.
 */
package app.auth.pnr

import app.cache2.DatabaseCache
import app.cache2.ProviderCache
import app.config2.FeatureFlags2
import logging.Logger
import io.reactivex.rxjava3.core.Completable

class NextPnrStateCleaner(
  private val featureConfig: FeatureFlags2,
  private val appStateCleaner: DatabaseCache,
  private val dataSyncStateCleaner: ProviderCache,
) {
  fun clearNextPnrState(): Completable {
    // Logged when the method is called, even if the returned Completable is never subscribed.
    Logger.log("OnNextPnrStateCleaner started.")
    return if (featureConfig.feature04) dataSyncStateCleaner.clear()
    else appStateCleaner.clear()
  }
}
