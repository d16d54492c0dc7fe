package app.di3;

import android.view.View;

import androidx.fragment.app.u_2;

public final class ViewProvider implements Ky.e_2 {
    /**
     * Holds no state; the root view is looked up through the helper each call.
     */
    public static View provideView(ActivityHelper helper, u_2 activity) {
        return Ky.d_2.d(helper.getRootView(activity));
    }
}
