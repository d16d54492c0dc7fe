/*
 * Renders the in-flight Wi-Fi entry screen from a LannetixUiState and sends every user action back
 * as a LannetixUiEvent through onPushEvent. LannetixScreen wraps a toolbar around one of three
 * bodies: a loading animation, a connecting animation, or the entry screen. The entry screen keeps
 * the only local state, two flags that show or hide its dialogs. Its footer button goes through
 * handlePermissionState before asking to connect. Titles, descriptions and button labels depend on
 * the connection status and on the Wi-Fi name that getAirlineWifiName picks for the operating
 * airline.
 */
package com.ixlelia.lhgroupapp.lorvato.presentation.lannetix

import accessibility.invisibleToUser
import android.Manifest
import android.os.Build
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.lannetix.badge.LannetixStatusBadge
import app.designsystem.button.PrimaryButton
import com.google.accompanist.permissions.ExperimentalPermissionsApi
import com.google.accompanist.permissions.PermissionState
import com.google.accompanist.permissions.PermissionStatus
import com.google.accompanist.permissions.rememberPermissionState
import com.ixlelia.lhgroupapp.lorvato.presentation.lannetix.LannetixUiState.ConnectingState
import com.ixlelia.lhgroupapp.lorvato.presentation.lannetix.LannetixUiState.LoadingState
import com.ixlelia.lhgroupapp.lorvato.presentation.lannetix.LannetixUiState.SuccessState
import com.ixlelia.lhgroupapp.ui.toolbar.GroupAppToolbar
import com.ixlelia.lhgroupapp.ui.toolbar.ToolbarCloseButton
import app.lannetix.LannetixConnectionStatus
import designsystem.R as DesignR
import app.ui.dialog.DefaultDialog
import dimens.GlobalDimens
import app.ui.entry.EntryPageTheme
import loading.FullScreenLoadingAnimation
import localization.R
import flight.routing.state.CopyText
import flight.routing.state.Loading
import flight.routing.state.RoutingState

@Composable
internal fun LannetixScreen(
    uiState: LannetixUiState,
    onPushEvent: (LannetixUiEvent) -> Unit,
) {
    // The theme is read here, outside the toolbar's content lambda, and passed down so the entry
    // screen can use its color for both the column background and the footer surface.
    val entryPageTheme = EntryPageTheme.current
    GroupAppToolbar(
        title = stringResource(R.string.lorvato_title),
        showBackButton = false,
        centerTitle = true,
        actions = {
            ToolbarCloseButton(
                onClick = { onPushEvent(LannetixUiEvent.OnCloseButtonClick) },
            )
        },
    ) {
        // LoadingState is matched by equality while the other two states are matched by type;
        // ConnectingState uses only the operating airline, to fill in the Wi-Fi name in its label.
        when (uiState) {
            LoadingState -> {
                FullScreenLoadingAnimation(
                    label = stringResource(R.string.loading),
                )
            }

            is ConnectingState -> ConnectingScreen(getAirlineWifiName(uiState.operatingAirline))
            is SuccessState -> LannetixEntryScreen(
                state = uiState,
                theme = entryPageTheme,
                onConnectClick = { onPushEvent(LannetixUiEvent.OnConnectButtonClick) },
                onExploreClick = { onPushEvent(LannetixUiEvent.OnExploreButtonClick) },
                onPermissionsButtonClick = { onPushEvent(LannetixUiEvent.OnPermissionsButtonClick) },
                onPermissionsCloseClick = { onPushEvent(LannetixUiEvent.OnPermissionsCloseClick) },
                onWifiSettingsButtonClick = { onPushEvent(LannetixUiEvent.OnWifiSettingsButtonClick) },
                onWifiSettingsCloseClick = { onPushEvent(LannetixUiEvent.OnWifiSettingsCloseClick) },
            )
        }
    }
}

