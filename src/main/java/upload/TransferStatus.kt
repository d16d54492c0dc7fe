package upload

/**
 * Outcome of uploading a scanned document to the check-in page's server, as reported back to the
 * page: READY once the upload succeeded, FAILURE otherwise.
 */
enum class TransferStatus {
    READY,
    FAILURE,
}
