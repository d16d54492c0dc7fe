/*
 * Zero-argument callback that returns u_2.r of the u_2 it captured.
 */
package XA;

import kotlin.jvm.functions.Function0;

class o_2 implements Function0 {

    private final u_2 context;

    public o_2(u_2 context) {
        this.context = context;
    }

    @Override
    public Object invoke() {
        return u_2.r(context);
    }
}
