/*
 * A TextureView that keeps the width-to-height ratio given to setAspectRatio. onMeasure shrinks
 * one side of the offered space so the measured size matches that ratio. A zero in either part of
 * the ratio keeps the full offered size.
 */
package com.news.vokal.camera;

import android.content.Context;
import android.util.AttributeSet;
import android.view.TextureView;

public class AutoFitTextureView extends TextureView {

   public int ratioWidth = 0;
   public int ratioHeight = 0;

   public AutoFitTextureView(Context context) {
      this(context, null);
   }

   public AutoFitTextureView(Context context, AttributeSet attrs) {
      this(context, attrs, 0);
   }

   public AutoFitTextureView(Context context, AttributeSet attrs, int defStyle) {
      super(context, attrs, defStyle);
   }

   public void setAspectRatio(int width, int height) {
      if (width < 0 || height < 0) {
         throw new IllegalArgumentException("Size cannot be negative.");
      }
      ratioWidth = width;
      ratioHeight = height;
      // Asks for a new layout pass so that onMeasure runs again with the new ratio.
      requestLayout();
   }

   @Override
   public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, heightMeasureSpec);
      int width = MeasureSpec.getSize(widthMeasureSpec);
      int height = MeasureSpec.getSize(heightMeasureSpec);
      if (0 == ratioWidth || 0 == ratioHeight) {
         setMeasuredDimension(width, height);
      } else {
         // Example: offered 1080x1920 with ratio 3:4, matching the full height would need 1920*3/4
         // = 1440 wide. Since 1080 < 1440, width wins and the height becomes 1080*4/3 = 1440.
         // Integer division truncates any remainder.
         if (width < height * ratioWidth / ratioHeight) {
            setMeasuredDimension(width, width * ratioHeight / ratioWidth);
         } else {
            setMeasuredDimension(height * ratioWidth / ratioHeight, height);
         }
      }
   }
}
