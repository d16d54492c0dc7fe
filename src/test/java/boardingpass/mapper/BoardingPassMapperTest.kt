/*
 * Maps one BoardingPassEntity with BoardingPassMapper, using an EncryptedFileHelper that does no
 * encryption, so the html written to a temp file is read back unchanged. The test then checks that
 * the http link became https and that seven data fields keep their entity values.
 */
package boardingpass.mapper

import app.boardingpassdb.BoardingPassEntity
import encryptedfile.EncryptedFileHelper
import org.joda.time.DateTime
import org.junit.Assert.assertEquals
import org.junit.Test
import java.io.File

/** A stored pass becomes the app's boarding pass: its fields in their places, its html read from the kept file with links made https. */
class BoardingPassMapperTest {

    /**
     * decryptToCache returns its input file, so the mapper reads the temp file as written.
     */
    private val plainFiles = object : EncryptedFileHelper {
        override fun decryptToCache(encryptedFile: File, cachedFileName: String) = encryptedFile
        override fun encryptToFile(byteArray: ByteArray, path: String) = File(path).apply { writeBytes(byteArray) }
        override fun readFileBytes(file: File) = file.readBytes()
        override fun readFileText(file: File) = file.readText()
    }

    @Test
    fun storedPassIsMappedWithItsHtml() {
        val html = File.createTempFile("mbp", ".html").apply { writeText("<a href=\"http://lh.example/pass\">pass</a>") }
        val entity = BoardingPassEntity(
            key = "doc-1", pnr = "ABC123", firstName = "ANNA", lastName = "MEIER", airlineIata = "LH", number = "400",
            lastChanged = DateTime(1_000), passengerTicketNumber = "2201234567890", htmlUrl = "https://h/1", pkpassUrl = "https://p/1",
            htmlFile = html, pkpassFile = null, deletedAt = null,
        )

        val pass = BoardingPassMapper(plainFiles).toBoardingPass(entity)

        // Only the link's scheme changes from http to https; the markup and text are kept.
        assertEquals("<a href=\"https://lh.example/pass\">pass</a>", pass.html)
        with(pass.data) {
            assertEquals(listOf("doc-1", "ABC123", "ANNA", "MEIER", "LH", "400", "2201234567890"),
                listOf(documentId, pnr, firstName, lastName, flightAirlineIataCode, flightNumber, passengerTicketNumber))
        }
        html.delete()
    }
}
