/*
 * Marks a Collection as read-only without adding any members.
 */
package collect

interface ReadOnlyCollection<out E> : Collection<E>
