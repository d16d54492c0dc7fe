package com.rentedor.models.entity

/**
 * One entry of the feed's statistics block, passed along with a feed frame (FeedDataHolder.statsData).
 * No reader takes values out of it yet.
 */
class StatsData
