/*
 * Exposes a mutable static fragment class-name string for pelroro.
 */
package app.pelroro;

public final class TripFragmentClassNames {
    public static String fragmentClassName = "com.ixlelia.lhgroupapp.pelroro.f";
}
