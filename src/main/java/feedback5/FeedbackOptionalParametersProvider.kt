/*
 * Gathers the optional key-value parameters attached to feedback by calling each injected source
 * on every request. Their maps are merged into one FeedbackOptionalParameters. Nothing is cached,
 * so each call reflects the current session, booking and banner state. Map addition keeps the
 * right-hand value on duplicate keys, so sources later in the merge override earlier ones.
 */
package feedback5

import app.refx.RefXSessionStorage
import app.booking.Sha256Hasher
import app.support2.AkamaiErrorInfoProvider
import app.support2.BoundsSummaryFormatter
import app.banner2.BannerVisibilityResolver
import app.quantum.QuantumTagsProvider
import app.feedback.provider.FeedbackOptionsProvider
import com.ixlelia.lhgroupapp.domain.entity.feedback.FeedbackOptionalParameters
import session.OnceSessionIdInteractor
import pnr.provider.FlightInfoProvider

class FeedbackOptionalParametersProvider(
    private val refXSessionParametersStore: RefXSessionStorage,
    private val getOnceSessionIdInteractor: OnceSessionIdInteractor,
    private val boundOptionalFeedbackInteractor: BoundsSummaryFormatter,
    private val ucidProvider: FlightInfoProvider,
    private val getQuantumDataParametersInteractor: QuantumTagsProvider,
    private val akamaiErrorOptionalParametersInteractor: AkamaiErrorInfoProvider,
    private val earlyAccessUserStateInteractor: BannerVisibilityResolver,
    private val hashValueDigest: Sha256Hasher,
) : FeedbackOptionsProvider {
    private fun getEarlyAccessParameters(): Map<String, String> {
        // Early access is reported as "true" only when the banner resolver returns Active. Any
        // other state yields "false", and the key is always present.
        val isEarlyAccessUser = earlyAccessUserStateInteractor.resolveBannerState() ==
            BannerVisibilityResolver.BannerState.Active
        return mapOf(EARLY_ACCESS_KEY to isEarlyAccessUser.toString())
    }

    private fun getOnceSessionIdParameters(): Map<String, String> =
        with(getOnceSessionIdInteractor.getOnceSessionId().orEmpty()) {
            // A null or empty session id leaves the key out entirely rather than sending an empty
            // value.
            if (isEmpty()) {
                emptyMap()
            } else {
                mapOf(FeedbackParameterKey.OnceSessionId.keyName to this)
            }
        }

    private fun getRefXParameters(): Map<String, String> =
        refXSessionParametersStore.load().let {
            mapOf(
                FeedbackParameterKey.RefXSessionId.keyName to it.sessionId,
                FeedbackParameterKey.RefXStartTime.keyName to it.generatedTime,
            )
        }

    private fun getUcidParameters(): Map<String, String> =
        with(getUcid()) {
            if (isEmpty()) {
                emptyMap()
            } else {
                // The UCID is sent only as its hash from the injected SHA-256 hasher. An empty
                // UCID omits the key.
                mapOf(FeedbackParameterKey.UCID.keyName to hashUcid(this))
            }
        }

    private fun getUcid(): String =
        ucidProvider.getUcid().value

    private fun hashUcid(ucid: String): String =
        hashValueDigest.hashString(ucid)

    override fun getOptionalParameters(): FeedbackOptionalParameters {
        val refXParameters = getRefXParameters()
        val onceSessionIdParameters = getOnceSessionIdParameters()
        val ucidParameters = getUcidParameters()
        val earlyAccessParameters = getEarlyAccessParameters()
        val quantumParameters = getQuantumDataParametersInteractor.buildTags()
        val akamaiParameters = akamaiErrorOptionalParametersInteractor.getErrorHeaders()
        // Order matters because Kotlin map addition lets the right operand win. The bounds summary
        // therefore overrides any same-named key from earlier maps; for example, a UCID entry
        // there would replace the hashed one.
        return FeedbackOptionalParameters(
            refXParameters +
                ucidParameters +
                onceSessionIdParameters +
                quantumParameters +
                earlyAccessParameters +
                akamaiParameters +
                boundOptionalFeedbackInteractor.getBoundsSummary(),
        )
    }

    private companion object {
        const val EARLY_ACCESS_KEY = "EarlyAccess"
    }
}
