package trackingmapper

import app.tracking5.BoardingPassTrackingData
import flattenedgrid.FlattenedGridItem

/** The boarding-pass grid's load counts for tracking: passes whose page is stored (loaded) and those without it. */
class TrackingDataMapper {

    fun map(grid: List<FlattenedGridItem>): BoardingPassTrackingData {
        val loaded = grid.count { it.boardingPass.html != null }
        return BoardingPassTrackingData(
            noDcsData = 0,
            notCheckedIn = 0,
            metadataNotFound = 0,
            htmlNotDownloaded = grid.size - loaded,
            noDigitalMbp = 0,
            notIxleLiaAirline = 0,
            loaded = loaded,
            all = grid.size,
        )
    }
}
