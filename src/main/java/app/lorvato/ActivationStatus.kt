/*
 * Enumerates four activation states; declaration order fixes each value's ordinal.
 */
package app.lorvato

enum class ActivationStatus {
    OVERVIEW,
    ACTIVATED,
    NOT_ACTIVATED,
    NONE,
}
