/*
 * Keeps a queue of operations whose arguments live in two flat buffers, one for ints and one for
 * objects. Each operation claims intCount and objectCount consecutive slots after those of the
 * operations before it. appendOperation grows the buffers and reserves slots, and OperationWriter
 * then fills the top operation's object slots. applyChanges walks the operations in order with an
 * OperationIterator that advances its offsets by each operation's counts. popTo moves the top
 * operation to another stack.
 */
package app.slots

import androidx.compose.runtime.Applier
import androidx.compose.runtime.RememberManager
import androidx.compose.runtime.SlotWriter

// Writes argument values for the operation on top of the stack.
@JvmInline
internal value class OperationWriter(private val stack: OperationStack) {
    fun <T> setValue(parameter: Int, value: T) {
        // The top operation's slots start at objectCount minus its own objectCount. For example,
        // objectCount 7 with a top operation taking 3 gives base 4, so parameter 1 writes index 5.
        // Parameter must stay below that operation's objectCount.
        stack.objects[stack.objectCount - stack.operations[stack.operationCount - 1]!!.objectCount + parameter] = value
    }

    fun <T, U> setTwoValues(parameter1: Int, value1: T, parameter2: Int, value2: U) {
        val base = stack.objectCount - stack.operations[stack.operationCount - 1]!!.objectCount
        val objects = stack.objects
        objects[parameter1 + base] = value1
        objects[base + parameter2] = value2
    }

    fun <T, U, V, W> setFourValues(
        parameter1: Int,
        value1: T,
        parameter2: Int,
        value2: U,
        parameter3: Int,
        value3: V,
        parameter4: Int,
        value4: W
    ) {
        val base = stack.objectCount - stack.operations[stack.operationCount - 1]!!.objectCount
        val objects = stack.objects
        objects[parameter1 + base] = value1
        objects[parameter2 + base] = value2
        objects[parameter3 + base] = value3
        objects[base + parameter4] = value4
    }

    fun <T, U, V> setThreeValues(
        parameter1: Int,
        value1: T,
        parameter2: Int,
        value2: U,
        parameter3: Int,
        value3: V
    ) {
        val base = stack.objectCount - stack.operations[stack.operationCount - 1]!!.objectCount
        val objects = stack.objects
        objects[parameter1 + base] = value1
        objects[parameter2 + base] = value2
        objects[base + parameter3] = value3
    }
}

internal class OperationStack : OperationsBase() {
    @JvmField
    var operations = arrayOfNulls<Operation>(16)

    @JvmField
    var ints = IntArray(16)

    @JvmField
    var objects = arrayOfNulls<Any>(16)

    @JvmField
    var operationCount = 0

    @JvmField
    var intCount = 0

    @JvmField
    var objectCount = 0

    private var flags = 0

    /**
     * The new size adds the current size, capped at 1024, and is at least requiredSize. For
     * example, 16 with 20 required gives 32, and 2048 gives 3072.
     */
    private fun capacity(currentSize: Int, requiredSize: Int): Int =
        (currentSize + currentSize.coerceAtMost(1024)).coerceAtLeast(requiredSize)

    private fun growInts(currentSize: Int, requiredSize: Int) {
        val new = IntArray(capacity(currentSize, requiredSize))
        ints.copyInto(new, 0, 0, currentSize)
        ints = new
    }

    private fun growObjects(currentSize: Int, requiredSize: Int) {
        val new = arrayOfNulls<Any>(capacity(currentSize, requiredSize))
        objects.copyInto(new, 0, 0, currentSize)
        objects = new
    }

    /**
     * Grows by operationCount capped at 1024 and takes no required size. It is called only from
     * appendOperation, when the array is full.
     */
    private fun growOperations() {
        val resizeAmount = operationCount.coerceAtMost(1024)
        val new = arrayOfNulls<Operation>(resizeAmount + operationCount)
        operations.copyInto(new, 0, 0, operationCount)
        operations = new
    }

    fun clear() {
        operationCount = 0
        intCount = 0
        // Nulls the used object slots so the stack keeps no references to released arguments. Ints
        // need no clearing because the counters bound all reads.
        objects.fill(null, 0, objectCount)
        objectCount = 0
    }

