/*
 * Wraps lookups on a FragmentActivity so callers can get its content root view, launch intent,
 * support fragment manager and navigation controller through one injectable object that holds no
 * state of its own.
 */
package app.di3

import android.content.Intent
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import androidx.navigation.findNavController
import com.ixlelia.lhgroupapp.ActionIds

internal class ActivityHelper {

  /**
   * android.R.id.content is the frame that holds the activity's set content view, not the whole
   * window decor.
   */
  public fun getRootView(activity: FragmentActivity): View = activity.findViewById(android.R.id.content)

  public fun getActivityIntent(activity: FragmentActivity): Intent? = activity.intent

  public fun getSupportFragmentManager2(activity: FragmentActivity): FragmentManager = activity.supportFragmentManager

  /**
   * Throws if the activity has no view with ActionIds.navHostFragment or that view has no NavController.
   */
  public fun createNavigator(activity: FragmentActivity): NavController = activity.findNavController(ActionIds.navHostFragment)
}
