/*
 * Matches a result string exactly, case included, against Eligibility names; null or unmatched
 * strings give NONE.
 */
package customerService.mapper

import app.ivr.HelpCenterMessageModel

internal class MessageResultMapper {
    fun toResult(result: String?): HelpCenterMessageModel.Eligibility =
        HelpCenterMessageModel.Eligibility.entries.firstOrNull {
            it.name == result
        } ?: HelpCenterMessageModel.Eligibility.NONE
}
