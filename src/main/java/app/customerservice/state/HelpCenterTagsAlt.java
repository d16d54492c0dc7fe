/*
 * Same reassignable tag value as HelpCenterTags.
 */
package app.customerservice.state;

public final class HelpCenterTagsAlt {
   public static String tag = "com.ixlelia.lhgroupapp.customerService.d";
}
