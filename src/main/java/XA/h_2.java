/*
 * Zero-argument callback that captures a k_2 and an NB.n_2 key and returns k_2.J0 of both.
 */
package XA;

import NB.n_2;

import kotlin.jvm.functions.Function0;

class h_2 implements Function0 {

    private final k_2 source;
    private final n_2 key;

    public h_2(k_2 source, n_2 key) {
        this.source = source;
        this.key = key;
    }

    @Override
    public Object invoke() {
        return k_2.J0(source, key);
    }
}
