package app.di3;

import androidx.fragment.app.u_2;

import app.resources5.J_2;

public final class ControllerProvider implements Ky.e_2 {
    /**
     * Holds no state; a navigator is created by the helper on each call.
     */
    public static J_2 provideController(ActivityHelper helper, u_2 activity) {
        return Ky.d_2.d(helper.createNavigator(activity));
    }
}
