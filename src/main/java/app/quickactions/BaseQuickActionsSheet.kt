package app.quickactions

import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Base of the quick-actions sheet: a bottom sheet dialog. Its dependencies are set by the one who
 * creates the sheet, not injected.
 */
abstract class BaseQuickActionsSheet : BottomSheetDialogFragment()
