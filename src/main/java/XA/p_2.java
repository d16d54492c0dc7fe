/*
 * One-argument callback that returns u_2.x of its captured xB.f_2 and its argument cast to HB.k_2.
 */
package XA;

import HB.k_2;

import kotlin.jvm.functions.Function1;

class p_2 implements Function1 {

    private final xB.f_2 filter;

    public p_2(xB.f_2 filter) {
        this.filter = filter;
    }

    @Override
    public Object invoke(Object p1) {
        return u_2.x(filter, (k_2) p1);
    }
}