@Composable
private fun Footer(
    theme: EntryPageTheme,
    buttonText: String,
    onButtonClick: () -> Unit,
) {
    // The surface takes the theme color so the padding around the button matches the column
    // background behind it.
    Surface(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = GlobalDimens.MarginDefault, horizontal = GlobalDimens.MarginGridSide),
        color = theme.color(),
    ) {
        PrimaryButton(
            text = buttonText,
            onClick = onButtonClick,
        )
    }
}

/**
 * Builds a full-width header whose height follows its content, with the connection status badge
 * laid over the header image.
 */
@Composable
private fun Header(
    status: LannetixConnectionStatus,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .wrapContentHeight(),
    ) {
        HeaderImage()
        // Box stacks its children in order, so this padded box and its badge are drawn on top of
        // the image declared before it.
        Box(
            modifier = Modifier
                .padding(vertical = GlobalDimens.HeightMinProfileInfo, horizontal = GlobalDimens.MarginXXSmall),
        ) {
            LannetixStatusBadge(
                status = status,
            )
        }
    }
}

@Composable
private fun HeaderImage() {
    // A null content description plus invisibleToUser keep this decorative image out of
    // accessibility services; Crop fills the full width at the fixed height from the dimension
    // resource.
    Image(
        painterResource(DesignR.drawable.header_lannetix),
        contentDescription = null,
        modifier = Modifier
            .invisibleToUser()
            .height(dimensionResource(DesignR.dimen.lannetix_header_image_height))
            .fillMaxWidth(),
        contentScale = ContentScale.Crop,
    )
}

@Composable
private fun Title(
    s: String,
) {
    CopyText(
        text = s,
        style = RoutingState.Heading.SingleLeg,
    )
}

@Composable
private fun Description(
    s: String,
) {
    CopyText(
        text = s,
        style = Loading,
    )
}

/**
 * Declared on ColumnScope so weight(1f) is available: the body takes all height left between
 * header and footer, which pushes the footer to the bottom, and it scrolls when the text is longer
 * than that space.
 */
@Composable
private fun ColumnScope.Body(
    title: String?,
    description: String?,
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .weight(1f)
            .padding(GlobalDimens.MarginGridSide)
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.spacedBy(GlobalDimens.MarginDefault),
    ) {
        // A null title or description is simply left out; if both are null the column stays empty
        // but keeps its weight.
        if (title != null) Title(s = title)
        if (description != null) Description(s = description)
    }
}

/**
 * Always shows a close button and no extra content; both callbacks are passed straight through, so
 * the caller decides when to dismiss.
 */
@Composable
fun ScreenDialog(
    headerText: String,
    descriptionText: String,
    primaryButtonText: String,
    onButtonClick: () -> Unit,
    onCloseClick: () -> Unit,
) {
    DefaultDialog(
        headerText = headerText,
        showCloseButton = true,
        primaryButtonText = primaryButtonText,
        descriptionText = descriptionText,
        onButtonClick = onButtonClick,
        onCloseClick = onCloseClick,
        content = {},
    )
}

