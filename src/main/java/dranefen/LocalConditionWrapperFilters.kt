package dranefen

import androidx.compose.runtime.compositionLocalOf
import app.award.upgrade.ConditionWrapper

/**
 * The options chosen for the page's condition wrappers (a wrapper's id and the option it shows), read by the wrapper's
 * renderer; none chosen by default, so a wrapper shows nothing.
 */
val LocalConditionWrapperFilters = compositionLocalOf<List<ConditionWrapper.Filter>> { emptyList() }
