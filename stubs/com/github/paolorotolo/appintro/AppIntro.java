// Stands in for the AppIntro library's intro activity (com.github.paolorotolo.appintro.AppIntro): pages through the
// slides it is given, with skip / next / done buttons, built from plain views.
package com.github.paolorotolo.appintro;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

public class AppIntro extends AppCompatActivity {

    private final List<Fragment> slides = new ArrayList<>();
    private ViewPager pager;
    private View separator;
    private LinearLayout bar;
    private Button skip, next, done;
    private boolean skipShown = true;
    private boolean vibrate;
    private int vibrateIntensity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pager = new ViewPager(this);
        pager.setId(View.generateViewId());
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @Override
            public Fragment getItem(int position) {
                return slides.get(position);
            }

            @Override
            public int getCount() {
                return slides.size();
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            private int current;

            @Override
            public void onPageSelected(int position) {
                Fragment old = slides.get(current);
                current = position;
                updateButtons();
                onSlideChanged(old, slides.get(position));
            }
        });

        separator = new View(this);
        bar = new LinearLayout(this);
        skip = new Button(this);
        skip.setText("SKIP");
        skip.setOnClickListener(v -> onSkipPressed(currentSlide()));
        next = new Button(this);
        next.setText("NEXT");
        next.setOnClickListener(v -> pager.setCurrentItem(pager.getCurrentItem() + 1));
        done = new Button(this);
        done.setText("DONE");
        done.setOnClickListener(v -> onDonePressed(currentSlide()));
        bar.addView(skip);
        bar.addView(new View(this), new LinearLayout.LayoutParams(0, 1, 1));
        bar.addView(next);
        bar.addView(done);

        // No page indicator is built, unlike AppIntro, which shows dots between skip and next.
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.addView(pager, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
        root.addView(separator, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
        root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        setContentView(root);
        updateButtons();
    }

    private Fragment currentSlide() {
        return slides.isEmpty() ? null : slides.get(pager.getCurrentItem());
    }

    private void updateButtons() {
        boolean last = pager.getCurrentItem() >= slides.size() - 1;
        skip.setVisibility(skipShown ? View.VISIBLE : View.INVISIBLE);
        next.setVisibility(last ? View.GONE : View.VISIBLE);
        done.setVisibility(last ? View.VISIBLE : View.GONE);
    }

    /** Adds a slide after the others. */
    public void addSlide(Fragment fragment) {
        slides.add(fragment);
        pager.getAdapter().notifyDataSetChanged();
        updateButtons();
    }

    public void setBarColor(int color) {
        bar.setBackgroundColor(color);
    }

    public void setSeparatorColor(int color) {
        separator.setBackgroundColor(color);
    }

    public void showSkipButton(boolean show) {
        skipShown = show;
        updateButtons();
    }

    /** Whether buttons vibrate when pressed. */
    public void setVibrate(boolean vibrate) {
        // Only stored: no press vibrates here, unlike AppIntro, which vibrates for the set
        // intensity.
        this.vibrate = vibrate;
    }

    /** How long a button press vibrates, in milliseconds. */
    public void setVibrateIntensity(int intensity) {
        vibrateIntensity = intensity;
    }

    /** Skip was pressed on the given slide. */
    public void onSkipPressed(Fragment currentFragment) {
    }

    /** Done was pressed on the last slide. */
    public void onDonePressed(Fragment currentFragment) {
    }

    /** The shown slide changed. */
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
    }
}