@OptIn(ExperimentalPermissionsApi::class)
@Composable
private fun LannetixEntryScreen(
    state: SuccessState,
    theme: EntryPageTheme,
    onConnectClick: () -> Unit,
    onExploreClick: () -> Unit,
    onPermissionsButtonClick: () -> Unit,
    onPermissionsCloseClick: () -> Unit,
    onWifiSettingsButtonClick: () -> Unit,
    onWifiSettingsCloseClick: () -> Unit,
) {
    // Plain remember keeps these flags across recompositions but not across a configuration
    // change, because they are not saved.
    var showPermissionDialog by remember { mutableStateOf(false) }
    var showWifiSettingsDialog by remember { mutableStateOf(false) }

    // Android 13+ scans for Wi-Fi networks with its own permission instead of location
    val wifiPermission = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
        Manifest.permission.NEARBY_WIFI_DEVICES
    } else {
        Manifest.permission.ACCESS_FINE_LOCATION
    }

    // A grant from the system prompt calls onConnectClick straight away, so the user does not have
    // to tap the button again; a denial does nothing here.
    val permissionState = rememberPermissionState(
        permission = wifiPermission,
        onPermissionResult = { isGranted -> if (isGranted) onConnectClick() },
    )

    Box(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(theme.color()),
        ) {
            Header(status = state.lannetixStatus)
            Body(
                title = state.getStatusTitleText(),
                description = state.getStatusDescriptionText(),
            )
            // When isIKont is true there is no footer at all, and the description shows the ikont
            // text variant.
            if (!state.isIKont) {
                // For example, NotConnected gives the connect label and every other status, such
                // as Online, gives the explore label; both are formatted with the airline's Wi-Fi
                // name.
                val buttonText = stringResource(
                    when (state.lannetixStatus) {
                        LannetixConnectionStatus.NotConnected -> R.string.lorvato_connect_button
                        else -> R.string.lorvato_explore_button
                    },
                    getAirlineWifiName(state.operatingAirline),
                )
                Footer(
                    theme = theme,
                    buttonText = buttonText,
                    onButtonClick = {
                        // Suggest the network when possible, otherwise guide to the Wi-Fi settings or explore
                        if (state.canSuggestLannetixNetwork) {
                            // The suggestion check comes first, so when the network can be
                            // suggested the button always goes through the permission flow to
                            // onConnectClick, even for a status that shows the explore label.
                            handlePermissionState(
                                permissionState = permissionState,
                                onGranted = onConnectClick,
                                onShowRationale = { showPermissionDialog = true },
                            )
                        } else if (state.lannetixStatus == LannetixConnectionStatus.NotConnected) {
                            // Reached only when the network cannot be suggested and the device is
                            // not connected, so the user is sent to the system Wi-Fi settings
                            // instead.
                            showWifiSettingsDialog = true
                        } else {
                            onExploreClick()
                        }
                    },
                )
            }
        }

        // Dialogs are declared after the column inside the Box so they draw on top of it; each
        // button first forwards its event and then clears the flag, so either choice closes the
        // dialog.
        if (showPermissionDialog) {
            ScreenDialog(
                headerText = stringResource(R.string.lorvato_permission_dialog_title),
                descriptionText = stringResource(
                    R.string.lorvato_permission_dialog_description,
                    getAirlineWifiName(state.operatingAirline),
                ),
                primaryButtonText = stringResource(R.string.lorvato_permission_dialog_button),
                onButtonClick = {
                    onPermissionsButtonClick()
                    showPermissionDialog = false
                },
                onCloseClick = {
                    onPermissionsCloseClick()
                    showPermissionDialog = false
                },
            )
        }

        if (showWifiSettingsDialog) {
            // This dialog passes useInstructions = true, which uses the lorvato name string for
            // the known airline codes instead of the fedel one.
            ScreenDialog(
                headerText = stringResource(R.string.lorvato_wifi_settings_dialog_title),
                descriptionText = stringResource(
                    R.string.lorvato_wifi_settings_dialog_description,
                    getAirlineWifiName(state.operatingAirline, useInstructions = true),
                ),
                primaryButtonText = stringResource(R.string.lorvato_wifi_settings_dialog_button),
                onButtonClick = {
                    onWifiSettingsButtonClick()
                    showWifiSettingsDialog = false
                },
                onCloseClick = {
                    onWifiSettingsCloseClick()
                    showWifiSettingsDialog = false
                },
            )
        }
    }
}

/**
 * Shows the shared full-screen loader with a label that includes the given Wi-Fi name.
 */
@Composable
private fun ConnectingScreen(
    explorerName: String,
) {
    FullScreenLoadingAnimation(
        label = stringResource(R.string.lorvato_loading, explorerName),
    )
}

/**
 * Returns a title formatted with the Wi-Fi name for the four listed statuses and null for any
 * other status, in which case Body leaves the title out.
 */
