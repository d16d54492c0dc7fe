package app.resource;

/**
 * Font resource ids the views set directly (the Compose text styles build their own families).
 */
public final class FontIds {
  /**
   * The toolbar title's font: the bold face.
   */
  public static int title_font = R.font.bold;

  private FontIds() {
  }
}
