/*
 * Two-valued result of a permission check made by PermissionChecker.
 */
package app.permission

enum class PermissionStatus {

    GRANTED,
    NOT_GRANTED,
}
