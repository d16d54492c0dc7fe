/*
 * Holds the same string as ServiceCardClassName, but in a separate field.
 */
package wallet;

public final class ServiceCardClassNameAlt {

    public static String className = "com.ixlelia.lhgroupapp.profile.serviceCard.c";
}
