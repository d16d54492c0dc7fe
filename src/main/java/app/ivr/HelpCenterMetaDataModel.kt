/*
 * Holds the targeted membership status, which is NONE when not supplied.
 */
package app.ivr

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus

data class HelpCenterMetaDataModel(val targetCustomerStatus: MembershipStatus = MembershipStatus.NONE)
