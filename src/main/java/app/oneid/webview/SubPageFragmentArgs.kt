/*
 * Holds the navigation arguments of a web sub-page and rebuilds them from a Bundle. fromBundle
 * requires a non-null "URL" and throws IllegalArgumentException otherwise. "titleId" falls back to
 * TitleId.DEFAULT when absent but throws when present and null. "title" and "body" are null when
 * absent or null. For example, a bundle holding only "URL" = "x" yields SubPageFragmentArgs("x",
 * TitleId.DEFAULT, null, null).
 */
package app.oneid.webview

import android.os.Bundle
import android.os.Parcelable
import com.ixlelia.lhgroupapp.foundation.android.TitleId
import androidx.navigation.NavArgs

data class SubPageFragmentArgs(
    val URL: String,
    val titleId: TitleId = TitleId.DEFAULT,
    val title: String? = null,
    val body: String? = null,
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubPageFragmentArgs {
            // Sets the class loader before any read so that a Parcelable or Serializable titleId
            // is unmarshalled with this class's loader.
            bundle.classLoader = SubPageFragmentArgs::class.java.classLoader
            val URL : String?
            if (bundle.containsKey("URL")) {
                URL = bundle.getString("URL")
                if (URL == null) {
                    throw IllegalArgumentException("Argument \"URL\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"URL\" is missing and does not have an android:defaultValue")
            }
            val titleId : TitleId
            if (bundle.containsKey("titleId")) {
                // The type check reads bundle values only when TitleId can be stored as Parcelable
                // or Serializable; otherwise it throws UnsupportedOperationException even though
                // the key is present.
                if (Parcelable::class.java.isAssignableFrom(TitleId::class.java) || java.io.Serializable::class.java.isAssignableFrom(TitleId::class.java)) {
                    titleId = bundle.get("titleId") as TitleId?
                        ?: throw IllegalArgumentException("Argument \"titleId\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(TitleId::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                titleId = TitleId.DEFAULT
            }
            // Unlike titleId, a present but null title is accepted and stays null.
            val title : String?
            if (bundle.containsKey("title")) {
                title = bundle.getString("title")
            } else {
                title = null
            }
            val body : String?
            if (bundle.containsKey("body")) {
                body = bundle.getString("body")
            } else {
                body = null
            }
            return SubPageFragmentArgs(URL, titleId, title, body)
        }
    }
}
