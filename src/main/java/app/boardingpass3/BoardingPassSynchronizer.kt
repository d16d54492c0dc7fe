/*
 * Copies the stored boarding passes' ids and their count into separate stores, starting once when
 * the class is constructed. syncBoardingPasses reads all entities on the database scheduler, saves
 * their passenger keys and then their count, and emits the same list it read. Each save swallows
 * its own errors, so a failed id save still lets the count be saved.
 */
package app.boardingpass3

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.functions.Function
import app.boardingpass4.BoardingPassId
import app.boardingpass4.BoardingPassIdStore
import app.boardingpassdb.BoardingPassDao
import app.boardingpassdb.BoardingPassEntity
import app.boardingpassdb.BoardingPassListCopier
import app.dispatch.DispatcherProvider

internal class BoardingPassSynchronizer(
    private val boardingPassCounter: BoardingPassCounter,
    private val downloadedBoardingPassIdsStore: BoardingPassIdStore,
    private val boardingPassIdsMapper: BoardingPassKeyMapper,
    private val boardingPassDao: BoardingPassDao,
    private val coreSchedulers: DispatcherProvider
) {

    init {
        // Fire-and-forget: the disposable is not kept and any error is dropped.
        syncBoardingPasses().ignoreElement().onErrorComplete().subscribe()
    }

    private fun saveBoardingPassesCount(boardingPasses: List<BoardingPassEntity>): Single<List<BoardingPassEntity>> {
        return Single.fromCallable { countBoardingPasses(boardingPasses) }
            .doOnSuccess(CountLogger)
            .flatMapCompletable(CountSaver(boardingPassCounter))
            .onErrorComplete()
            .toSingleDefault(boardingPasses)
    }

    private fun countBoardingPasses(boardingPasses: List<BoardingPassEntity>): Int {
        return BoardingPassListCopier.copy(boardingPasses).size
    }

    private fun saveDownloadedIds(boardingPasses: List<BoardingPassEntity>): Single<List<BoardingPassEntity>> {
        return Single.fromCallable { mapToIds(boardingPasses) }
            .doOnSuccess(IdsLogger)
            .flatMapCompletable(IdsSaver(downloadedBoardingPassIdsStore))
            .onErrorComplete()
            .toSingleDefault(boardingPasses)
    }

    private fun mapToIds(boardingPasses: List<BoardingPassEntity>): Set<BoardingPassId> {
        return boardingPassIdsMapper.toPassengerKeys(BoardingPassListCopier.copy(boardingPasses))
    }

    fun resetDownloadedIds(): Completable {
        // The counter is reset only after the id store reset completes. If that reset fails, the
        // counter is left as it is.
        return downloadedBoardingPassIdsStore.reset().andThen(boardingPassCounter.resetCounter())
    }

    fun syncBoardingPasses(): Single<List<BoardingPassEntity>> {
        return boardingPassDao.observeAll()
            .subscribeOn(coreSchedulers.dbIO)
            .flatMap(Function<List<BoardingPassEntity>, Single<List<BoardingPassEntity>>> { saveDownloadedIds(it) })
            .flatMap(Function<List<BoardingPassEntity>, Single<List<BoardingPassEntity>>> { saveBoardingPassesCount(it) })
    }
}
