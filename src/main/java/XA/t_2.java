/*
 * Its a returns u_2.B's Iterable for the captured u_2 and its argument cast to YA.e_2.
 */
package XA;

class t_2 implements YB.b_2.c_2 {

    private final u_2 context;

    public t_2(u_2 context) {
        this.context = context;
    }

    @Override
    public Iterable a(Object p1) {
        return u_2.B(context, (YA.e_2) p1);
    }
}
