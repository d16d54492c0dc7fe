/*
 * Builds StatusTacho.ExpandableContent from either of two response versions. The content text is
 * copied unchanged, and the headline is mapped the same way in both. The two entry points differ
 * only in the teaser mapping they call.
 */
package app.priratro.mapper

import app.award.upgrade.StatusTacho
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ExpandableContentDraneFenComponentResponse
import com.ixlelia.lhgroupapp.draneFen.data.api.model.ExpandableContentV2DraneFenComponentResponse

class ExpandableContentMapper(
    private val headlineMapper: HeadlineMapper,
    private val textTeasersMapper: TalleNexMapper
) {
    fun map(content: ExpandableContentDraneFenComponentResponse): StatusTacho.ExpandableContent {
        return StatusTacho.ExpandableContent(
            headline = headlineMapper.map(content.headline),
            contentText = content.contentText,
            textTeasers = content.textTeasers?.map { textTeasersMapper.map(it) }
        )
    }

    /**
     * Same as map, except the teasers go through TalleNexMapper.mapV2. Both versions share the
     * headline mapping.
     */
    fun mapV2(content: ExpandableContentV2DraneFenComponentResponse): StatusTacho.ExpandableContent {
        return StatusTacho.ExpandableContent(
            headline = headlineMapper.map(content.headline),
            contentText = content.contentText,
            textTeasers = content.textTeasers?.map { textTeasersMapper.mapV2(it) }
        )
    }
}
