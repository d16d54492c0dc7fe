package boardingpass.shared

import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File

/** Hands a decrypted wallet pass (.pkpass, in the app's cache) to the app that opens such passes. */
class SecondaryAction(private val activity: Activity) {

    fun execute(file: File) {
        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.fileprovider", file)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.apple.pkpass").addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }
}
