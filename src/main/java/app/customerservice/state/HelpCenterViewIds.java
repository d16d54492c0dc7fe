package app.customerservice.state;

public final class HelpCenterViewIds {
   /**
    * Names do not follow value order: viewId10 to viewId12 come last, and some values in the range
    * are skipped.
    */
   public static int viewId1 = 2131362525;
   public static int viewId10 = 2131362535;
   public static int viewId11 = 2131362537;
   public static int viewId12 = 2131362538;
   public static int viewId2 = 2131362526;
   public static int viewId3 = 2131362527;
   public static int viewId4 = 2131362528;
   public static int viewId5 = 2131362529;
   public static int viewId6 = 2131362531;
   public static int viewId7 = 2131362532;
   public static int viewId8 = 2131362533;
   public static int viewId9 = 2131362534;
}
