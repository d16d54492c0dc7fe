package format.style;

import modifiers.ModifierStyle;
import modifiers.ModifierStyles;

/**
 * The protected static modifier style.
 */
public final class ProtectedStaticStyle extends ModifierStyle {

    /**
     * Single shared instance; the private constructor keeps others from being made.
     */
    public static final ProtectedStaticStyle instance = new ProtectedStaticStyle();

    private ProtectedStaticStyle() {
        super("protected_static", true);
    }

    @Override
    public String getLabel() {
        // Plain protected stays in force; the static part survives only inside the inline comment.
        return "protected/*protected static*/";
    }

    @Override
    public ModifierStyle getComplement() {
        return ModifierStyles.ProtectedStyle.instance;
    }

}
