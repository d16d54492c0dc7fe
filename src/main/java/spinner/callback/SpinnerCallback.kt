package spinner.callback

import android.widget.Spinner

/** Told when a spinner's dropdown closes (onSpinnerSelected) or opens (onSpinnerCleared). */
interface SpinnerCallback {

    fun onSpinnerSelected(spinner: Spinner)

    fun onSpinnerCleared(spinner: Spinner)
}
