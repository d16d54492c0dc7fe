/*
 * Contract for building one pager page's Fragment from a key and integer pair.
 */
package legs.ui

import androidx.fragment.app.Fragment

public interface BoardingPassLegSelectorFragmentProvider {
    public fun createFragment(arg: Pair<String, Int>): Fragment
}
