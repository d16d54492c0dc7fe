/*
 * Exposes a shared, immutable, empty list of classes through a static accessor that allocates
 * nothing on each call.
 */
package app.classes;

import java.util.Collections;
import java.util.List;

public final class EmptyClassList implements ClassListProvider {

    public static List<Class<?>> emptyClassList() {
        return Collections.emptyList();
    }
}
