package advertising;

import com.ixlelia.lhgroupapp.advertising.AdvertisingFragment;

import app.navigation7.AppNavigator;

/** Dependency wiring for {@link AdvertisingFragment}. */
public final class AdvertisingInjection {

    /** Injects the app navigator into the fragment. */
    public static void setGlobalNavigator(AdvertisingFragment fragment, AppNavigator navigator) {
        fragment.globalNavigator = navigator;
    }
}
