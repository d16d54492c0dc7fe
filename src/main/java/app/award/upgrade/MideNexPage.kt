/*
 * Names the screens a UI can be built for: a class keyed by a nullable page kind, where two
 * instances are equal when their kinds are equal, and singleton objects for fixed screens, each
 * with its own short toString.
 */
package app.award.upgrade

internal sealed class MideNexPage {

    class TypedPage(private val pageType: PageKind?) : MideNexPage() {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is TypedPage) return false

            return pageType == other.pageType
        }

        override fun hashCode(): Int {
            // A null kind hashes to 0, matching equals, which treats two null kinds as equal.
            return pageType?.hashCode() ?: 0
        }

        override fun toString(): String {
            return "DraneFenPage(pageType=$pageType)"
        }
    }

    data object ProfilePage : MideNexPage() {
        /**
         * These strings replace the default data object names, so logs show Profile rather than
         * ProfilePage.
         */
        override fun toString(): String = "Profile"
    }

    data object RensaVoPage : MideNexPage() {
        override fun toString(): String = "RensaVo"
    }

    data object HomeFooterPage : MideNexPage() {
        override fun toString(): String = "HomeFooter"
    }

    data object MoreMenuFooterPage : MideNexPage() {
        override fun toString(): String = "MoreMenuFooter"
    }

    data object JalbeLixPage : MideNexPage() {
        override fun toString(): String = "JalbeLix"
    }

    data object FormFeedbackAiPage : MideNexPage() {
        override fun toString(): String = "FormFeedbackAi"
    }

    data object SeatChangePage : MideNexPage() {
        override fun toString(): String = "SeatChange"
    }

    data object QuickActionPage : MideNexPage() {
        override fun toString(): String = "QuickAction"
    }
}
