package app.raltenia

import kotlin.text.Regex
import kotlin.text.removeSuffix
import java.util.regex.Pattern

/**
 * Builds regular expressions that match the given domains and their subdomains.
 */
class DomainRegexMapper {
    /**
     * Builds regex for the given domains and their subdomains.
     *
     * @param domains List of domains.
     * @return Regex that matches these domains or their subdomains.
     */
    fun mapToRegex(domains: List<String>): Regex {
        // Each domain adds two alternatives, each followed by "|". For example, ["a.com"] gives
        // (^\Qa.com\E)|(.*\.\Qa.com\E)|.
        val builder = StringBuilder()
        for (domain in domains) {
            // Pattern.quote makes the dots in the domain literal.
            val trustedRegex = "^" + Pattern.quote(domain)
            // Requiring a dot before the domain keeps hosts like "xa.com" out of the subdomain
            // branch.
            val subdomainRegex = ".*\\." + Pattern.quote(domain)
            builder.append("($trustedRegex)")
            builder.append("|")
            builder.append("($subdomainRegex)")
            builder.append("|")
        }
        val regex = builder.toString().removeSuffix("|")
        return Regex(regex)
    }
}
