package lanbeRix

import A.L_2
import app.brirofen.BriroFenCard
import app.brirofen.BriroFenCardUiModel
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerDefaults
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage
import spacing.getMarginMedium
import spacing.getMarginXLarge

/**
 * A banner image, a horizontal pager of fare cards and a page indicator.
 * The banner shown is the one matching the current pager page.
 *
 * @param modifier The modifier applied to the pager.
 * @param bannerUrls Banner image URLs, one per page.
 * @param cards Cards shown in the pager.
 */
@Composable
internal fun LanbeRix(
    modifier: Modifier = Modifier,
    bannerUrls: List<String>,
    cards: List<BriroFenCardUiModel>
) {

    // pageCount is a lambda, so the pager follows the current size of cards.
    val pagerState = rememberPagerState(pageCount = { cards.size })

    // Despite the name, this is a fixed-duration tween, not a spring: every snap takes 800 ms
    // whatever distance is left.
    val fixedSpring = tween<Float>(
        durationMillis = 800,
        easing = L_2.c(),
    )

    // With a threshold of 0.30f, a drag past 30% of the page width settles on the neighbouring
    // page. A shorter drag snaps back.
    val snapFlingBehavior = PagerDefaults.flingBehavior(
        state = pagerState,
        snapAnimationSpec = fixedSpring,
        snapPositionalThreshold = 0.30f
    )

    // Box draws in order, so the pager sits over the banner and the indicator on top. The caller's
    // modifier goes to the pager, not to this Box.
    Box(
        modifier = Modifier
    ) {
        // bannerUrls needs an entry for every page index. Even with no cards, currentPage is 0 and
        // bannerUrls[0] is read.
        AsyncImage(
            model = bannerUrls[pagerState.currentPage],
            contentDescription = null,
            modifier = Modifier.aspectRatio(16f / 9f),
            contentScale = ContentScale.Crop,
        )

        // Each page's content is keyed by its card model, so a page whose model changes starts
        // with fresh composition state.
        HorizontalPager(
            state = pagerState,
            modifier = modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = getMarginXLarge()),
            pageSpacing = getMarginMedium(),
            flingBehavior = snapFlingBehavior
        ) { page ->
            key(cards[page]) {
                BriroFenCard(card = cards[page])
            }
        }

        LanbeRixIndicator(
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .padding(bottom = 140.dp),
            count = cards.size,
            selectedIndex = pagerState.currentPage
        )
    }
}
