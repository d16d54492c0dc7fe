/*
 * Exposes one shared instance, built only through the private constructor, which calls f(true)
 * during init and answers N with c_2.a_2.a.
 */
package app.builtins

import NB.f_2
import VA.j_2
import aB.c_2

/**
 * Fallback builtins implementation.
 */
internal class FallbackBuiltIns private constructor() : j_2(f_2("FallbackBuiltIns")) {

    companion object {
        val instance: j_2 = FallbackBuiltIns()
    }

    init {
        f(true)
    }

    override fun N(): c_2.a_2 {
        return c_2.a_2.a
    }
}
