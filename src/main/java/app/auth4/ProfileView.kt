package app.auth4

import android.content.Intent
import app.host.ActivityHost
import com.ixlelia.lhgroupapp.login.databinding.FragmentOneidProfileBinding
import com.ixlelia.lhgroupapp.login.profile.ProfileViewModel
import ui.fragment.SecureWindowHost

/**
 * Screen contract driven by ProfilePresenter, which reads getProfileData() and getProfileModel() once it has
 * the view.
 */
interface ProfileView : ActivityHost, SecureWindowHost {

    fun showError()

    fun getProfileData(): ProfileViewModel

    fun getProfileModel(): FragmentOneidProfileBinding

    fun showLoading()

    fun hideLoading()

    fun showContent()

    fun openIntent(intent: Intent)
}
