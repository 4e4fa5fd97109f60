/*
 * Backs a spinner of cities: every row and every drop-down entry is built fresh from the
 * state_list layout, with the city's name in its spinnerText view. getItem returns the City at
 * that position from the same list the superclass was given.
 */
package app.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.news.vokal.R;
import com.news.vokal.model.City;

import java.util.ArrayList;
import java.util.List;

public class CityAdapter extends ArrayAdapter {

  public List<City> cities = new ArrayList<City>();

  public CityAdapter(Context context, int resource, int textViewResourceId, List objects) {
    super(context, resource, textViewResourceId, objects);
    // The superclass keeps this same list, so ArrayAdapter's count and the lookups here read the
    // same entries.
    cities = objects;
  }

  public final View createView(int position) {
    City city = (City) cities.get(position);
    // A new view is inflated on every call and any recycled convertView is ignored; a position
    // past the end of the list throws from get.
    View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.state_list, null);
    ((TextView) view.findViewById(R.id.spinnerText)).setText(city.getCityName());
    return view;
  }

  public Object getItem(int position) {
    return (City) cities.get(position);
  }

  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return createView(position);
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    return createView(position);
  }
}
