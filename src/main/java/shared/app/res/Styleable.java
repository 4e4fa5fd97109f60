/*
 * Re-exports the CustomTextView attribute array under another package.
 */
package shared.app.res;

import com.news.vokal.R;

public final class Styleable {

    public static final int[] CustomTextView = R.styleable.CustomTextView;
}
