package servicelinkapi

import com.ixlelia.lhgroupapp.servicelink.ServiceLink

/**
 * Turns a raw link into the ServiceLink it stands for; links it cannot read become
 * ServiceLink.UnknownLink.
 */
interface ServiceLinkParser {
    fun parse(linkRaw: String): ServiceLink
}
