/*
 * Identifies where a sync notification appears and keys dismissal times; GLOBAL is the only value.
 */
package datasync.notification

enum class Screen {
    GLOBAL
}
