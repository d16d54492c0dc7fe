package helpcenter.status

/** Tells whether the help center is in alternative mode (offers alternative flights instead of general help). */
interface HelpCenterStatusProvider {
    fun isAlternative(): Boolean
}
