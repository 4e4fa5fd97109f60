/*
 * Backs a spinner of languages: each row and each drop-down entry is inflated fresh from the
 * language_change layout, with the language's name in its textView. getItem returns the
 * LanguageModel at that position from the same list the superclass holds.
 */
package app.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.news.vokal.R;
import com.news.vokal.model.LanguageModel;

import java.util.List;

public class LanguageAdapter extends ArrayAdapter {

  public List<LanguageModel> languages;

  public LanguageAdapter(Context context, int resource, int textViewResourceId, List objects) {
    super(context, resource, textViewResourceId, objects);
    // The same list object is kept here and in ArrayAdapter, so the count and the lookups stay in
    // step.
    languages = objects;
  }

  public final View createView(int position) {
    LanguageModel language = (LanguageModel) languages.get(position);
    // A convertView is never reused, so each call inflates a new view; a position past the end
    // throws from get.
    View view = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.language_change, null);
    ((TextView) view.findViewById(R.id.textView)).setText(language.getLanguageName());
    return view;
  }

  public Object getItem(int position) {
    return (LanguageModel) languages.get(position);
  }

  public View getDropDownView(int position, View convertView, ViewGroup parent) {
    return createView(position);
  }

  public View getView(int position, View convertView, ViewGroup parent) {
    return createView(position);
  }
}
