package app.customerservice.state;

public final class HelpCenterDrawableIds {
   /**
    * Public and not final, so any code can reassign this id.
    */
   public static int iconDrawableId = 2131231385;
}
