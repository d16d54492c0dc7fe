package app.collections;

import java.util.Collection;

import markers.Marker;

/**
 * Declares no members, so concrete subclasses must implement every Collection<Object> method.
 */
public abstract class ObjectCollection implements Collection<Object>, Marker {
	
}
