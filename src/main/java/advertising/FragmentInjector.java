/*
 * Declares the callback a generated component uses to fill an AdvertisingFragment's fields.
 */
package advertising;

import com.ixlelia.lhgroupapp.advertising.AdvertisingFragment;

public interface FragmentInjector {
    void injectFragment(AdvertisingFragment fragment);
}
