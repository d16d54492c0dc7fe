/*
 * One-argument callback that returns u_2.G of its captured u_2 and its argument cast to YA.b_2.
 */
package XA;

import YA.b_2;

import kotlin.jvm.functions.Function1;

class s_2 implements Function1 {

    private final u_2 context;

    public s_2(u_2 context) {
        this.context = context;
    }

    @Override
    public Object invoke(Object p1) {
        return u_2.G(context, (b_2) p1);
    }
}
