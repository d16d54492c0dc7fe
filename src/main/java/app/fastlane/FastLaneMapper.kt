package app.fastlane

import app.fastlane2.FastLane

class FastLaneMapper {
    /**
     * Only the flag name differs between the two types, so mapping back and forth loses nothing.
     */
    fun toFastLane(fastLaneDB: FastLaneDB) =
        FastLane(url = fastLaneDB.url, freeOfCharge = fastLaneDB.isFreeOfCharge)

    fun toFastLaneDb(fastLane: FastLane) =
        FastLaneDB(url = fastLane.url, isFreeOfCharge = fastLane.freeOfCharge)
}
