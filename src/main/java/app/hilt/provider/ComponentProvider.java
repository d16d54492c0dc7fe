package app.hilt.provider;

import Ky.d_2;
import Ky.e_2;

import app.component.ComponentHolder;
import app.config2.ConfigSnapshot;
import app.pnr.validation.AlphanumericCharFilter;
import app.pnr.validation.NameCharFilter;

public final class ComponentProvider implements e_2 {

    /**
     * Passes the snapshot and both filters to PnrNameRules.createRules. The result, wrapped by
     * d_2.d, is returned as the holder.
     */
    public static ComponentHolder provideComponent(ConfigSnapshot configSnapshot,
                                                   NameCharFilter nameCharFilter,
                                                   AlphanumericCharFilter alphanumericCharFilter) {
        return d_2.d(
                PnrNameRules.createRules(configSnapshot, nameCharFilter, alphanumericCharFilter));
    }
}
