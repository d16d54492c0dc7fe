package app.typography

import hC.K_2
import hC.f0_2

internal object ScopeHolder {
    /**
     * Created once when ScopeHolder initializes and shared by every caller.
     */
    val scope: K_2 = f0_2.c()
}
