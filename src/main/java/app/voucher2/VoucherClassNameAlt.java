package app.voucher2;

/**
 * The field is public and not final; VoucherClassName holds the same string.
 */
public final class VoucherClassNameAlt {

    // Fully qualified class name used as a lookup key.
    public static String voucherClassNameAlt = "com.ixlelia.lhgroupapp.lorvato.voucher.c";

}
