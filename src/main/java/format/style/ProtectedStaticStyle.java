/*
 * Kotlin reflection Visibility singleton for protected static members; its display name carries an
 * inline comment, and it normalizes to plain Protected.
 */
package format.style;

import kotlin.reflect.jvm.internal.impl.descriptors.Visibility;
import kotlin.reflect.jvm.internal.impl.descriptors.Visibilities;

/**
 * The protected static modifier style.
 */
public final class ProtectedStaticStyle extends Visibility {

    /**
     * The only instance, since the constructor is private.
     */
    public static final ProtectedStaticStyle instance = new ProtectedStaticStyle();

    private ProtectedStaticStyle() {
        super("protected_static", true);
    }

    @Override
    public String getInternalDisplayName() {
        return "protected/*protected static*/";
    }

    @Override
    public Visibility normalize() {
        return Visibilities.Protected.INSTANCE;
    }

}
