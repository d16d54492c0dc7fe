/*
 * Groups three FormTextStyles sets for form labels and compares, hashes and prints them field by
 * field.
 */
package `in`

class Forms(
    private val formLabelLRegular: FormTextStyles,
    private val formLabelMRegular: FormTextStyles,
    private val formLabelSRegular: FormTextStyles,
) {
    /**
     * FormTextStyles does not override equals, so these checks pass only when both Forms hold the
     * very same FormTextStyles instances, not merely ones built from equal styles.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Forms) return false

        if (formLabelLRegular != other.formLabelLRegular) return false
        if (formLabelMRegular != other.formLabelMRegular) return false
        if (formLabelSRegular != other.formLabelSRegular) return false

        return true
    }

    override fun hashCode(): Int {
        var result = formLabelLRegular.hashCode()
        result = 31 * result + formLabelMRegular.hashCode()
        result = 31 * result + formLabelSRegular.hashCode()
        return result
    }

    /**
     * FormTextStyles keeps Any's toString, so each field prints as a class name and hash rather
     * than its styles.
     */
    override fun toString(): String {
        return "Forms(formLabelLRegular=$formLabelLRegular, formLabelMRegular=$formLabelMRegular, formLabelSRegular=$formLabelSRegular)"
    }
}
