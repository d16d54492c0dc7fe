/*
 * Injection hook for HelpCenterFragmentBase, which calls it once with itself.
 */
package app.customerservice.state;

import com.ixlelia.lhgroupapp.customerService.HelpCenterFragment;

public interface HelpCenterInjector {
   void injectHelpCenter(HelpCenterFragment fragment);
}
