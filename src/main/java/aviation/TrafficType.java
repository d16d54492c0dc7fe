/*
 * Enumerates traffic kinds with wire numbers 0 to 3, plus UNRECOGNIZED, which TrafficFilter
 * returns for numbers outside that range.
 */
package aviation;

public enum TrafficType
    implements com.google.protobuf.Internal.EnumLite {
  /**
   * <code>NONE = 0;</code>
   */
  NONE(0),
  /**
   * <code>GROUND_ONLY = 1;</code>
   */
  GROUND_ONLY(1),
  /**
   * <code>AIRBORNE_ONLY = 2;</code>
   */
  AIRBORNE_ONLY(2),
  /**
   * <code>ALL = 3;</code>
   */
  ALL(3),
  UNRECOGNIZED(-1),
  ;

  @Override
  public final int getNumber() {
    // UNRECOGNIZED has no wire number, so this throws rather than returning its -1 placeholder.
    if (this == UNRECOGNIZED) {
      throw new IllegalArgumentException(
          "Can't get the number of an unknown enum value.");
    }
    return value;
  }



  public final int value;

  private TrafficType(int value) {
    this.value = value;
  }
}
