package app.resource;

public final class IntegerIds {
  /**
   * Non-final ints, so any code can reassign them at runtime.
   */
  public static int integerA = 2131296260;

  public static int integerB = 2131296261;

  public static int integerC = 2131296263;

  public static int integerD = 2131296282;

  public static int integerE = 2131296283;

    // Named by the code but missing from the first commit; the resources are in
    // res/values/design_ids.xml.
    public static int checkedFont = R.font.bold;
    public static int primaryFont = R.font.medium;
    public static int secondaryFont = R.font.regular;
    public static int uncheckedFont = R.font.regular;
}
