/*
 * Receives a request's raw body on status 200, otherwise its status code.
 */
package app.network;

public interface ResponseCallback {
	void onSuccess(String responseBody);

	void onError(int responseCode);
}
