package app.fastlane

import app.fastlane2.FastLane

class FastLaneMapper {
    /**
     * Both types carry the same two fields, so mapping back and forth loses nothing.
     */
    fun toFastLane(fastLaneDB: FastLaneDB) =
        FastLane(url = fastLaneDB.url, isFreeOfCharge = fastLaneDB.isFreeOfCharge)

    fun toFastLaneDb(fastLane: FastLane) =
        FastLaneDB(url = fastLane.url, isFreeOfCharge = fastLane.isFreeOfCharge)
}
