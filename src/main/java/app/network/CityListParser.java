package app.network;

import com.news.vokal.model.City;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class CityListParser implements ResponseCallback {

	public final List list;
	public final TypedCallback callback;

	/**
	 * The callback receives the caller's own list, with one City per "CityList" entry appended
	 * after whatever it already held.
	 */
	public CityListParser(AppLaunchApi api, List list, TypedCallback callback) {
		this.list = list;
		this.callback = callback;
	}

	@Override
	public void onError(int responseCode) {
		callback.onError(responseCode);
		System.out.println("ERROR" + responseCode);

	}

	@Override
	public void onSuccess(String responseBody) {
		try {
			JSONObject data = new JSONObject(responseBody);
			JSONArray cityArray = data.getJSONArray("CityList");

			for (int i = 0; i < cityArray.length(); i++) {

				// Each entry needs both "city" and "id"; if either is absent, parsing stops with
				// earlier cities still in the list and the callback gets onError(0).
				String cityName = cityArray.getJSONObject(i).getString("city");
				String id = cityArray.getJSONObject(i).getString("id");
				City city = new City(cityName, id);
				list.add(city);

			}

			callback.onSuccess(list);

		} catch (Exception e) {
			callback.onError(0);
		}

	}

}
