/*
 * Builds the home screen body as a function object that is called with a composer and a change
 * mask. Content opens an outer column tied to scrollState and an inner column inside it. The inner
 * column holds a header box (profile image, optional Lannetix badge, header), followed by the
 * profile card, the TalteRio section, an optional promo card, the NorriNo section and the bottom
 * content. Every user action becomes a HomeUiEvent through a companion helper and goes to onEvent.
 * The four node setup blocks are matched by composer.t() calls in reverse order, and every
 * composer.T call has a later composer.N.
 */
package app.home.ui

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.d0_2
import androidx.compose.foundation.layout.g_2
import androidx.compose.foundation.layout.s0_2
import androidx.compose.foundation.p0_2
import androidx.compose.runtime.C1_2
import androidx.compose.runtime.j_2
import androidx.compose.runtime.l_2
import androidx.compose.ui.Modifier
import androidx.compose.ui.e_2
import androidx.compose.ui.i_2
import androidx.compose.ui.layout.L_2
import norrino.NorriNoEntryPoint
import norrino.NorriNoEvent
import talterio.TalteRioAction
import talterio.TalteRioState
import talterio.TalteRioUiModel
import app.lannetix.LannetixConnectionStatus
import app.lannetix.badge.LannetixStatusBadge
import app.recommender.TalteRioOffer
import app.recommender.TalteRioOrigin
import app.resources3.ResourceIds
import card.InfoCard
import com.ixlelia.lhgroupapp.home.HomeUiEvent
import designsystem.SpacerMLarge
import designsystem.getMarginDefault
import designsystem.getMarginLarge
import designsystem.getMarginMLarge
import home.ScreenState
import member.MemberCardData
import promo.PromoCardAction
import user.StatusLevel
import user.UserState
import x0.h_2

/**
 * The five constructor values are the only inputs: scrollState drives the outer column,
 * screenState feeds every section, profileTitle goes to ProfileCard, onEvent receives all events
 * and theme goes only to NorriNoSection.
 */
