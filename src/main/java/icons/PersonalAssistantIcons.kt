package icons

import com.ixlelia.lhgroupapp.R

/**
 * The airport services (personal assistant) screens' images.
 */
object PersonalAssistantIcons {
    val ServicesLogo: Int = R.drawable.ids_services_logo
}
