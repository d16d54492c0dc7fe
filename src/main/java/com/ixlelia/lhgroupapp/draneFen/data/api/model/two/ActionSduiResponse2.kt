package com.ixlelia.lhgroupapp.draneFen.data.api.model.two

/**
 * The action of a component (the first version; the newer one is [ActionV2SduiResponse2]).
 * No caller reads its fields.
 */
interface ActionSduiResponse2
