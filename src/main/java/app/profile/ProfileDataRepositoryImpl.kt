/*
 * Serves the signed-in profile. ProfileDataStore holds the stored data, ProfileDataFetcher loads
 * fresh data, and lastAccount caches the latest profile for synchronous reads. Fetched data is
 * cached and then written to the store, and clearing the store rereads the cache from it. The
 * account-type and membership-status flows derive from the store's stream, drop repeats, and pass
 * on only upgrades measured against values read at construction.
 */
package app.profile

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import profile.ProfileData
import profile.ProfileDataSource
import profile2.AccountType
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.reactive.asFlow

class ProfileDataRepositoryImpl(
    private val profileDataNetworkProvider: ProfileDataFetcher,
    private val profileDataStore: ProfileDataStore
) : ProfileDataSource {

    /**
     * Assigned in init before any other initializer reads it. After that, only setLastAccount and
     * refreshLastAccount change it.
     */
    private var lastAccount: ProfileData

    init {
        // blockingFirst blocks the constructing thread until the store emits, and throws if the
        // store's stream ends without an item.
        lastAccount = profileDataStore.observeProfileData().blockingFirst()
    }

    private fun refreshLastAccount() {
        lastAccount = profileDataStore.observeProfileData().blockingFirst()
    }

    /**
     * Must stay below init because it reads lastAccount. Both fields are taken once at
     * construction, nothing here reassigns them, and the upgrade checks compare against these
     * values.
     */
    private var accountType = lastAccount.accountType
    private var membershipStatus = lastAccount.membershipStatus

    override fun get(): Flowable<ProfileData> = profileDataStore.observeProfileData()

    override fun getLast(): ProfileData = lastAccount

    /**
     * True only for MAM and ONEID_FFP; every other account type, EMPTY included, counts as
     * non-member.
     */
    override fun isMember(): Boolean =
        getLast().accountType.let {
            it == AccountType.MAM || it == AccountType.ONEID_FFP
        }

    /**
     * T is only ProfileData here, since AccountTypeFlow feeds it a Flow<ProfileData>; the cast
     * would fail for any other element type.
     */
    private class AccountTypeCollector<T>(
        private val collector: FlowCollector<AccountType>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val accountType = (value as ProfileData).accountType
            collector.emit(accountType)
        }
    }

    private class AccountTypeFlow(
        private val source: Flow<ProfileData>
    ) : Flow<AccountType> {
        override suspend fun collect(collector: FlowCollector<AccountType>) {
            source.collect(AccountTypeCollector(collector))
        }
    }

    /**
     * Forwards an account type only when isUpgradeFromBasic accepts it and silently drops
     * everything else. MembershipStatusUpgradedCollector does the same with isStatusUpgrade.
     */
    private class AccountTypeUpgradesCollector<T>(
        private val collector: FlowCollector<AccountType>,
        private val repository: ProfileDataRepositoryImpl
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val accountType = value as AccountType
            if (repository.isUpgradeFromBasic(accountType)) {
                collector.emit(accountType)
            }
        }
    }

    private class AccountTypeUpgradesFlow(
        private val source: Flow<AccountType>,
        private val repository: ProfileDataRepositoryImpl
    ) : Flow<AccountType> {
        override suspend fun collect(collector: FlowCollector<AccountType>) {
            source.collect(AccountTypeUpgradesCollector(collector, repository))
        }
    }

    private class MembershipStatusCollector<T>(
        private val collector: FlowCollector<MembershipStatus>
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val membershipStatus = (value as ProfileData).membershipStatus
            collector.emit(membershipStatus)
        }
    }

    private class MembershipStatusFlow(
        private val source: Flow<ProfileData>
    ) : Flow<MembershipStatus> {
        override suspend fun collect(collector: FlowCollector<MembershipStatus>) {
            source.collect(MembershipStatusCollector(collector))
        }
    }

    private class MembershipStatusUpgradedCollector<T>(
        private val collector: FlowCollector<MembershipStatus>,
        private val repository: ProfileDataRepositoryImpl
    ) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            val membershipStatus = value as MembershipStatus
            if (repository.isStatusUpgrade(membershipStatus)) {
                collector.emit(membershipStatus)
            }
        }
    }

    private class MembershipStatusUpgradedFlow(
        private val source: Flow<MembershipStatus>,
        private val repository: ProfileDataRepositoryImpl
    ) : Flow<MembershipStatus> {
        override suspend fun collect(collector: FlowCollector<MembershipStatus>) {
            source.collect(MembershipStatusUpgradedCollector(collector, repository))
        }
    }

    /**
     * Example: if the repository was constructed with ONEID_BASIC, a later ONEID_FFP passes; if it
     * was constructed with any other type, nothing ever passes.
     */
    private fun isUpgradeFromBasic(newAccountType: AccountType): Boolean =
        accountType == AccountType.ONEID_BASIC && newAccountType == AccountType.ONEID_FFP

    // Compares against the status loaded at construction; statuses from INST upwards never count.
    private fun isStatusUpgrade(status: MembershipStatus): Boolean =
        membershipStatus >= MembershipStatus.BASE && status < MembershipStatus.INST && status.ordinal > membershipStatus.ordinal

    private fun setLastAccount(profileData: ProfileData) {
        lastAccount = profileData
    }

    private fun accountTypeUpdates(): Flow<AccountType> =
        get().asFlow().let {
            AccountTypeFlow(it)
        }

    private fun membershipStatusUpdates(): Flow<MembershipStatus> =
        get().asFlow().let {
            MembershipStatusFlow(it)
        }

    /**
     * The chain converts the store's Flowable to a Flow, maps ProfileData to AccountType, removes
     * repeats and applies the upgrade filter. For example, ONEID_BASIC, ONEID_BASIC, ONEID_FFP
     * becomes ONEID_BASIC, ONEID_FFP, and only ONEID_FFP is emitted. Each collection subscribes to
     * the store again.
     */
    override fun getAccountTypeFlow(): Flow<AccountType> =
        this.accountTypeUpdates().distinctUntilChanged().let {
            AccountTypeUpgradesFlow(it, this)
        }

    /**
     * Same chain for membership status. distinctUntilChanged runs before the filter, so a run of
     * identical statuses is emitted at most once.
     */
    override fun getMembershipStatusFlow(): Flow<MembershipStatus> =
        this.membershipStatusUpdates().distinctUntilChanged().let {
            MembershipStatusUpgradedFlow(it, this)
        }

    /**
     * Reports only whether the store has a session; it fetches nothing.
     */
    override suspend fun refresh(): Boolean =
        profileDataStore.hasSession()

    /**
     * Fetches profile data, caches it in lastAccount and passes it to update.
     */
    override fun fetchProfileData(): Completable =
        profileDataNetworkProvider.fetchProfileData().doOnSuccess {
            // lastAccount is set before the store write, so getLast returns the fetched profile
            // even if update later fails.
            setLastAccount(it)
        }.concatMapCompletable {
            profileDataStore.update(it)
        }

    /**
     * lastAccount is reread only after clearing succeeds, which blocks the thread that completes
     * the clear. If clearing fails, it keeps the previous profile.
     */
    override fun clearProfileData(): Completable =
        profileDataStore.clearProfileData().doOnComplete {
            refreshLastAccount()
        }
}
