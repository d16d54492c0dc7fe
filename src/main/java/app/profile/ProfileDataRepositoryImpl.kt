package app.profile

import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import profile.ProfileData
import profile.ProfileDataSource
import profile2.AccountType

class ProfileDataRepositoryImpl(
    private val profileDataNetworkProvider: ProfileDataFetcher,
    private val profileDataStore: ProfileDataStore
) : ProfileDataSource {

    private var lastAccount: ProfileData

    /**
     * This init block must stay above accountType and membershipStatus, because their initializers
     * read lastAccount in declaration order.
     */
    init {
        lastAccount = profileDataStore.observeProfileData().c()
    }

    private fun refreshLastAccount() {
        lastAccount = profileDataStore.observeProfileData().c()
    }

    /**
     * Both are snapshots taken once at construction; refreshLastAccount and setLastAccount never
     * update them, so the upgrade checks always compare against the construction-time values.
     */
    private var accountType = lastAccount.accountType
    private var membershipStatus = lastAccount.membershipStatus

    override fun get(): Oz.h_2<ProfileData> = profileDataStore.observeProfileData()

    override fun getLast(): ProfileData = lastAccount

    /**
     * Only MAM and ONEID_FFP count as members; reads the cached lastAccount, not the store.
     */
    override fun isMember(): Boolean =
        getLast().accountType.let {
            it == AccountType.MAM || it == AccountType.ONEID_FFP
        }

    private class AccountTypeCollector<T>(
        private val collector: kC.h_2<AccountType>
    ) : kC.h_2<T> {
        override suspend fun a(value: T) {
            // The cast assumes every value is ProfileData; any other value throws
            // ClassCastException.
            val accountType = (value as ProfileData).accountType
            collector.a(accountType)
        }
    }

    private class AccountTypeFlow(
        private val source: kC.g_2<ProfileData>
    ) : kC.g_2<AccountType> {
        override suspend fun b(collector: kC.h_2<AccountType>) {
            source.b(AccountTypeCollector(collector))
        }
    }

    private class AccountTypeUpgradesCollector<T>(
        private val collector: kC.h_2<AccountType>,
        private val repository: ProfileDataRepositoryImpl
    ) : kC.h_2<T> {
        override suspend fun a(value: T) {
            val accountType = value as AccountType
            // Every account type except an upgrade from ONEID_BASIC to ONEID_FFP is dropped.
            if (repository.isUpgradeFromBasic(accountType)) {
                collector.a(accountType)
            }
        }
    }

    private class AccountTypeUpgradesFlow(
        private val source: kC.g_2<AccountType>,
        private val repository: ProfileDataRepositoryImpl
    ) : kC.g_2<AccountType> {
        override suspend fun b(collector: kC.h_2<AccountType>) {
            source.b(AccountTypeUpgradesCollector(collector, repository))
        }
    }

    private class MembershipStatusCollector<T>(
        private val collector: kC.h_2<MembershipStatus>
    ) : kC.h_2<T> {
        override suspend fun a(value: T) {
            val membershipStatus = (value as ProfileData).membershipStatus
            collector.a(membershipStatus)
        }
    }

    private class MembershipStatusFlow(
        private val source: kC.g_2<ProfileData>
    ) : kC.g_2<MembershipStatus> {
        override suspend fun b(collector: kC.h_2<MembershipStatus>) {
            source.b(MembershipStatusCollector(collector))
        }
    }

    private class MembershipStatusUpgradedCollector<T>(
        private val collector: kC.h_2<MembershipStatus>,
        private val repository: ProfileDataRepositoryImpl
    ) : kC.h_2<T> {
        override suspend fun a(value: T) {
            val membershipStatus = value as MembershipStatus
            // A status passes only if it is above the construction-time status and below INST, and
            // only if that status is at least BASE.
            if (repository.isStatusUpgrade(membershipStatus)) {
                collector.a(membershipStatus)
            }
        }
    }

    private class MembershipStatusUpgradedFlow(
        private val source: kC.g_2<MembershipStatus>,
        private val repository: ProfileDataRepositoryImpl
    ) : kC.g_2<MembershipStatus> {
        override suspend fun b(collector: kC.h_2<MembershipStatus>) {
            source.b(MembershipStatusUpgradedCollector(collector, repository))
        }
    }

    /**
     * If construction saw ONEID_BASIC, a new ONEID_FFP passes; if it saw ONEID_FFP, nothing
     * passes.
     */
    private fun isUpgradeFromBasic(newAccountType: AccountType): Boolean =
        accountType == AccountType.ONEID_BASIC && newAccountType == AccountType.ONEID_FFP

    // Compares against the status loaded at construction; statuses from INST upwards never count.
    private fun isStatusUpgrade(status: MembershipStatus): Boolean =
        membershipStatus >= MembershipStatus.BASE && status < MembershipStatus.INST && status.ordinal > membershipStatus.ordinal

    private fun setLastAccount(profileData: ProfileData) {
        lastAccount = profileData
    }

    private fun accountTypeUpdates(): kC.g_2<AccountType> =
        oC.g_2.a(get()).let {
            AccountTypeFlow(it)
        }

    private fun membershipStatusUpdates(): kC.g_2<MembershipStatus> =
        oC.g_2.a(get()).let {
            MembershipStatusFlow(it)
        }

    /**
     * Emits only ONEID_BASIC to ONEID_FFP upgrades taken from the store's profile data.
     */
    override fun getAccountTypeFlow(): kC.g_2<AccountType> =
        kC.i_2.q(this.accountTypeUpdates()).let {
            AccountTypeUpgradesFlow(it, this)
        }

    /**
     * Emits only membership statuses that isStatusUpgrade accepts, taken from the store's profile
     * data.
     */
    override fun getMembershipStatusFlow(): kC.g_2<MembershipStatus> =
        kC.i_2.q(this.membershipStatusUpdates()).let {
            MembershipStatusUpgradedFlow(it, this)
        }

    /**
     * Makes no request; only reports whether the store holds a session.
     */
    override suspend fun refresh(): Boolean =
        profileDataStore.hasSession()

    /**
     * Fetches profile data, caches it in lastAccount and passes it to updateProfileData.
     */
    override fun getBoardingPassesFlow(): Oz.b_2 =
        profileDataNetworkProvider.fetchProfileData().i {
            setLastAccount(it)
        }.e {
            profileDataStore.updateProfileData(it)
        }

    /**
     * Clears stored profile data and reloads lastAccount from the store; the upgrade baselines
     * stay unchanged.
     */
    override fun getBookingsFlow(): Oz.b_2 =
        profileDataStore.clearProfileData().s {
            refreshLastAccount()
        }
}
