/*
 * Provides one shared ItemSduiResponse2 whose type is "default" and whose accessibility is null;
 * @Keep preserves it through code shrinking.
 */
package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

import androidx.annotation.Keep
import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.AccessibilitySduiResponse2
import com.ixlelia.lhgroupapp.draneFen.data.api.model.two.ItemSduiResponse2

@Keep
internal data object DefaultSdui2ItemResponse : ItemSduiResponse2 {
    override val type: String = "default"
    override val accessibility: AccessibilitySduiResponse2? = null
}
