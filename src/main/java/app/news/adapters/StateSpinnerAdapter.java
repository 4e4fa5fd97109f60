/*
 * Adapts a list of State objects to a spinner, showing each state's name in both the closed
 * spinner and its dropdown through one shared view builder.
 */
package app.news.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.news.vokal.R;
import com.news.vokal.model.State;

import java.util.ArrayList;
import java.util.List;

public class StateSpinnerAdapter extends ArrayAdapter {

    public List<State> states = new ArrayList<>();

    public StateSpinnerAdapter(Context context, int resource, int textViewResourceId, List states) {
        super(context, resource, textViewResourceId, states);
        this.states = states;
    }

    @Override
    public Object getItem(int position) {
        // Reads from the same list given to super, so positions match the base adapter's count.
        return states.get(position);
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createStateView(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createStateView(position);
    }

    public final View createStateView(int position) {
        State state = states.get(position);
        // A new view is inflated on each call, since convertView is ignored; the null parent means
        // root layout params from the layout file are not applied.
        View v = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.state_list, null);
        ((TextView) v.findViewById(R.id.spinnerText)).setText(state.getStateName());
        return v;
    }

}
