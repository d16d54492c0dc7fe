/*
 * Holds a mutable static class-name string within the pelroro package.
 */
package app.pelroro;

public final class TripActivityClassNames {
    public static String fragmentClassName = "com.ixlelia.lhgroupapp.pelroro.f";
}
