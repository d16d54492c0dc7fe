/*
 * Defines the closed set of lounge facilities. Each facility is a singleton that pairs a drawable
 * icon id with a string resource id for its description. FacilityParser produces these objects
 * from raw codes and uses Unknown as its catch-all. The class is sealed, so a when over
 * LoungeFacility can be exhaustive, and adding a subtype makes every such exhaustive when fail to
 * compile until it handles the new case.
 */
package app.lounge.facility

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.resource.DrawableIds
import app.resources3.ResourceIds

/**
 * Both ids are annotated so lint can check that a matching resource type is passed. Icons are not
 * unique across subtypes, so only descriptionRes tells apart facilities that share an icon.
 */
sealed class LoungeFacility(@DrawableRes val iconRes: Int, @StringRes val descriptionRes: Int) {
    data object Accessible : LoungeFacility(DrawableIds.accessible, ResourceIds.facilityAccessible)
    data object AirSide : LoungeFacility(DrawableIds.airside, ResourceIds.facilityAirside)
    data object Bistro : LoungeFacility(DrawableIds.bistro, ResourceIds.facilityBistro)
    data object ComplimentaryAlcoholicBeverages :
        LoungeFacility(DrawableIds.alcoholicBeverages, ResourceIds.facilityAlcoholicBeverages)

    data object ComplimentaryFoodSelection :
        LoungeFacility(DrawableIds.foodSelection, ResourceIds.facilityFoodSelection)

    data object ComplimentaryHotAndColdBeverages :
        LoungeFacility(DrawableIds.hotAndColdBeverages, ResourceIds.facilityHotAndColdBeverages)

    data object ComplimentarySnacks : LoungeFacility(DrawableIds.snacks, ResourceIds.facilitySnacks)
    /**
     * CopyMachine reuses the printer icon, so it looks the same as Printer and differs only in its
     * description.
     */
    data object CopyMachine : LoungeFacility(DrawableIds.printer, ResourceIds.facilityCopyMachine)
    data object Fax : LoungeFacility(DrawableIds.fax, ResourceIds.facilityFax)
    data object Lockers : LoungeFacility(DrawableIds.lockers, ResourceIds.facilityLockers)
    /**
     * Both magazine entries share one icon and differ only by the language named in their
     * description.
     */
    data object MagazineGer : LoungeFacility(DrawableIds.magazine, ResourceIds.facilityMagazineGerman)
    data object MagazineInt : LoungeFacility(DrawableIds.magazine, ResourceIds.facilityMagazineInternational)
    /**
     * The German, international and local newspaper entries all use the same newspaper icon.
     */
    data object NewspaperGer : LoungeFacility(DrawableIds.newspaper, ResourceIds.facilityNewspaperGerman)
    data object NewspaperInt :
        LoungeFacility(DrawableIds.newspaper, ResourceIds.facilityNewspaperInternational)

    data object NewspaperLocal : LoungeFacility(DrawableIds.newspaper, ResourceIds.facilityNewspaperLocal)
    data object Printer : LoungeFacility(DrawableIds.printer, ResourceIds.facilityPrinter)
    data object Showers : LoungeFacility(DrawableIds.showers, ResourceIds.facilityShowers)
    data object SleepingArea : LoungeFacility(DrawableIds.sleepingArea, ResourceIds.facilitySleepingArea)
    data object SmokingRoom : LoungeFacility(DrawableIds.smokingRoom, ResourceIds.facilitySmokingRoom)
    data object Telephone : LoungeFacility(DrawableIds.telephone, ResourceIds.facilityTelephone)
    /**
     * Female and male toilets share the toilet icon, so only the text distinguishes them.
     */
    data object ToiletFemale : LoungeFacility(DrawableIds.toilet, ResourceIds.facilityToiletFemale)
    data object ToiletMale : LoungeFacility(DrawableIds.toilet, ResourceIds.facilityToiletMale)
    data object Tv : LoungeFacility(DrawableIds.tv, ResourceIds.facilityTv)
    /**
     * Unknown is returned for null or unrecognized codes. It shows a fallback icon and a generic
     * unrecognized-facility text instead of failing.
     */
    data object Unknown : LoungeFacility(DrawableIds.facilityFallback, ResourceIds.unrecognizedFacility)
    data object Wardrobes : LoungeFacility(DrawableIds.wardrobes, ResourceIds.facilityWardrobes)
    data object Wifi : LoungeFacility(DrawableIds.wifi, ResourceIds.facilityWifi)
    data object WorkingArea : LoungeFacility(DrawableIds.workingArea, ResourceIds.facilityWorkingArea)
}
