/*
 * Click listener that forwards every click to onBackPressed on the activity passed at
 * construction.
 */
package app.misavio.overlay;

import android.app.Activity;
import android.view.View;

class BackClickListener implements View.OnClickListener {
    final Activity activity;

    BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.onBackPressed();
    }
}
