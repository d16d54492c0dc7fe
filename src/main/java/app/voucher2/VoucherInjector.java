package app.voucher2;

import com.ixlelia.lhgroupapp.lorvato.voucher.VoucherFragment;

/**
 * HiltVoucherFragment casts the result of generatedComponent() to this type.
 */
public interface VoucherInjector {
    void injectVoucher(VoucherFragment voucherFragment);
}
