/*
 * Draws a horizontal chain of RouteSegment objects built by SegmentFactory from FlightCard models.
 * Each segment's anchorView is placed in an external ViewGroup supplied through setPartsLayout.
 * setCards and setCurrentCard rebuild the segments through refreshCards, and setCurrentCard also
 * runs an eased 0→1 animation. That animation's progress drives the current segment's partial path
 * and transition. onDraw layers its passes in a fixed order, picking segments by where they sit
 * relative to the current card. getScrollOffset turns a pager position into a horizontal scroll
 * value centred on the screen.
 */
package app.cardstack.layout

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator
import app.cards.FlightCard
import app.ui.extensions.setVisibleOrGone

internal class CardStackView(context: Context) : View(context) {
    /**
     * Segments currently attached; refreshCards replaces this list and removes the old anchors
     * from partsLayout.
     */
    private var cardViews: List<RouteSegment> = ArrayList()

    private var cardModels: List<FlightCard> = emptyList()
    private var currentCard: FlightCard? = null
    var partClickListener: ((FlightCard) -> Unit)? = null
    /**
     * Starts at 1, so the current segment is drawn complete until an animation runs. During an
     * animation it moves from 0 to 1.
     */
    private var animationProgress: Float = 1f
    private var partsLayout: ViewGroup? = null

    private val layoutMetrics: CardLayoutMetrics = CardLayoutMetrics(context.resources.displayMetrics)
    private val cardArranger: SegmentFactory = SegmentFactory(context, layoutMetrics)

    /**
     * Set this before setCards or setCurrentCard. While it is null, the add and remove calls on
     * anchor views are skipped.
     */
    fun setPartsLayout(layout: ViewGroup) {
        partsLayout = layout
    }

    fun setCards(cards: List<FlightCard>) {
        cardModels = cards
        refreshCards()
    }

    fun setCurrentCard(card: FlightCard) {
        currentCard = card
        refreshCards()
        startAnimationIfNeeded()
    }

    fun setOnPartClickListener(listener: (FlightCard) -> Unit) {
        partClickListener = listener
    }

    /**
     * The listener is read at this moment, so set it before setCards or setCurrentCard. A listener
     * set later does not reach segments that already exist.
     */
    private fun attachCardViews(cards: List<FlightCard>): List<RouteSegment> {
        val segments = cardArranger.layoutSegments(cards)

        segments.forEachIndexed { _, segment ->
            partsLayout?.addView(segment.anchorView)
            segment.setOnCardClickListener(partClickListener)
        }
        return segments
    }

    /**
     * New anchors are attached before the comparison. Old anchors are removed only when the lists
     * differ, followed by invalidate and requestLayout so onMeasure and onDraw run again.
     */
    private fun refreshCards() {
        val viewSegments = attachCardViews(cardModels)
        if (viewSegments == cardViews) return
        cardViews.forEach { card ->
            partsLayout?.removeView(card.anchorView)
        }
        cardViews = viewSegments

        invalidate()
        requestLayout()
    }

    /**
     * Width is the sum of every segment's offsetX plus centerX, while height is fixed. Three
     * segments with offsetX 200 on a 1080 px screen give 600 + 540 = 1140. An empty list makes the
     * view GONE.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        updateVisibility()
        var totalWidth = 0f
        cardViews.forEach { totalWidth += it.offsetX }
        setMeasuredDimension((totalWidth + layoutMetrics.centerX).toInt(), layoutMetrics.totalHeight)
    }

    private fun updateVisibility() {
        setVisibleOrGone(cardViews.isNotEmpty())
    }

    /**
     * Later passes paint over earlier ones, so reordering these calls changes what ends up
     * visible.
     */
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawAllCards(canvas)
        drawCardBackgrounds(canvas)
        drawCardsFromCurrent(canvas)
        drawStackCards(canvas)
        drawCardsBehindCurrent(canvas)
        drawPreviousCard(canvas)
        drawCurrentCard(canvas)
    }

    private fun drawAllCards(canvas: Canvas) {
        cardViews.forEach { card -> card.drawPath(canvas) }
    }

    private fun drawCardBackgrounds(canvas: Canvas) {
        cardViews.forEach { card -> card.drawBaseLine(canvas) }
    }

    /**
     * Keeps the current segment and everything after it. The result is empty when currentCard is
     * null or not in the list.
     */
    private fun drawCardsFromCurrent(canvas: Canvas) {
        cardViews.dropWhile { it.card != currentCard }.forEach { card -> card.drawStartAnchor(canvas) }
    }

    /**
     * With the current card at index 3, this gives indices 1 and 2; index 0 is drawn by
     * drawPreviousCard. With no match, takeWhile returns every segment.
     */
    private fun drawCardsBehindCurrent(canvas: Canvas) {
        cardViews.takeWhile { it.card != currentCard }.drop(1).forEach { card -> card.drawEndAnchor(canvas) }
    }

    /**
     * Takes the first segment in the list, not the one just before the current card.
     */
    private fun drawPreviousCard(canvas: Canvas) {
        val previousCard = cardViews.takeWhile { it.card != currentCard }.firstOrNull()
        previousCard?.drawEnd(canvas)
    }

    /**
     * Segments before the current one get the full highlight. The current one gets a path scaled
     * by animationProgress.
     */
    private fun drawStackCards(canvas: Canvas) {
        cardViews.takeWhile { it.card != currentCard }.forEach { card -> card.drawHighlightPath(canvas) }
        cardViews.firstOrNull { card -> card.card == currentCard }?.drawPartialPath(canvas, animationProgress)
    }

    private fun drawCurrentCard(canvas: Canvas) {
        cardViews.firstOrNull { card -> card.card == currentCard }?.drawTransition(canvas, animationProgress)
    }

    /**
     * Returns without animating while no current card is set.
     */
    private fun startAnimationIfNeeded() {
        if (cardModels == null || currentCard == null) return

        startAnimation()
    }

    /**
     * The animator runs 600 ms. Each frame stores the eased value and invalidates, and the eased
     * value shapes the partial path and transition of the current segment.
     */
    private fun startAnimation() {
        ValueAnimator.ofFloat(0f, 1f).apply {
            addUpdateListener { updateAnimatedProgress(this@CardStackView, it) }
            duration = 600
            interpolator = Interpolator { time -> easeOutQuint(time) }
            start()
        }
        invalidate()
    }

    private fun updateAnimatedProgress(pathDraw: CardStackView, valueAnimator: ValueAnimator) {
        pathDraw.animationProgress = valueAnimator.animatedValue as Float
        pathDraw.invalidate()
    }

    /**
     * Computes (t−1)^5 + 1. For t = 0.5 that is 1 − 0.03125 = 0.96875, so most of the motion
     * happens early.
     */
    private fun easeOutQuint(t: Float): Float {
        val shifted = t - 1
        return shifted * shifted * shifted * shifted * shifted + 1
    }

    /**
     * A missing segment at position gives x 0, and a missing next segment holds the current x. For
     * currentX 300, nextX 700, offset 0.25 and a 1080 px screen: 400 − 540 = −140.
     */
    fun getScrollOffset(position: Int, positionOffset: Float): Float {
        val screenWidth = context.resources.displayMetrics.widthPixels
        val currentX = getCardXPosition(position) ?: 0
        val nextX = getCardXPosition(position + 1) ?: currentX

        val interpolatedX = LinearInterpolator().getInterpolation(positionOffset) * (nextX - currentX) + currentX
        return interpolatedX - (screenWidth / 2)
    }

    private fun getCardXPosition(orderNumber: Int): Int? =
            cardViews.getOrNull(orderNumber)?.position?.x
}
