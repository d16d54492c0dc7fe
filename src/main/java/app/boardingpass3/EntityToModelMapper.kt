/*
 * Wraps BoardingPassEntityMapper.toModels as an RxJava Function so BoardingPassCache can map each
 * list the DAO emits in one step.
 */
package app.boardingpass3

import io.reactivex.rxjava3.functions.Function
import app.booking3.BoardingPass
import app.boardingpassdb.BoardingPassEntity
import app.boardingpassdb.BoardingPassEntityMapper

internal class EntityToModelMapper(private val dbMapper: BoardingPassEntityMapper) :
    Function<List<BoardingPassEntity>, List<BoardingPass>> {

    override fun apply(t: List<BoardingPassEntity>): List<BoardingPass> {
        return dbMapper.toModels(t)
    }
}
