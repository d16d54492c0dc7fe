/*
 * Gets and sets one optional AkamaiErrorTrackingData record, which may be null.
 */
package errortracking

interface ErrorTrackingStore {

    fun getData(): AkamaiErrorTrackingData?

    fun setData(data: AkamaiErrorTrackingData?)
}
