package lorvato

import com.ixlelia.lhgroupapp.R

/**
 * Ids of the trip assistant's cards.
 */
object LorvaToIds {
    /** The accessibility action of a card's primary button (its call to action). */
    val accessibilityActionCta: Int = R.id.lorvato_accessibility_action_cta
}
