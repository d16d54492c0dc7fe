/*
 * Keeps the stored MDS language in step with the device's supported locale. On first run the
 * language is written at once. Later, a different language first retranslates the stored airports
 * and then refreshes the bound cache, and the new language is saved only when both steps complete.
 * Subscriptions are collected in a CompositeDisposable.
 */
package app.gartatia

import airports.AirportRepository
import app.locale5.LocaleResolver
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.kotlin.plusAssign
import logging.ErrorLog
import logging.Logger
import mds.MdsStorage

class MdsLanguageSyncer(
  private val mdsPreferences: MdsStorage,
  private val airportRepository: AirportRepository,
  private val localeProvider: LocaleResolver,
  private val refreshBoundCacheLangInteractor: BoundCacheRefresher,
) {

  private val disposables = CompositeDisposable()

  fun syncLanguage() {
    // A null stored value becomes an empty string. That counts as set and different, so it takes
    // the update path rather than the initial one.
    val currentLang = mdsPreferences.currentMdsLanguage.orEmpty()
    val supportedDeviceLang = localeProvider.getSupportedLocale().language

    when {
      isLanguageNotSet(currentLang) -> {
        Logger.log("Initial state of application - set MDS language to $supportedDeviceLang")
        mdsPreferences.currentMdsLanguage = supportedDeviceLang
      }

      else -> {
        Logger.log("Not initial state - current: $currentLang supported: $supportedDeviceLang")
        val shouldUpdateLang = isLanguageDifferent(currentLang, supportedDeviceLang)
        if (shouldUpdateLang) {
          Logger.log("Update MDS language to $supportedDeviceLang ...")
          subscribeSetLanguage(supportedDeviceLang)
        }
      }
    }
  }

  /**
   * Update bound cache last
   */
  private fun subscribeSetLanguage(supportedDeviceLang: String) {
    // The language is saved only on success, so a failed chain keeps the old value and the next
    // syncLanguage call tries again.
    val subscription = buildRefreshChain().subscribe(
      { setMdsLanguage(supportedDeviceLang) },
      ErrorLoggingConsumer,
    )
    disposables += subscription
  }

  /**
   * refresh() is called while the chain is built, but it is chained after translateStoredAirports.
   */
  private fun buildRefreshChain() = airportRepository
    .translateStoredAirports()
    .andThen(refreshBoundCacheLangInteractor.refresh())

  private fun isLanguageDifferent(
    current: String,
    supporedDeviceLang: String,
  ) = current != supporedDeviceLang

  /**
   * Only this exact sentinel string marks the initial state.
   */
  private fun isLanguageNotSet(current: String) = current == "MDS_LANGUAGE_NOT_SET"

  private fun setMdsLanguage(language: String) {
    Logger.log("Set MDS language to $language")
    mdsPreferences.currentMdsLanguage = language
  }

  private object ErrorLoggingConsumer : io.reactivex.rxjava3.functions.Consumer<Throwable> {
    override fun accept(it: Throwable) {
      ErrorLog.logError(it)
    }
  }
}
