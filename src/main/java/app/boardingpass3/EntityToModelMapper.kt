package app.boardingpass3

import Sz.h_2
import app.booking3.BoardingPass
import app.boardingpassdb.BoardingPassEntity
import app.boardingpassdb.BoardingPassEntityMapper

internal class EntityToModelMapper(private val dbMapper: BoardingPassEntityMapper) :
    h_2<List<BoardingPassEntity>, List<BoardingPass>> {

    override fun apply(t: List<BoardingPassEntity>): List<BoardingPass> {
        return dbMapper.toModels(t)
    }
}
