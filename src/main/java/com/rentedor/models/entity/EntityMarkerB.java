/*
 * Declares an empty final class with no fields or methods.
 */
package com.rentedor.models.entity;

public final class EntityMarkerB {
}
