/*
 * Converts recognition output from the BlinkID library into this module's own types. A ClassInfo's
 * type and country become a pair of document category and region-specific subtype. A Region
 * becomes a readable name, and an image-analysis detection status becomes a US REAL ID status. The
 * three extension functions share no state and can be called in any order. Each one is a single
 * `when` over library values with no else branch, so every value must have a branch here or the
 * file does not compile.
 */
package com.belritra.datacapture.id.internal.module

import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.ClassInfo
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Country
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Region
import com.microblink.blinkid.entities.recognizers.blinkid.generic.classinfo.Type
import com.microblink.blinkid.entities.recognizers.blinkid.generic.imageanalysis.ImageAnalysisDetectionStatus
import com.belritra.datacapture.id.data.IdCaptureDocumentType
import com.belritra.datacapture.id.data.RegionSpecificSubtype
import com.belritra.datacapture.id.data.UsRealIdStatus

/**
 * Returns the pair (category, subtype). The subtype is non-null only when the category is
 * REGION_SPECIFIC, so every broad category such as ID_CARD or PASSPORT comes with a null subtype.
 * Country is read only in the CONSULAR_ID, MINORS_ID, PUBLIC_SERVICES_CARD, SOCIAL_SECURITY_CARD,
 * TAX_ID, WEAPON_PERMIT and WORK_PERMIT branches. Both Type.NONE and the group at the end give
 * (null, null), so the result cannot tell them apart.
 */
