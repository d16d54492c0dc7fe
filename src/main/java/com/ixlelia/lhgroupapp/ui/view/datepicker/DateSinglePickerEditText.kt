/*
 * Text field that opens a single-date picker on click or IME action and shows the selected date,
 * which is today once attributes are read. A date confirmed in the dialog is read as a UTC day,
 * stored, shown and passed to dateConsumer. setDistinctDate changes the date from code without
 * calling dateConsumer. The optional startDate and endDate are passed to the picker along with the
 * margins and the current selection.
 */
package com.ixlelia.lhgroupapp.ui.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidutil.createViewAdapter
import androidx.fragment.app.FragmentActivity
import app.datepicker.DatePickerFactory
import app.ui.extensions.findActivity
import app.ui.extensions.setDebouncedClickListener
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import resource.StyleableIds
import app.resources3.ResourceIds
import app.ui.ImeAwareEditText

class DateSinglePickerEditText(context: Context, attrs: AttributeSet) : ImeAwareEditText(context, attrs) {
    companion object {
        private const val DEFAULT_LAST_DAY_MARGIN = 365
    }

    var startDateMargin = 0
    var startDate: LocalDate? = null
    var endDate: LocalDate? = null
    var pickerTitle: String? = null
    var dateConsumer: ((LocalDate) -> Unit)? = null

    /**
     * Starts at today; readAttributes writes it into the text at construction.
     */
    private var selectedDate: LocalDate = LocalDate.now()
    private var selectedText = ""
    var endDateMargin = DEFAULT_LAST_DAY_MARGIN

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val theme = context.obtainStyledAttributes(attrs, StyleableIds.dateSinglePickerAttrs, 0, 0)

        pickerTitle = theme.getString(StyleableIds.singlePickerTitle)
        startDateMargin = theme.getInt(StyleableIds.startDateMargin, 0)
        endDateMargin = theme.getInt(StyleableIds.endDateMargin, DEFAULT_LAST_DAY_MARGIN)

        theme.recycle()
        isLongClickable = false
        setDebouncedClickListener { showPicker() }
        setImeAction { showPicker() }
        // Fills the text with today's date so the field is not empty after construction.
        setDateInternally(selectedDate)
    }

    private fun setDateFromMillis(millis: Long) {
        // UTC keeps the calendar day independent of the device's time zone.
        val date = LocalDate(millis, DateTimeZone.UTC)
        setDateInternally(date)
        dateConsumer?.invoke(date)
    }

    private fun showPicker() {
        val today = LocalDate.now()
        val picker = DatePickerFactory.buildDatePicker(
            pickerTitle,
            today,
            startDateMargin,
            endDateMargin,
            startDate,
            endDate,
            selectedDate
        )
        picker.addOnPositiveButtonClickListener(::setDateFromMillis)
        (context.findActivity() as FragmentActivity).let {
            // The dialog is shown only when the hosting activity is a FragmentActivity; any other
            // type makes the cast throw.
            picker.show(it.supportFragmentManager, "SINGLE_DATE_PICKER")
        }
    }

    private fun updateText() {
        selectedText = createViewAdapter().formatDate(selectedDate)
        setText(selectedText)
    }

    private fun setDateInternally(date: LocalDate) {
        selectedDate = date
        updateText()
    }

    fun setDistinctDate(newDate: LocalDate) {
        // Equal dates are skipped, and dateConsumer is never called from here.
        val different = selectedDate != newDate
        if (different) {
            setDateInternally(newDate)
        }
    }

    override fun getAccessibilityClassName(): CharSequence = DateSinglePickerEditText::class.java.name

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        val builder = StringBuilder()
        // Only the selected date is described, reusing the start-date wording, followed by the
        // picker hint.
        builder.append(context.getString(ResourceIds.startDateDescription, selectedText)).append(". ")
        builder.append(context.getString(ResourceIds.datePickerHint))
        info.contentDescription = builder.toString()
    }
}
