/*
 * Holds two raw CopyOnWriteArraySet instances; each add copies the backing array, and iterators
 * see a snapshot.
 */
package app.util.observer;

import java.util.concurrent.CopyOnWriteArraySet;

public final class ObserverRegistry implements ObserverSource {
    public final CopyOnWriteArraySet publishers = new CopyOnWriteArraySet<>();
    public final CopyOnWriteArraySet subscribers = new CopyOnWriteArraySet<>();
}
