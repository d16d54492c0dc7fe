package capture.ui

import com.belritra.datacapture.core.internal.module.ui.d_2
import com.belritra.datacapture.core.internal.module.ui.w_2

/**
 * Each call builds a new w_2 over the same source.
 */
class UiComponentFactory(val source: d_2) : () -> Any {
    override fun invoke(): Any =
        w_2(source)
}
