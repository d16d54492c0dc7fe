/*
 * Names the causes a reload can stem from; HelpCenterMenuModel defaults to OTHER.
 */
package app.ivr

enum class ReloadTrigger { VIEWMODEL, REGION, LANGUAGE, PROFILE_STATUS, ELIGIBILITY, OTHER }
