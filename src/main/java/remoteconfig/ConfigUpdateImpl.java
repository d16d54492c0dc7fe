/*
 * Value class behind ConfigUpdate that holds the set of updated keys. A null set is refused with
 * NullPointerException. Equality and hashing depend only on that set, and toString prints it.
 */
package remoteconfig;

import java.util.Set;

final class ConfigUpdateImpl extends ConfigUpdate {
    private final Set<String> updatedKeys;

    ConfigUpdateImpl(Set<String> updatedKeys) {
        if (updatedKeys == null) {
            throw new NullPointerException("Null updatedKeys");
        } else {
            // Stores the caller's set itself, with no copy, so later changes to that set show
            // through getUpdatedKeys and hashCode.
            this.updatedKeys = updatedKeys;
        }
    }

    @Override
    public Set<String> getUpdatedKeys() {
        return this.updatedKeys;
    }

    @Override
    public boolean equals(Object other) {
        if (other == this) {
            return true;
        } else if (!(other instanceof ConfigUpdate)) {
            return false;
        } else {
            ConfigUpdate update = (ConfigUpdate)other;
            return this.updatedKeys.equals(update.getUpdatedKeys());
        }
    }

    @Override
    public int hashCode() {
        // Example: an empty set hashes to 0, so the result is 0 ^ 1000003 = 1000003.
        return this.updatedKeys.hashCode() ^ 1000003;
    }

    @Override
    public String toString() {
        return "ConfigUpdate{updatedKeys=" + this.updatedKeys + "}";
    }
}