internal fun ClassInfo.toDocumentTypeAndSubtype(): Pair<IdCaptureDocumentType?, RegionSpecificSubtype?> {
    // The `when` reads `type` from the receiver and has no else branch, so each Type value
    // resolves to exactly one pair.
    return when (type) {
        // No document class was determined, so neither element is set.
        Type.NONE
            -> null to null

        // Several kinds of document collapse into the generic ID_CARD category, and the finer Type
        // is lost after this mapping. For example, VOTER_ID and PROOF_OF_AGE_CARD both give
        // (ID_CARD, null).
        Type.ID,
        Type.VOTER_ID,
        Type.PASSPORT_CARD,
        Type.NON_VOTER_ID,
        Type.PROOF_OF_REGISTRATION,
        Type.PROOF_OF_AGE_CARD
            -> IdCaptureDocumentType.ID_CARD to null

        // Every driving-related Type maps to DRIVER_LICENSE with no subtype, including the
        // provisional and professional ones.
        Type.DL,
        Type.PROFESSIONAL_DL,
        Type.DRIVER_CARD,
        Type.DL_PUBLIC_SERVICES_CARD,
        Type.DRIVING_PRIVILEGE_CARD,
        Type.DRIVER_QUALIFICATION_CARD,
        Type.PROVISIONAL_DL
            -> IdCaptureDocumentType.DRIVER_LICENSE to null

        // All passport variants, such as MINORS_PASSPORT or REFUGEE_PASSPORT, become PASSPORT.
        // PASSPORT_CARD is not in this group; it is in the ID_CARD group above.
        Type.PASSPORT,
        Type.ALIEN_PASSPORT,
        Type.CONSULAR_PASSPORT,
        Type.MINORS_PASSPORT,
        Type.REFUGEE_PASSPORT
            -> IdCaptureDocumentType.PASSPORT to null

        // SPECIAL_ID, RESIDENT_ID and ALIEN_ID are grouped with the permits, so they report
        // RESIDENCE_PERMIT rather than ID_CARD.
        Type.RESIDENCE_PERMIT,
        Type.TEMPORARY_RESIDENCE_PERMIT,
        Type.SPECIAL_ID,
        Type.RESIDENT_ID,
        Type.ALIEN_ID
            -> IdCaptureDocumentType.RESIDENCE_PERMIT to null

        // Both visa kinds map to VISA_ICAO. The trailing comma after VISA is allowed in a `when`
        // condition list.
        Type.IMMIGRANT_VISA,
        Type.VISA,
            -> IdCaptureDocumentType.VISA_ICAO to null

        // All three health insurance card kinds share one category and have a null subtype.
        Type.HEALTH_INSURANCE_CARD,
        Type.INTERIM_HEALTH_INSURANCE_CARD,
        Type.RECIPROCAL_HEALTH_INSURANCE_CARD,
            -> IdCaptureDocumentType.HEALTH_INSURANCE_CARD to null

        // Single-subtype branches like this one never look at country. The subtype is fixed by the
        // document type alone, whatever country was read.
        Type.ADDRESS_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.HUNGARY_ADDRESS_CARD

        Type.AFGHAN_CITIZEN_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.PAKISTAN_AFGHAN_CITIZEN_CARD

        Type.ASIC_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.AUSTRALIA_ASIC_CARD

        Type.ASYLUM_REQUEST ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.UK_ASYLUM_REQUEST

        Type.BORDER_CROSSING_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.US_BORDER_CROSSING_CARD

        Type.CITIZENSHIP_CERTIFICATE ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.CANADA_CITIZENSHIP_CERTIFICATE

        // The subtype depends on country. Any country not listed yields (REGION_SPECIFIC, null) rather
        // than (null, null). For example, a CONSULAR_ID with country of Country.PERU keeps its
        // category but has no subtype. The other country-dependent branches below follow the same
        // rule.
        Type.CONSULAR_ID -> {
            IdCaptureDocumentType.REGION_SPECIFIC to when (country) {
                Country.PAKISTAN -> RegionSpecificSubtype.PAKISTAN_CONSULAR_ID
                Country.GUATEMALA -> RegionSpecificSubtype.GUATEMALA_CONSULAR_ID
                Country.MEXICO -> RegionSpecificSubtype.MEXICO_CONSULAR_ID
                else -> null
            }
        }

        // Unlike CONSULAR_ID, this branch does not check country and always gives the Mexico
        // subtype.
        Type.CONSULAR_VOTER_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MEXICO_CONSULAR_VOTER_ID

        Type.EID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.GERMANY_EID

        Type.EMPLOYMENT_PASS ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.SINGAPORE_EMPLOYMENT_PASS

        Type.FIN_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.SINGAPORE_FIN_CARD

        Type.GLOBAL_ENTRY_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.US_GLOBAL_ENTRY_CARD

        Type.GREEN_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.US_GREEN_CARD

        // MILITARY_ID gives US_COMMON_ACCESS_CARD for any country read, because this branch never
        // checks country.
        Type.MILITARY_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.US_COMMON_ACCESS_CARD

        // For example, MINORS_ID read with Country.BOLIVIA gives (REGION_SPECIFIC,
        // BOLIVIA_MINORS_ID). With any country other than the four listed, it gives
        // (REGION_SPECIFIC, null).
        Type.MINORS_ID -> {
            IdCaptureDocumentType.REGION_SPECIFIC to when (country) {
                Country.BELGIUM -> RegionSpecificSubtype.BELGIUM_MINORS_ID
                Country.COLOMBIA -> RegionSpecificSubtype.COLOMBIA_MINORS_ID
                Country.PERU -> RegionSpecificSubtype.PERU_MINORS_ID
                Country.BOLIVIA -> RegionSpecificSubtype.BOLIVIA_MINORS_ID
                else -> null
            }
        }

        Type.MINORS_PUBLIC_SERVICES_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.CANADA_MINORS_PUBLIC_SERVICES_CARD

        Type.MULTIPURPOSE_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.PHILIPPINES_MULTIPURPOSE_ID

        Type.MyKAS ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MALAYSIA_MYKAS

        Type.MyKad ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MALAYSIA_MYKAD

        Type.MyKid ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MALAYSIA_MYKID

        Type.MyPR ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MALAYSIA_MYPR

        Type.MyPolis ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MALAYSIA_MYPOLIS

        Type.MyTentera ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MALAYSIA_MYTENTERA

        Type.NBI_CLEARANCE ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.PHILIPPINES_NBI_CLEARANCE

        Type.NEXUS_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.US_NEXUS_CARD

        Type.PAN_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.INDIA_PAN_CARD

        Type.POSTAL_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.PHILIPPINES_POSTAL_ID

        Type.PROFESSIONAL_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MEXICO_PROFESSIONAL_ID

        Type.PUBLIC_SERVICES_CARD -> {
            IdCaptureDocumentType.REGION_SPECIFIC to when (country) {
                Country.IRELAND -> RegionSpecificSubtype.IRELAND_PUBLIC_SERVICES_CARD
                Country.CANADA -> RegionSpecificSubtype.CANADA_PUBLIC_SERVICES_CARD
                else -> null
            }
        }

        Type.REFUGEE_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MALAYSIA_REFUGEE_ID

        Type.SIS_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.SWEDEN_SIS_ID

        // One Type can resolve to four different subtypes here. For example, Country.USA gives
        // US_SOCIAL_SECURITY_CARD and Country.SWEDEN gives SWEDEN_SOCIAL_SECURITY_CARD.
        Type.SOCIAL_SECURITY_CARD -> {
            IdCaptureDocumentType.REGION_SPECIFIC to when (country) {
                Country.CANADA -> RegionSpecificSubtype.CANADA_SOCIAL_SECURITY_CARD
                Country.PHILIPPINES -> RegionSpecificSubtype.PHILIPPINES_SOCIAL_SECURITY_CARD
                Country.SWEDEN -> RegionSpecificSubtype.SWEDEN_SOCIAL_SECURITY_CARD
                Country.USA -> RegionSpecificSubtype.US_SOCIAL_SECURITY_CARD
                else -> null
            }
        }

        Type.S_PASS ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.SINGAPORE_S_PASS

        Type.TAX_ID -> {
            IdCaptureDocumentType.REGION_SPECIFIC to when (country) {
                Country.MEXICO -> RegionSpecificSubtype.MEXICO_TAX_ID
                Country.PHILIPPINES -> RegionSpecificSubtype.PHILIPPINES_TAX_ID
                else -> null
            }
        }

        Type.TEMPORARY_PROTECTION_PERMIT ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.COLOMBIA_TEMPORARY_PROTECTION_PERMIT

        Type.TRIBAL_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.CANADA_TRIBAL_ID

        Type.TWIC_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.US_TWIC_CARD

        Type.UNIFORMED_SERVICES_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.US_UNIFORMED_SERVICES_ID

        Type.VEHICLE_REGISTRATION ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.UAE_VEHICLE_REGISTRATION_CARD

        Type.VETERAN_ID ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.US_VETERAN_ID

        // Only CANADA and USA give a subtype here. For example, WEAPON_PERMIT with Country.MEXICO
        // gives (REGION_SPECIFIC, null).
        Type.WEAPON_PERMIT ->
            IdCaptureDocumentType.REGION_SPECIFIC to when (country) {
                Country.CANADA -> RegionSpecificSubtype.CANADA_WEAPON_PERMIT
                Country.USA -> RegionSpecificSubtype.US_WEAPON_PERMIT
                else -> null
            }

        // SINGAPORE_WORK_PERMIT is chosen by country here. EMPLOYMENT_PASS and S_PASS reach their
        // Singapore subtypes from type alone.
        Type.WORK_PERMIT ->
            IdCaptureDocumentType.REGION_SPECIFIC to when (country) {
                Country.PHILIPPINES -> RegionSpecificSubtype.PHILIPPINES_WORK_PERMIT
                Country.USA -> RegionSpecificSubtype.US_WORK_PERMIT
                Country.SINGAPORE -> RegionSpecificSubtype.SINGAPORE_WORK_PERMIT
                else -> null
            }

        Type.iKAD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.MALAYSIA_IKAD

        Type.ESAAD_CARD ->
            IdCaptureDocumentType.REGION_SPECIFIC to RegionSpecificSubtype.UAE_ESAAD_CARD

        // These types have their own constants but no category in this module. They return the
        // same (null, null) as Type.NONE.
        Type.EXIT_ENTRY_PERMIT,
        Type.MAINLAND_TRAVEL_PERMIT_TAIWAN,
        Type.BIDOON_CARD,
        Type.PASS,
        Type.MY_NUMBER_CARD,
            -> null to null
    }
}

