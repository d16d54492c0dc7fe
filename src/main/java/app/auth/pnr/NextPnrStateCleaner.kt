package app.auth.pnr

import app.cache2.DatabaseCache
import app.cache2.ProviderCache
import app.config2.FeatureFlags2
import app.logging.AppLogger
import io.reactivex.Completable

class NextPnrStateCleaner(
  private val featureConfig: FeatureFlags2,
  private val appStateCleaner: DatabaseCache,
  private val dataSyncStateCleaner: ProviderCache,
) {
  fun clearNextPnrState(): Completable {
    // Logs when called, even if the result is never subscribed.
    AppLogger.log("OnNextPnrStateCleaner started.")
    // feature04 selects which single cache is cleared.
    return if (featureConfig.feature04) dataSyncStateCleaner.clear()
    else appStateCleaner.clear()
  }
}
