/*
 * Checks that callAndWait returns the value its block passes to the callback, whether the callback
 * runs at once or later on another thread. Also checks NativeObjectMapper's conversion of a brush
 * to ARGB ints.
 */
package app.bridge

import com.belritra.datacapture.core.internal.sdk.ui.style.NativeBrush
import com.belritra.datacapture.core.internal.sdk.ui.style.NativeColor
import org.junit.Assert.assertEquals
import org.junit.Test
import kotlin.concurrent.thread

class BlockingCallTest {

    @Test
    fun returnsValueDeliveredSynchronously() {
        assertEquals(42, callAndWait<Int> { callback -> callback(42) })
    }

    @Test
    fun waitsForValueDeliveredOnAnotherThread() {
        val result = callAndWait<String> { callback ->
            thread {
                // The delay makes the callback arrive after callAndWait has started waiting.
                Thread.sleep(50)
                callback("done")
            }
        }
        assertEquals("done", result)
    }

    @Test
    fun brushColoursBecomeArgbInts() {
        val brush = NativeObjectMapper.convertBrush(
            NativeBrush(NativeColor(1f, 0f, 0f, 1f), NativeColor(0f, 0f, 1f, 0.5f), 2f)
        )
        assertEquals(0xFFFF0000.toInt(), brush.fillColor)
        // Alpha 0.5 is expected as 0x80 (128), so 0.5 × 255 = 127.5 must round up rather than
        // truncate to 0x7F.
        assertEquals(0x800000FF.toInt(), brush.strokeColor)
        assertEquals(2f, brush.strokeWidth)
    }
}
