/*
 * Maps implementation classes onto the interface types that the rest of the app asks for. Almost
 * every function hands back its argument unchanged, typed as the interface, so callers depend only
 * on the abstraction. Two functions produce AbstractCyroZoLookup, one from
 * OperatingOrMarketingBoundsFinder and one from AllBoundsIrregFlightFinder.
 * provideRefreshTripsForProfileInteractor is the one function that does work: it resolves a lazily
 * supplied fetcher.
 */
package app.di

import app.bounds4.AllBoundsIrregFlightFinder
import app.bounds4.OperatingOrMarketingBoundsFinder
import app.config2.ClientContext
import app.flight.status.ResourceDownloader
import app.pnr2.NonAmadeusPnrRepository
import app.preferences.FlagStore
import app.preferences3.OnboardingPreferencesImpl
import app.setup.ConfigValues
import app.trip.persistence.ProfileTripsFetcher
import app.trip.persistence.ProfileTripsSource
import boardingpass.BookingRepository
import app.flight.bounds.AbstractCyroZoLookup
import com.ixlelia.lhgroupapp.core.repository.trip.metadata.GetAuthPnrDataToSynchronizeInteractorImpl
import device.DeviceInfoProvider
import deviceinfo.DeviceInfoProviderImpl
import belmetro.BelmeTroStore
import providers.AppServiceImpl
import providers.ResourceDownloaderImpl
import dagger.Lazy
import services.AppService
import wearable.WearableDevicesProvider

object BindingModule {

    fun bindConsentConfig(consentConfigImpl: ConfigValues): ClientContext {
        return consentConfigImpl
    }

    fun bindDeviceInfoProvider(deviceInfoProviderImpl: DeviceInfoProviderImpl): DeviceInfoProvider {
        return deviceInfoProviderImpl
    }

    fun bindImpl(impl: ResourceDownloaderImpl): ResourceDownloader {
        return impl
    }

    fun bindAuthPnrDataInteractor(getAuthPnrDataToSynchronizeInteractorImpl: GetAuthPnrDataToSynchronizeInteractorImpl): BookingRepository {
        return getAuthPnrDataToSynchronizeInteractorImpl
    }

    fun bindNavigationPreferences(navigationPreferencesImpl: OnboardingPreferencesImpl): FlagStore {
        return navigationPreferencesImpl
    }

    /**
     * The parameter and return type are the same here, so the argument is passed through with no
     * change of type.
     */
    fun bindWearableConnectedDevices(wearableConnectedDevicesProviderImpl: WearableDevicesProvider): WearableDevicesProvider {
        return wearableConnectedDevicesProviderImpl
    }

    fun bindOperatingOrMarketingBoundsFinder(interactor: OperatingOrMarketingBoundsFinder): AbstractCyroZoLookup =
        interactor

    fun bindAppService(impl: AppServiceImpl): AppService {
        return impl
    }

    fun bindAllBoundsIrregFlightFinder(interactor: AllBoundsIrregFlightFinder): AbstractCyroZoLookup =
        interactor

    /**
     * Marked internal, so it can only be called from inside the same Kotlin module.
     */
    internal fun bindPreferences(preferences: BelmeTroStore): NonAmadeusPnrRepository = preferences

    /**
     * The ProfileTripsFetcher behind the Lazy is obtained only when get() runs inside this
     * function. dagger.Lazy returns the same instance on later get() calls, and that instance is
     * exposed as ProfileTripsSource.
     */
    fun provideRefreshTripsForProfileInteractor(
        defaultRefreshTripsForProfileInteractorProvider: Lazy<ProfileTripsFetcher>
    ): ProfileTripsSource = defaultRefreshTripsForProfileInteractorProvider.get()

}
