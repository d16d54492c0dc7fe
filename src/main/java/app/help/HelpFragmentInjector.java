/*
 * Injection entry point; HiltHelpFragment casts its generated component to this type.
 */
package app.help;

import com.ixlelia.lhgroupapp.feedback.help.HelpFragment;

public interface HelpFragmentInjector {

  void injectHelpFragment(HelpFragment fragment);
}
