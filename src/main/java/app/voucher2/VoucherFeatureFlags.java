/*
 * Feature switch for vouchers; isEnabled returns true unconditionally and holds no state.
 */
package app.voucher2;

public final class VoucherFeatureFlags {

    public static boolean isEnabled() {
        return true;
    }

}
