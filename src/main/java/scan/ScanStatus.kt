/*
 * Wire values for scan results; SUCCESS is sent as "OK", not as its own name.
 */
package scan

enum class ScanStatus(val value: String) {
  FAILURE("FAILURE"),
  SUCCESS("OK")
}
