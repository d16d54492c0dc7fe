/*
 * Keeps a bounded history of screen routes, with the most recent first.
 */
package app.errors

import app.tracking5.ScreenRoute
import com.ixlelia.lhgroupapp.tracking.data.ScreensBufferOverflowException
import java.util.LinkedList

class ScreenBuffer(
    private val capacity: Int
) {

    private var screenStack: LinkedList<ScreenRoute> = LinkedList()

    fun peekScreen(): ScreenRoute? {
        return screenStack.peek()
    }

    fun pushScreen(screen: ScreenRoute) {
        // A capacity of zero or less rejects every push. Once the buffer is full, the oldest route
        // at the tail is dropped before the new one goes to the head. With capacity 2, pushing A,
        // B, C leaves C, B.
        if (capacity <= 0) throw (ScreensBufferOverflowException("Pushing into Buffer size 0"))
        if (capacity <= screenStack.size) {
            screenStack.removeLast()
        }
        screenStack.push(screen)
    }

    fun findFirstExcluding(
        vararg screens: ScreenRoute
    ): ScreenRoute {
        val excluded = screens.toList()
        // If the buffer is empty or every route is excluded, first throws and UnknownRoute is
        // returned.
        return try {
            screenStack.first {
                it !in excluded
            }
        } catch (ex: Exception) {
            ScreenRoute.UnknownRoute
        }
    }
}
