/*
 * Holds the amount as a BigDecimal, so no floating-point rounding enters the model, together with
 * its text and layout options.
 */
package app.brirofen

import cabin.model.ConnectorStyle
import cabin.model.EdgeSide
import cabin.model.TextSize
import java.math.BigDecimal

internal data class PriceDisplayUiModel(
    val variant: ConnectorStyle,
    val size: TextSize,
    val alignment: EdgeSide,
    val value: BigDecimal,
    val label: String,
    val currency: String,
    val isCurrencyFirst: Boolean,
    val isDisabled: Boolean,
)
