package boardingpass2

import androidx.fragment.app.Fragment
import legs.ui.BoardingPassLegSelectorFragmentProvider
import m1.d_2

class BoardingPassFragmentFactory : BoardingPassLegSelectorFragmentProvider {

    override fun createFragment(args: Pair<String, Int>): Fragment =
        BoardingPassFragment::class.java.newInstance().apply {
            arguments = d_2.a(args)
        }

}
