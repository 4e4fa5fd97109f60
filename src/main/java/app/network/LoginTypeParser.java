package app.network;

import com.news.vokal.model.LoginType;

import org.json.JSONObject;

public class LoginTypeParser implements ResponseCallback {
	public final TypedCallback callback;

	public LoginTypeParser(AppLaunchApi appLaunchApi, TypedCallback callback) {
		this.callback = callback;
	}

	@Override
	public void onError(int responseCode) {
		callback.onError(responseCode);

	}

	@Override
	public void onSuccess(String responseBody) {
		try {
			JSONObject data1 = new JSONObject(responseBody);

			LoginType loginType = new LoginType();
			// Both keys must hold a boolean or the string "true"/"false"; otherwise a stack trace
			// is printed and the callback gets onError(0).
			loginType.setGmailLogin(data1.getBoolean("google"));
			loginType.setFacebookLogin(data1.getBoolean("facebook"));

			callback.onSuccess(loginType);

		} catch (Exception e) {
			e.printStackTrace();
			callback.onError(0);
		}

	}

}
