package replacementserver

import com.squareup.moshi.Moshi
import java.io.File

/**
 * The data of the replacement back end ([ReplacementServer], standing in for the airline's servers): JSON files in
 * one folder (stubs/server/data), read with Moshi into maps and lists once each, and the JSON reader of requests and
 * writer of answers.
 */
class ServerData(private val dir: File) {

    private val json = Moshi.Builder().build().adapter(Any::class.java)
    private val files = mutableMapOf<String, Map<String, Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun obj(name: String): Map<String, Any?> = files.getOrPut(name) {
        parse(File(dir, name).readText())
    }

    /** A JSON object as a map; whole numbers as Long (Moshi reads every number as a Double). */
    @Suppress("UNCHECKED_CAST")
    fun parse(text: String): Map<String, Any?> = whole(json.fromJson(text)) as Map<String, Any?>

    private fun whole(value: Any?): Any? = when (value) {
        is Double -> if (value % 1.0 == 0.0 && Math.abs(value) < 1e15) value.toLong() else value
        is Map<*, *> -> value.mapValues { whole(it.value) }
        is List<*> -> value.map(::whole)
        else -> value
    }

    fun toJson(value: Any?): String = json.toJson(value)

    companion object {
        /**
         * The folder named by the "server.data" system property, else stubs/server/data in the working directory or
         * the nearest folder above it that has one (Maven runs the tests in app/).
         */
        fun findDataDir(): File {
            System.getProperty("server.data")?.let { return File(it) }
            return generateSequence(File("").absoluteFile) { it.parentFile }
                .map { File(it, "stubs/server/data") }
                .firstOrNull { it.isDirectory }
                ?: throw IllegalStateException("no stubs/server/data in or above ${File("").absolutePath}")
        }
    }
}
