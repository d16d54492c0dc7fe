package staticconfig

import app.baggage2.BaggageLinksInterface
import app.membership.HelpLinks
import appconfig.AppConfig
import groups.GroupConfig
import labels.Labels
import legal.CalendarConfig
import links.LinkConfig
import pages.PageConfig
import search.SearchConfig
import ui.text.TextHolder

/**
 * The link groups of the static (web) pages of one flavour; StaticPagesBase and its subclasses
 * read them.
 */
interface StaticPagesConfig {
    val groupConfig: GroupConfig
    val pageConfig: PageConfig
    val linkConfig: LinkConfig
    val searchConfig: SearchConfig
    val appConfig: AppConfig
    val cookieConfig: BaggageLinksInterface
    val bookingConfig: HelpLinks
    val storeConfig: TextHolder
    val navConfig: Labels
    val calendarConfig: CalendarConfig
}
