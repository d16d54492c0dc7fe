package qC

import hC.K_2
import mC.l_2
import yA.i_2

/**
 * Dispatcher shown as "Dispatchers.IO"; every task goes to the shared scheduler [c_2.h].
 */
internal object k_2 : K_2() {

    override fun f0(context: i_2, block: Runnable) {
        c_2.h.E0(block, true, false)
    }

    override fun h0(context: i_2, block: Runnable) {
        c_2.h.E0(block, true, true)
    }

    override fun q0(parallelism: Int, name: String?): K_2 {
        l_2.a(parallelism)
        // Requests at or above j_2.d go to l_2.b with this dispatcher; smaller ones use the base
        // class.
        if (parallelism >= j_2.d) return l_2.b(this, name)
        return super.q0(parallelism, name)
    }

    override fun toString(): String = "Dispatchers.IO"
}
