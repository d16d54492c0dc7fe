/*
 * HiltBiometricsFragmentBase.inject casts its generated component to this and calls inject once.
 */
package biometrics;

import com.ixlelia.lhgroupapp.moreMenu.subPage.startBiometrics.StarBiometricsFragment;

public interface BiometricsFragmentInjector {
    void inject(StarBiometricsFragment fragment);
}
