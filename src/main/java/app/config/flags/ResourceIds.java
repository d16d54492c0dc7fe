/*
 * Exposes a mutable static field holding one generated R.id value.
 */
package app.config.flags;

import com.ixlelia.lhgroupapp.R;

public final class ResourceIds {
    public static int resourceId = R.id.nav_trip_management_graph;
}
