/*
 * Zero-argument callback that captures an lB.n_2 and a YA.e_2 and, when invoked, returns u_2.u of
 * both.
 */
package XA;

import kotlin.jvm.functions.Function0;

class q_2 implements Function0 {

    private final lB.n_2 repository;
    private final YA.e_2 query;

    public q_2(lB.n_2 repository, YA.e_2 query) {
        this.repository = repository;
        this.query = query;
    }

    @Override
    public Object invoke() {
        return u_2.u(repository, query);
    }
}
