/*
 * Pairs an ItemResponseMapper with a JsonConverter. It declares no members beyond these two
 * dependencies.
 */
package network.mapper

import json.JsonConverter

class ItemResponseParser(
    private val itemResponseMapper: ItemResponseMapper,
    private val jsonAdapter: JsonConverter,
)
