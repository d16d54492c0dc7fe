package profile2

/**
 * Only ONEID_BASIC and EMPTY lack full access. The when has no else, so adding a new AccountType
 * fails to compile until it is classified here.
 */
fun AccountType.isFullAccess() = when (this) {
    AccountType.MAM -> true
    AccountType.NO_RESTRICTIONS -> true
    AccountType.ONEID_FFP -> true
    AccountType.ONEID_BASIC -> false
    AccountType.EMPTY -> false
}
