/*
 * Turns a stored boarding pass entity into the BoardingPass model. The entity's fields become the
 * metadata, the encrypted HTML file is decrypted into text, and the pkpass file is passed through
 * as it is. The HTML text is null when the entity has no HTML file.
 */
package boardingpass.mapper

import app.booking3.BoardingPass
import app.booking3.BoardingPassMetadata
import app.boardingpassdb.BoardingPassEntity
import encryptedfile.EncryptedFileHelper
import java.io.File

class BoardingPassMapper(private val fileEncryptor: EncryptedFileHelper) {

    // Decrypts the stored HTML and forces its links to HTTPS
    private fun File?.readSecureHtml(): String? {
        // A null file returns null without calling the decryptor. The replace acts on every
        // "http:" substring in the text, not only on those inside link attributes.
        return this?.let { file -> fileEncryptor.readFileText(file) }
            ?.let { it.replace("http:", "https:") }
    }

    fun toBoardingPass(boardingPassEntity: BoardingPassEntity): BoardingPass {
        val boardingPass = boardingPassEntity.htmlFile.readSecureHtml()
        return BoardingPass(
            with(boardingPassEntity) {
                BoardingPassMetadata(
                    firstName = firstName,
                    lastName = lastName,
                    flightNumber = number,
                    flightAirlineIataCode = airlineIata,
                    lastChanged = lastChanged,
                    documentId = key,
                    passengerTicketNumber = passengerTicketNumber,
                    htmlUrl = htmlUrl,
                    pkpassUrl = pkpassUrl.toString(),
                    pnr = pnr.toString()
                )
            },
            boardingPass,
        boardingPassEntity.pkpassFile)
    }
}
