/*
 * Copies a diagram response's caption, current value and maximum into a StatusTacho.Diagram
 * without checking or rescaling the numbers.
 */
package app.priratro.mapper

import app.award.upgrade.StatusTacho
import com.ixlelia.lhgroupapp.draneFen.data.api.model.DiagramDraneFenComponentResponse

class DiagramMapper {
    fun map(diagram: DiagramDraneFenComponentResponse): StatusTacho.Diagram {
        return StatusTacho.Diagram(
            caption = diagram.caption,
            currentValue = diagram.currentValue,
            maxValue = diagram.maxValue
        )
    }
}
