/*
 * Defines the corner-shape sets the flavors choose from and the composition local that carries the
 * chosen set. GroupAppTheme maps az to roundedSmallShapes, os to topRoundedShapes, lx to
 * squareShapes, sn to roundedLargeShapes and every other flavor to roundedMediumShapes, then
 * provides the result through getLocalShapes(). Readers outside any provider get noCornerShapes,
 * in which every corner is square.
 */
package designsystem

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.shape.ZeroCornerSize
import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.unit.dp

object AppShapes {

    // Fallback when no theme provides shapes
    private val noCornerShapes = CornerShapes(
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(ZeroCornerSize),
        large = RoundedCornerShape(ZeroCornerSize),
        extraSmall = RoundedCornerShape(ZeroCornerSize),
        extraMedium = RoundedCornerShape(ZeroCornerSize),
        extraLarge = RoundedCornerShape(ZeroCornerSize)
    )
    
    /**
     * Static local, so changing the provided shapes recomposes the whole subtree under the
     * provider.
     */
    private val LocalShapes = staticCompositionLocalOf { noCornerShapes }

    fun getLocalShapes(): ProvidableCompositionLocal<CornerShapes> = LocalShapes

    /**
     * Each RoundedCornerShape(n.dp) rounds all four corners by n; ZeroCornerSize leaves them
     * square.
     */
    val roundedSmallShapes = CornerShapes(
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(3.dp),
        large = RoundedCornerShape(ZeroCornerSize),
        extraSmall = RoundedCornerShape(4.dp),
        extraMedium = RoundedCornerShape(4.dp),
        extraLarge = RoundedCornerShape(4.dp)
    )

    /**
     * Holds the same sizes as roundedSmallShapes but is a separate instance, so editing one leaves
     * the other unchanged.
     */
    val roundedMediumShapes = CornerShapes(
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(3.dp),
        large = RoundedCornerShape(ZeroCornerSize),
        extraSmall = RoundedCornerShape(4.dp),
        extraMedium = RoundedCornerShape(4.dp),
        extraLarge = RoundedCornerShape(4.dp)
    )
    
    /**
     * Same sizes as the noCornerShapes fallback, so lx shapes look the same whether or not a
     * provider is present.
     */
    val squareShapes = CornerShapes(
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(ZeroCornerSize),
        large = RoundedCornerShape(ZeroCornerSize),
        extraSmall = RoundedCornerShape(ZeroCornerSize),
        extraMedium = RoundedCornerShape(ZeroCornerSize),
        extraLarge = RoundedCornerShape(ZeroCornerSize)
    )

    /**
     * Only small stays square; the other five slots share one 5.dp radius.
     */
    val roundedLargeShapes = CornerShapes(
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(5.dp),
        large = RoundedCornerShape(5.dp),
        extraSmall = RoundedCornerShape(5.dp),
        extraMedium = RoundedCornerShape(5.dp),
        extraLarge = RoundedCornerShape(5.dp)
    )
    
    /**
     * Each 4.dp slot here rounds all four corners, not just the top ones; small and medium stay
     * square.
     */
    val topRoundedShapes = CornerShapes(
        small = RoundedCornerShape(ZeroCornerSize),
        medium = RoundedCornerShape(ZeroCornerSize),
        large = RoundedCornerShape(4.dp),
        extraSmall = RoundedCornerShape(4.dp),
        extraMedium = RoundedCornerShape(4.dp),
        extraLarge = RoundedCornerShape(4.dp)
    )
}
