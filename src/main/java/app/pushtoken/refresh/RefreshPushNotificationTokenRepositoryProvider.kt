package app.pushtoken.refresh

/**
 * Lets implementations choose which instance getRepository hands out.
 */
interface RefreshPushNotificationTokenRepositoryProvider {
    fun getRepository(): Oz.b_2
}
