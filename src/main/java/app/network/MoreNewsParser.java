/*
 * Parses a JSON array of news links into MoreNews items and passes the whole list to a
 * TypedCallback. HTTP errors are passed straight through.
 */
package app.network;

import com.news.vokal.model.MoreNews;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class MoreNewsParser implements ResponseCallback {

	public final TypedCallback callback;

	public MoreNewsParser(AppLaunchApi api, TypedCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onError(int responseCode) {
		this.callback.onError(responseCode);
		System.out.println("ERROR" + responseCode);

	}

	@Override
	public void onSuccess(String responseBody) {
		try {
			// A fresh list per response, so an empty array yields onSuccess with an empty list.
			ArrayList<MoreNews> moreNewsItems = new ArrayList<MoreNews>();
			JSONArray jsonArray = new JSONArray(responseBody);

			// Every item needs action_url and image_url. One missing key discards the whole list
			// and reports onError(0).
			for (int i = 0; i < jsonArray.length(); i++) {
				JSONObject jsonObject = jsonArray.getJSONObject(i);
				MoreNews moreNewsItem = new MoreNews();
				moreNewsItem.setActionUrl(jsonObject.getString("action_url"));
				moreNewsItem.setImageUrl(jsonObject.getString("image_url"));
				moreNewsItems.add(moreNewsItem);

			}

			callback.onSuccess(moreNewsItems);

		} catch (Exception e) {
			callback.onError(0);
		}

	}

}
