/*
 * Parses a response holding States and Language arrays into lists the caller supplies, wraps both
 * in a StateandLanguage stored in array[0], and hands that to a TypedCallback. Since the caller
 * owns the lists and the one-slot array, the results are also visible through them.
 */
package app.network;

import com.news.vokal.model.LanguageModel;
import com.news.vokal.model.State;
import com.news.vokal.model.StateandLanguage;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class StateLanguageParser implements ResponseCallback {

	public final List states;
	public final List languages;
	public final StateandLanguage[] array;
	public final TypedCallback callback;

	public StateLanguageParser(AppLaunchApi api, List states,
			List languages, StateandLanguage[] array,
			TypedCallback callback) {
		this.states = states;
		this.languages = languages;
		this.array = array;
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
			JSONObject data = new JSONObject(responseBody);
			// Holds the States array despite its name, and is reused below for the Language array.
			JSONArray languagesArray = data.getJSONArray("States");

			for (int i = 0; i < languagesArray.length(); i++) {

				String language = languagesArray.getJSONObject(i).getString(
						"name");
				String id = languagesArray.getJSONObject(i).getString("id");
				State state = new State(language, id);
				states.add(state);

			}
			// A blank LanguageModel is added first, so languages index 0 holds no real language
			// and parsed entries start at index 1.
			languages.add(new LanguageModel("", "", ""));
			// second language array is below
			languagesArray = data.getJSONArray("Language");

			// An entry missing language, id or code ends parsing with onError(0), while the states
			// and earlier languages stay in the caller's lists.
			for (int j = 0; j < languagesArray.length(); j++) {

				String language = languagesArray.getJSONObject(j).getString(
						"language");
				String id = languagesArray.getJSONObject(j).getString("id");
				String code = languagesArray.getJSONObject(j).getString("code");

				LanguageModel lang = new LanguageModel(language, id, code);
				languages.add(lang);

			}

			// Requires the array to have at least one slot; otherwise the exception is caught and
			// reported as onError(0).
			array[0] = new StateandLanguage(states, languages);
			this.callback.onSuccess(array[0]);

		} catch (Exception e) {
			this.callback.onError(0);
		}

	}

}
