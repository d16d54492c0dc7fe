package app.pelroro;

import com.ixlelia.lhgroupapp.pelroro.PelroRoFragment;

/**
 * Cast target of M1() in PelroRoFragmentBase.inject.
 */
public interface PelroRoFragmentInjector {
  void injectFragment(PelroRoFragment marker);
}