@Composable
private fun LannetixUiState.SuccessState.getStatusTitleText(): String? {
    return when (lannetixStatus) {
        LannetixConnectionStatus.NotConnected -> {
            stringResource(
                R.string.lorvato_not_connected_title,
                getAirlineWifiName(operatingAirline),
            )
        }

        LannetixConnectionStatus.InternetUnavailable -> {
            stringResource(
                R.string.lorvato_no_internet_title,
                getAirlineWifiName(operatingAirline),
            )
        }

        LannetixConnectionStatus.BookableNow -> {
            stringResource(
                R.string.lorvato_online_bookable_now_title,
                getAirlineWifiName(operatingAirline),
            )
        }

        LannetixConnectionStatus.Online -> {
            stringResource(
                R.string.lorvato_online_title,
                getAirlineWifiName(operatingAirline),
            )
        }

        else -> null
    }
}

/**
 * For each listed status, isIKont selects a fixed ikont text with no Wi-Fi name; otherwise the
 * text is formatted with the airline's Wi-Fi name. Unlisted statuses give null.
 */
@Composable
private fun LannetixUiState.SuccessState.getStatusDescriptionText(): String? {
    return when (lannetixStatus) {
        LannetixConnectionStatus.NotConnected -> {
            if (isIKont) {
                stringResource(R.string.lorvato_not_connected_description_ikont)
            } else {
                stringResource(
                    R.string.lorvato_not_connected_description,
                    getAirlineWifiName(operatingAirline),
                )
            }
        }

        LannetixConnectionStatus.InternetUnavailable -> {
            if (isIKont) {
                stringResource(R.string.lorvato_no_internet_description_ikont)
            } else {
                stringResource(
                    R.string.lorvato_no_internet_description,
                    getAirlineWifiName(operatingAirline),
                )
            }
        }

        LannetixConnectionStatus.BookableNow -> {
            if (isIKont) {
                stringResource(R.string.lorvato_online_bookable_now_description_ikont)
            } else {
                stringResource(
                    R.string.lorvato_online_bookable_now_description,
                    getAirlineWifiName(operatingAirline),
                )
            }
        }

        LannetixConnectionStatus.Online -> {
            if (isIKont) {
                stringResource(R.string.lorvato_online_description_ikont)
            } else {
                stringResource(
                    R.string.lorvato_online_description,
                    getAirlineWifiName(operatingAirline),
                )
            }
        }

        else -> null
    }
}

/**
 * Matches the airline code exactly, so case matters. For example, "OS" with useInstructions false
 * gives fedel_wifi_name_os and with true gives lorvato_wifi_name_os; an unknown code such as "XX"
 * always gives lorvato_wifi_name_lh, whatever useInstructions is.
 */
@Composable
private fun getAirlineWifiName(airlineCode: String, useInstructions: Boolean = false): String {
    return when (airlineCode) {
        "LH" -> stringResource(if (useInstructions) R.string.lorvato_wifi_name_lh else R.string.fedel_wifi_name_lh)
        "LX" -> stringResource(if (useInstructions) R.string.lorvato_wifi_name_lx else R.string.fedel_wifi_name_lx)
        "OS" -> stringResource(if (useInstructions) R.string.lorvato_wifi_name_os else R.string.fedel_wifi_name_os)
        else -> stringResource(R.string.lorvato_wifi_name_lh)
    }
}

/**
 * This is not composable because it runs from a click handler. A granted permission connects at
 * once, a denial that should be explained opens the rationale dialog, and any other denial
 * launches the system request, whose result arrives in the onPermissionResult callback of the
 * permission state.
 */
@OptIn(ExperimentalPermissionsApi::class)
private fun handlePermissionState(
    permissionState: PermissionState,
    onGranted: () -> Unit,
    onShowRationale: () -> Unit,
) {
    when (val permissionStatus = permissionState.status) {
        PermissionStatus.Granted -> onGranted()
        is PermissionStatus.Denied -> {
            // shouldShowRationale is true only after the user has turned the request down before,
            // so a first attempt goes straight to the system prompt.
            if (permissionStatus.shouldShowRationale) {
                onShowRationale()
            } else {
                permissionState.launchPermissionRequest()
            }
        }
    }
}
