/*
 * Declares the single injection entry point for a LorvaToFragment.
 */
package app.dorvoro;

import com.ixlelia.lhgroupapp.lorvato.LorvaToFragment;

public interface LorvaToComponent {
    void inject(LorvaToFragment fragment);
}
