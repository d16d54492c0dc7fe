package app.util.collections

/**
 * Keys in later maps overwrite earlier ones. No arguments gives an empty map.
 */
fun <K, V> mergeMaps(vararg maps: Map<K, V>): Map<K, V> {
    return maps.fold(mutableMapOf<K, V>()) { acc, map ->
        acc.putAll(map)
        acc
    }
}

fun <T> Collection<T>.indexOfOrNull(item: T): Int? = indexOf(item).takeIf { it != -1 }

// Keeps every element that differs from its successor, followed by the last element.
fun <T> List<T>.dropUnchangedPairs(): List<T> {
    // For example, [1, 1, 2, 2, 3] becomes [1, 2, 3].
    return if (isEmpty()) emptyList() else (zipWithNext().filterNot { it.first == it.second }.map { it.first }
            + last())
}
