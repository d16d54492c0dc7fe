/*
 * One public, reassignable string tag, equal to HelpCenterTagsAlt's.
 */
package app.customerservice.state;

public final class HelpCenterTags {
   public static String tag = "com.ixlelia.lhgroupapp.customerService.d";
}
