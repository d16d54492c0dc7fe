package passengers

import com.ixlelia.lhgroupapp.R

/** Layouts of the passenger section's rows. */
object PassengerLayouts {
    val passengerEditableProperty = R.layout.passenger_editable_property
}
