package replacementserver

import java.io.File

/**
 * The files of the mobile boarding passes the replacement back end hands out (stubs/server/data/web/mbp): the page a
 * pass's htmlUrl names ("web/mbp/{documentId}.html", boardingpasses.json "htmlPath") and its wallet pass, the pkpassUrl
 * ("{documentId}.pkpass", "pkpassPath"), read as they are stored.
 */
class PassFiles(val dataDir: File) {

    /** The bytes of the pass file [name] (a plain file name, no folders), null when there is none. */
    fun file(name: String): ByteArray? {
        if (name.contains('/') || name.contains('\\') || name.startsWith(".")) return null
        return File(dataDir, "web/mbp/$name").takeIf { it.isFile }?.readBytes()
    }

    /** The content type the file is answered with, by its ending. */
    fun contentType(name: String): String = when {
        name.endsWith(".html") -> "text/html; charset=utf-8"
        name.endsWith(".pkpass") -> "application/vnd.apple.pkpass"
        else -> "application/octet-stream"
    }
}
