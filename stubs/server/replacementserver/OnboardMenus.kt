package replacementserver

import java.security.MessageDigest

/**
 * The onboard menus of the replacement back end (onboardmenus.json, standing in for the airline's onboard menu files,
 * see [ReplacementServer]): a booked flight's onboardDelight as the booking service gives it (the app's
 * OnboardDelightResponse: the airline and, per language, the menu PDF's address on this server with its checksum),
 * and the PDF itself, generated from the menu's pages (a PDF page per page of lines, the first line its heading).
 */
class OnboardMenus(private val data: ServerData) {

    private fun pages(name: String): Map<*, *>? =
        ((data.obj("onboardmenus.json")["menus"] as Map<*, *>)[name] as Map<*, *>?)?.get("pages") as Map<*, *>?

    /** The onboardDelight of a flight whose menu is [name] (bookings.json "onboardMenu"); null when it has none. */
    fun delight(name: String?, base: String): Map<String, Any?>? {
        val pages = name?.let(::pages) ?: return null
        return mapOf(
            "airline" to ((data.obj("onboardmenus.json")["menus"] as Map<*, *>)[name] as Map<*, *>)["airline"],
            "pdfMenu" to pages.keys.map { it as String }.associateWith { language ->
                val sha = MessageDigest.getInstance("SHA-256").digest(pdf(name, language)!!).joinToString("") { "%02x".format(it) }
                mapOf("path" to "$base/web/onboard/$name-$language.pdf", "checksum" to sha)
            },
        )
    }

    /** The PDF of menu [name] in [language], null when there is none. */
    fun pdf(name: String, language: String): ByteArray? {
        val pages = (pages(name)?.get(language) as List<*>?)?.map { page -> (page as List<*>).map { it as String } } ?: return null
        // Objects: 1 catalog, 2 page tree, 3 font, then per page its page object and its content stream.
        val objects = mutableListOf(
            "<< /Type /Catalog /Pages 2 0 R >>",
            "<< /Type /Pages /Kids [${pages.indices.joinToString(" ") { "${4 + 2 * it} 0 R" }}] /Count ${pages.size} >>",
            "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        )
        pages.forEachIndexed { i, lines ->
            val text = lines.mapIndexed { n, line -> (if (n == 0) "/F1 18 Tf 40 540 Td" else "/F1 12 Tf 0 -28 Td") + " (${escape(line)}) Tj" }
                .joinToString("\n", "BT\n", "\nET")
            objects += "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 420 595] /Resources << /Font << /F1 3 0 R >> >> /Contents ${5 + 2 * i} 0 R >>"
            objects += "<< /Length ${text.length} >>\nstream\n$text\nendstream"
        }
        val out = StringBuilder("%PDF-1.4\n")
        val offsets = objects.mapIndexed { i, body -> out.length.also { out.append("${i + 1} 0 obj\n$body\nendobj\n") } }
        val xref = out.length
        out.append("xref\n0 ${objects.size + 1}\n0000000000 65535 f \n")
        offsets.forEach { out.append("%010d 00000 n \n".format(it)) }
        out.append("trailer\n<< /Size ${objects.size + 1} /Root 1 0 R >>\nstartxref\n$xref\n%%EOF\n")
        return out.toString().toByteArray(Charsets.ISO_8859_1)
    }

    private fun escape(text: String) = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")
}
