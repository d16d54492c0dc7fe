/*
 * Public, non-final static int fields. viewId1 to viewId12 are fixed literals, and the named
 * fields are copied from R.id in app.resources3 when the class initialises.
 */
package app.customerservice.state;

import app.resources3.R;

public final class HelpCenterViewIds {
   /**
    * Source order differs from index order, but the values still rise with the index from viewId1
    * to viewId12.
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
   /** Test tags of the help centre screen's parts (helpcenter2), named by their use. */
   public static int contactOptionItem = R.id.ids_help_center_contact_option_item;
   /**
    * Each field copies its R.id value, so reassigning it changes only this copy and leaves R.id
    * untouched.
    */
   public static int callOption = R.id.ids_help_center_call_option;
   public static int selfServiceOption = R.id.ids_help_center_self_service_option;
   public static int chatAssistantOption = R.id.ids_help_center_chat_assistant_option;
   public static int liveChatOption = R.id.ids_help_center_live_chat_option;
   public static int dialog = R.id.ids_help_center_dialog;
   public static int regionBanner = R.id.ids_help_center_region_banner;
   public static int appFeedbackBanner = R.id.ids_help_center_app_feedback_banner;
   public static int error = R.id.ids_help_center_error;
   public static int loading = R.id.ids_help_center_loading;
}
