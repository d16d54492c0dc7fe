package app.voucher2;

/**
 * The field is public and not final; VoucherClassNameAlt holds the same string.
 */
public final class VoucherClassName {

    // Fully qualified class name used as a lookup key.
    public static String voucherClassName = "com.ixlelia.lhgroupapp.lorvato.voucher.c";

}
