/*
 * Converts an accessibility component response into the domain Accessibility model, and hands
 * role, default action and custom actions to the injected mappers.
 */
package accessibility

import com.ixlelia.lhgroupapp.draneFen.data.api.model.AccessibilityDraneFenComponentResponse
import app.award.upgrade.Accessibility
import app.priratro.mapper.ActionV2Mapper

class AccessibilityMapper(
  private val roleMapper: AccessibilityTraitsMapper,
  private val action2Mapper: ActionV2Mapper,
  private val accessibilityActionMapper: AccessibilityCustomActionMapper,
) {
  /**
   * COMBINE sets merge, while IGNORE or isHidden == true sets ignore, so a null isHidden counts as
   * false; null customActions gives an empty list, and custom actions that map to null are
   * dropped.
   */
  fun map(response: AccessibilityDraneFenComponentResponse): Accessibility = Accessibility(
    label = response.label,
    merge = response.assistType == AccessibilityDraneFenComponentResponse.AssistType.COMBINE,
    ignore = response.isHidden == true || response.assistType == AccessibilityDraneFenComponentResponse.AssistType.IGNORE,
    role = response.addTraits?.let(roleMapper::map),
    defaultAction = response.defaultActionV2?.let(action2Mapper::map),
    customActions = response.customActions?.mapNotNull(accessibilityActionMapper::map) ?: listOf(),
  )
}
