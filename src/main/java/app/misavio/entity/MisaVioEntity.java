/*
 * Base for Entity subclasses; every subclass passes the fixed constructor arguments 0L and null
 * upward.
 */
package app.misavio.entity;

import com.microblink.blinkid.entities.Entity;

public abstract class MisaVioEntity<T> extends Entity<T> {
    protected MisaVioEntity() {
        super(0L, null);
    }
}
