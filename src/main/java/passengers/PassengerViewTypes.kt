package passengers

import com.ixlelia.lhgroupapp.R

/** View types of the passenger section's rows. */
object PassengerViewTypes {
    val passengerEditableProperty = R.layout.passenger_editable_property
}
