/*
 * Holds the card image, wallet token, card number and membership status for display. equals and
 * hashCode are written by hand, so any two instances that are equal under equals also share a hash
 * code.
 */
package app.membership.usecase

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class ServiceCardInfo(
    val image: ByteArray,
    val googleWalletJsonWebToken: String,
    val cardNumber: String,
    val membershipStatus: MembershipStatus,
) {

    // The image is compared by content, not by array identity.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as ServiceCardInfo

        if (!image.contentEquals(other.image)) return false
        if (googleWalletJsonWebToken != other.googleWalletJsonWebToken) return false
        if (cardNumber != other.cardNumber) return false
        return membershipStatus == other.membershipStatus
    }

    override fun hashCode(): Int {
        // The hash starts from the image contents, matching equals, then folds in each field with
        // the usual factor 31.
        var result = image.contentHashCode()
        result = 31 * result + googleWalletJsonWebToken.hashCode()
        result = 31 * result + cardNumber.hashCode()
        result = 31 * result + membershipStatus.hashCode()
        return result
    }
}
