/*
 * Takes the parsed state and language lists and builds UpdateProfileFragment's state and language
 * spinner adapters. Each adapter is assigned to the fragment's public field before it is attached,
 * because the fragment's spinner listeners read those fields. A failure only shows a short network
 * error toast.
 */
package app.more;

import android.widget.Toast;

import com.news.vokal.R;
import com.news.vokal.model.StateandLanguage;

import app.news.adapters.LanguageAdapter;
import app.news.adapters.StateSpinnerAdapter;
import app.network.TypedCallback;

import java.util.Objects;

public class StateLanguageCallback implements TypedCallback {

    @Override
    public void onSuccess(Object res) {
        StateandLanguage stateandLanguage = (StateandLanguage) res;
        // requireNonNull throws if the fragment has no activity by the time the result arrives.
        fragment.stateAdapter = new StateSpinnerAdapter(Objects.requireNonNull(fragment.getActivity()), R.layout.state_list,R.id.spinnerText, stateandLanguage.getStateList());

        fragment.stateSpinner.setAdapter(fragment.stateAdapter);

        fragment.languageAdapter = new LanguageAdapter(fragment.getActivity(), R.layout.language_change,R.id.textView, stateandLanguage.getLanguageList());

        fragment.languageSpinner.setAdapter(fragment.languageAdapter);


    }

    @Override
    public void onError(int err) {
        // Uses the SDK's application context, so the toast needs no attached activity.
        Toast.makeText(com.facebook.FacebookSdk.getApplicationContext(), "Network Error", Toast.LENGTH_SHORT).show();
    }

    public final UpdateProfileFragment fragment;

    public StateLanguageCallback(UpdateProfileFragment updateProfileFragment) {
        this.fragment = updateProfileFragment;
    }
}
