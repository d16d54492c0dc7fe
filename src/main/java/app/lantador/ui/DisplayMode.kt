package app.lantador.ui

/** Defines how the departure and arrival information is displayed */
public enum class DisplayMode {
  DATE,
  /**
   * LantaDorMapper always passes TIME when it builds a bound recap.
   */
  TIME,
  DATE_TIME,
  NONE
}
