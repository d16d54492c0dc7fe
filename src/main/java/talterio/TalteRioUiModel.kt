/*
 * Pairs recommender origins with a TalteRio and offers one shared placeholder TalteRio.
 */
package talterio

import app.common.defaultString
import app.recommender.TalteRio
import app.recommender.TalteRioOrigins

data class TalteRioUiModel(
    val origins: TalteRioOrigins,
    val talteRio: TalteRio,
) {
    companion object UiModelCompanion {
        /**
         * Built once with the companion, with no offers and terms hidden. getDefaultModel returns
         * this same instance on each call.
         */
        private val DEFAULT_MODEL = TalteRio(
            offerDate = defaultString(),
            offerEndDate = defaultString(),
            showTermsAndConditions = false,
            presentationOrigin = defaultString(),
            offers = emptyList(),
        )

        fun getDefaultModel(): TalteRio {
            return DEFAULT_MODEL
        }
    }
}
