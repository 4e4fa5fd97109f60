// Stands in for a dialog builder library (shrunk name d.d.a.j_2): a Dialog with a title, single-choice items and
// coloured buttons, built from plain Android views.
package d.d.a;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public class j_2 extends Dialog {

    /** The builder whose settings this dialog shows; set before show(). */
    public e_2 c_4;

    public j_2(Context context, DialogInterface.OnCancelListener cancelListener) {
        super(context);
        setOnCancelListener(cancelListener);
    }

    public j_2(Context context, int theme, DialogInterface.OnCancelListener cancelListener) {
        super(context, theme);
        setOnCancelListener(cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        if (c_4.g != null) {
            TextView title = new TextView(context);
            title.setText(c_4.g);
            title.setTextSize(20);
            title.setPadding(48, 36, 48, 12);
            content.addView(title);
        }
        if (c_4.y != null) {
            ListView list = new ListView(context);
            list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
            list.setAdapter(new ArrayAdapter<>(context, android.R.layout.simple_list_item_single_choice, c_4.y));
            if (c_4.A >= 0) {
                list.setItemChecked(c_4.A, true);
            }
            list.setOnItemClickListener((parent, view, position, id) -> {
                if (c_4.C != null) {
                    c_4.C.onClick(this, position);
                }
            });
            content.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        }
        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        for (b_2 button : c_4.t) {
            buttons.setGravity(button.b == a_2.END ? Gravity.END : Gravity.START);
            button.setOnClickListener(view -> button.c.onClick(this, button.a.which));
            buttons.addView(button);
        }
        content.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(content);
    }

    /** The builder's settings, filled field by field. */
    public static class e_2 {
        /** Context the dialog is shown in. */
        public Context a;
        /** Title. */
        public CharSequence g;
        /** Theme resource id; 0 for the default. */
        public int i;
        /** Kind of dialog. */
        public d_2 m;
        /** Buttons, in order. */
        public final List<b_2> t = new ArrayList<>();
        /** Called when the dialog is dismissed. */
        public DialogInterface.OnDismissListener u;
        /** Single-choice items. */
        public CharSequence[] y;
        /** Index of the item checked at first; -1 for none. */
        public int A = -1;
        /** Called with the index of the item picked. */
        public DialogInterface.OnClickListener C;

        public e_2(Context a) {
            this.a = a;
        }
    }

    /** A coloured button of the dialog. */
    public static class b_2 extends Button {
        public final c_2 a;
        public final a_2 b;
        public final DialogInterface.OnClickListener c;

        public b_2(Context context, CharSequence text, int textColor, int backgroundColor, c_2 style, a_2 alignment,
                   DialogInterface.OnClickListener listener) {
            super(context);
            setText(text);
            setTextColor(textColor);
            setBackgroundColor(backgroundColor);
            a = style;
            b = alignment;
            c = listener;
        }
    }

    /** Button style; it also gives the "which" the listener receives. */
    public enum c_2 {
        POSITIVE(DialogInterface.BUTTON_POSITIVE);

        public final int which;

        c_2(int which) {
            this.which = which;
        }
    }

    /** Where the buttons sit in their row. */
    public enum a_2 {
        END
    }

    /** Kind of dialog. */
    public enum d_2 {
        ALERT
    }
}
