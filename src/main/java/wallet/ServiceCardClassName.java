/*
 * Holds one class-name string in a public, reassignable static field.
 */
package wallet;

public final class ServiceCardClassName {

    public static String className = "com.ixlelia.lhgroupapp.profile.serviceCard.c";
}
