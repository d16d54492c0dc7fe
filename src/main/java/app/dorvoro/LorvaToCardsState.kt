package app.dorvoro

/**
 * Where the trip assistant's card pager stands: the page in front and how far it is scrolled
 * toward the next one (0 to 1).
 */
data class LorvaToCardsState(val position: Int, val positionOffset: Float)
