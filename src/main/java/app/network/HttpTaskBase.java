/*
 * Shared base for AsyncTask HTTP requests. It holds the last status code, builds form-encoded
 * bodies, and opens connections that get a hostname verifier when the scheme is HTTPS.
 */
package app.network;

import android.os.AsyncTask;

import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

public abstract class HttpTaskBase extends
		AsyncTask<String, Void, String> {
	public int responseCode;

	/**
	 * Delegates each check to the platform default verifier, looked up at call time.
	 */
	public static final HostnameVerifier hostnameVerifier = new HostnameVerifier() {
		public boolean verify(String hostname, SSLSession session) {
			return HttpsURLConnection.getDefaultHostnameVerifier().verify(
					hostname, session);
		}
	};

	/**
	 * Keys and values are URL-encoded as UTF-8 and joined with "&", so {a="1 2"} gives "a=1+2".
	 * Order follows HashMap iteration, and a null value throws.
	 */
	public final String buildQuery(HashMap<String, String> params)
			throws UnsupportedEncodingException {
		StringBuilder result = new StringBuilder();
		boolean first = true;
		for (Map.Entry<String, String> entry : params.entrySet()) {
			if (first)
				first = false;
			else
				result.append("&");

			result.append(URLEncoder.encode(entry.getKey(), "UTF-8"));
			result.append("=");
			result.append(URLEncoder.encode(entry.getValue(), "UTF-8"));
		}

		return result.toString();
	}

	public HttpURLConnection openConnection(URL url, URLConnection urlc) {
		HttpURLConnection conn = null;
		// The check is case-insensitive, so both HTTPS and https take this branch.
		if (url.getProtocol().equalsIgnoreCase("https")) {
			conn = (HttpsURLConnection) urlc;
			((HttpsURLConnection) urlc).setHostnameVerifier(hostnameVerifier);
		} else {
			conn = (HttpURLConnection) urlc;
		}

		return conn;
	}
}
