/*
 * One-argument callback that returns u_2.s of its captured u_2 and its argument cast to tA.o_2.
 */
package XA;

import kotlin.jvm.functions.Function1;

class n_2 implements Function1 {

    private final u_2 context;

    public n_2(u_2 context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        return u_2.s(context, (tA.o_2) p1);
    }
}
