/*
 * Returns fixed app identity values: package names, version name, flavor code and certificate
 * hashes.
 */
package app.di3

public class AppInfo {

  public fun getAppPackageName(): String = "com.brusselsairlines.bmobile"

  public fun getGroupAppPackageName(): String = "com.brusselsairlines.groupapp"

  public fun getVersionName(): String = "3.524.0"

  /**
   * Empty strings are filtered out, so the list has at most two entries and never contains an
   * empty hash.
   */
  public fun getCertificateHashes(): List<String> = listOf(
    "D39B8C5C22F33C82E510C389102EF3FC8A4E5AA17FDE5DAFDF039CAB62FE2F7F",
    "D39B8C5C22F33C82E510C389102EF3FC8A4E5AA17FDE5DAFDF039CAB62FE2F7F"
  ).filter { it.isNotEmpty() }

  public fun getFlavorCode(): String = "groupappsn"
}
