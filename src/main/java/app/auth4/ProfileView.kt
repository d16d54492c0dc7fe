package app.auth4

import android.content.Intent
import app.host.ActivityHost
import app.profile.ProfileBinding
import com.ixlelia.lhgroupapp.login.profile.ProfileData
import ui.fragment.SecureWindowHost

/**
 * Screen contract driven by ProfilePresenter, which reads profileData and profileModel once it has
 * the view.
 */
interface ProfileView : ActivityHost, SecureWindowHost {

    fun showError()

    val profileData: ProfileData

    val profileModel: ProfileBinding

    fun showLoading()

    fun hideLoading()

    fun showContent()

    fun openIntent(intent: Intent)
}
