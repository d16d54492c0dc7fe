/*
 * Converts font sizes between sp and dp through a table of paired points, interpolating linearly
 * between neighbours and extending the end segments beyond the table. Both directions share
 * convert and only swap which array is searched. binarySearch needs the searched array in
 * ascending order, so fromSpValues must ascend for sp to dp and toDpValues for dp to sp. Equality
 * and hashing use array contents, so converters built from equal tables are equal.
 */
package app.fontscale

import androidx.compose.ui.unit.fontscaling.MathUtils
import kotlin.math.abs
import kotlin.math.sign

class FontScaleConverter(
    private val fromSpValues: FloatArray,
    private val toDpValues: FloatArray
) : androidx.compose.ui.unit.fontscaling.FontScaleConverter {
    init {
        // Equal, non-empty lengths guarantee every index in one array has a partner in the other.
        require(fromSpValues.size == toDpValues.size && fromSpValues.isNotEmpty()) {
            "Array lengths must match and be nonzero"
        }
    }

    override fun convertDpToSp(dp: Float) = convert(dp, from = toDpValues, to = fromSpValues)

    override fun convertSpToDp(sp: Float) = convert(sp, from = fromSpValues, to = toDpValues)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null) return false
        if (other !is FontScaleConverter) return false
        return fromSpValues.contentEquals(other.fromSpValues) && toDpValues.contentEquals(other.toDpValues)
    }

    /**
     * The hash is built from contents, which keeps it consistent with equals.
     */
    override fun hashCode(): Int = fromSpValues.contentHashCode() * 31 + toDpValues.contentHashCode()

    override fun toString(): String =
        "FontScaleConverter{fromSpValues=${fromSpValues.contentToString()}, toDpValues=${toDpValues.contentToString()}}"

    companion object {
        private fun convert(sourceValue: Float, from: FloatArray, to: FloatArray): Float {
            // Only the magnitude is looked up; the sign is put back at the end, so -10 converts to
            // the negative of what 10 converts to.
            val absoluteValue = abs(sourceValue)
            val signum = sign(sourceValue)

            val interpolatedValue = when (val index: Int = from.binarySearch(absoluteValue)) {
                in from.indices -> {
                    // index is within bounds, return value
                    to[index]
                }
                else -> {
                    // binarySearch returns -(insertionPoint + 1) on a miss; with from = [8, 10,
                    // 12] and 11, index is -3, insertionPoint 2 and leftIndex 1, so 11 lies
                    // between 10 and 12.
                    val insertionPoint: Int = -(index + 1)
                    val leftIndex: Int = insertionPoint - 1

                    // Above the last entry the last pair's ratio is applied: if the last pair is
                    // 100 to 200, then 150 gives 300.
                    if (leftIndex >= from.lastIndex) {
                        // index to the right, extend last segment
                        val lastFrom = from[from.lastIndex]
                        val lastTo = to[from.lastIndex]
                        if (lastFrom == 0.0f) {
                            // Guards the division below when the last key is zero.
                            return 0.0f
                        }
                        // The signed value is scaled directly, so this early return needs no sign
                        // correction.
                        return sourceValue * (lastTo / lastFrom)
                    }

                    // no exact match, interpolate between the neighbouring values
                    val leftFrom: Float
                    val rightFrom: Float
                    val leftTo: Float
                    val rightTo: Float

                    // leftIndex -1 means the value is below the first entry; the segment then runs
                    // from (0, 0), so with a first pair of 8 to 16, 4 gives 8.
                    when (leftIndex) {
                        -1 -> {
                            // index to the left, extend first segment
                            leftFrom = 0.0f
                            rightFrom = from[0]
                            leftTo = 0.0f
                            rightTo = to[0]
                        }
                        else -> {
                            leftFrom = from[leftIndex]
                            rightFrom = from[insertionPoint]
                            leftTo = to[leftIndex]
                            rightTo = to[insertionPoint]
                        }
                    }
                    // Maps absoluteValue from the from-segment onto the matching to-segment; with
                    // 10 to 20 and 12 to 24, 11 gives 22.
                    MathUtils.constrainedMap(
                        leftTo,
                        rightTo,
                        leftFrom,
                        rightFrom,
                        absoluteValue
                    )
                }
            }
            // Puts back the sign removed before the lookup.
            return signum * interpolatedValue
        }
    }
}
