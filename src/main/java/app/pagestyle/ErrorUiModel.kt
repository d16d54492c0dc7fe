package app.pagestyle

import androidx.annotation.StringRes

/**
 * The title and message texts of a page's error.
 */
data class ErrorUiModel(@StringRes val title: Int, @StringRes val message: Int)
