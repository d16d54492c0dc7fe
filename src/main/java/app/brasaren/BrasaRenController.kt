/*
 * Builds a passenger spinner inside a given parent and keeps its arrow, text style and selection
 * reporting in step. attachTo must run before any other public call, because it creates the
 * lateinit binding that bindState, setVisible and the expand and collapse helpers use. A selection
 * reaches the selection listener only when userTouched is set, either by a finger lifting off the
 * spinner or by bindState from the state model. onItemSelected clears the flag after each
 * selection and passes the position to the adapter, so the adapter's drop-down can hide the chosen
 * row.
 */
package app.brasaren

import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import databinding.SpinnerBinding
import designsystem.R
import app.ui.extensions.setTintColorRes
import app.ui.extensions.setVisibleOrGone
import brasaren.model.BrasaRenItemUiModel
import brasaren.model.BrasaRenStateUiModel
import androidx.core.view.ViewCompat
import spinner.callback.SpinnerCallback

class BrasaRenController(
    private val brasaRenAdapter: BrasaRenAdapter
) : AdapterView.OnItemSelectedListener {

    private lateinit var spinnerBinding: SpinnerBinding

    private var selectedIndex: Int = 0

    /**
     * True while the next onItemSelected call should be reported to selectionListener.
     */
    private var userTouched: Boolean = false

    private var selectionListener: ((Int) -> Unit)? = null

    private lateinit var ivArrow: AppCompatImageView

    private lateinit var tvText: AppCompatTextView

    private fun findArrowAndText() {
        // If the spinner has no selected view, the arrow and text found earlier are kept.
        val selectedView = spinnerBinding.spinner.selectedView ?: return
        ivArrow = selectedView.findViewById<AppCompatImageView>(R.id.ivArrow)
        tvText = selectedView.findViewById<AppCompatTextView>(R.id.tvText)
    }

    private fun collapseView() {
        findArrowAndText()
        // 0 degrees is the collapsed arrow and 180 is the expanded one, each animated over 200 ms
        // by rotateArrow.
        ivArrow.rotateArrow(0f)
        ivArrow.setTintColorRes(R.color.spinner_arrow_collapsed)
        TextViewCompat.setTextAppearance(tvText, R.style.SpinnerTextCollapsed)
    }

    private fun expandView() {
        findArrowAndText()
        ivArrow.rotateArrow(180f)
        ivArrow.setTintColorRes(R.color.spinner_arrow_expanded)
        TextViewCompat.setTextAppearance(tvText, R.style.SpinnerTextExpanded)
    }

    private fun View.rotateArrow(rotationValue: Float) {
        ViewCompat.animate(this).rotation(rotationValue).setDuration(200).start()
    }

    fun attachTo(parentView: ViewGroup) {
        val context = parentView.context!!
        val inflater = LayoutInflater.from(context)
        spinnerBinding = SpinnerBinding.inflate(inflater, parentView, false)
        // Index 0 places the spinner before any existing children of the parent.
        parentView.addView(spinnerBinding.root, 0)
        spinnerBinding.spinner.apply {
            onItemSelectedListener = this@BrasaRenController
            adapter = brasaRenAdapter

            onExpandableListener = (object : SpinnerCallback {
                override fun onSpinnerSelected(spinner: Spinner) {
                    collapseView()
                }

                override fun onSpinnerCleared(spinner: Spinner) {
                    expandView()
                }
            })

            // Marks the next selection as made by the user, so that it is reported to the listener.
            setOnTouchListener { _, event ->
                if (event.action == MotionEvent.ACTION_UP) {
                    userTouched = true
                }
                // Returning false lets the spinner still handle the touch and open its drop-down.
                false
            }
        }
    }

    fun setSelectionListener(selectionListener: ((Int) -> Unit)?) {
        this.selectionListener = selectionListener
    }

    fun bindState(brasaRenStateUiModel: BrasaRenStateUiModel) {
        selectedIndex = brasaRenStateUiModel.selectedPassengerIndex
        // When the state sets passengerSelectedByBrasaRen, the selection made below is reported to
        // the listener if onItemSelected fires for it; otherwise it stays silent.
        userTouched = brasaRenStateUiModel.passengerSelectedByBrasaRen
        spinnerBinding.spinner.setSelection(brasaRenStateUiModel.selectedPassengerIndex, false)
    }

    fun setVisible(display: Boolean) {
        spinnerBinding.rootLayout.setVisibleOrGone(display)
    }

    fun setPassengers(listOfPassengers: List<BrasaRenItemUiModel>) {
        brasaRenAdapter.clear()
        brasaRenAdapter.addAll(listOfPassengers)
        brasaRenAdapter.notifyDataSetChanged()
    }

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = findArrowAndText().also {
        if (userTouched) {
            selectionListener?.invoke(position)
        }
        // This runs for every selection, reported or not, so the adapter's blank drop-down row
        // follows the spinner.
        brasaRenAdapter.setSelectedPosition(position)
        userTouched = false
    }

    override fun onNothingSelected(parent: AdapterView<*>?) = Unit
}
