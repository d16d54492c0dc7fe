/*
 * Declares the single injection entry point for a ServiceCardFragment.
 */
package wallet;

import com.ixlelia.lhgroupapp.profile.serviceCard.ServiceCardFragment;

public interface ServiceCardComponent {
    void inject(ServiceCardFragment fragment);
}
