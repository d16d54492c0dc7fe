/*
 * Persists a user profile as nine separate string entries in SecurePreferences and exposes it
 * again as one reactive ProfileData stream. Enum fields are written by their name and turned back
 * into enums by the mapper on read. observeProfileData merges the nine per-key streams into one
 * object. update and clearProfileData chain their writes strictly one after another on the disk IO
 * scheduler. update ends by resetting the session flag that hasSession reads.
 */
package app.profile

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.stringPreferencesKey
import io.reactivex.rxjava3.core.Completable
import io.reactivex.rxjava3.core.Flowable
import app.dispatch.DispatcherProvider
import app.webviewconfig.AsyncFlagStore
import com.ixlelia.lhgroupapp.domain.entity.MembershipStatus
import logging.Logger
import kotlinx.coroutines.rx3.rxCompletable
import profile.ProfileData
import profile2.AccountType
import security.encryption.SecurePreferences

/**
 * The store keeps no state of its own, so every read and write goes straight to securePreferences
 * or the flag store.
 */
class ProfileDataStore(
    private val securePreferences: SecurePreferences,
    private val loginStateDuringSession: AsyncFlagStore,
    private val mapper: ProfileDataMapper,
    private val schedulers: DispatcherProvider,
) {
    /**
     * Each stored string is passed through mapper.toAccountType on every emission; what an unset
     * or empty entry becomes is decided by the mapper.
     */
    private fun readAccountType(): Flowable<AccountType> {
        return securePreferences.observe(accountTypeKey)
            .map { mapper.toAccountType(it) }
    }

    private fun readMembershipStatus(): Flowable<MembershipStatus> {
        return securePreferences.observe(membershipStatusKey)
            .map { mapper.toMembershipStatus(it) }
    }

    private fun readString(key: Preferences.Key<String>): Flowable<String> {
        return securePreferences.observe(key)
    }

    /**
     * Every write in this class, including the enum fields and the clearing, goes through here as
     * a plain string.
     */
    private fun writeString(key: Preferences.Key<String>, value: String): Completable {
        return securePreferences.putString(key, value)
    }

    private fun logProfileDataUpdated() {
        Logger.log("Profile data has been successfully updated")
    }

    private fun logProfileDataRemoved() {
        Logger.log("Profile data has been successfully removed")
    }

    private object UpdateErrorHandler {
        /**
         * Passed by reference to doOnError, which only observes the error, so the failure still
         * reaches whoever subscribed to update.
         */
        fun logUpdateError(it: Throwable) {
            Logger.log("Error when updating profile data: ${it.localizedMessage}", it)
        }
    }

    private object ClearErrorHandler {
        /**
         * Like the update handler, this only logs; the error still reaches the subscriber of
         * clearProfileData.
         */
        fun logClearError(it: Throwable) {
            Logger.log("Error when removing profile data: ${it.localizedMessage}", it)
        }
    }

    private object ProfileDataCombiner {
        /**
         * combineLatest hands over the latest value of each source in the order they are listed in
         * observeProfileData, so this parameter order must match that list exactly; swapping two
         * String sources would silently put, for example, the first name into lastName.
         */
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

    fun observeProfileData(): Flowable<ProfileData> {
        // combineLatest emits nothing until all nine keys have produced a value, then builds a
        // fresh ProfileData whenever any single key emits; if each write in update is observed
        // separately, intermediate objects can mix old and new fields.
        return Flowable.combineLatest(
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
     * andThen subscribes to each write only after the previous one completes, so fields are stored
     * in this fixed order. If one write fails, the later writes and the flag reset are skipped,
     * while the fields already written stay changed. subscribeOn moves the subscription, and so
     * the first write, onto schedulers.diskIO.
     */
    fun update(profileData: ProfileData): Completable {
        return updateAccountType(profileData.accountType)
            .andThen(updateMembershipStatus(profileData.membershipStatus))
            .andThen(updateAcademicTitle(profileData.academicTitle))
            .andThen(updateFirstName(profileData.firstName))
            .andThen(updateLastName(profileData.lastName))
            .andThen(updateUid(profileData.uid))
            .andThen(updateLoyaltyCardNumber(profileData.loyaltyCardNumber))
            .andThen(updateDateOfBirth(profileData.dateOfBirthday))
            .andThen(updateTitle(profileData.title))
            // reset the session login-state flag once the profile is stored
            .andThen(rxCompletable { loginStateDuringSession.writeFlag(false) })
            .subscribeOn(schedulers.diskIO)
            .doOnComplete {
                // Runs only after all nine writes and the flag reset have completed.
                logProfileDataUpdated()
            }
            .doOnError(UpdateErrorHandler::logUpdateError)
    }

    /**
     * Overwrites each key with an empty string rather than removing it, in the same order as
     * update, so the keys stay present for observers. The session flag is left as it is.
     */
    fun clearProfileData(): Completable {
        return writeString(accountTypeKey, "")
            .andThen(writeString(membershipStatusKey, ""))
            .andThen(writeString(academicTitleKey, ""))
            .andThen(writeString(firstNameKey, ""))
            .andThen(writeString(lastNameKey, ""))
            .andThen(writeString(uidKey, ""))
            .andThen(writeString(loyaltyCardNumberKey, ""))
            .andThen(writeString(dateOfBirthKey, ""))
            .andThen(writeString(titleKey, ""))
            .subscribeOn(schedulers.diskIO)
            .doOnComplete {
                logProfileDataRemoved()
            }
            .doOnError(ClearErrorHandler::logClearError)
    }

    /**
     * The public single-field setters have no scheduler switch, logging or flag reset; a caller
     * using one directly gets only the raw write on whatever thread subscribes.
     */
    fun updateAccountType(accountType: AccountType): Completable {
        return writeString(accountTypeKey, accountType.name)
    }

    fun updateMembershipStatus(membershipStatus: MembershipStatus): Completable {
        return writeString(membershipStatusKey, membershipStatus.name)
    }

    private fun updateAcademicTitle(academicTitle: String): Completable {
        return writeString(academicTitleKey, academicTitle)
    }

    fun updateFirstName(firstName: String): Completable {
        return writeString(firstNameKey, firstName)
    }

    fun updateLastName(lastName: String): Completable {
        return writeString(lastNameKey, lastName)
    }

    fun updateUid(lastName: String): Completable {
        return writeString(uidKey, lastName)
    }

    fun updateLoyaltyCardNumber(loyaltyCardNumber: String): Completable {
        return writeString(loyaltyCardNumberKey, loyaltyCardNumber)
    }

    private fun updateDateOfBirth(dateOfBirthday: String): Completable {
        return writeString(dateOfBirthKey, dateOfBirthday)
    }

    private fun updateTitle(title: String): Completable {
        return writeString(titleKey, title)
    }

    /**
     * Reads the flag that update sets to false after storing a profile; nothing in this class sets
     * it to true.
     */
    suspend fun hasSession(): Boolean {
        return loginStateDuringSession.readFlag()
    }

    companion object {
        /**
         * These strings are the names the values are saved under; changing one leaves data saved
         * under the old name unreadable through this class.
         */
        private val accountTypeKey: Preferences.Key<String> =
            stringPreferencesKey("ACCOUNT_TYPE")
        private val membershipStatusKey: Preferences.Key<String> =
            stringPreferencesKey("MEMBERSHIP_STATUS")
        private val academicTitleKey: Preferences.Key<String> =
            stringPreferencesKey("ACADEMIC_TITLE")
        private val firstNameKey: Preferences.Key<String> =
            stringPreferencesKey("FIRST_NAME")
        private val lastNameKey: Preferences.Key<String> =
            stringPreferencesKey("LAST_NAME")
        private val uidKey: Preferences.Key<String> =
            stringPreferencesKey("UID")
        private val loyaltyCardNumberKey: Preferences.Key<String> =
            stringPreferencesKey("LOYALTY_CARD_NUMBER")
        private val dateOfBirthKey: Preferences.Key<String> =
            stringPreferencesKey("DATE_OF_BIRTH")
        private val titleKey: Preferences.Key<String> =
            stringPreferencesKey("TITLE")
    }
}
