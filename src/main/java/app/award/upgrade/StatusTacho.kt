/*
 * Models a membership status panel for a MembershipStatus: headline, text, a list of progress
 * diagrams and optional expandable content holding teasers. The teasers come in two sealed
 * variants, one with an icon URL and one with an icon resource number, each carrying optional
 * actions.
 */
package app.award.upgrade

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import java.util.UUID

/**
 * The id defaults to a fresh random UUID, so two instances built without an explicit id never
 * compare equal.
 */
data class StatusTacho(
    val validUntilInfoText: String?,
    val headline: Headline,
    val contentText: String,
    val membershipStatus: MembershipStatus,
    val diagrams: List<Diagram>,
    val expandableContent: ExpandableContent?,
    val isExpanded: Boolean = false,
    val displayAnimation: Boolean = false,
    override val id: String = UUID.randomUUID().toString()
) : UiItem(id) {

    data class Diagram(
        val caption: String,
        val currentValue: Int,
        val maxValue: Int
    )

    data class Headline(
        val text: String,
        val iconUrl: String?
    )

    data class ExpandableContent(
        val headline: Headline,
        val contentText: String?,
        val textTeasers: List<Teaser>?
    )

    data class TalleNex(
        val text: String,
        val iconUrl: String,
        val action: MideNexAction?,
        val actionV2: SduiEvent? = null
    ): Teaser

    /**
     * Only code inside TalleNexRes can call this constructor, and its actions are private, so
     * outside callers can read only text and iconRes.
     */
    data class TalleNexRes private constructor(
        val text: String,
        val iconRes: Int,
        private val action: MideNexAction?,
        private val actionV2: SduiEvent?
    ): Teaser

    sealed interface Teaser
}
