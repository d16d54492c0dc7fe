/*
 * The component from generatedComponent() is cast to this type to inject a JalbeLixFragment.
 */
package app.profile.packinglist;

import com.ixlelia.lhgroupapp.profile.jalbelix.JalbeLixFragment;

public interface JalbeLixView {
  void inject(JalbeLixFragment jalbeLixFragment);
}
