/*
 * Text field that opens a date range picker when clicked or on its IME action, and shows the
 * chosen range as formatted text. Dates picked in the dialog go through handleRangeSelected, which
 * stores them, rewrites the text and then calls dateConsumer. setDateRange changes the range from
 * code without calling dateConsumer. The hosting activity must be a FragmentActivity for the
 * dialog to show.
 */
package com.ixlelia.lhgroupapp.ui.view.datepicker

import android.content.Context
import android.util.AttributeSet
import android.view.accessibility.AccessibilityNodeInfo
import androidutil.createViewAdapter
import androidx.core.util.Pair
import androidx.fragment.app.FragmentActivity
import app.datepicker.DatePickerFactory
import app.ui.extensions.findActivity
import app.ui.extensions.setDebouncedClickListener
import org.joda.time.DateTimeZone
import org.joda.time.LocalDate
import resource.StyleableIds
import app.resources3.ResourceIds
import app.ui.ImeAwareEditText

class DateRangePickerEditText(context: Context, attrs: AttributeSet) : ImeAwareEditText(context, attrs) {
    companion object {
        private const val DEFAULT_LAST_DAY_MARGIN = 365
    }

    var startDateMargin = 0
    /**
     * Margins passed to the picker; they default to 0 and DEFAULT_LAST_DAY_MARGIN when the XML
     * omits them.
     */
    var endDateMargin = DEFAULT_LAST_DAY_MARGIN
    private var pickerTitle: String? = null
    var dateConsumer: ((from: LocalDate, to: LocalDate) -> Unit)? = null
    private var dateFrom = LocalDate.now()
    private var dateTo = LocalDate.now()

    /**
     * Formatted dates kept for the accessibility description; they stay empty until the first
     * setDates.
     */
    private var dateFromText = ""
    private var dateToText = ""

    init {
        readAttributes(attrs)
    }

    private fun readAttributes(attrs: AttributeSet) {
        val theme = context.obtainStyledAttributes(attrs, StyleableIds.dateRangePickerAttrs, 0, 0)

        pickerTitle = theme.getString(StyleableIds.rangePickerTitle)
        startDateMargin = theme.getInt(StyleableIds.startDateMargin, 0)
        endDateMargin = theme.getInt(StyleableIds.endDateMargin, DEFAULT_LAST_DAY_MARGIN)

        theme.recycle()
        // Long click is turned off, so the field is driven only by the click listener and the IME
        // action, both of which open the picker.
        isLongClickable = false
        setDebouncedClickListener { showPicker() }
        setImeAction { showPicker() }
    }

    private fun showPicker() {
        val today = LocalDate.now()

        val picker = DatePickerFactory.buildDateRangePicker(
            pickerTitle ?: "",
            today,
            dateFrom,
            dateTo,
            startDateMargin,
            endDateMargin
        )
        picker.addOnPositiveButtonClickListener(::handleRangeSelected)

        (context.findActivity() as FragmentActivity).let {
            picker.show(it.supportFragmentManager, "DATE_RANGE_PICKER")
        }
    }

    fun setDateRange(newDateFrom: LocalDate, newDateTo: LocalDate) {
        // Skips the update when both dates are unchanged, so the text is not rewritten needlessly.
        if (dateFrom != newDateFrom || newDateTo != dateTo) {
            setDates(newDateFrom, newDateTo)
        }
    }

    private fun handleRangeSelected(dateRange: Pair<Long, Long>) {
        // Reading the millis in UTC makes the calendar day independent of the device's time zone.
        val from = LocalDate(dateRange.first, DateTimeZone.UTC)
        val to = LocalDate(dateRange.second, DateTimeZone.UTC)
        setDates(from, to)
        // The consumer receives the stored values after the text has been updated.
        dateConsumer?.invoke(dateFrom, dateTo)
    }

    private fun setDates(from: LocalDate, to: LocalDate) {
        dateFrom = from
        dateTo = to
        updateText()
    }

    private fun updateText() {
        dateFromText = createViewAdapter().formatDate(dateFrom)
        dateToText = createViewAdapter().formatDate(dateTo)
        val value = context.getString(
            ResourceIds.dateRangeFormat,
            dateFromText,
            dateToText
        )
        setText(value)
    }

    override fun getAccessibilityClassName(): CharSequence = DateRangePickerEditText::class.java.name

    override fun onInitializeAccessibilityNodeInfo(info: AccessibilityNodeInfo) {
        super.onInitializeAccessibilityNodeInfo(info)
        // Joins the start description, end description and picker hint, each separated by ". ".
        info.contentDescription = describeDates() + ". " + context.getString(ResourceIds.datePickerHint)
    }

    private fun describeDates(): String {
        return context.getString(
            ResourceIds.startDateDescription,
            dateFromText,
        ) + ". " + context.getString(
            ResourceIds.endDateDescription,
            dateToText
        )
    }
}
