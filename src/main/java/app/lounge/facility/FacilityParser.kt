/*
 * Maps a raw facility code to its LoungeFacility object with one exact-match when expression. Any
 * input that is not listed falls through to Unknown, so parsing never throws and always returns a
 * value. This includes null, an empty string, different letter case and extra whitespace.
 */
package app.lounge.facility

class FacilityParser {
    /**
     * Matching is case-sensitive and whole-string, so "wifi" or "WIFI " gives Unknown, not Wifi.
     * Each listed code maps to exactly one object. Several objects share an icon, so the chosen
     * object matters mainly for its description text.
     */
    fun parse(rawFacility: String?): LoungeFacility =
        when (rawFacility) {
            "TOILET_FACILITIES_MALE_WITHIN_LOUNGE" -> LoungeFacility.ToiletMale
            "SHOWERS" -> LoungeFacility.Showers
            "MAGAZINES_INTERNATIONAL" -> LoungeFacility.MagazineInt
            "BISTRO_AREA" -> LoungeFacility.Bistro
            "TOILET_FACILITIES_FEMALE_WITHIN_LOUNGE" -> LoungeFacility.ToiletFemale
            "COMPLIMENTARY_ALCOHOLIC_BEVERAGES" -> LoungeFacility.ComplimentaryAlcoholicBeverages
            "COPY_MACHINE" -> LoungeFacility.CopyMachine
            "TELEPHONE" -> LoungeFacility.Telephone
            "NEWSPAPER_GERMAN" -> LoungeFacility.NewspaperGer
            "TV" -> LoungeFacility.Tv
            "FAX" -> LoungeFacility.Fax
            "WIFI" -> LoungeFacility.Wifi
            "AIRSIDE_BEYOND_SECURITY_CONTROL" -> LoungeFacility.AirSide
            "PRINTER" -> LoungeFacility.Printer
            "SLEEPING_AREA" -> LoungeFacility.SleepingArea
            "COMPLIMENTARY_FOOD_SELECTION" -> LoungeFacility.ComplimentaryFoodSelection
            "WARDROBES" -> LoungeFacility.Wardrobes
            "COMPLIMENTARY_HOT_AND_COLD_BEVERAGES" -> LoungeFacility.ComplimentaryHotAndColdBeverages
            "MAGAZINES_GERMAN" -> LoungeFacility.MagazineGer
            "NEWSPAPER_INTERNATIONAL" -> LoungeFacility.NewspaperInt
            "LOCKERS" -> LoungeFacility.Lockers
            "COMPLIMENTARY_SNACKS" -> LoungeFacility.ComplimentarySnacks
            "NEWSPAPER_LOCAL" -> LoungeFacility.NewspaperLocal
            "SMOKING_ROOM" -> LoungeFacility.SmokingRoom
            "WORKING_AREA" -> LoungeFacility.WorkingArea
            "ACCESSIBLE_FOR_DISABLED_PASSENGERS" -> LoungeFacility.Accessible
            else -> LoungeFacility.Unknown
        }
}
