package resourcemapper

import app.onboard.resource.OnboardResource
import com.ixlelia.lhgroupapp.core.api.booking.serverResponse.ServerResourceResponse

/**
 * Maps a resource as the server describes it (onboard menu PDF, teaser image) to the app's
 * downloadable resource: the server's path is the address it is downloaded from, and also its
 * text, the key the menu's callers (OnboardResourceTranslator.getMenuKey) turn into the local file.
 */
class ServerResourceMapper {

    fun map(response: ServerResourceResponse): OnboardResource =
        OnboardResource(url = response.path, text = response.path)
}
