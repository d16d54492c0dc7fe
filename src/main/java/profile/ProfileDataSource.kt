/*
 * Contract for fetching, exposing and clearing profile data, mixing RxJava Completable and
 * Flowable with coroutine Flow and suspend calls. Fetch and clear signal only completion, while
 * get, the flows and getLast hand out profile values.
 */
package profile

import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import kotlinx.coroutines.flow.Flow
import profile2.AccountType

interface ProfileDataSource {
    fun fetchProfileData(): Completable
    fun getAccountTypeFlow(): Flow<AccountType>
    fun getMembershipStatusFlow(): Flow<MembershipStatus>
    fun clearProfileData(): Completable

    suspend fun refresh(): Boolean
    fun get(): Flowable<ProfileData>
    fun isMember(): Boolean
    /**
     * The last profile read or fetched, without waiting for the store.
     */
    fun getLast(): ProfileData
}
