// Stand-in for the BlinkID scanning SDK (closed, not served by any registry): only the members the app calls.
package classifier

import android.os.Parcelable

/** Told whether the document in view is one the recognizer supports. */
interface ClassifierCallback : Parcelable {
    fun onDocumentSupportStatus(isDocumentSupported: Boolean)
}
