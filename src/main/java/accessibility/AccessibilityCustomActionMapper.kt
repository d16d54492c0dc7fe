/*
 * Builds an accessibility action from the response label and its action_v2 as mapped by
 * ActionV2Mapper, and returns null whenever that mapping returns null.
 */
package accessibility

import com.ixlelia.lhgroupapp.draneFen.data.api.model.AccessibilityCustomActionDraneFenComponentResponse
import app.award.upgrade.Accessibility.Action as AccessibilityAction
import app.priratro.mapper.ActionV2Mapper

class AccessibilityCustomActionMapper(private val actionMapper: ActionV2Mapper) {
  fun map(
    response: AccessibilityCustomActionDraneFenComponentResponse,
  ): AccessibilityAction? = actionMapper.map(response.action_v2)?.let { AccessibilityAction(response.label, it) }
}
