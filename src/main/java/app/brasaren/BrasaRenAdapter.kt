/*
 * Supplies the views of a passenger spinner: getView shows the chosen passenger's full name in the
 * closed spinner, and getDropDownView builds the list rows with a themed inflater. Names and row
 * descriptions come from BrasaRenMapper, and both views set an accessibility description from a
 * formatted string. The adapter keeps its own selectedPosition, which must be pushed in through
 * setSelectedPosition so that the drop-down can blank out the chosen row.
 */
package app.brasaren

import android.content.Context
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.widget.ThemedSpinnerAdapter
import app.ui.binding.rootFloat
import app.ui.binding.rootFormattedString
import app.ui.binding.rootInteger
import databinding.DropDownItemBinding
import databinding.SpinnerItemBinding
import designsystem.R
import app.ui.extensions.setHeight
import app.ui.extensions.setHorizontalMargins
import localization.R as StringR
import brasaren.model.BrasaRenItemUiModel

class BrasaRenAdapter(
    context: Context,
    private val brasaRenMapper: BrasaRenMapper,
) : ArrayAdapter<BrasaRenItemUiModel>(context, 0), ThemedSpinnerAdapter {

    /**
     * Index of the chosen row; it starts at 0 and changes only through setSelectedPosition.
     */
    private var selectedPosition = 0

    /**
     * Holds the theme that the spinner hands in through setDropDownViewTheme, so drop-down rows
     * are inflated with that theme rather than the adapter's context theme.
     */
    private val dropDownTheme = ThemedSpinnerAdapter.Helper(context)

    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    // The currently selected passenger is shown as an empty row in the drop-down.
    override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View = when {
        position == selectedPosition -> View(context)
        else -> DropDownItemBinding.inflate(dropDownTheme.dropDownViewInflater, parent, false).also {
            getItem(position)?.let { passenger ->
                val description = brasaRenMapper.mapToDescription(passenger, position, selectedPosition, count)
                it.tvText.text = description.text
                it.tvText.contentDescription = it.rootFormattedString(StringR.string.passengerDropDownDescription, description.text)

                // Only the row at index 1 shows its bottom divider, with its colour, height and
                // zero side margins set in code.
                if (position == 1) {
                    it.componentDateOperatorBottomDivider.visibility = View.VISIBLE
                    it.componentDateOperatorBottomDivider.setBackgroundColor(it.rootInteger(R.color.divider))
                    it.componentDateOperatorBottomDivider.setHeight(it.rootFloat(R.dimen.divider_height).toInt())
                    it.componentDateOperatorBottomDivider.setHorizontalMargins(0)
                }
            }
        }.root
    }

    override fun getDropDownViewTheme(): Resources.Theme? = dropDownTheme.dropDownViewTheme

    override fun setDropDownViewTheme(theme: Resources.Theme?) {
        dropDownTheme.dropDownViewTheme = theme
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        return SpinnerItemBinding.inflate(LayoutInflater.from(context), parent, false).also {
            // The position is clamped to 0..count-1, so an index past the list shows the last
            // passenger and a negative one shows the first.
            getItem(position.coerceIn(0, count - 1))?.let { passenger ->
                val text = brasaRenMapper.formatPassengerName(passenger)
                it.tvText.text = text
                it.tvText.contentDescription = it.rootFormattedString(StringR.string.passengerSpinnerDescription, it.tvText.text)
            }
        }.root
    }
}
