/*
 * Builds the app's configuration, booking, layout and static-pages objects and returns each one
 * typed as an interface or base class. Most methods construct a new instance on every call and
 * keep no state in the object. The static-pages builders all take a StaticPagesConfig, which
 * provideStaticPagesSource can supply, plus a GeneralConfig, ConfigSnapshot or SupportedLocations.
 * A caller needing one shared instance must hold on to the result itself.
 */
package app.di2

import app.config2.ConfigBundle
import app.config2.ConfigSnapshot
import app.config2.FeatureFilter
import app.config2.FeatureFlags
import app.config2.FeatureFlags2
import app.config2.GeneralConfig
import app.config2.RefreshConfig
import app.config2.UiConfig
import app.setup.CountryConfig
import app.setup.FallbackFeatureSet
import app.setup.DefaultFeatureFlags
import app.setup.RemoteConfigItemSource
import app.staticpages.BaseLocalizedStaticPagesConfig
import app.staticpages.BaseRegionalStaticPagesConfig
import app.staticpages.BaseStaticPagesConfig
import app.staticpages.AlternateStaticPagesConfig
import app.staticpages.PaymentProviderPagesConfig
import app.staticpages.PlainStaticPagesConfig
import app.staticpages.ProviderStaticPagesConfig
import app.staticpages.SecondaryStaticPagesConfig
import app.staticpages.SupportedLocations
import bookingconfig.BookingConfig
import booking.BookingConfigImpl
import booking.config.BookingCriteriaConfig
import booking.config.BookingCriteriaConfigImpl
import com.google.firebase.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import legs.ui.DefaultLegGridStyle
import legs.ui.LegGridStyle
import remoteconfig2.remoteConfig
import config.PassengerConfig
import staticconfig.StaticPagesConfig
import staticpagesconfig.StaticPagesConfigImpl
import tracking.ServicesTrackingManager

object CoreFactory {

    /**
     * Each call wraps the given StaticPagesConfig and GeneralConfig in a new
     * PlainStaticPagesConfig.
     */
    fun provideStaticPagesConfigImpl(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: GeneralConfig
    ): BaseStaticPagesConfig =
        PlainStaticPagesConfig(staticPagesConfig, generalConfig)

    /**
     * ConfigBundle receives its arguments by position, in the order snapshot, feature flags,
     * refresh config, so reordering these parameters changes which slot each one fills.
     */
    fun provideAppConfig(generalConfig: ConfigSnapshot, featureConfig: FeatureFlags2, techConfig: RefreshConfig) =
        ConfigBundle(
            generalConfig,
            featureConfig,
            techConfig
        )

    fun provideDuModule(): BookingConfig = BookingConfigImpl()

    fun provideIdModule(): BookingCriteriaConfig = BookingCriteriaConfigImpl()

    /**
     * Creates nothing: the RemoteConfigItemSource passed in is handed back as a FeatureFilter, so
     * both types resolve to the same object.
     */
    fun provideDynamicFeatureConfig(dynamicFeatureConfigImpl: RemoteConfigItemSource): FeatureFilter =
        dynamicFeatureConfigImpl

    /**
     * The return type is the fully qualified app.config2.FeatureFlags, and the value is its nested
     * DebugFeatureFlags.
     */
    fun provideConfigBuilder(): app.config2.FeatureFlags = FeatureFlags.DebugFeatureFlags()


    fun provideGeneralConfig(): GeneralConfig = CountryConfig()

    fun provideSupportedLocationsPages(
        staticPagesConfig: StaticPagesConfig,
        supportedLocations: SupportedLocations
    ): BaseLocalizedStaticPagesConfig =
        ProviderStaticPagesConfig(staticPagesConfig, supportedLocations)

    fun provideStaticPagesPresenter(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: GeneralConfig
    ): BaseRegionalStaticPagesConfig =
        PaymentProviderPagesConfig(staticPagesConfig, generalConfig)

    fun provideDirectoryModule(): LegGridStyle = DefaultLegGridStyle()

    /**
     * Unlike the other static-pages builders, this one takes a ConfigSnapshot instead of a
     * GeneralConfig and returns its concrete class.
     */
    fun provideStaticPagesRepository(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: ConfigSnapshot
    ): AlternateStaticPagesConfig =
        AlternateStaticPagesConfig(staticPagesConfig, generalConfig)

    fun provideStatisticsModule(): PassengerConfig =
        PassengerConfig()

    /**
     * Returns the instance exposed by Firebase.remoteConfig instead of constructing a new one.
     */
    fun provideRemoteConfig(): FirebaseRemoteConfig = Firebase.remoteConfig

    fun provideStaticPagesProvider(
        staticPagesConfig: StaticPagesConfig,
        generalConfig: GeneralConfig
    ): SecondaryStaticPagesConfig =
        SecondaryStaticPagesConfig(staticPagesConfig, generalConfig)

    fun provideDataConfig(): app.config2.FeatureFlags3 =
        DefaultFeatureFlags()

    /**
     * Supplies the StaticPagesConfig that the static-pages builders above take as input.
     */
    fun provideStaticPagesSource(): StaticPagesConfig =
        StaticPagesConfigImpl()

    fun provideTechConfig(): RefreshConfig = FallbackFeatureSet()

    fun provideServicesConfig(): UiConfig = ServicesTrackingManager()

}
