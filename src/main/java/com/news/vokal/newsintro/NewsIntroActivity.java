/*
 * Shows an intro slideshow built from JSON passed in the launching intent. onCreate reads a flag
 * and the JSON from the extras, parses the JSON with Gson into NewsIntroInfo objects and adds one
 * IntroFragment slide per object, each carrying its object under "introContent". Skip and Done
 * both route to finishIntro. Only when the flag is false does finishIntro record the tutorial as
 * shown and set RESULT_OK; in every case it then closes the screen.
 */
package com.news.vokal.newsintro;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.github.paolorotolo.appintro.AppIntro;
import com.news.vokal.model.NewsIntroInfo;

import app.intro.IntroFragment;
import app.prefs.AppPreferences;
import app.state.AppState;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class NewsIntroActivity extends AppIntro {


    /**
     * Read from the extra keyed by AppState.becomeReporterAction; when true, the intro hides Skip
     * and leaves both the preferences and the result untouched.
     */
    public boolean fromSettings = false;
    public List<NewsIntroInfo> slides = new ArrayList<>();
    public String introJson;

    public void finishIntro() {

        if (!fromSettings) {
            AppPreferences.getInstance(this);
            AppPreferences.editor.putBoolean("isTutorialShown", true);
            AppPreferences.editor.commit();
            setResult(Activity.RESULT_OK);
        }


        finish();

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getIntent().getExtras();
        if(bundle != null)
        {
            fromSettings = bundle.getBoolean(AppState.becomeReporterAction);
            introJson = bundle.getString(AppState.introDataAction);
        }


        // Slides are added in the same order as the entries in the JSON array.
        slides = Arrays.asList(new Gson().fromJson(introJson, NewsIntroInfo[].class));


        setBarColor(Color.parseColor("#3F51B5"));
        setSeparatorColor(Color.parseColor("#2196F3"));

        // Skip button only when not opened from settings.
       showSkipButton(!fromSettings);
        setVibrate(true);
        setVibrateIntensity(30);


        for(NewsIntroInfo newsIntro : slides)
        {

            Fragment fragment = new IntroFragment();

            Bundle data = new Bundle();
            // putSerializable requires NewsIntroInfo to implement Serializable, and each fragment
            // gets its own Bundle.
            data.putSerializable("introContent",newsIntro);
            fragment.setArguments(data);
            addSlide(fragment);
        }


    }

    @Override
    public void onSkipPressed(Fragment currentFragment) {
        super.onSkipPressed(currentFragment);
        finishIntro();
    }

    @Override
    public void onDonePressed(Fragment currentFragment) {
        super.onDonePressed(currentFragment);
        finishIntro();
    }

    @Override
    public void onSlideChanged(Fragment oldFragment, Fragment newFragment) {
        super.onSlideChanged(oldFragment, newFragment);
    }
}