    // Compares the pushed-argument flags with the mask expected for the operation's ints.
    fun runIfReady(operation: Operation) {
        val intArgs = operation.intCount
        if (flags == (if (intArgs == 0) 0 else -1) ushr (32 - intArgs)) {
            operation.objectCount
        }
    }

    /**
     * Executes every queued operation in order and then clears the stack.
     * @param applier The Applier to use to call operations on
     * @param slots The SlotWriter to use to call operations on
     * @param rememberManager The RememberManager to apply operations on for events
     **/
    internal fun applyChanges(
        applier: Applier<*>,
        slots: SlotWriter,
        rememberManager: RememberManager
    ) {
        // The iterator starts on operation 0, so the emptiness check stops it from reading a null
        // slot. moveNext returns false after the last operation.
        if (isNotEmpty()) {
            val operationIterator = OperationIterator()
            do {
                operationIterator.currentOperation.execute(operationIterator, applier, slots, rememberManager)
            } while (operationIterator.moveNext())
        }
        clear()
    }

    /**
     * Returns the number of operations in the stack.
     */
    val size: Int
        get() = operationCount

    /**
     * Returns `true` if the stack holds no operations.
     */
    internal fun isEmpty() = size == 0

    /**
     * Returns `true` if the stack holds at least one operation.
     */
    internal fun isNotEmpty() = size != 0

    /**
     * Moves the last operation together with its arguments onto [other].
     */
    internal fun popTo(other: OperationStack) {
        // Removes the top operation first, then appendOperation reserves space on other. Because
        // other's counts already include the moved arguments, the copies subtract the counts to
        // find their destination.
        val operation = operations[--operationCount]!!
        operations[operationCount] = null
        other.appendOperation(operation)

        val objectStart = objectCount - operation.objectCount
        objects.copyInto(other.objects, other.objectCount - operation.objectCount, objectStart, objectCount)
        // Clears the source object slots after copying so released objects stay unreferenced. Ints
        // are left in place and only the counter drops.
        objects.fill(null, objectCount - operation.objectCount, objectCount)
        ints.copyInto(other.ints, other.intCount - operation.intCount, intCount - operation.intCount, intCount)
        objectCount -= operation.objectCount
        intCount -= operation.intCount
    }

    /**
     * Pushes an operation onto the stack.
     */
    internal fun push(operation: Operation) {
        appendOperation(operation)
    }

    fun appendOperation(operation: Operation) {
        // Each buffer is grown before the counters change, so the writes below and later
        // OperationWriter calls stay within bounds.
        if (operationCount == operations.size) {
            growOperations()
        }
        val requiredInts = intCount + operation.intCount
        val intCapacity = ints.size
        if (requiredInts > intCapacity) {
            growInts(intCapacity, requiredInts)
        }
        val requiredObjects = objectCount + operation.objectCount
        val objectCapacity = objects.size
        if (requiredObjects > objectCapacity) {
            growObjects(objectCapacity, requiredObjects)
        }

        operations[operationCount++] = operation
        intCount += operation.intCount
        objectCount += operation.objectCount
    }

    override fun toString(): String =
        super.toString()

    inner class OperationIterator : OperationArgContainer {
        private var operationIndex = 0
        private var intIndex = 0
        private var objectIndex = 0

        // Reads are relative to the current operation's offsets, so parameter 0 is its first
        // argument.
        override fun <T> getObject(parameter: Int): T =
            objects[objectIndex + parameter] as T

        val currentOperation: Operation
            get() = operations[operationIndex]!!

        // Advances the offsets by the current operation's counts before moving on. After an
        // operation with 2 ints and 1 object, the next one reads from intIndex 2 and objectIndex
        // 1. Returns false at the end.
        fun moveNext(): Boolean {
            if (operationIndex >= operationCount) return false
            currentOperation.run {
                intIndex += intCount
                objectIndex += objectCount
            }

            return ++operationIndex < operationCount
        }

        override fun getInt(parameter: Int): Int =
            ints[intIndex + parameter]
    }
}
