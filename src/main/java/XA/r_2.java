/*
 * Shared stateless YB.b_2.c_2 whose a returns u_2.F of its argument cast to YA.b_2.
 */
package XA;

import YA.b_2;

class r_2 implements YB.b_2.c_2 {

    public static final r_2 a = new r_2();

    @Override
    public Iterable a(Object p1) {
        return u_2.F((b_2) p1);
    }
}
