/*
 * Single callback that CalteVioHiltFragment.inject() invokes on its own generated component.
 */
package app.rensalix.hilt;

import com.ixlelia.lhgroupapp.onboarddelightsmenu.CalteVioFragment;

public interface CalteVioInjector {
    void injectCalteVio(CalteVioFragment fragment);
}
