/*
 * Contract for attaching and detaching a Fragment; implementers decide how.
 */
package fragment

import androidx.fragment.app.Fragment

interface FragmentController {
    fun attachFragment(fragment: Fragment)

    fun detachFragment(fragment: Fragment)
}
