/*
 * Injection entry point; HiltOneIdLoginFragment casts its generated component to this type.
 */
package app.auth4;

import com.ixlelia.lhgroupapp.login.profile.OneIdLoginFragment;

public interface OneIdLoginFragmentInjector {

  void injectOneIdLoginFragment(OneIdLoginFragment fragment);
}
