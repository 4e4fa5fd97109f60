/*
 * Receives a state's parsed city list and installs it in UpdateProfileFragment's city spinner by
 * writing straight into the fragment's public fields. Errors are ignored, so the previous cities
 * stay shown.
 */
package app.more;

import com.news.vokal.R;
import com.news.vokal.model.City;

import app.news.adapters.CityAdapter;
import app.network.TypedCallback;

import java.util.List;

public class CityListCallback implements TypedCallback {

    @Override
    public void onSuccess(Object res) {

        List<City> cities = (List<City>) res;

        fragment.cityAdapter = new CityAdapter(fragment.getActivity(), R.layout.city_list, R.id.spinnerText, cities);

        fragment.citySpinner.setAdapter(fragment.cityAdapter);

        // An empty list has no first entry, so no city is selected.
        fragment.selectedCity = cities.isEmpty() ? null : cities.get(0).getCityName();

    }

    @Override
    public void onError(int err) {
    }

    public final UpdateProfileFragment fragment;

    public CityListCallback(UpdateProfileFragment updateProfileFragment) {
        this.fragment = updateProfileFragment;
    }
}
