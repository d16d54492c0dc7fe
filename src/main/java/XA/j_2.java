/*
 * Zero-argument callback that returns k_2.K0 of the k_2 it captured.
 */
package XA;

import kotlin.jvm.functions.Function0;

class j_2 implements Function0 {

    private final k_2 source;

    public j_2(k_2 source) {
        this.source = source;
    }

    @Override
    public Object invoke() {
        return k_2.K0(source);
    }
}
