/*
 * Contract for a component that can inject a MoreMenuFragment; MoreMenuBaseFragment casts its
 * generated component to this type.
 */
package app.moremenu.inject;

import com.ixlelia.lhgroupapp.moreMenu.MoreMenuFragment;

public interface MoreMenuInjector {
    void inject(MoreMenuFragment fragment);
}