/**
 * Returns a readable name for a Region, or null. The name carries no country, so a caller that
 * needs the country must take it from elsewhere. Accents are kept where they are written here, as
 * in "Michoacán" or "São Paulo", so any exact string comparison on the result must match those
 * characters.
 */
internal fun Region.toRegionName(): String? {
    return when (this) {
        // NONE is the only value that yields null; every other Region yields a non-empty string.
        Region.NONE -> null

        Region.AUSTRALIAN_CAPITAL_TERRITORY -> "Australian Capital Territory"
        Region.NEW_SOUTH_WALES -> "New South Wales"
        Region.NORTHERN_TERRITORY -> "Northern Territory"
        Region.QUEENSLAND -> "Queensland"
        Region.SOUTH_AUSTRALIA -> "South Australia"
        Region.TASMANIA -> "Tasmania"
        Region.WESTERN_AUSTRALIA -> "Western Australia"
        Region.VICTORIA -> "Victoria"

        Region.ALBERTA -> "Alberta"
        Region.BRITISH_COLUMBIA -> "British Columbia"
        Region.MANITOBA -> "Manitoba"
        Region.NEW_BRUNSWICK -> "New Brunswick"
        Region.NEWFOUNDLAND_AND_LABRADOR -> "Newfoundland and Labrador"
        Region.NORTHWEST_TERRITORIES -> "Northwest Territories"
        Region.NOVA_SCOTIA -> "Nova Scotia"
        Region.NUNAVUT -> "Nunavut"
        Region.PRINCE_EDWARD_ISLAND -> "Prince Edward Island"
        Region.QUEBEC -> "Quebec"
        Region.SASKATCHEWAN -> "Saskatchewan"

        Region.ANDHRA_PRADESH -> "Andhra Pradesh"
        Region.GUJARAT -> "Gujarat"
        Region.HARYANA -> "Haryāna"
        Region.KARNATAKA -> "Karnataka"
        Region.KERALA -> "Kerala"
        Region.MADHYA_PRADESH -> "Madhya Pradesh"
        Region.MAHARASHTRA -> "Maharashtra"
        Region.PUNJAB -> "Punjab"
        Region.TAMIL_NADU -> "Tamil Nadu"

        Region.AGUASCALIENTES -> "Aguascalientes"
        Region.BAJA_CALIFORNIA -> "Baja California"
        Region.BAJA_CALIFORNIA_SUR -> "Baja California Sur"
        Region.CAMPECHE -> "Campeche"
        Region.CHIAPAS -> "Chiapas"
        Region.CHIHUAHUA -> "Chihuahua"
        // The strings are written by hand and are not derived from the constant names.
        // CIUDAD_DE_MEXICO yields "Mexico City", while Region.MEXICO yields "México".
        Region.CIUDAD_DE_MEXICO -> "Mexico City"
        Region.COAHUILA -> "Coahuila"
        Region.COLIMA -> "Colima"
        Region.DURANGO -> "Durango"
        Region.GUANAJUATO -> "Guanajuato"
        Region.GUERRERO -> "Guerrero"
        Region.GUERRERO_ACAPULCO_DE_JUAREZ -> "Guerrero Acapulco de Juárez"
        // These municipality-level values give the place and then the state, e.g. GUERRERO_COCULA
        // gives "Cocula, Guerrero". The Quintana Roo municipalities below use the same form.
        Region.GUERRERO_COCULA -> "Cocula, Guerrero"
        Region.GUERRERO_JUCHITAN -> "Juchitán, Guerrero"
        Region.GUERRERO_TEPECOACUILCO -> "Tepecoacuilco de Trujano, Guerrero"
        Region.GUERRERO_TLACOAPA -> "Tlacoapa, Guerrero"
        Region.HIDALGO -> "Hidalgo"
        Region.JALISCO -> "Jalisco"
        Region.MEXICO -> "México"
        Region.MICHOACAN -> "Michoacán"
        Region.MORELOS -> "Morelos"
        Region.NAYARIT -> "Nayarit"
        Region.NUEVO_LEON -> "Nuevo León"
        Region.OAXACA -> "Oaxaca"
        Region.PUEBLA -> "Puebla"
        Region.QUERETARO -> "Querétaro"
        Region.QUINTANA_ROO -> "Quintana Roo"
        Region.QUINTANA_ROO_BENITO_JUAREZ -> "Benito Juárez, Quintana Roo"
        Region.QUINTANA_ROO_COZUMEL -> "Cozumel, Quintana Roo"
        Region.QUINTANA_ROO_SOLIDARIDAD -> "Solidaridad, Quintana Roo"
        Region.SAN_LUIS_POTOSI -> "San Luis Potosí"
        Region.SAO_PAOLO -> "São Paulo"
        Region.SINALOA -> "Sinaloa"
        Region.SONORA -> "Sonora"
        Region.TABASCO -> "Tabasco"
        Region.TAMAULIPAS -> "Tamaulipas"
        Region.TLAXCALA -> "Tlaxcala"
        Region.VERACRUZ -> "Veracruz"
        Region.YUCATAN -> "Yucatan"
        Region.ZACATECAS -> "Zacatecas"

        Region.KHYBER_PAKHTUNKHWA -> "Khyber Pakhtunkhwa"

        Region.ALABAMA -> "Alabama"
        Region.ALASKA -> "Alaska"
        Region.ARIZONA -> "Arizona"
        Region.ARKANSAS -> "Arkansas"
        Region.CALIFORNIA -> "California"
        Region.COLORADO -> "Colorado"
        Region.CONNECTICUT -> "Connecticut"
        Region.DELAWARE -> "Delaware"
        Region.DISTRICT_OF_COLUMBIA -> "District of Columbia"
        Region.FLORIDA -> "Florida"
        Region.GEORGIA -> "Georgia"
        Region.HAWAII -> "Hawaii"
        Region.IDAHO -> "Idaho"
        Region.ILLINOIS -> "Illinois"
        Region.INDIANA -> "Indiana"
        Region.IOWA -> "Iowa"
        Region.KANSAS -> "Kansas"
        Region.KENTUCKY -> "Kentucky"
        Region.LOUISIANA -> "Louisiana"
        Region.MAINE -> "Maine"
        Region.MARYLAND -> "Maryland"
        Region.MASSACHUSETTS -> "Massachusetts"
        Region.MICHIGAN -> "Michigan"
        Region.MINNESOTA -> "Minnesota"
        Region.MISSISSIPPI -> "Mississippi"
        Region.MISSOURI -> "Missouri"
        Region.MONTANA -> "Montana"
        Region.NEBRASKA -> "Nebraska"
        Region.NEVADA -> "Nevada"
        Region.NEW_HAMPSHIRE -> "New Hampshire"
        Region.NEW_JERSEY -> "New Jersey"
        Region.NEW_MEXICO -> "New Mexico"
        Region.NEW_YORK -> "New York"
        // NEW_YORK_CITY has its own string, separate from NEW_YORK's "New York", so the two never
        // compare equal.
        Region.NEW_YORK_CITY -> "New York City"
        Region.NORTH_CAROLINA -> "North Carolina"
        Region.NORTH_DAKOTA -> "North Dakota"
        Region.OHIO -> "Ohio"
        Region.OKLAHOMA -> "Oklahoma"
        Region.ONTARIO -> "Ontario"
        Region.OREGON -> "Oregon"
        Region.PENNSYLVANIA -> "Pennsylvania"
        Region.RHODE_ISLAND -> "Rhode Island"
        Region.SOUTH_CAROLINA -> "South Carolina"
        Region.SOUTH_DAKOTA -> "South Dakota"
        Region.TENNESSEE -> "Tennessee"
        Region.TEXAS -> "Texas"
        Region.UTAH -> "Utah"
        Region.VERMONT -> "Vermont"
        Region.VIRGINIA -> "Virginia"
        Region.WASHINGTON -> "Washington"
        Region.WEST_VIRGINIA -> "West Virginia"
        Region.WISCONSIN -> "Wisconsin"
        Region.WYOMING -> "Wyoming"
        Region.YUKON -> "Yukon"

        Region.ALAGOAS -> "Alagoas"
        Region.CEARA -> "Ceará"
        Region.DISTRITO_FEDERAL -> "Distrito Federal"
        Region.GOIAS -> "Goiás"
        Region.MARANHAO -> "Maranhão"
        Region.MATO_GROSSO -> "Mato Grosso"
        Region.MINAS_GERAIS -> "Minas Gerais"
        Region.PARA -> "Pará"
        Region.PARANA -> "Paraná"
        Region.PERNAMBUCO -> "Pernambuco"
        Region.RIO_DE_JANEIRO -> "Rio de Janeiro"
        Region.RIO_GRANDE_DO_SUL -> "Rio Grande do Sul"
        Region.SANTA_CATARINA -> "Santa Catarina"
        Region.SERGIPE -> "Sergipe"

        Region.BANGSAMORO -> "Bangsamoro"
    }
}

/**
 * Maps the library's three-way detection status onto a REAL ID status, one to one. Only
 * NotDetected becomes NOT_REAL_ID_COMPLIANT. NotAvailable stays a separate NOT_AVAILABLE, so it is
 * never reported as non-compliant.
 */
internal fun ImageAnalysisDetectionStatus.toUsRealIdStatus(): UsRealIdStatus {
    return when (this) {
        ImageAnalysisDetectionStatus.NotAvailable -> UsRealIdStatus.NOT_AVAILABLE
        // A negative detection is reported as definite non-compliance rather than as an unknown
        // status.
        ImageAnalysisDetectionStatus.NotDetected -> UsRealIdStatus.NOT_REAL_ID_COMPLIANT
        ImageAnalysisDetectionStatus.Detected -> UsRealIdStatus.REAL_ID_COMPLIANT
    }
}
