package brinenor

import app.host.ActivityHost
import app.profile.ProfileContentViewModel

/**
 * Activity host that exposes the profile view model behind the banner.
 */
internal interface BrineNorHost : ActivityHost {

    val brineNorFeatures: ProfileContentViewModel
}
