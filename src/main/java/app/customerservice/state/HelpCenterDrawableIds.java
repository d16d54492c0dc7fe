package app.customerservice.state;

public final class HelpCenterDrawableIds {
   /**
    * Public and not final, so any code can reassign this id.
    */
   public static int iconDrawableId = 2131231385;

   /** The picture at the top of the help centre's trip picker. */
   public static int zenteDexHeaderImage = com.ixlelia.lhgroupapp.R.drawable.ids_zente_dex_header_image;
}
