/*
 * Runs the Completable produced by the block inside a Room transaction, blocking the calling
 * thread until it completes, so its work commits or rolls back as one unit.
 */
package app.database

import com.ixlelia.lhgroupapp.core.database.AppDatabase
import io.reactivex.rxjava3.core.Completable
import java.util.concurrent.Callable

fun AppDatabase.runInTransactionCompletable(completableFunction: () -> Completable) = Completable.fromCallable {
    runInTransaction(Callable {
        completableFunction().blockingAwait()
    })
}
