/*
 * An enum with three constants, GOOGLE, FACEBOOK and APPLE, and no other members.
 */
package com.rentedor.models.entity

enum class FederatedProvider {
    GOOGLE, FACEBOOK, APPLE;
}
