/*
 * Matches a message type string exactly, case included, against EligibilityAction names; null or
 * unmatched strings give NONE.
 */
package customerService.mapper

import app.ivr.HelpCenterMessageModel

internal class MessageTypeMapper {
    fun toType(result: String?): HelpCenterMessageModel.EligibilityAction =
        HelpCenterMessageModel.EligibilityAction.entries.firstOrNull {
            it.name == result
        } ?: HelpCenterMessageModel.EligibilityAction.NONE
}
