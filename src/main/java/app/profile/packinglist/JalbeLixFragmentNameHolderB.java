package app.profile.packinglist;

public final class JalbeLixFragmentNameHolderB {
  /**
   * Holds the same string as JalbeLixFragmentNameHolder and is not final either.
   */
  public static String FRAGMENT_CLASS_NAME_B =
      "com.ixlelia.lhgroupapp.profile.jalbelix.a";
}
