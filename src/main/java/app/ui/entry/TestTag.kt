/*
 * Supplies modifiers that tag nodes for UI tests. testTagsAsResourceId exposes each tag as a view
 * resource id to tools outside Compose.
 */
package app.ui.entry

import android.annotation.SuppressLint
import androidx.annotation.IdRes
import androidx.compose.runtime.Stable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId

@SuppressLint("ModifierFactoryUnreferencedReceiver")
fun Modifier.testTagId(@IdRes resourceId: Int): Modifier {
    // composed is needed because LocalContext can only be read inside a composition. For example,
    // R.id.btn_primary yields the tag "btn_primary".
    return this.composed {
        withTestTag(
            tag = LocalContext.current.getResources().getResourceEntryName(resourceId)
        )
    }
}

@OptIn(ExperimentalComposeUiApi::class)
@Stable
internal fun Modifier.withTestTag(tag: String) =
    semantics {
        testTagsAsResourceId = true
    }.testTag(tag)