private class HomeScreenContentLambda(
    private val scrollState: ScrollState,
    private val screenState: ScreenState,
    private val profileTitle: String,
    private val onEvent: (HomeUiEvent) -> Unit,
    private val theme: HomeScreenTheme,
) : (j_2, Int) -> Unit {

    /**
     * All the work happens in Content, called with the same composer and mask.
     */
    override fun invoke(composer: j_2, changed: Int) {
        Content(composer, changed)
    }

    /**
     * composer.z() returns Any?, so each cached callback is cast back to its lambda type, and this
     * annotation covers those casts.
     */
    @Suppress("UNCHECKED_CAST")
    fun Content(composer: j_2, changed: Int) {
        // The skip path runs only when the low two bits of changed equal 2 and composer.i() is
        // true; then only composer.J() is called. For example, changed = 6 gives 6 and 3 = 2 and
        // may skip, while changed = 3 gives 3 and goes straight on.
        if ((changed and 3) == 2 && composer.i()) {
            composer.J()
            return
        }
        // The same l_2.M() check wraps l_2.T() at the end, so U and T stay paired.
        if (l_2.M()) {
            l_2.U(
                1199068271, changed, -1, "com.ixlelia.lhgroupapp.home.ui.HomeScreen.<anonymous>.<anonymous> (HomeScreen.kt:146)"
            )
        }
        val modifierCompanion: Modifier.Companion = Modifier
        // In d0_2.m the mask 7 (binary 111) flags the first three 0.0F values as defaults, so only
        // the fourth, getMarginDefault, is given. s0_2.f uses mask 1 the same way, and p0_2.g uses
        // mask 14 (binary 1110), which flags false, null and false after scrollState.
        val outerColumnModifier = d0_2.m(
            p0_2.g(s0_2.f(modifierCompanion, 0.0F, 1, null), scrollState, false, null, false, 14, null), 0.0F, 0.0F,
            0.0F, getMarginDefault(composer, 0), 7, null
        )
        val alignmentCompanion: e_2.a_2 = e_2.a
        val horizontalAlignment: e_2.b_2 = alignmentCompanion.g()
        val arrangement: g_2 = g_2.a

        // Outer scrolling column
        val outerColumnPolicy: L_2 = androidx.compose.foundation.layout.p_2.a(arrangement.f(), horizontalAlignment, composer, 48)
        // Every node block follows one order. First the policy, key hash, locals and materialized
        // modifier are read and composer.j() is checked. Then composer.E() is called, followed by
        // composer.I(factory) if composer.f() is true or composer.q() otherwise. Last, the policy,
        // locals, key hash and modifier go through the updater. The inner, header and badge blocks
        // repeat this step for step.
        val outerColumnKeyHash = androidx.compose.runtime.g_2.a(composer, 0)
        val outerColumnLocals = composer.p()
        val outerColumnMaterialized = i_2.e(composer, outerColumnModifier)
        val nodeCompanion: androidx.compose.ui.node.g_2.a_2 = androidx.compose.ui.node.g_2.g0
        val outerColumnFactory = nodeCompanion.a()
        if (composer.j() == null) {
            androidx.compose.runtime.g_2.c()
        }
        composer.E()
        if (composer.f()) {
            composer.I(outerColumnFactory)
        } else {
            composer.q()
        }
        val outerColumnUpdater = C1_2.a(composer)
        C1_2.c(outerColumnUpdater, outerColumnPolicy, nodeCompanion.c())
        C1_2.c(outerColumnUpdater, outerColumnLocals, nodeCompanion.e())
        val outerColumnSetKeyHash = nodeCompanion.b()
        // The key hash goes through r and G only when the updater's f() is true or its z() differs
        // from outerColumnKeyHash; an unchanged hash skips both calls.
        if (outerColumnUpdater.f() || outerColumnUpdater.z() != outerColumnKeyHash) {
            outerColumnUpdater.r(outerColumnKeyHash)
            outerColumnUpdater.G(outerColumnKeyHash, outerColumnSetKeyHash)
        }
        C1_2.c(outerColumnUpdater, outerColumnMaterialized, nodeCompanion.d())
        // columnScope is later passed as the first argument to SpacerMLarge and HomeBottomContent.
        val columnScope = androidx.compose.foundation.layout.r_2.a

        // Inner column
        val innerColumnPolicy: L_2 = androidx.compose.foundation.layout.p_2.a(arrangement.f(), alignmentCompanion.k(), composer, 0)
        val innerColumnKeyHash = androidx.compose.runtime.g_2.a(composer, 0)
        val innerColumnLocals = composer.p()
        // The inner column gets the plain Modifier; scrolling and the margin sit only on the outer
        // column's modifier.
        val innerColumnMaterialized = i_2.e(composer, modifierCompanion)
        val innerColumnFactory = nodeCompanion.a()
        if (composer.j() == null) {
            androidx.compose.runtime.g_2.c()
        }
        composer.E()
        if (composer.f()) {
            composer.I(innerColumnFactory)
        } else {
            composer.q()
        }
        val innerColumnUpdater = C1_2.a(composer)
        C1_2.c(innerColumnUpdater, innerColumnPolicy, nodeCompanion.c())
        C1_2.c(innerColumnUpdater, innerColumnLocals, nodeCompanion.e())
        val innerColumnSetKeyHash = nodeCompanion.b()
        if (innerColumnUpdater.f() || innerColumnUpdater.z() != innerColumnKeyHash) {
            innerColumnUpdater.r(innerColumnKeyHash)
            innerColumnUpdater.G(innerColumnKeyHash, innerColumnSetKeyHash)
        }
        C1_2.c(innerColumnUpdater, innerColumnMaterialized, nodeCompanion.d())

        // Header box
        val headerModifier = s0_2.h(modifierCompanion, 0.0F, 1, null)
        val headerPolicy: L_2 = BoxKt.g(alignmentCompanion.o(), false)
        val headerKeyHash = androidx.compose.runtime.g_2.a(composer, 0)
        val headerLocals = composer.p()
        val headerMaterialized = i_2.e(composer, headerModifier)
        val headerFactory = nodeCompanion.a()
        if (composer.j() == null) {
            androidx.compose.runtime.g_2.c()
        }
        composer.E()
        if (composer.f()) {
            composer.I(headerFactory)
        } else {
            composer.q()
        }
        val headerUpdater = C1_2.a(composer)
        C1_2.c(headerUpdater, headerPolicy, nodeCompanion.c())
        C1_2.c(headerUpdater, headerLocals, nodeCompanion.e())
        val headerSetKeyHash = nodeCompanion.b()
        if (headerUpdater.f() || headerUpdater.z() != headerKeyHash) {
            headerUpdater.r(headerKeyHash)
            headerUpdater.G(headerKeyHash, headerSetKeyHash)
        }
        C1_2.c(headerUpdater, headerMaterialized, nodeCompanion.d())
        val imageUrl: String?
        val statusLevel: StatusLevel
        // Only a LoggedIn user supplies an image URL and status level; any other UserState gives
        // null and StatusLevel.empty().
        if (screenState.userState is UserState.LoggedIn) {
            imageUrl = (screenState.userState as UserState.LoggedIn).imageUrl
            statusLevel = (screenState.userState as UserState.LoggedIn).statusLevel
        } else {
            statusLevel = StatusLevel.empty()
            imageUrl = null
        }
        val cardData = screenState.memberInfo.cardData
        val dashboardState = screenState.dashboardState
        // Inside the header box the children come in this order: image, optional badge, then
        // HomeHeader.
        HomeHeaderImage(imageUrl, composer, 0)
        // This T and the N after the if form a pair whether or not the badge block runs.
        composer.T(1391891752)
        // Every status except Unavailable shows the badge.
        if (screenState.lannetixStatus != LannetixConnectionStatus.Unavailable) {
            // Lannetix badge box
            val badgeModifier = d0_2.k(modifierCompanion, getMarginDefault(composer, 0), 0.0F, 2, null)
            val badgePolicy: L_2 = BoxKt.g(alignmentCompanion.o(), false)
            val badgeKeyHash = androidx.compose.runtime.g_2.a(composer, 0)
            val badgeLocals = composer.p()
            val badgeMaterialized = i_2.e(composer, badgeModifier)
            val badgeFactory = nodeCompanion.a()
            if (composer.j() == null) {
                androidx.compose.runtime.g_2.c()
            }
            composer.E()
            if (composer.f()) {
                composer.I(badgeFactory)
            } else {
                composer.q()
            }
            val badgeUpdater = C1_2.a(composer)
            C1_2.c(badgeUpdater, badgePolicy, nodeCompanion.c())
            C1_2.c(badgeUpdater, badgeLocals, nodeCompanion.e())
            val badgeSetKeyHash = nodeCompanion.b()
            if (badgeUpdater.f() || badgeUpdater.z() != badgeKeyHash) {
                badgeUpdater.r(badgeKeyHash)
                badgeUpdater.G(badgeKeyHash, badgeSetKeyHash)
            }
            C1_2.c(badgeUpdater, badgeMaterialized, nodeCompanion.d())
            val lannetixStatus = screenState.lannetixStatus
            // This caching pattern repeats for every callback below. If composer.S(onEvent) is
            // true or composer.z() returns j_2.a.a(), a new lambda is built and passed to
            // composer.r; otherwise the value from z() is reused. Each use sits inside its own
            // T(5004770)/N pair.
            composer.T(5004770)
            val badgeClickChanged = composer.S(onEvent)
            var badgeClickCache: Any? = composer.z()
            if (badgeClickChanged || badgeClickCache == j_2.a.a()) {
                badgeClickCache = { onLannetixBadgeClick(onEvent) }
                composer.r(badgeClickCache)
            }
            val onBadgeClick = badgeClickCache as () -> Unit
            composer.N()
            LannetixStatusBadge(lannetixStatus, onBadgeClick, composer, 0, 0)
            composer.t()
        }
        composer.N()
        // The last argument ORs StatusLevel.$stable shifted by 9 with MemberCardData.$stable
        // shifted by 12. These positions match statusLevel and cardData, the fourth and fifth
        // arguments, at three bits each. With both flags at 1, the value is 512 or 4096 = 4608.
        HomeHeader(
            screenState.headerState, screenState.userState is UserState.LoggedIn, screenState.norriNoState.summary,
            statusLevel, cardData, dashboardState, onEvent, composer,
            (StatusLevel.`$stable` shl 9) or (MemberCardData.`$stable` shl 12)
        )
        // This t() pairs with the header box block, so the profile card and later sections follow
        // the box inside the inner column.
        composer.t()
        val profileState = screenState.profileState
        composer.T(5004770)
        val profileClickChanged = composer.S(onEvent)
        var profileClickCache: Any? = composer.z()
        if (profileClickChanged || profileClickCache == j_2.a.a()) {
            profileClickCache = { onProfileClick(onEvent) }
            composer.r(profileClickCache)
        }
        val onProfileCardClick = profileClickCache as () -> Unit
        composer.N()
        ProfileCard(profileState, profileTitle, onProfileCardClick, composer, 0)
        // This T and the N below pair around the spacer check, the same way as the badge's pair.
        composer.T(2035933745)
        // Only the spacer depends on NotAvailable. TalteRioSection is still called
        // with that state and decides its own output.
        if (screenState.talteRioState !is TalteRioState.NotAvailable) {
            SpacerMLarge(columnScope, composer, 6)
        }
        composer.N()
        val recommenderState = screenState.talteRioState
        composer.T(5004770)
        val originSelectedChanged = composer.S(onEvent)
        var originSelectedCache: Any? = composer.z()
        if (originSelectedChanged || originSelectedCache == j_2.a.a()) {
            originSelectedCache = { origin: TalteRioOrigin -> onOriginSelected(onEvent, origin) }
            composer.r(originSelectedCache)
        }
        val onOriginSelectedCallback = originSelectedCache as (TalteRioOrigin) -> Unit
        composer.N()
        composer.T(5004770)
        val offerSelectedChanged = composer.S(onEvent)
        var offerSelectedCache: Any? = composer.z()
        if (offerSelectedChanged || offerSelectedCache == j_2.a.a()) {
            offerSelectedCache = { offer: TalteRioOffer, index: Int -> onOfferSelected(onEvent, offer, index) }
            composer.r(offerSelectedCache)
        }
        val onOfferSelectedCallback = offerSelectedCache as (TalteRioOffer, Int) -> Unit
        composer.N()
        composer.T(5004770)
        val originClickedChanged = composer.S(onEvent)
        var originClickedCache: Any? = composer.z()
        if (originClickedChanged || originClickedCache == j_2.a.a()) {
            originClickedCache = { origin: String, index: Int -> onOriginClicked(onEvent, origin, index) }
            composer.r(originClickedCache)
        }
        val onOriginClickedCallback = originClickedCache as (String, Int) -> Unit
        composer.N()
        composer.T(5004770)
        val itemToggledChanged = composer.S(onEvent)
        var itemToggledCache: Any? = composer.z()
        if (itemToggledChanged || itemToggledCache == j_2.a.a()) {
            itemToggledCache = { uiModel: TalteRioUiModel, toggled: Boolean -> onItemToggled(onEvent, uiModel, toggled) }
            composer.r(itemToggledCache)
        }
        val onItemToggledCallback = itemToggledCache as (TalteRioUiModel, Boolean) -> Unit
        composer.N()
        // The trailing 32 (binary 100000) flags the sixth argument, 0L, as a default, so
        // TalteRioSection uses its own value there.
        TalteRioSection(
            recommenderState, onOriginSelectedCallback, onOfferSelectedCallback, onOriginClickedCallback,
            onItemToggledCallback, 0L, composer, 0, 32
        )
        // The promo card is emitted only when promoCardState.isVisible; this T and the N after the
        // if pair either way.
        composer.T(2035984415)
        if (screenState.promoCardState.isVisible) {
            // Mask 13 (binary 1101) flags the first, third and fourth values as defaults, so only
            // getMarginMLarge in the second slot is given. The inner d0_2.k uses mask 2, as the
            // badge does.
            val promoCardModifier = d0_2.m(
                d0_2.k(modifierCompanion, getMarginLarge(composer, 0), 0.0F, 2, null), 0.0F, getMarginMLarge(composer, 0),
                0.0F, 0.0F, 13, null
            )
            val promoCardTitle = h_2.c(ResourceIds.promoCardTitle, composer, 0)
            val promoCardText = h_2.c(ResourceIds.promoCardText, composer, 0)
            val promoCardButton = h_2.c(ResourceIds.promoCardButton, composer, 0)
            composer.T(5004770)
            val promoClickChanged = composer.S(onEvent)
            var promoClickCache: Any? = composer.z()
            if (promoClickChanged || promoClickCache == j_2.a.a()) {
                promoClickCache = { onPromoCardClick(onEvent) }
                composer.r(promoClickCache)
            }
            val onPromoClick = promoClickCache as () -> Unit
            composer.N()
            // Mask 15646 (binary 11110100011110) flags every null, false and 0 argument as a
            // default; only the modifier, the three strings and onPromoClick are given.
            InfoCard(
                promoCardModifier, null, null, null, null, promoCardTitle, promoCardText, promoCardButton, null,
                onPromoClick, false, 0, null, null, composer, 0, 0, 15646
            )
        }
        composer.N()
        val finderState = screenState.norriNoState
        composer.T(5004770)
        val entryPointChanged = composer.S(onEvent)
        var entryPointCache: Any? = composer.z()
        if (entryPointChanged || entryPointCache == j_2.a.a()) {
            entryPointCache = { clickType: NorriNoEntryPoint -> onEntryPointClick(onEvent, clickType) }
            composer.r(entryPointCache)
        }
        val onEntryPointClickCallback = entryPointCache as (NorriNoEntryPoint) -> Unit
        composer.N()
        composer.T(5004770)
        val finderCloseChanged = composer.S(onEvent)
        var finderCloseCache: Any? = composer.z()
        if (finderCloseChanged || finderCloseCache == j_2.a.a()) {
            finderCloseCache = { onNorriNoClose(onEvent) }
            composer.r(finderCloseCache)
        }
        val onFinderClose = finderCloseCache as () -> Unit
        composer.N()
        // The trailing 16 (binary 10000) flags the fifth argument, 0L, as a default.
        NorriNoSection(theme, finderState, onEntryPointClickCallback, onFinderClose, 0L, composer, 0, 16)
        // HomeBottomContent gets the whole screenState and onEvent instead of one slice of the
        // state.
        HomeBottomContent(columnScope, screenState, onEvent, composer, 6)
        // These two t() calls pair with the inner column block and then the outer column block.
        composer.t()
        composer.t()
        if (l_2.M()) {
            l_2.T()
        }
    }

    /**
     * Each helper wraps one action in its HomeUiEvent and calls onEvent once, keeping no state.
     */
    companion object {
        /**
         * The origin arrives as a String with its index, unlike onOriginSelected, which takes a
         * TalteRioOrigin and no index.
         */
        private fun onOriginClicked(onEvent: (HomeUiEvent) -> Unit, origin: String, index: Int) {
            onEvent(HomeUiEvent.TalteRio(TalteRioAction.OriginClicked(origin, index)))
        }

        private fun onItemToggled(onEvent: (HomeUiEvent) -> Unit, uiModel: TalteRioUiModel, toggled: Boolean) {
            onEvent(HomeUiEvent.TalteRio(TalteRioAction.ItemToggled(uiModel, toggled)))
        }

        private fun onPromoCardClick(onEvent: (HomeUiEvent) -> Unit) {
            onEvent(HomeUiEvent.PromoCard(PromoCardAction.ButtonClicked))
        }

        private fun onEntryPointClick(onEvent: (HomeUiEvent) -> Unit, clickType: NorriNoEntryPoint) {
            onEvent(HomeUiEvent.NorriNo(NorriNoEvent.EntryPointClicked(clickType)))
        }

        private fun onNorriNoClose(onEvent: (HomeUiEvent) -> Unit) {
            onEvent(HomeUiEvent.NorriNo(NorriNoEvent.CloseClicked))
        }

        private fun onLannetixBadgeClick(onEvent: (HomeUiEvent) -> Unit) {
            onEvent(HomeUiEvent.LannetixBadgeClick)
        }

        private fun onProfileClick(onEvent: (HomeUiEvent) -> Unit) {
            onEvent(HomeUiEvent.ProfileClicked)
        }

        private fun onOriginSelected(onEvent: (HomeUiEvent) -> Unit, origin: TalteRioOrigin) {
            onEvent(HomeUiEvent.TalteRio(TalteRioAction.OriginSelected(origin)))
        }

        /**
         * Both the offer and its index reach OfferSelected unchanged.
         */
        private fun onOfferSelected(onEvent: (HomeUiEvent) -> Unit, selectedOffer: TalteRioOffer, index: Int) {
            onEvent(HomeUiEvent.TalteRio(TalteRioAction.OfferSelected(selectedOffer, index)))
        }
    }
}
