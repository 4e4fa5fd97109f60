/*
 * Binds the given list through MoreNewsAdapter and keeps the MoreFragment it was created for in a
 * public field.
 */
package app.more;

import android.content.Context;

import app.news.adapters.MoreNewsAdapter;

import java.util.ArrayList;

public class AreaAdapter extends MoreNewsAdapter {
    public final MoreFragment fragment;


    public AreaAdapter(MoreFragment moreFragment, Context context, ArrayList textsize) {
        super(context, textsize);
        fragment = moreFragment;
    }
}
