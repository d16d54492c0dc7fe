package app.ui.util

import androidx.annotation.StringRes
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

/** The lines of the string [id], one item a line, blank lines left out. */
@Composable
fun stringListResource(@StringRes id: Int): List<String> = stringResource(id).lines().filter { it.isNotBlank() }
