package money

import java.util.Locale

/**
 * The amount of a monetary value as shown: whole amounts without decimals, others with two; null
 * when there is no value.
 */
fun process(value: Double?): String? = value?.let {
    if (it % 1.0 == 0.0) it.toLong().toString() else String.format(Locale.ROOT, "%.2f", it)
}
