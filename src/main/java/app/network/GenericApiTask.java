/*
 * Runs one HTTP request off the main thread and hands the outcome to a ResponseCallback on the
 * main thread. doInBackground sends either a GET with params appended as query parameters or a
 * POST with them form-encoded in the body, and keeps the status in the inherited responseCode and
 * the text in responseBody. onPostExecute then calls onSuccess only for status 200 and onError
 * otherwise. The constructor only stores its arguments, and callers start the request with
 * execute().
 */
package app.network;

import android.net.Uri;
import android.util.Log;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

public class GenericApiTask extends HttpTaskBase {
	public String url;
	public HashMap<String, String> params;
	public boolean usePost;
	public ResponseCallback callback;
	/**
	 * Starts empty and stays empty when the request fails before any body is read.
	 */
	public String responseBody = "";

	@Override
	public String doInBackground(String... args) {

		if (!usePost) {
			String serverUrl = url;
			HashMap<String, String> parameterMap = params;

			String body = "";
			try {
				Uri.Builder builder = Uri.parse(serverUrl).buildUpon();
				// A null params map throws here; the exception is caught, which leaves
				// responseCode at 0.
				for (Map.Entry<String, String> entry : parameterMap.entrySet()) {
					builder.appendQueryParameter(entry.getKey(),
							entry.getValue());
				}

				String urlString = builder.build().toString();

				java.net.URL url = new URL(urlString);

				HttpURLConnection conn = this.openConnection(url,
						url.openConnection());
				conn.setReadTimeout(15000);
				conn.setConnectTimeout(15000);
				conn.setRequestMethod("GET");

				responseCode = conn.getResponseCode();

				if (responseCode == 200) {
					InputStream is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is);
					BufferedReader br = new BufferedReader(isr);
					String line;
					while ((line = br.readLine()) != null) {
						// Lines are joined with no separator, so line breaks in the response are
						// dropped.
						body += line;
					}
					br.close();
				} else {
					// For statuses other than 200, the error stream is read so the server's text
					// lands in responseBody, although onPostExecute passes on only the code.
					InputStream is = conn.getErrorStream();
					InputStreamReader isr = new InputStreamReader(is);
					BufferedReader br = new BufferedReader(isr);
					String line;
					while ((line = br.readLine()) != null) {
						body += line;
					}
					br.close();
				}
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.responseBody = body;
		} else {
			String serverUrl = url;
			HashMap<String, String> parameterMap = params;

			String body = "";
			try {

				java.net.URL url = new URL(serverUrl);

				HttpURLConnection conn = this.openConnection(url,
						url.openConnection());
				conn.setReadTimeout(15000);
				conn.setConnectTimeout(15000);
				conn.setRequestMethod("POST");
				conn.setDoInput(true);
				conn.setDoOutput(true);

				OutputStream os = conn.getOutputStream();
				BufferedWriter writer = new BufferedWriter(
						new OutputStreamWriter(os, "UTF-8"));
				writer.write(this.buildQuery(parameterMap));
				writer.flush();
				writer.close();
				os.close();

				responseCode = conn.getResponseCode();

				// Unlike the GET branch, a non-200 body is not read here, so responseBody stays
				// empty.
				if (responseCode == HttpURLConnection.HTTP_OK) {
					InputStream is = conn.getInputStream();
					InputStreamReader isr = new InputStreamReader(is);
					BufferedReader br = new BufferedReader(isr);
					String line;
					while ((line = br.readLine()) != null) {
						body += line;
					}
					br.close();
				}
				conn.disconnect();
			} catch (Exception e) {
				e.printStackTrace();
			}

			this.responseBody = body;
		}

		// The outcome travels in fields rather than in the return value, so onPostExecute does not
		// use its argument.
		return null;
	}

	@Override
	public void onPostExecute(String result) {
		super.onPostExecute(result);
		if (responseCode == 200) {
			callback.onSuccess(responseBody);
		} else {
			callback.onError(responseCode);
		}
	}

	public GenericApiTask(String url, HashMap<String, String> params,
			boolean usePost, ResponseCallback callback) {
		// only parameter names are logged, values may hold one-time passwords
		Log.e("GenericApi POST:" + usePost + "\nUrl:" + url, "params:"
				+ (params == null ? null : params.keySet()));
		this.url = url;
		this.params = params;
		this.usePost = usePost;
		this.callback = callback;
	}
}
