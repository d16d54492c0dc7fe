/*
 * Inclusive millisecond range check that the Material calendar uses to enable or disable each day;
 * it is Parcelable so it can be saved with the picker's constraints.
 */
package app.datepicker

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.datepicker.CalendarConstraints

internal class DateRangeValidator : CalendarConstraints.DateValidator {

    private val minDate: Long
    private val maxDate: Long

    constructor(minDate: Long, maxDate: Long) {
        this.minDate = minDate
        this.maxDate = maxDate
    }

    override fun isValid(date: Long): Boolean {
        return (minDate <= date) && (date <= maxDate)
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // minDate is written before maxDate, and createFromParcel reads them in the same order
        // because Kotlin evaluates constructor arguments left to right.
        dest.writeLong(minDate)
        dest.writeLong(maxDate)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<DateRangeValidator> {
            override fun createFromParcel(parcel: Parcel): DateRangeValidator {
                return DateRangeValidator(parcel.readLong(), parcel.readLong())
            }

            override fun newArray(size: Int): Array<DateRangeValidator?> {
                return arrayOfNulls(size)
            }
        }
    }
}
