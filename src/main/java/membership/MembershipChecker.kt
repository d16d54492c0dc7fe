/*
 * Counts a user as a member when the last stored profile's membership status compares above BASE.
 */
package membership

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import profile.ProfileDataSource

class MembershipChecker(private val repository: ProfileDataSource) {
  fun isMember(): Boolean = repository.getLast().membershipStatus > MembershipStatus.BASE
}
