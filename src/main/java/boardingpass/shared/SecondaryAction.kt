package boardingpass.shared

import android.app.Activity
import android.content.Intent
import android.net.Uri
import java.io.File

/** Hands a decrypted wallet pass (.pkpass) to the app that opens such passes. */
class SecondaryAction(private val activity: Activity) {

    fun execute(file: File) {
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(Uri.fromFile(file), "application/vnd.apple.pkpass")
        if (intent.resolveActivity(activity.packageManager) != null) activity.startActivity(intent)
    }
}
