package app.dalvetro

import accessibility2.invisibleToUser
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScopeInstance
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.columnMeasurePolicy
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.invalidApplier
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.materializeModifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.TextFieldValue
import app.moremenu.inject.MoreMenuViewIds
import app.resources3.ResourceIds
import app.ui.entry.testTagId
import app.ui.spacing.SpacerLarge
import app.ui.spacing.SpacerMLarge
import app.ui.spacing.SpacerSmall
import app.ui.spacing.getMarginLarge
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarBackButton
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarFeedbackButton
import com.ixlelia.lhgroupapp.ui.toolbar.core.CollapsingToolbarScope
import flight.routing.state.CopyTextRes
import flight.routing.state.Error
import flight.routing.state.RoutingStateBase
import textfield.GroupAppTextField
import textlink.TextLink
import textlink.TextLinkSize
import toggleSection.ToggleSectionComposables
import toggleSection.ToggleSectionUiModel

/**
 * This screen picks a region, either by following the device setting or by choosing one by hand.
 * Both arguments are compared on each call, and the body is skipped when neither has changed.
 */
@Suppress("LongMethod")
fun DalveTroScreen(
    uiModel: DalveTroUiModel,
    actions: DalveTroActions,
    composer: Composer,
    changed: Int,
) {
    var localChanged = changed
    // This group key must stay fixed. It ties this call's slot data together across compositions
    // and matches the trace key below.
    val traceInActiveGroup = composer.startRestartGroup(-182255545)

    // Mask 6 holds uiModel's change state, where 0 means uncertain. In that case uiModel is
    // compared here and recorded as different (4) or same (2).
    if((changed and 6) == 0) {
        localChanged = localChanged or if(traceInActiveGroup.changed(uiModel)) 4 else 2
    }
    // Same rule for actions, one slot higher: 0x10 means same and 0x20 means different. When bit
    // 0x40 is set, the comparison is by instance identity rather than equals.
    if((changed and 0x30) == 0) {
        val actionsChanged = if((changed and 0x40) == 0) traceInActiveGroup.changed(actions) else traceInActiveGroup.changedInstance(actions)
        if(actionsChanged) localChanged = localChanged or 0x20 else localChanged = localChanged or 0x10
    }

    // The body runs unless both arguments are same (0x12), the force bit 0x1 is clear and the
    // composer allows skipping. For example, 0x12 on a skipping composer skips, while 0x13 runs.
    if((localChanged and 0x13) != 0x12 || !traceInActiveGroup.skipping) {
        if(isTraceInProgress()) {
            traceEventStart(
                -182255545,
                localChanged,
                -1,
                "com.ixlelia.lhgroupapp.moreMenu.dalveTro.DalveTroScreen" +
                    " (DalveTroScreen.kt:37)",
            )
        }

        // All arguments are positional. The trailing integers encode per-argument flags by
        // position, so inserting or reordering an argument would misread them.
        GroupAppToolbar(
            stringResource(ResourceIds.app_field_name, traceInActiveGroup, 0),
            null,
            false,
            false,
            false,
            false,
            true,
            false,
            null,
            null,
            rememberComposableLambda(
                -2081113112,
                true,
                { toolbarScope: RowScope, toolbarComposer: Composer, changed: Int ->
                    if((changed and 0x11) != 0x10 || !toolbarComposer.skipping) {
                        if(isTraceInProgress()) {
                            traceEventStart(-2081113112, changed, -1, "com.ixlelia.lhgroupapp.moreMenu.dalveTro.DalveTroScreen.<anonymous> (DalveTroScreen.kt:43)")
                        }
                        // This replace group isolates the remembered click lambda. The same key is
                        // reused in sibling groups, which works because each group sits at its own
                        // position.
                        toolbarComposer.startReplaceGroup(5004770)

                        // changedInstance must run before rememberedValue. Both consume slots in
                        // order, and swapping them would read the wrong slot.
                        val onBackClick = toolbarComposer.changedInstance(actions)

                        val rememberedValue = toolbarComposer.rememberedValue()
                        val onBackClick1: () -> Unit
                        // A new lambda is built only for a different actions instance or an empty
                        // slot. Reusing the stored one otherwise lets ToolbarFeedbackButton skip.
                        if(onBackClick || rememberedValue == Composer.Empty) {
                            onBackClick1 = {
                                actions.onBackClick()
                            }
                            toolbarComposer.updateRememberedValue(onBackClick1)
                        } else {
                            onBackClick1 = rememberedValue as () -> Unit
                        }

                        toolbarComposer.endReplaceGroup()
                        ToolbarFeedbackButton(
                            onBackClick1,
                            toolbarComposer,
                            0,
                        )

                        if(isTraceInProgress()) {
                            traceEventEnd()
                        }
                    } else {
                        toolbarComposer.skipToGroupEnd()
                    }
                },
                traceInActiveGroup,
                54,
            ),
            rememberComposableLambda(
                945184105,
                true,
                { toolbarScope: RowScope, toolbarComposer: Composer, changed: Int ->
                    val showSearchIcon = changed and 0x11 != 0x10 || !toolbarComposer.skipping
                    if(!showSearchIcon) {
                        toolbarComposer.skipToGroupEnd()
                        return@rememberComposableLambda
                    }

                    if(isTraceInProgress()) {
                        traceEventStart(
                            945184105,
                            changed,
                            -1,
                            "com.ixlelia.lhgroupapp.moreMenu.dalveTro.DalveTroScreen.<anonymous>" +
                                " (DalveTroScreen.kt:42)",
                        )
                    }

                    toolbarComposer.startReplaceGroup(5004770)
                    val shouldCreateClickAction = toolbarComposer.changedInstance(actions)
                    val cachedSearchClick = toolbarComposer.rememberedValue()
                    // Same caching rule as the handler above: the lambda is rebuilt only for a new
                    // actions instance or an empty slot.
                    val onSearchClick = if(!shouldCreateClickAction && cachedSearchClick != Composer.Empty) {
                        cachedSearchClick as () -> Unit
                    } else {
                        {
                            actions.isSearchEnabled()
                            Unit
                        }.also { newSearchClick ->
                            toolbarComposer.updateRememberedValue(newSearchClick)
                        }
                    }

                    toolbarComposer.endReplaceGroup()
                    ToolbarBackButton(
                        onSearchClick,
                        toolbarComposer,
                        0,
                    )

                    if(isTraceInProgress()) {
                        traceEventEnd()
                    }
                },
                traceInActiveGroup,
                54,
            ),
            null,
            null,
            null,
            null,
            null,
            rememberComposableLambda(
                -771230756,
                true,
                { collapsingScope: CollapsingToolbarScope, collapsingComposer: Composer, changed: Int ->
                    if(isTraceInProgress()) {
                        // Unlike the toolbar slots, this content has no skip check, so the body
                        // runs every time it is invoked.
                        traceEventStart(-771230756, changed, -1, "com.ixlelia.lhgroupapp.moreMenu.dalveTro.DalveTroScreen.<anonymous> (DalveTroScreen.kt:45)")
                    }
                    val contentPadding = getMarginLarge(collapsingComposer, 0)
                    // Padding is applied outside the scroll, so the inset stays fixed while the
                    // content scrolls inside it.
                    val contentModifier = Modifier.padding(contentPadding)

                    // The scroll state starts at offset 0 and is remembered, so the list opens at
                    // the top and keeps its offset across recompositions.
                    val scrollState = rememberScrollState(0, collapsingComposer, 0, 1)
                    val scrollableContentModifier = contentModifier.verticalScroll(scrollState)

                    val contentAlignment = Alignment.Start
                    // Children stack from the top and align to the start edge, which is the right
                    // edge in right-to-left layouts.
                    val colorScheme = columnMeasurePolicy(Arrangement.Top, contentAlignment, collapsingComposer, 0)

                    // Column layout node, emitted inline.
                    val compositeKeyHash = collapsingComposer.compoundKeyHash
                    val collapsingCompositionLocalMap = collapsingComposer.currentCompositionLocalMap
                    val composedModifier = collapsingComposer.materializeModifier(scrollableContentModifier)

                    val collapsingConstructor = ComposeUiNode.Companion

                    val collapsingFactory = collapsingConstructor.Constructor
                    // This throws when the composer has no applier, since no UI node can be
                    // emitted without one.
                    if(collapsingComposer.applier == null) invalidApplier()

                    // Every child emitted before endNode below belongs to this column, so the
                    // start and end calls must stay paired.
                    collapsingComposer.startReusableNode()
                    // The first composition creates the node, and later ones reuse the node
                    // already in this slot.
                    if(collapsingComposer.inserting) collapsingComposer.createNode(collapsingFactory)
                    else collapsingComposer.useNode()

                    val collapsingUpdater = Updater<ComposeUiNode>(collapsingComposer)
                    // Updater.set writes only when the value differs from the stored one, so an
                    // unchanged policy, locals or modifier cost nothing.
                    collapsingUpdater.set(colorScheme, collapsingConstructor.SetMeasurePolicy)
                    collapsingUpdater.set(collapsingCompositionLocalMap, collapsingConstructor.SetResolvedCompositionLocals)
                    val collapsingSetCompositeKeyHash = collapsingConstructor.SetCompositeKeyHash
                    // The key hash is kept in a slot and pushed to the node only on insert or when
                    // it changes.
                    if(collapsingComposer.inserting || collapsingComposer.rememberedValue() != compositeKeyHash) {
                        collapsingComposer.updateRememberedValue(compositeKeyHash)
                        collapsingComposer.apply(compositeKeyHash, collapsingSetCompositeKeyHash)
                    }
                    collapsingUpdater.set(composedModifier, collapsingConstructor.SetModifier)

                    val verticalSpacerModifier = ColumnScopeInstance

                    CopyTextRes(
                        ResourceIds.body,
                        RoutingStateBase.RoutingState.Empty,
                        invisibleToUser(Modifier),
                        0L,
                        null,
                        false,
                        collapsingComposer,
                        RoutingStateBase.RoutingState.Empty.`$stable` shl 3,
                        0x38,
                    )

                    SpacerSmall(verticalSpacerModifier, collapsingComposer, 6)

                    CopyTextRes(
                        ResourceIds.Value,
                        Error,
                        null,
                        0L,
                        null,
                        false,
                        collapsingComposer,
                        Error.`$stable` shl 3,
                        0x3c,
                    )

                    SpacerLarge(verticalSpacerModifier, collapsingComposer, 6)

                    val toggleUiModel = ToggleSectionUiModel(
                        stringResource(ResourceIds.button_yes, collapsingComposer, 0),
                    )
                    val useSystemSettings = uiModel.useSystemSettings
                    val toggleViewId: Int? = MoreMenuViewIds.viewId8

                    // The toggle callback is rebuilt only for a new actions instance or an empty
                    // slot, so the toggle otherwise keeps the same callback.
                    collapsingComposer.startReplaceGroup(5004770)
                    val shouldCreateToggleAction = collapsingComposer.changedInstance(actions)
                    val cachedToggleAction = collapsingComposer.rememberedValue()
                    val onUseSystemSettingsChanged = if(!shouldCreateToggleAction && cachedToggleAction != Composer.Empty) {
                        cachedToggleAction as (Boolean) -> Unit
                    } else {
                        { useSystemSettings: Boolean ->
                            actions.onUseSystemSettingsChanged(useSystemSettings)
                        }.also { newToggleAction ->
                            collapsingComposer.updateRememberedValue(newToggleAction)
                        }
                    }

                    collapsingComposer.endReplaceGroup()
                    ToggleSectionComposables.toggleSection(
                        null,
                        null,
                        toggleUiModel,
                        useSystemSettings,
                        toggleViewId,
                        onUseSystemSettingsChanged,
                        collapsingComposer,
                        ToggleSectionUiModel.`$stable` shl 6,
                        3,
                    )

                    SpacerLarge(verticalSpacerModifier, collapsingComposer, 6)

                    val regionFieldLabel = stringResource(ResourceIds.body, collapsingComposer, 0)
                    val regionFieldValue = TextFieldValue(uiModel.region)

                    // The region can be edited only when system settings are off.
                    val regionFieldEditable = !uiModel.useSystemSettings
                    // This group keeps slot positions stable whether or not the optional
                    // stringResource runs. Without it, later remembered values would shift when
                    // the flag flips.
                    collapsingComposer.startReplaceGroup(-1714180933)
                    // deviceDisplayCountry fills the format argument; with "Poland", the text is
                    // built around that name. The value is null when the flag is off, which leaves
                    // the field without a description.
                    val regionDescription = if(uiModel.showOtherCountryDescription) stringResource(
                            ResourceIds.privacy_text,
                            arrayOf<Any>(uiModel.deviceDisplayCountry),
                            collapsingComposer,
                            0,
                        )
                    else null

                    collapsingComposer.endReplaceGroup()
                    val regionFieldViewId: Int? = MoreMenuViewIds.viewId5
                    val regionDropdownViewId: Int? = MoreMenuViewIds.viewId7
                    // The icon comes from the shared singleton, so the lambda is not reallocated
                    // on each pass.
                    val regionTrailingIcon = ComposableSingletons.toolbarIconLambda
                    collapsingComposer.startReplaceGroup(5004770)
                    // Same rebuild rule as the toggle callback.
                    val shouldCreateRegionAction = collapsingComposer.changedInstance(actions)
                    val cachedRegionAction = collapsingComposer.rememberedValue()
                    val onRegionClick = if(!shouldCreateRegionAction && cachedRegionAction != Composer.Empty) {
                        cachedRegionAction as () -> Unit
                    } else {
                        {
                            actions.onRegionClick()
                        }.also { newRegionAction ->
                            collapsingComposer.updateRememberedValue(newRegionAction)
                        }
                    }

                    collapsingComposer.endReplaceGroup()
                    // All arguments are positional, and the trailing integers encode per-argument
                    // flags by position, so argument order must not change.
                    GroupAppTextField(
                        regionFieldLabel,
                        regionFieldValue,
                        null,
                        null,
                        regionFieldViewId,
                        null,
                        regionDescription,
                        regionDropdownViewId,
                        regionFieldEditable,
                        false,
                        true,
                        false,
                        false,
                        null,
                        null,
                        null,
                        null,
                        regionTrailingIcon,
                        null,
                        false,
                        onRegionClick,
                        null,
                        collapsingComposer,
                        0,
                        12582918,
                        0,
                        3013164,
                    )

                    SpacerMLarge(verticalSpacerModifier, collapsingComposer, 6)

                    CopyTextRes(
                        ResourceIds.Parameter,
                        RoutingStateBase.RoutingState.Empty,
                        invisibleToUser(Modifier),
                        0L,
                        null,
                        false,
                        collapsingComposer,
                        RoutingStateBase.RoutingState.Empty.`$stable` shl 3,
                        0x38,
                    )

                    SpacerSmall(verticalSpacerModifier, collapsingComposer, 6)

                    CopyTextRes(
                        ResourceIds.Value2,
                        Error,
                        null,
                        0L,
                        null,
                        false,
                        collapsingComposer,
                        Error.`$stable` shl 3,
                        0x3c,
                    )

                    SpacerLarge(verticalSpacerModifier, collapsingComposer, 6)

                    // This test tag lets UI tests find the continue link by viewId6.
                    val continueClickModifier = testTagId(Modifier, MoreMenuViewIds.viewId6)
                    val continueText = stringResource(ResourceIds.required, collapsingComposer, 0)
                    val continueSize = TextLinkSize.MEDIUM
                    collapsingComposer.startReplaceGroup(5004770)
                    val shouldCreateContinueAction = collapsingComposer.changedInstance(actions)
                    val cachedContinueAction = collapsingComposer.rememberedValue()
                    val onContinueClick = if(!shouldCreateContinueAction && cachedContinueAction != Composer.Empty) {
                        cachedContinueAction as () -> Unit
                    } else {
                        {
                            actions.onContinueClick()
                        }.also { newContinueAction ->
                            collapsingComposer.updateRememberedValue(newContinueAction)
                        }
                    }

                    collapsingComposer.endReplaceGroup()
                    TextLink(
                        continueClickModifier,
                        continueText,
                        continueSize,
                        null,
                        0,
                        false,
                        null,
                        onContinueClick,
                        collapsingComposer,
                        384,
                        120,
                    )

                    // Closes the column node opened by startReusableNode, ending its list of
                    // children.
                    collapsingComposer.endNode()

                    if(isTraceInProgress()) {
                        traceEventEnd()
                    }
                },
                traceInActiveGroup,
                54,
            ),
            traceInActiveGroup,
            1575936,
            12582966,
            127926,
        )

        if(isTraceInProgress()) traceEventEnd()
    } else traceInActiveGroup.skipToGroupEnd()

    // The scope is null when there is nothing to restart.
    val recomposeScope = traceInActiveGroup.endRestartGroup()
    // On invalidation the same arguments are replayed, so the restarted screen sees this call's
    // uiModel and actions.
    if(recomposeScope != null) recomposeScope.updateScope { updatedComposer: Composer, updatedChanged: Int ->
        recomposeScreen(
            uiModel = uiModel,
            actions = actions,
            changed = changed,
            composer = updatedComposer,
            nextChanged = updatedChanged,
        )
    }
}

/**
 * Restart entry point, invoked by the recompose scope registered above.
 */
private fun recomposeScreen(
    uiModel: DalveTroUiModel,
    actions: DalveTroActions,
    changed: Int,
    composer: Composer,
    nextChanged: Int,
) {
    // OR-ing in 1 sets the force bit, so the restarted body runs instead of skipping. For example,
    // 0x12 becomes 0x13, which fails the skip test.
    val effectiveChanged = updateChangedFlags(changed or 1)
    DalveTroScreen(
        uiModel = uiModel,
        actions = actions,
        composer = composer,
        changed = effectiveChanged,
    )
}
