package app.profile

import G1.f_2
import G1.i_2
import Oz.b_2
import Oz.h_2
import app.dispatch.DispatcherProvider
import app.webviewconfig.AsyncFlagStore
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import logging.Logger
import belvaren.l_2
import profile.ProfileData
import profile2.AccountType
import security.encryption.SecurePreferences

/**
 * Each profile field is kept as its own string in securePreferences under a companion key. Account
 * type and membership status are stored by enum name.
 */
class ProfileDataStore(
    private val securePreferences: SecurePreferences,
    private val loginStateDuringSession: AsyncFlagStore,
    private val mapper: ProfileDataMapper,
    private val schedulers: DispatcherProvider,
) {
    /**
     * Reads whatever updateAccountType or clearProfileData last wrote under this key.
     */
    private fun readAccountType(): h_2<AccountType> {
        return securePreferences.getString(accountTypeKey)
            .S { mapper.toAccountType(it) }
    }

    private fun readMembershipStatus(): h_2<MembershipStatus> {
        return securePreferences.getString(membershipStatusKey)
            .S { mapper.toMembershipStatus(it) }
    }

    private fun readString(key: f_2.a_2<String>): h_2<String> {
        return securePreferences.getString(key)
    }

    private fun writeString(key: f_2.a_2<String>, value: String): b_2 {
        return securePreferences.putString(key, value)
    }

    private fun logProfileDataUpdated() {
        Logger.log("Profile data has been successfully updated")
    }

    private fun logProfileDataRemoved() {
        Logger.log("Profile data has been successfully removed")
    }

    private object UpdateErrorHandler {
        fun logUpdateError(it: Throwable) {
            Logger.log("Error when updating profile data: ${it.localizedMessage}", it)
        }
    }

    private object ClearErrorHandler {
        fun logClearError(it: Throwable) {
            Logger.log("Error when removing profile data: ${it.localizedMessage}", it)
        }
    }

    /**
     * Named arguments keep each value in its field even if ProfileData's parameter order changes.
     */
    private object ProfileDataCombiner {
        fun createProfileData(
            accountType: AccountType,
            membershipStatus: MembershipStatus,
            academicTitle: String,
            firstName: String,
            lastName: String,
            uid: String,
            loyaltyCardNumber: String,
            dateOfBirthday: String,
            title: String,
        ): ProfileData {
            return ProfileData(
                accountType = accountType,
                membershipStatus = membershipStatus,
                academicTitle = academicTitle,
                firstName = firstName,
                lastName = lastName,
                uid = uid,
                loyaltyCardNumber = loyaltyCardNumber,
                dateOfBirthday = dateOfBirthday,
                title = title
            )
        }
    }

    /**
     * The nine reads must stay in the same order as createProfileData's parameters. Seven of them
     * are Strings, so swapping two still compiles but puts values in the wrong fields.
     */
    fun observeProfileData(): h_2<ProfileData> {
        return h_2.y0(
            readAccountType(),
            readMembershipStatus(),
            readString(academicTitleKey),
            readString(firstNameKey),
            readString(lastNameKey),
            readString(uidKey),
            readString(loyaltyCardNumberKey),
            readString(dateOfBirthKey),
            readString(titleKey),
            ProfileDataCombiner::createProfileData
        )
    }

    /**
     * Adding a profile field needs four matching edits: a companion key, a read in
     * observeProfileData, a write here, and a blank in clearProfileData.
     */
    fun update(profileData: ProfileData): b_2 {
        return updateAccountType(profileData.accountType)
            .f(updateMembershipStatus(profileData.membershipStatus))
            .f(updateAcademicTitle(profileData.academicTitle))
            .f(updateFirstName(profileData.firstName))
            .f(updateLastName(profileData.lastName))
            .f(updateUid(profileData.uid))
            .f(updateLoyaltyCardNumber(profileData.loyaltyCardNumber))
            .f(updateDateOfBirth(profileData.dateOfBirthday))
            .f(updateTitle(profileData.title))
            // reset the session login-state flag once the profile is stored
            .f(l_2.c { loginStateDuringSession.writeFlag(false) })
            .K(schedulers.getDiskIO())
            .s {
                logProfileDataUpdated()
            }
            .t(UpdateErrorHandler::logUpdateError)
    }

    /**
     * Fields are overwritten with empty strings rather than removed. The session login-state flag
     * is left untouched here, unlike in update.
     */
    fun clearProfileData(): b_2 {
        return writeString(accountTypeKey, "")
            .f(writeString(membershipStatusKey, ""))
            .f(writeString(academicTitleKey, ""))
            .f(writeString(firstNameKey, ""))
            .f(writeString(lastNameKey, ""))
            .f(writeString(uidKey, ""))
            .f(writeString(loyaltyCardNumberKey, ""))
            .f(writeString(dateOfBirthKey, ""))
            .f(writeString(titleKey, ""))
            .K(schedulers.getDiskIO())
            .s {
                logProfileDataRemoved()
            }
            .t(ClearErrorHandler::logClearError)
    }

    /**
     * Stores Enum.name, so renaming a constant changes both what is written and what
     * readAccountType gets back for values stored before the rename.
     */
    fun updateAccountType(accountType: AccountType): b_2 {
        return writeString(accountTypeKey, accountType.name)
    }

    /**
     * Stored by Enum.name, the same as the account type.
     */
    fun updateMembershipStatus(membershipStatus: MembershipStatus): b_2 {
        return writeString(membershipStatusKey, membershipStatus.name)
    }

    private fun updateAcademicTitle(academicTitle: String): b_2 {
        return writeString(academicTitleKey, academicTitle)
    }

    fun updateFirstName(firstName: String): b_2 {
        return writeString(firstNameKey, firstName)
    }

    fun updateLastName(lastName: String): b_2 {
        return writeString(lastNameKey, lastName)
    }

    fun updateUid(lastName: String): b_2 {
        return writeString(uidKey, lastName)
    }

    fun updateLoyaltyCardNumber(loyaltyCardNumber: String): b_2 {
        return writeString(loyaltyCardNumberKey, loyaltyCardNumber)
    }

    private fun updateDateOfBirth(dateOfBirthday: String): b_2 {
        return writeString(dateOfBirthKey, dateOfBirthday)
    }

    private fun updateTitle(title: String): b_2 {
        return writeString(titleKey, title)
    }

    /**
     * Reports the flag that update sets to false.
     */
    suspend fun hasSession(): Boolean {
        return loginStateDuringSession.readFlag()
    }

    /**
     * These strings are the storage identifiers. Changing one leaves the value stored under the
     * old key unread.
     */
    companion object {
        private val accountTypeKey: f_2.a_2<String> =
            i_2.g("ACCOUNT_TYPE")
        private val membershipStatusKey: f_2.a_2<String> =
            i_2.g("MEMBERSHIP_STATUS")
        private val academicTitleKey: f_2.a_2<String> =
            i_2.g("ACADEMIC_TITLE")
        private val firstNameKey: f_2.a_2<String> =
            i_2.g("FIRST_NAME")
        private val lastNameKey: f_2.a_2<String> =
            i_2.g("LAST_NAME")
        private val uidKey: f_2.a_2<String> =
            i_2.g("UID")
        private val loyaltyCardNumberKey: f_2.a_2<String> =
            i_2.g("LOYALTY_CARD_NUMBER")
        private val dateOfBirthKey: f_2.a_2<String> =
            i_2.g("DATE_OF_BIRTH")
        private val titleKey: f_2.a_2<String> =
            i_2.g("TITLE")
    }
}
