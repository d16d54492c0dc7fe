/*
 * Streams an IrregularMessage from a Firestore document chosen by category, and updates it
 * whenever the document changes. observeMessages wraps a snapshot listener in a Flowable. Each
 * snapshot goes through onSnapshot, which either emits a message or ends the stream with an error.
 * Raw document data passes through FirestoreVelteRexResponseMapper and then VelteRexMapper. The
 * listener lives exactly as long as the subscription.
 */
package velterex

import io.reactivex.rxjava3.core.BackpressureStrategy
import io.reactivex.rxjava3.core.Flowable
import io.reactivex.rxjava3.core.FlowableEmitter
import io.reactivex.rxjava3.disposables.Disposable
import irreg.IrregularMessage
import irreg.IrregularMessageCategory
import irreg.IrregularMessageDataSource
import app.dispatch.DispatcherProvider
import com.google.firebase.firestore.DocumentSnapshot
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreException
import com.google.firebase.firestore.ListenerRegistration
import com.ixlelia.lhgroupapp.irreg.data.velterex.FirestoreAccessException
import com.ixlelia.lhgroupapp.irreg.data.velterex.FirestoreVelteRexResponseMapper
import reporting.ErrorReporter
import logging.Logger

class VelteRexRepository(
    private val firestore: FirebaseFirestore,
    private val firestoreVelteRexResponseMapper: FirestoreVelteRexResponseMapper,
    private val velteRexMapper: VelteRexMapper,
    private val coreSchedulers: DispatcherProvider,
    private val errorReportLogger: ErrorReporter,
) : IrregularMessageDataSource {

    override fun observeMessages(type: IrregularMessageCategory): Flowable<IrregularMessage> {
        // This enables the Firestore SDK's logging globally, on every call.
        FirebaseFirestore.setLoggingEnabled(true)
        // Each subscriber runs subscribe separately and so registers its own listener. LATEST
        // keeps only the newest pending message when downstream is slow. Errors are reported
        // before they propagate.
        return Flowable.create<IrregularMessage>({ emitter -> subscribe(type, emitter) }, BackpressureStrategy.LATEST)
            .subscribeOn(coreSchedulers.diskIO)
            .doOnError { errorReportLogger.logException(it) }
    }

    private fun createListener(emitter: FlowableEmitter<IrregularMessage>) =
        EventListener<DocumentSnapshot> { snapshot, error ->
            onSnapshot(emitter, snapshot, error)
        }

    private fun onSnapshot(
        emitter: FlowableEmitter<IrregularMessage>,
        snapshot: DocumentSnapshot?,
        error: FirebaseFirestoreException?
    ) {
        val hasError = error != null
        val isSnapshotEmpty = snapshot == null || !snapshot.exists()

        // Cancellation is checked first so that nothing reaches a cancelled emitter. The error
        // check precedes the empty check because a failed listen delivers a null snapshot. Any
        // onError terminates the Flowable, which also removes the listener.
        when {
            emitter.isCancelled -> 
                Logger.d(TAG, errorMessage)
            hasError ->
                emitError(emitter, snapshotErrorMessage, error)
            isSnapshotEmpty ->
                emitError(emitter, "Snapshot is empty")
            else -> {
                // The earlier branch rules out a null snapshot, but the document data itself can
                // still be null.
                val data = snapshot?.data
                if (data != null) emitMessage(emitter, data) else emitError(emitter, "Current data: null")
            }
        }
    }

    private fun emitError(emitter: FlowableEmitter<IrregularMessage>, message: String, e: Throwable? = null) =
        emitter.onError(FirestoreAccessException(message, e))

    private fun emitMessage(emitter: FlowableEmitter<IrregularMessage>, data: Map<String, Any>) {
        // Mapper exceptions become stream errors instead of escaping the Firestore callback.
        try {
            val response = firestoreVelteRexResponseMapper.map(data)
            emitter.onNext(velteRexMapper.toDomain(response))
        } catch (e: Exception) {
            emitter.onError(e)
        }
    }

    private fun subscribe(
        type: IrregularMessageCategory,
        emitter: FlowableEmitter<IrregularMessage>,
    ) {
        val messageRef = firestore.collection(MESSAGES_TABLE_NAME).document(type.documentId)
        val listenerRegistration = messageRef.addSnapshotListener(createListener(emitter))

        // Cancellation or a terminal event disposes this, which unregisters the snapshot listener.
        emitter.setDisposable(Disposable.fromAction { removeListener(listenerRegistration) })
    }

    private fun removeListener(listenerRegistration: ListenerRegistration) = listenerRegistration.remove()

    companion object {
        private const val MESSAGES_TABLE_NAME = "messages"
        private const val TAG = "Irregular message repository"
        private const val errorMessage = "Error accessing Irregular Messages data. Emitter cancelled"
        private const val snapshotErrorMessage = "Listen failed."
    }
}
