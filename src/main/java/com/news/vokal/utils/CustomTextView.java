/*
 * A text view that reads four compound drawables from its XML attributes and places them around
 * the text at their intrinsic sizes. Both constructors that receive an AttributeSet apply the
 * drawables right after super, while the Context-only constructor leaves the view without them.
 */
package com.news.vokal.utils;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import shared.app.res.Styleable;

public class CustomTextView extends AppCompatTextView {

    public CustomTextView(Context context) {
        super(context);
    }

    /**
     * The drawables come only from XML here; a view made in code must call applyCompoundDrawables
     * itself.
     */
    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyCompoundDrawables(context, attributeSet);
    }

    public CustomTextView(Context context, AttributeSet attributeSet,
                          int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        applyCompoundDrawables(context, attributeSet);
    }

    /**
     * To Apply compound Drawables
     */
    public void applyCompoundDrawables(Context context,
                                       AttributeSet attributeSet) {
        // With no attribute set there is nothing to read, so any existing compound drawables stay
        // as they are.
        if (attributeSet != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attributeSet,
                    Styleable.CustomTextView);
            // Index 0 is bottom, 1 start, 2 end and 3 top; setCompoundDrawablesWithIntrinsicBounds
            // takes left, top, right, bottom, so "start" is always drawn on the left and "end" on
            // the right, whatever the layout direction.
            Drawable start = typedArray.getDrawable(1);
            Drawable end = typedArray.getDrawable(2);
            Drawable top = typedArray.getDrawable(3);
            Drawable bottom = typedArray.getDrawable(0);
            setCompoundDrawablesWithIntrinsicBounds(start, top, end, bottom);
            // Recycled only after all four reads, since a TypedArray must not be used after
            // recycle.
            typedArray.recycle();
        }
    }
}
