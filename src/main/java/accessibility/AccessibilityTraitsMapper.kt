/*
 * Maps each accessibility trait value to a Role through an exhaustive when: HEADER becomes
 * HEADING, and IMAGE and BUTTON keep their names.
 */
package accessibility

import com.ixlelia.lhgroupapp.draneFen.data.api.model.AccessibilityTraitsDraneFenComponentResponse
import app.award.upgrade.Accessibility.Role

class AccessibilityTraitsMapper {
  fun map(response: AccessibilityTraitsDraneFenComponentResponse): Role = when (response) {
    AccessibilityTraitsDraneFenComponentResponse.IMAGE -> Role.IMAGE
    AccessibilityTraitsDraneFenComponentResponse.HEADER -> Role.HEADING
    AccessibilityTraitsDraneFenComponentResponse.BUTTON -> Role.BUTTON
  }
}
