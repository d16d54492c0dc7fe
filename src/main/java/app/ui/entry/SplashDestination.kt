/*
 * Singleton entry destination passing the app's white color to EntryPageTheme.
 */
package app.ui.entry

import app.theme3.AppColors

object SplashDestination : EntryPageTheme(AppColors.white)
