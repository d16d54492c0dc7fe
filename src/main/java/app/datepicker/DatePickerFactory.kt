/*
 * Turns Joda LocalDate inputs into Material date and date-range pickers. The selectable days are
 * limited either by explicit start and end dates or by day margins around a reference date. Each
 * builder first makes CalendarConstraints, which fix the months shown and carry a
 * DateRangeValidator that disables days outside an inclusive millisecond range. It then sets the
 * selection as start-of-day millis and sets the title. buildDatePicker takes the bounded path
 * whenever either bound is given and the margin path otherwise; buildDateRangePicker always uses
 * margins.
 */
package app.datepicker

import androidx.core.util.Pair
import app.datetime.startOfDayMillis
import app.datetime.toStartOfDay
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import org.joda.time.LocalDate

/**
 * Builds [MaterialDatePicker] instances from Joda [LocalDate] values.
 */
internal object DatePickerFactory {

    private fun createConstraints(
        startDate: LocalDate?,
        endDate: LocalDate?
    ): CalendarConstraints {
        // A null bound becomes the extreme Long value for the validator, leaving that side
        // unbounded; the calendar keeps its own default bound on that side.
        val min = startDate?.startOfDayMillis() ?: Long.MIN_VALUE
        val max = endDate?.startOfDayMillis() ?: Long.MAX_VALUE

        // Both ends are inclusive, so a day whose start-of-day millis equals min or max stays
        // selectable.
        val dateValidator = DateRangeValidator(min, max)
        // The calendar opens on the earliest allowed month, or on the end month when only the end
        // is given.
        val builder = CalendarConstraints.Builder()
        // setStart and setEnd are skipped for a missing bound, so the builder keeps its defaults
        // on that side instead of getting the extreme Long values.
        startDate?.let { builder.setStart(min) }
        endDate?.let { builder.setEnd(max) }
        (startDate ?: endDate)?.let { builder.setOpenAt(it.startOfDayMillis()) }
        return builder
            .setValidator(dateValidator)
            .build()
    }

    /**
     * Constraints limited to the given numbers of days before and after [referenceDate].
     */
    private fun createConstraintsWithMargins(
        referenceDate: LocalDate,
        startDateMargin: Int,
        endDateMargin: Int
    ): CalendarConstraints {
        // Margins count whole days from the reference day's start. Margins 3 and 5 allow nine
        // days: three before, the reference day itself and five after. A negative margin moves
        // that bound to the other side of the reference day.
        val now = referenceDate.toStartOfDay()
        val minDateMargin = now.minusDays(startDateMargin).millis
        val maxDateMargin = now.plusDays(endDateMargin).millis

        val dateValidator = DateRangeValidator(minDateMargin, maxDateMargin)
        // Unlike the bounded path, this path always sets both month limits and the open month, and
        // the calendar opens on the earliest allowed month.
        return CalendarConstraints.Builder()
            .setStart(minDateMargin)
            .setEnd(maxDateMargin)
            .setOpenAt(minDateMargin)
            .setValidator(dateValidator)
            .build()
    }

    private fun buildDatePickerWithBounds(
        title: String,
        selectedData: LocalDate?,
        startDate: LocalDate?,
        endDate: LocalDate?,
    ): MaterialDatePicker<Long> {
        val constraints = createConstraints(startDate, endDate)
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        datePickerBuilder.setCalendarConstraints(constraints)

        selectedData?.let {
            datePickerBuilder.setSelection(
                it.startOfDayMillis()
            )
        }
        datePickerBuilder.setTitleText(title)

        return datePickerBuilder.build()
    }

    private fun buildDatePickerWithMargins(
        title: String,
        now: LocalDate,
        selectedData: LocalDate,
        startDateMargin: Int,
        endDateMargin: Int
    ): MaterialDatePicker<Long> {
        val constraints = createConstraintsWithMargins(now, startDateMargin, endDateMargin)
        val datePickerBuilder = MaterialDatePicker.Builder.datePicker()
        datePickerBuilder.setCalendarConstraints(constraints)

        datePickerBuilder.setSelection(
            selectedData.startOfDayMillis()
        )
        datePickerBuilder.setTitleText(title)

        return datePickerBuilder.build()
    }

    fun buildDateRangePicker(
        pickerTitle: String,
        now: LocalDate,
        selectedDateFrom: LocalDate,
        selectedDateTo: LocalDate,
        startDateMargin: Int,
        endDateMargin: Int
    ): MaterialDatePicker<Pair<Long, Long>> {
        val constraints = createConstraintsWithMargins(now, startDateMargin, endDateMargin)
        val datePickerBuilder = MaterialDatePicker.Builder.dateRangePicker()
        datePickerBuilder.setCalendarConstraints(constraints)

        // The initial range is a pair of start-of-day millis, with the from date first and the to
        // date second.
        datePickerBuilder.setSelection(Pair(selectedDateFrom.startOfDayMillis(), selectedDateTo.startOfDayMillis()))
        datePickerBuilder.setTitleText(pickerTitle)

        return datePickerBuilder.build()
    }

    fun buildDatePicker(
        pickerTitle: String?,
        now: LocalDate,
        startDaysMargin: Int,
        endDaysMargin: Int,
        startDate: LocalDate? = null,
        endDate: LocalDate? = null,
        selectedDate: LocalDate
    ): MaterialDatePicker<Long> {
        // When any bound is given, now and both margins are ignored. A bound given on only one
        // side leaves the other side open rather than falling back to a margin. A null title
        // becomes an empty string.
        val isConstraintsDatesAvailable = startDate != null || endDate != null
        return if (isConstraintsDatesAvailable)
            buildDatePickerWithBounds(pickerTitle.orEmpty(), selectedDate, startDate, endDate)
        else
            buildDatePickerWithMargins(pickerTitle.orEmpty(), now, selectedDate, startDaysMargin, endDaysMargin)
    }
}
