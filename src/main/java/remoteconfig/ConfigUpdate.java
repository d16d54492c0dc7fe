/*
 * Public type for a config update; create returns a ConfigUpdateImpl, which rejects a null key
 * set.
 */
package remoteconfig;

import java.util.Set;

public abstract class ConfigUpdate {
    public static ConfigUpdate create(Set<String> updatedKeys) {
        return new ConfigUpdateImpl(updatedKeys);
    }

    public abstract Set<String> getUpdatedKeys();
}
