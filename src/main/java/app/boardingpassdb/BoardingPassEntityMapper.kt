package app.boardingpassdb

import app.booking3.BoardingPass
import app.booking3.BoardingPassMetadata
import boardingpass.mapper.BoardingPassMapper
import java.io.File

/**
 * Maps stored passes to the app's boarding passes (reading their encrypted html) and fetched pass
 * metadata, with the files downloaded for it, to rows.
 */
class BoardingPassEntityMapper(private val boardingPassMapper: BoardingPassMapper) {

    fun toModels(entities: List<BoardingPassEntity>): List<BoardingPass> = entities.map { boardingPassMapper.toBoardingPass(it) }

    fun toEntity(data: BoardingPassMetadata, htmlFile: File?, pkpassFile: File?): BoardingPassEntity =
        BoardingPassEntity(
            key = data.documentId,
            pnr = data.pnr,
            firstName = data.firstName,
            lastName = data.lastName,
            airlineIata = data.flightAirlineIataCode,
            number = data.flightNumber,
            lastChanged = data.lastChanged,
            passengerTicketNumber = data.passengerTicketNumber,
            htmlUrl = data.htmlUrl,
            pkpassUrl = data.pkpassUrl,
            htmlFile = htmlFile,
            pkpassFile = pkpassFile,
            deletedAt = null,
        )
}
