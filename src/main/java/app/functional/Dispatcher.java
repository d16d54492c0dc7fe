/*
 * Abstraction whose execute takes a Provider and returns a value of that provider's type.
 */
package app.functional;

public interface Dispatcher {
	<T> T execute(Provider<T> dispatcher);
	
	interface Provider<T> {
		T get();
	}
}
