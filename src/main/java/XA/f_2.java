/*
 * Shared stateless one-argument callback that returns g_2.d of its argument cast to H_2.
 */
package XA;

import YA.H_2;

import kotlin.jvm.functions.Function1;

class f_2 implements Function1 {

    public static final f_2 a = new f_2();

    @Override
    public Object invoke(Object p1) {
        return g_2.d((H_2) p1);
    }
}
