/*
 * Uploads one file, plus optional text fields, as a multipart/form-data POST on an AsyncTask and
 * reports to a ResponseCallback. doInBackground writes each field part, then the file part, then
 * the closing boundary, and keeps the status in lastResponseCode. onPostExecute calls onSuccess
 * with the body only for status 200. The boundary ***** appears in the Content-Type header and in
 * every part separator, so the two must change together.
 */
package app.network;

import android.os.AsyncTask;
import android.util.Log;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.HashMap;

public class MultipartUploadTask extends AsyncTask<String, Void, String> {
	/**
	 * Each upload has its own value, 0 until a status is read.
	 */
	public int lastResponseCode;
	public String url;
	public HashMap<String, String> params;
	public ResponseCallback callback;
	public String filePath;

	@Override
	public String doInBackground(String... args) {
		String lastResponseBody = "";
		String pathToOurFile = filePath;
		String urlServer = url;
		HashMap<String, String> parameterMap = params;

		String existingFileName = pathToOurFile;

		int bytesRead, bytesAvailable, bufferSize;
		byte[] buffer;
		// Copies in chunks of at most 1 MiB. For example, a 2.5 MiB file whose available() reports
		// the full remainder is read as 1, 1 and 0.5 MiB.
		int maxBufferSize = 1 * 1024 * 1024;
		File selectedFile = new File(pathToOurFile);

		// Returns before any request and leaves lastResponseCode at 0, so the callback gets
		// onError(0).
		if (!selectedFile.isFile()) {
			Log.e("Huzza", "Source File Does not exist");
			lastResponseBody = "ERROR";
			return lastResponseBody;
		}

		try {
			FileInputStream fileInputStream = new FileInputStream(selectedFile);

			URL url = new URL(urlServer);
			HttpURLConnection connection = (HttpURLConnection) url
					.openConnection();
			connection.setDoInput(true);
			connection.setDoOutput(true);
			connection.setUseCaches(false);

			connection.setRequestMethod("POST");
			connection.setRequestProperty("Connection", "Keep-Alive");
			connection.setRequestProperty("enctype", "multipart/form-data");
			connection.setRequestProperty("Content-Type",
					"multipart/form-data;boundary=*****");
			connection.setRequestProperty("filename", pathToOurFile);

			DataOutputStream dataOutputStream = new DataOutputStream(connection
					.getOutputStream());

			// With a null map, the text fields are skipped and only the file part is sent.
			if (parameterMap != null) {
				for (String key : parameterMap.keySet()) {
					String value = parameterMap.get(key);
					writeField(dataOutputStream, key, value);
				}
			}

			dataOutputStream.writeBytes("--*****\r\n");
			// The file part's field name is "filename", and it carries the whole path as given,
			// not just the file name.
			dataOutputStream
					.writeBytes("Content-Disposition: form-data; name=\"filename\";filename=\""
							+ existingFileName + "\"" + "\r\n");
			dataOutputStream.writeBytes("\r\n");

			bytesAvailable = fileInputStream.available();

			Log.i("Huzza", "Initial .available : " + bytesAvailable);

			// The buffer is sized once from the first available() value. For an empty file that
			// value is 0, so the first read returns 0 and no bytes are copied.
			bufferSize = Math.min(bytesAvailable, maxBufferSize);
			buffer = new byte[bufferSize];

			bytesRead = fileInputStream.read(buffer, 0, bufferSize);
			// Stops when read returns 0 or -1. Each pass calls available() again to size the next
			// chunk.
			while (bytesRead > 0) {
				dataOutputStream.write(buffer, 0, bytesRead);
				bytesAvailable = fileInputStream.available();
				bufferSize = Math.min(bytesAvailable, maxBufferSize);
				bytesRead = fileInputStream.read(buffer, 0, bufferSize);
			}

			dataOutputStream.writeBytes("\r\n");
			dataOutputStream.writeBytes("--*****--\r\n");

			// Asking for the status completes the request. The body is read only for 200, so any
			// other status leaves lastResponseBody empty.
			lastResponseCode = connection.getResponseCode();
			if (lastResponseCode == 200) {
				BufferedReader rd = new BufferedReader(new InputStreamReader(
						connection.getInputStream()));
				String line;
				lastResponseBody = "";
				while ((line = rd.readLine()) != null) {
					lastResponseBody += line;
				}
				rd.close();
			}

			Log.i("Upload file to server", pathToOurFile + " File is written");
			fileInputStream.close();
			dataOutputStream.flush();
			dataOutputStream.close();
			connection.disconnect();
		} catch (MalformedURLException e) {
			e.printStackTrace();
			Log.e("Upload file to server", "error: " + e.getMessage(), e);
		} catch (Exception e) {
			e.printStackTrace();
		}
		// After an exception, whatever body was read, usually empty, is returned, and
		// lastResponseCode may still be 0, which becomes onError(0).
		return lastResponseBody;
	}

	@Override
	public void onPostExecute(String result) {
		super.onPostExecute(result);
		if (lastResponseCode == 200) {
			callback.onSuccess(result);
		} else {
			callback.onError(lastResponseCode);
		}
	}

	public MultipartUploadTask(String url, String filePath,
			HashMap<String, String> params, ResponseCallback callback) {
		this.url = url;
		this.params = params;
		this.callback = callback;
		this.filePath = filePath;
	}

	/**
	 * Writes one text part: a boundary line, a Content-Disposition naming the key, a blank line,
	 * the value, then CRLF. writeBytes writes only the low byte of each char. A failure is
	 * printed, and the caller goes on to the next part.
	 */
	public static void writeField(DataOutputStream dataOutputStream,
			String key, String value) {
		try {
			dataOutputStream.writeBytes("--*****\r\n");
			dataOutputStream.writeBytes("Content-Disposition: form-data; name=\""
					+ key + "\"" + "\r\n");
			dataOutputStream.writeBytes("\r\n");
			dataOutputStream.writeBytes(value);
			dataOutputStream.writeBytes("\r\n");
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

}
