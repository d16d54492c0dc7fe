/*
 * Zero-argument callback holding a g_2 and an NB.n_2; invoking it returns g_2.h(owner,
 * passengers).
 */
package XA;

import NB.n_2;

import kotlin.jvm.functions.Function0;

class e_2 implements Function0 {

    private final g_2 owner;
    private final n_2 passengers;

    public e_2(g_2 owner, n_2 passengers) {
        this.owner = owner;
        this.passengers = passengers;
    }

    @Override
    public Object invoke() {
        return g_2.h(owner, passengers);
    }
}
