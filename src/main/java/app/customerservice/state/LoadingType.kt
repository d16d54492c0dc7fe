/*
 * Names the two kinds of loading a screen state can report.
 */
package app.customerservice.state

enum class LoadingType {
    NORMAL,
    ELIGIBILITY,
}
