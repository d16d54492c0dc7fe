/*
 * Bundles the full set of text styles: headline and body are required and public, while the
 * button, link, form, breadcrumb and notification styles are optional and private. Equality
 * compares the seven stored fields null-safely. Hashing folds in the same seven, plus a zero slot
 * where collapsibles sits, so equal instances hash alike. The collapsibles argument is never
 * stored, so it has no effect on equality, the hash or the printed form.
 */
package `in`

import androidx.compose.ui.text.TextStyle

class Typography(
    val headline: Headline,
    val body: Body,
    private val button2: Button2? = null,
    private val link: Link? = null,
    private val forms: Forms? = null,
    private val breadcrumb: Breadcrumb? = null,
    // Accepted but not retained; always treated as null below.
    collapsibles: Collapsibles? = null,
    private val notification: TextStyle? = null,
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Typography) return false

        // A null optional style equals only another null, so a Typography with button2 set never
        // matches one without it.
        if (headline != other.headline) return false
        if (body != other.body) return false
        if (button2 != other.button2) return false
        if (link != other.link) return false
        if (forms != other.forms) return false
        if (breadcrumb != other.breadcrumb) return false
        if (notification != other.notification) return false

        return true
    }

    /**
     * With every optional field null, the result is 31^7 times the headline hash plus 31^6 times
     * the body hash, wrapped to Int; each null adds 0 but still shifts the earlier terms by
     * another factor of 31.
     */
    override fun hashCode(): Int {
        var result = headline.hashCode()
        result = 31 * result + body.hashCode()
        result = 31 * result + (button2?.hashCode() ?: 0)
        result = 31 * result + (link?.hashCode() ?: 0)
        result = 31 * result + (forms?.hashCode() ?: 0)
        result = 31 * result + (breadcrumb?.hashCode() ?: 0)
        // collapsibles contributes 0
        result = 31 * result
        result = 31 * result + (notification?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "Typography(" +
            "headline=$headline, " +
            "body=$body, " +
            "button2=$button2, " +
            "link=$link, " +
            "forms=$forms, " +
            "breadcrumb=$breadcrumb, " +
            "collapsibles=null, " +
            "notification=$notification" +
            ")"
    }
}
