/*
 * Copies the headline text and icon URL into StatusTacho.Headline, moving iconURL into the iconUrl
 * field.
 */
package app.priratro.mapper

import app.award.upgrade.StatusTacho
import com.ixlelia.lhgroupapp.draneFen.data.api.model.HeadlineDraneFenComponentResponse

class HeadlineMapper {
    fun map(headline: HeadlineDraneFenComponentResponse): StatusTacho.Headline {
        return StatusTacho.Headline(
            text = headline.text,
            iconUrl = headline.iconURL
        )
    }
}
