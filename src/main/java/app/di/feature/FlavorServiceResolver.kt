/*
 * Chooses an implementation from the exact string in GeneralConfig.description. get() is called
 * only on the Provider that matches, so the other candidates are never created. resolveService
 * knows five codes and throws UnsupportedFlavorException for any other value.
 * resolveServiceOrDefault knows four codes and falls back to defaultProvider, so it never throws.
 */
package app.di.feature

import app.config2.GeneralConfig
import app.moremenu.AlternateLocalizedMoreMenuItems
import app.moremenu.AzMoreMenuItems
import app.moremenu.DelegatingMoreMenuItems
import app.moremenu.LocalizedMoreMenuItems
import app.moremenu.MoreMenuItems
import app.moremenu.SecondaryLocalizedMoreMenuItems
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException
import javax.inject.Provider
import visibility.AlternateItemVisibility
import visibility.CompactItemVisibility
import visibility.DefaultItemVisibility
import visibility.ExtendedItemVisibility
import visibility.ItemVisibilityPolicy
import visibility.ReducedItemVisibility

/**
 * Holds no state. Both methods depend only on their arguments.
 */
class FlavorServiceResolver {

    /**
     * For example, description "sn" returns the DelegatingMoreMenuItems from snProvider.
     * Description "xx" throws UnsupportedFlavorException carrying "xx".
     */
    fun resolveService(
        generalConfig: GeneralConfig,
        azProvider: Provider<AzMoreMenuItems>,
        lxProvider: Provider<AlternateLocalizedMoreMenuItems>,
        osProvider: Provider<SecondaryLocalizedMoreMenuItems>,
        snProvider: Provider<DelegatingMoreMenuItems>,
        lhProvider: Provider<LocalizedMoreMenuItems>
    ): MoreMenuItems {
        // The match is exact and case-sensitive. "AZ", or an empty string, reaches else and
        // throws.
        return when (generalConfig.description) {
            "az" -> azProvider.get()
            "lx" -> lxProvider.get()
            "os" -> osProvider.get()
            "sn" -> snProvider.get()
            "lh" -> lhProvider.get()
            else -> throw UnsupportedFlavorException(generalConfig.description)
        }
    }

    /**
     * Has no "sn" branch, so "sn" gets ExtendedItemVisibility from defaultProvider. The parameter
     * names do not follow the type order: lhProvider supplies CompactItemVisibility and azProvider
     * supplies DefaultItemVisibility.
     */
    fun resolveServiceOrDefault(
        generalConfig: GeneralConfig,
        lhProvider: Provider<CompactItemVisibility>,
        lxProvider: Provider<ReducedItemVisibility>,
        osProvider: Provider<AlternateItemVisibility>,
        azProvider: Provider<DefaultItemVisibility>,
        defaultProvider: Provider<ExtendedItemVisibility>
    ): ItemVisibilityPolicy {
        // Any unmatched description, including an empty one, falls back to defaultProvider.
        return when (generalConfig.description) {
            "az" -> azProvider.get()
            "lx" -> lxProvider.get()
            "lh" -> lhProvider.get()
            "os" -> osProvider.get()
            else -> defaultProvider.get()
        }
    }
}
