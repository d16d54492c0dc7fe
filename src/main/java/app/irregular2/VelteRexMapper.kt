/*
 * Builds a stream of VelteRexUiModel from an IrregularMessage. Title, text and url are localized
 * once per call. A blocked url is logged and cleared. The three strings then form the BannerKey
 * whose collapsed state drives each emission. Visibility comes from VelteRexFilter.
 */
package app.irregular2

import io.reactivex.rxjava3.core.Flowable
import app.locale2.ifBlankOr
import app.locale4.LocalePreferenceString
import app.urls.UrlFilter
import irreg.IrregularMessage
import irreg.IrregularMessageCategory
import logging.ErrorLog

class VelteRexMapper(
    private val translator: LocalePreferenceString,
    private val visibilityMapper: VelteRexFilter,
    private val collapsedStateHandler: CollapsedBannerStore,
    private val urlValidator: UrlFilter
) {

    private fun translate(messageTexts: Map<String, String>?): String {
        val text = messageTexts?.let { translator.localize(it) }
        return text.ifBlankOr("")
    }

    fun map(
        velteRex: IrregularMessage,
        messageType: IrregularMessageCategory?
    ): Flowable<VelteRexUiModel> {
        val title = translate(velteRex.title)
        val text = translate(velteRex.text)
        // Trimming turns a url of only spaces into an empty one, which counts as no link.
        var url = translate(velteRex.url).trim()

        // An empty url skips the block check.
        if (url.isNotEmpty() && urlValidator.isBlocked(url)) {
            ErrorLog.report(
                Throwable(),
                "Invalid url set in irregular message: $url"
            )
            // With the url cleared, the banner is built as not interactable.
            url = ""
        }

        // The key is built after the url check. A message with a blocked url therefore shares its
        // collapsed state with one that has the same title and text and no url.
        val bannerKey = BannerKey(title, text, url)
        // Each change to the collapsed set emits a new model, and visibility is computed again for
        // each one.
        return collapsedStateHandler.observeCollapsed(bannerKey).map { isCollapsed ->
            VelteRexUiModel(
                title = title,
                text = text,
                url = url,
                visible = visibilityMapper.isDisplayable(velteRex, title),
                isCollapsed = isCollapsed,
                type = messageType
            )
        }
    }
}
