package availability

import app.fastlane2.FastLane

/**
 * A fast lane offer can be shown only when the bound has one with a link to book it.
 */
fun isFastLaneAvailable(fastLane: FastLane?): Boolean = fastLane != null && fastLane.url.isNotBlank()
