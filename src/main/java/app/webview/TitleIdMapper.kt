/*
 * Turns a TitleId into the screen title shown for a web page, using localized resources. Most ids
 * map straight to one formatted string. The boarding pass titles choose a plural form by count.
 * The privacy statement title takes its resource id from a ValueSource at call time. DEFAULT gives
 * an empty title. Every call looks the string up again, so the result follows the current
 * StringResources.
 */
package app.webview

import app.locale2.StringResources
import app.resources3.R
import app.values.ValueSource
import com.ixlelia.lhgroupapp.foundation.android.TitleId

/**
 * privacyStatementTitleProvider is read only for CONSENT_MANAGER_PRIVACY_STATEMENT, and its
 * resourceId is fetched on each call rather than cached here.
 */
class TitleIdMapper(private val stringProvider: StringResources, private val privacyStatementTitleProvider: ValueSource) {

    /**
     * The when is the return expression and has no else branch, so every TitleId constant must
     * have a branch. Adding a constant without mapping it fails to compile until a title is chosen
     * for it.
     */
    fun mapTitle(id: TitleId): String {
        // Inside with, getFormatted and getPlural resolve against stringProvider, so each branch
        // is a single lookup on StringResources.
        return with(stringProvider) {
            when (id) {
                TitleId.CHECK_IN -> getFormatted(R.string.tab_bar_checkin)
                TitleId.CHECK_OUT -> getFormatted(R.string.checkout_bottom_home_button_title)
                // Counts 1 and 2 only choose a plural form of the same resource. The multiple-pass
                // title uses whatever form the locale gives to a count of 2, not the real number
                // of passes.
                TitleId.BOARDING_PASS_SINGLE -> getPlural(R.plurals.boarding_pass_title, 1)
                TitleId.BOARDING_PASS_MULTIPLE -> getPlural(R.plurals.boarding_pass_title, 2)
                TitleId.EDIT_SEAT -> getFormatted(R.string.seat_map_title)
                TitleId.PROFILE -> getFormatted(R.string.profile_screen_profile_title)
                // Line breaks in this resource are turned into spaces, so "Create your\nprofile"
                // becomes "Create your profile". Only "\n" is replaced; any "\r" stays.
                TitleId.PROFILE_REGISTER -> getFormatted(R.string.profile_screen_lh_logo_create_your_profile_title).replace("\n", " ")
                TitleId.MORE_LEGAL_TERMS_AND_CONDITIONS -> getFormatted(R.string.more_legal_terms_and_conditions)
                // The id comes from ValueSource instead of a fixed R.string entry, so this title
                // can point to a different resource without changing this mapping.
                TitleId.CONSENT_MANAGER_PRIVACY_STATEMENT -> getFormatted(privacyStatementTitleProvider.resourceId)
                TitleId.MORE_IMMIGRATION_REGULATIONS -> getFormatted(R.string.more_immigration_regulations)
                TitleId.MORE_SPECIAL_CARE -> getFormatted(R.string.more_special_care)
                TitleId.HAND_BAGGAGE_DIMENSIONS -> getFormatted(R.string.hand_baggage_dimensions)
                TitleId.MORE_CHECK_IN_INFO -> getFormatted(R.string.more_check_in_info)
                TitleId.MORE_AT_THE_AIRPORT -> getFormatted(R.string.more_at_the_airport)
                TitleId.MORE_ON_BOARD -> getFormatted(R.string.more_on_board)
                TitleId.MORE_CONTACT -> getFormatted(R.string.more_contact)
                TitleId.FEEDBACK -> getFormatted(R.string.more_legal_caption_feedback_button)
                TitleId.MANAGE_BOOKING -> getFormatted(R.string.mmb_title)
                TitleId.MORE_LEGAL_PRIVACY_STATEMENT_FOR_CALIFORNIA_RESIDENTS -> getFormatted(R.string.more_legal_privacy_statement_california_residents)
                // Same single-resource lookup as its neighbours, just wrapped onto more lines.
                TitleId.MORE_LEGAL_DO_NOT_SELL_MY_PERSONAL_INFORMATION -> getFormatted(
                    R.string.more_do_not_sell_my_personal_information,
                )
                TitleId.MORE_CONDITIONS_OF_CARRIAGE -> getFormatted(R.string.more_conditions_of_carriage)
                TitleId.BOOK_FLIGHT_AWARD -> getFormatted(R.string.chw_button_book_with_miles)
                TitleId.BOOK_FLIGHT -> getFormatted(R.string.chw_button_title_book_flight)
                TitleId.CONSENT_MANAGER_COOKIE_POLICY -> getFormatted(R.string.consent_manager_cookie_policy)
                TitleId.CODE_OF_CONDUCT -> getFormatted(R.string.code_of_conduct)
                TitleId.MORE_PASSENGER_RIGHTS -> getFormatted(R.string.more_passenger_rights)
                TitleId.MORE_CURRENT_FLIGHT_INFO -> getFormatted(R.string.more_current_flight_info)
                // The three extra-services entries and the all-services entry each read their own
                // resource; none shares text with another.
                TitleId.MORE_EXTRA_SERVICES_ADDITIONAL_BAGGAGE -> getFormatted(R.string.more_extra_services_additional_baggage)
                TitleId.MORE_EXTRA_SERVICES_SEAT_RESERVATION -> getFormatted(R.string.more_extra_services_seat_reservation)
                TitleId.MORE_EXTRA_SERVICES_UPGRADE -> getFormatted(R.string.more_extra_services_upgrade)
                TitleId.MORE_EXTRA_ALL_SERVICES -> getFormatted(R.string.more_extra_all_services)
                // The plan entries follow the same one-constant-to-one-resource rule, so renaming
                // a resource changes only its own title.
                TitleId.MORE_PLAN_BAGGAGE -> getFormatted(R.string.more_plan_baggage)
                TitleId.MORE_PLAN_SPECIAL_REQUIREMENTS -> getFormatted(R.string.more_plan_special_requirements)
                TitleId.MORE_PLAN_TRAVEL_CLASSES -> getFormatted(R.string.more_plan_travel_classes)
                TitleId.MORE_PLAN_HOTEL_AND_TRANSFER -> getFormatted(R.string.more_plan_hotel_and_transfer)
                TitleId.MORE_PLAN_LOUNGES -> getFormatted(R.string.more_plan_lounges)
                TitleId.MORE_PLAN_PETS -> getFormatted(R.string.more_plan_pets)
                // The baggage entries each read their own resource, so changing one title leaves
                // the others alone.
                TitleId.MORE_BAGGAGE_CALCULATOR -> getFormatted(R.string.more_baggage_calculator)
                TitleId.MORE_CARRY_ON_BAGGAGE -> getFormatted(R.string.more_carry_on_baggage)
                TitleId.MORE_BAGGAGE_PROBLEMS -> getFormatted(R.string.more_baggage_problems)
                TitleId.MORE_EXCESS_BAGGAGE -> getFormatted(R.string.more_excess_baggage)
                TitleId.MORE_DIGITAL_BAGGAGE_SERVICES -> getFormatted(R.string.more_digital_baggage_services)
                TitleId.MORE_BAGGAGE_OTHERS -> getFormatted(R.string.more_baggage_others)
                TitleId.MORE_SPORTS_BAGGAGE -> getFormatted(R.string.more_sports_baggage)
                TitleId.MORE_ELECTRONIC_BAG_TAG -> getFormatted(R.string.more_electronic_bag_tag)
                TitleId.MORE_CHECKED_BAGGAGE -> getFormatted(R.string.more_checked_baggage)
                TitleId.MORE_EXCLUSIVE_SERVICES -> getFormatted(R.string.more_exclusive_services)
                TitleId.MORE_BAGGAGE_BENEFITS -> getFormatted(R.string.more_baggage_benefits)
                TitleId.MORE_BENEFITS_DURING_TRAVEL -> getFormatted(R.string.more_benefits_during_travel)
                TitleId.FAQ -> getFormatted(R.string.main_faq_title_faq)
                TitleId.TRAVEL_BRIEFING -> getFormatted(R.string.loe_briefing_travel_pre_check_in_title)
                TitleId.HELP_CENTER -> getFormatted(R.string.chw_button_help_center_title)
                TitleId.TRAVEL_BY_TRAIN -> getFormatted(R.string.more_travel_by_train)
                // This title reads a resource whose name marks it as upper case, so the title
                // shows in whatever casing that resource holds.
                TitleId.DESTINATION_FINDER -> getFormatted(R.string.common_experience_widget_title_upperCase)
                TitleId.DESTINATION_RECOMMENDER -> getFormatted(R.string.activity_more_travel_destination_recommender)
                TitleId.ADMISSION_RULE -> getFormatted(R.string.activity_more_admission_rules)
                TitleId.MORE_ACCESSIBILITY_STATEMENT -> getFormatted(R.string.more_accessibility_statement)
                // DEFAULT returns "" without any resource lookup, so callers get an empty title
                // rather than an error.
                TitleId.DEFAULT -> ""
            }
        }
    }

}
