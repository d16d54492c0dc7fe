/*
 * Defines profile UI items whose personal fields, name, email and card number, are held as
 * MaskedValue; the secondary constructors take plain strings and wrap them.
 */
package app.award.upgrade

import app.masking.MaskedValue

internal sealed class ProfileItem : UiItem() {
    data class ProfileInfo(
        val initials: String,
        val name: MaskedValue<String>,
        val email: MaskedValue<String?>,
        val miles: List<IxviLiaInfo>
    ) : ProfileItem() {

        /**
         * A null email is still wrapped, giving a MaskedValue that holds null rather than a null
         * field.
         */
        constructor(
            initials: String,
            name: String,
            email: String?,
            miles: List<IxviLiaInfo>
        ) : this(
            initials = initials,
            name = MaskedValue(name),
            email = MaskedValue(email),
            miles = miles
        )

        /**
         * One captioned integer entry in the miles list.
         */
        data class IxviLiaInfo(
            val caption: String,
            val value: Int
        )
    }

    data class IxviLiaStatus(
        val status: String?,
        val serviceCardNumber: MaskedValue<String>
    ) : ProfileItem() {

        constructor(
            status: String?,
            serviceCardNumber: String
        ) : this(
            status = status,
            serviceCardNumber = MaskedValue(serviceCardNumber)
        )
    }
}
