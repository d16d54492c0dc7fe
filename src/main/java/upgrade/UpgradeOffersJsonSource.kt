/*
 * Serves a fixed, hard-coded upgrade offer page as a JSON string, with no network or disk access.
 * The page holds one card with a padded column: a headline, a spacer, body text, another spacer
 * and a primary button whose action carries tracking fields and a destination URL. The suspend
 * function returns at once without suspending.
 */
package upgrade

internal class UpgradeOffersJsonSource() : UpgradeOffersProvider {

    /**
     * Keeps the IDE spell checker from flagging the words inside the JSON text.
     */
    @Suppress("SpellCheckingInspection")
    override suspend fun getUpgradeOffers(): Any {
        // trimIndent strips the common leading indentation of the raw string, so the JSON does not
        // start with the code's indentation.
        val upgradeOffersJson = """
        {
          "items": [
            {
              "items": [
                {
                  "items": [
                    {
                      "size": "SMALL",
                      "type": "copyText",
                      "text": "Upgrade your flight for a fixed price",
                      "variant": "HEADLINE"
                    },
                    {
                      "size": "XX_SMALL",
                      "type": "spacer"
                    },
                    {
                      "size": "SMALL",
                      "type": "copyText",
                      "text": "Enjoy our Premium Economy or Business class.",
                      "variant": "BODY"
                    },
                    {
                      "size": "MEDIUM",
                      "type": "spacer"
                    },
                    {
                      "type": "button",
                      "variant": "PRIMARY",
                      "action": {
                        "destinationType": "airEm",
                        "tracking": {
                          "category": "trackingCategory",
                          "label": "trackingLabel",
                          "action": "trackingAction",
                          "key": "trackingKey"
                        },
                        "url": "https://www.carrier.example/artifacts/flight-upgrades/fix-price-upgrade/gb-en",
                        "destinationId": "destinationId"
                      },
                      "text": "Book upgrade now"
                    }
                  ],
                  "padding": {
                    "left": "MEDIUM",
                    "right": "MEDIUM",
                    "top": "MEDIUM",
                    "bottom": "MEDIUM"
                  },
                  "type": "paddedColumn"
                }
              ],
              "type": "cardItem_v2"
            }
          ],
          "title": "Your Upgrade Offers",
          "uistate": "fxState",
          "type": "PAGE"
        }
        """.trimIndent()

        // The value is a String typed as Any, so callers must check or cast it before use; nothing
        // is parsed here.
        return upgradeOffersJson
    }
}
