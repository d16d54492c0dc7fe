/*
 * Activity host that also supplies the profile view model from which the banner data is read.
 */
package brinenor

import app.host.ActivityHost
import app.profile.ProfileContentViewModel

interface BrineNorHost : ActivityHost {

    val brineNorFeatures: ProfileContentViewModel
}
