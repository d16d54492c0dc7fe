/*
 * Maps an aircraft group and a heading to an image asset path of the form folder/name_ddd. Four
 * special groups return a fixed path whatever the heading. All other groups choose a type name,
 * round the heading to a multiple of ten and zero-pad it to three digits.
 */
package app.feed2;

import com.rentedor.models.entity.AircraftGroup;

public final class AircraftImagePath {
    public static String getImagePath (short heading, AircraftGroup aircraftGroup) {
        String typeString;

        switch (aircraftGroup) {

            case ISS:
                return "ISS/ISS_040";
            case DRON:
                return "DRON/DRON_000";
            case SAT:
                return "SAT/SAT_040";
            case BALL:
                return "Balloon/BALL_000";
            default:
                // These groups share another type's image set, so B767 resolves to A330 files.
                if (aircraftGroup == AircraftGroup.B767) {
                    typeString = "A330";
                } else if (aircraftGroup == AircraftGroup.A346 || aircraftGroup == AircraftGroup.A343) {
                    typeString = "A340";
                } else {
                    typeString = aircraftGroup.getStringValue();
                }

                // Round the heading to the nearest 10 degrees.
                int head = (heading + 5) / 10 * 10;
                // Headings of 355 or more round to 360, e.g. 357 + 5 = 362, /10*10 = 360, which is
                // written as 000.
                if (head == 360) {
                    head = 0;
                }

                StringBuilder headingText = new StringBuilder(String.valueOf((short) head));
                // Pads to three digits, so 40 becomes 040, giving e.g. A340/A340_040.
                if (headingText.length() < 3) {
                    int padding = 3 - headingText.length();
                    for (int index = 0; index < padding; index++) {
                        headingText.insert(0, "0");
                    }
                }
                return typeString + "/" + typeString + "_" + headingText.toString();
        }
    }
}
