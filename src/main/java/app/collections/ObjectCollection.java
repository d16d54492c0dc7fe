/*
 * Memberless abstract collection of Object, also marked as a Kotlin mapped type.
 */
package app.collections;

import java.util.Collection;

import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ObjectCollection implements Collection<Object>, KMappedMarker {
	
}
