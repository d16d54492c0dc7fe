/*
 * Marks a Set as read-only, covariant in E, adding no members.
 */
package collect

public interface ReadOnlySet<out E> : Set<E>, ReadOnlyCollection<E>
