/*
 * Zero-argument callback that captures an H_2 and a boolean and, when invoked, returns k_2.O0 of
 * both.
 */
package XA;

import YA.H_2;

import kotlin.jvm.functions.Function0;

class i_2 implements Function0 {

    private final H_2 flight;
    private final boolean enabled;

    public i_2(H_2 flight, boolean enabled) {
        this.flight = flight;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        return k_2.O0(flight, enabled);
    }
}
