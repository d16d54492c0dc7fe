/*
 * Identifies a banner by its title, text and url, with equality over all three, so it can serve as
 * a set entry in the collapsed-state store.
 */
package app.irregular2

class BannerKey(val title: String, val text: String, val url: String) {

    companion object {
        fun fromModel(model: VelteRexUiModel) =
            BannerKey(
                model.title,
                model.text,
                model.url
            )
    }

    /**
     * Two keys are equal only when all three strings match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerKey) return false

        if (title != other.title) return false
        if (text != other.text) return false
        if (url != other.url) return false

        return true
    }

    /**
     * Combines the three hashes with the 31 multiplier, so equal keys give equal hashes.
     */
    override fun hashCode(): Int {
        var result = title.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + url.hashCode()
        return result
    }

    override fun toString(): String {
        return "IrregCollapsedBannerKey(title=$title, text=$text, url=$url)"
    }
}
