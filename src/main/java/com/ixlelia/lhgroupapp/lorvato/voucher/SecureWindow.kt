package com.ixlelia.lhgroupapp.lorvato.voucher

import android.view.WindowManager
import androidx.fragment.app.Fragment

/**
 * Keeps the window's content out of screenshots and the recent-apps preview while a voucher is
 * shown (the window's secure flag).
 */
internal fun Fragment.applySecureFlag() {
    requireActivity().window.addFlags(WindowManager.LayoutParams.FLAG_SECURE)
}

internal fun Fragment.clearSecureFlag() {
    activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
}
