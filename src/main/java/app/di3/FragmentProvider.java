package app.di3;

import androidx.fragment.app.K_2;
import androidx.fragment.app.u_2;

public final class FragmentProvider implements Ky.e_2 {
    /**
     * Holds no state; returns the helper's fragment manager for this activity.
     */
    public static K_2 provideFragment(ActivityHelper helper, u_2 activity) {
        return Ky.d_2.d(helper.getSupportFragmentManager2(activity));
    }
}
