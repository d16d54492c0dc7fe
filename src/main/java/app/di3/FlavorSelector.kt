/*
 * Chooses the value source implementation from the airline code in a configuration snapshot.
 */
package app.di3

import app.config2.ConfigSnapshot
import app.values.PrimaryValueSource
import app.values.QuaternaryValueSource
import app.values.QuinaryValueSource
import app.values.SecondaryValueSource
import app.values.TertiaryValueSource
import app.values.ValueSource
import com.ixlelia.lhgroupapp.ui.compose.exception.UnsupportedFlavorException

/**
 * Abstract and without members of its own, so it is used only through the static createFlavor.
 */
public abstract class FlavorSelector {

  public companion object {

    /**
     * Matching is exact and case-sensitive: "lh" gives SecondaryValueSource, but "LH" or any other
     * unlisted code throws UnsupportedFlavorException carrying that code.
     */
    @JvmStatic
    public fun createFlavor(generalConfig: ConfigSnapshot): ValueSource =
      when (generalConfig.airline) {
        "az" -> PrimaryValueSource()
        "lh" -> SecondaryValueSource()
        "lx" -> TertiaryValueSource()
        "os" -> QuaternaryValueSource()
        "sn" -> QuinaryValueSource()
        else -> throw UnsupportedFlavorException(generalConfig.airline)
      }
  }
}
