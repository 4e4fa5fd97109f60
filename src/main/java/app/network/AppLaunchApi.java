/*
 * Fetches app launch settings with a POST through GenericApiTask, stores the parsed values in
 * static fields of AppState, then reports to a TypedCallback. The request runs as an AsyncTask, so
 * both the AppState writes and the callback happen in onPostExecute on the main thread.
 */
package app.network;

import app.state.AppState;

import com.news.vokal.model.ChooserInfo;
import com.news.vokal.model.ReportData;
import com.news.vokal.model.SearchModelFilter;

import com.google.gson.Gson;

import java.util.Arrays;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class AppLaunchApi {

	public void fetchAppLaunch(final String userId, final String otp,
			final String languageId, final TypedCallback<String> callback) {
		String url = "https://news.example/api/AppLaunch";
		HashMap<String, String> params = new HashMap<String, String>();
		params.put("userid", userId);
		params.put("otp", otp);
		params.put("languageid", languageId);
		// Passing true selects POST, so userid, otp and languageid go form-encoded in the body
		// rather than in the query string.
		new GenericApiTask(url, params, true, new ResponseCallback() {

			@Override
			public void onSuccess(String responseBody) {
				try {
					JSONObject data = new JSONObject(responseBody);
					JSONArray jsonArray;
					// Each USER_ID in share_text and InviteUrl is replaced with the caller's
					// userId. For example, "ref=USER_ID" with userId 42 becomes "ref=42".
					AppState.searchQuery = data.getString("share_text")
							.replace("USER_ID", userId);
					// Cleared only after share_text is read, so filters from an earlier launch
					// don't pile up. If a later step throws, the list stays empty or partly
					// filled.
					AppState.searchFilters.clear();
					String sharingMessage = data.optString("InviteText");
					String name = data.optString("InviteUrl");
					AppState.selectedCategory = sharingMessage;
					AppState.selectedNewsId = name.replace("USER_ID",
							userId);
					String newsReportText = data.optString("reportText");
					jsonArray = data.optJSONArray("report");
					AppState.location = newsReportText;

					// Concatenating with an empty string turns the JSON array into text, which
					// Gson maps onto ReportData entries.
					AppState.reportList = Arrays.asList(new Gson()
							.fromJson(jsonArray + "", ReportData[].class));

					AppState.chooserInfo = new Gson().fromJson(
							data.optJSONObject("createNewsPopup") + "",
							ChooserInfo.class);

					// The key is read as spelled, catagory. If it is missing, the call throws and
					// ends in onError(0) after AppState has already been partly updated.
					JSONArray categoryArray = data.getJSONArray("catagory");
					for (int i = 0; i < categoryArray.length(); i++) {

						JSONObject c = categoryArray.getJSONObject(i);
						String catname = c.optString("categoryName");
						String catId = c.optString("categoryId");
						catId = c.optString("categoryId");
						String actionUrl = c.optString("ActionUrl");
						String action = c.optString("Action");
						// A failing entry is printed and skipped, so one bad category does not
						// fail the whole launch.
						try {
							AppState.searchFilters.add(new SearchModelFilter(
									catname, catId, action, actionUrl, false));
						} catch (Exception e) {
							System.out
									.println("Error here::::::::::::::"
											+ e.getMessage());
						}
					}
					callback.onSuccess("Success");

				} catch (Exception e) {
					// Any parse failure is reported as code 0, which no HTTP status uses, so
					// callers can tell it apart from a server error.
					callback.onError(0);
				}
			}

			@Override
			public void onError(int responseCode) {
				callback.onError(responseCode);
				System.out.println("ERROR" + responseCode);
			}

		}).execute();
	}
}
