/*
 * Zero-argument callback that captures a u_2 and an NB.n_2 key and returns u_2.o of both.
 */
package XA;

import NB.n_2;

import kotlin.jvm.functions.Function0;

class l_2 implements Function0 {

    private final u_2 context;
    private final n_2 key;

    public l_2(u_2 context, n_2 key) {
        this.context = context;
        this.key = key;
    }

    @Override
    public Object invoke() {
        return u_2.o(context, key);
    }
}
