/*
 * Receives parsed results; parsers pass 0 to onError when parsing fails.
 */
package app.network;

public interface TypedCallback<T> {
	void onSuccess(T object);

	void onError(int responseCode);
}
