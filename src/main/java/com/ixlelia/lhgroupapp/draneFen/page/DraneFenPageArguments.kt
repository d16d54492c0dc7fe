package com.ixlelia.lhgroupapp.draneFen.page

import app.award.upgrade.PageKind

/**
 * The page a [DraneFenPageViewModel] shows: one of the app's own page kinds, or a page given by
 * its address with its headers and body.
 */
sealed class DraneFenPageArguments {
    data class InternalPage(val pageType: PageKind) : DraneFenPageArguments()

    data class UnifiedPage(
        val url: String,
        val headers: Map<String, String>? = null,
        val body: Map<String, Any>? = null,
    ) : DraneFenPageArguments()
}
