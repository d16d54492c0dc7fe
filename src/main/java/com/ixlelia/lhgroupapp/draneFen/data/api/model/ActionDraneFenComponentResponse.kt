package com.ixlelia.lhgroupapp.draneFen.data.api.model

/**
 * The action of a component (the first version; the newer one is [ActionV2DraneFenComponentResponse]).
 * No caller reads its fields.
 */
interface ActionDraneFenComponentResponse
