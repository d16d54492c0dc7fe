package com.ixlelia.lhgroupapp.profile.profilescreen

/**
 * One-off effects the profile screen's view models send to the screen.
 */
sealed interface ProfileScreenEffect
