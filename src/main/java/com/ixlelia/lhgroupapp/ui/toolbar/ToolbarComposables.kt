/*
 * Holds two empty composable lambdas for no-op content: one plain, and one with
 * CollapsingToolbarScope as receiver.
 */
package com.ixlelia.lhgroupapp.ui.toolbar

import androidx.compose.runtime.Composable
import com.ixlelia.lhgroupapp.ui.toolbar.core.CollapsingToolbarScope

internal object ToolbarComposables {
  internal val defaultContent: @Composable () -> Unit = {}

  internal val groupAppToolbarContent: @Composable CollapsingToolbarScope.() -> Unit = {}
}
