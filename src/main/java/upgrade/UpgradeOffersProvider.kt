/*
 * Source of upgrade offers as an untyped value; the JSON implementation returns a raw String.
 */
package upgrade

interface UpgradeOffersProvider {
    suspend fun getUpgradeOffers(): Any
}
