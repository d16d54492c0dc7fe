package com.ixlelia.lhgroupapp.checkin.message.js.common.data

/** A booking of a [JourneyResponse]; no code of the tree reads its fields. */
class Booking
