/*
 * A two-tab reading screen for the article most recently chosen in the news list, with a back
 * button and a share button. The first tab is a SmartNewsFragment; the second is a WebNewsFragment
 * that loads NewsAdapter.detailedUrl. Every article value comes from static fields on NewsAdapter
 * rather than from the Intent, so those fields must already be set when this activity starts.
 */
package com.news.vokal;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import app.ui.MainPagerAdapter;
import app.news.adapters.NewsAdapter;
import app.more.SmartNewsFragment;
import app.core.news.more.WebNewsFragment;
import app.share.ShareHelper;
import app.share.ShareImageTarget;
import com.squareup.picasso.Picasso;

public class ReadMoreActivity extends AppCompatActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_read_more);
        ImageView shareView = (ImageView) findViewById(R.id.ivshare1);
        ImageView backView = (ImageView) findViewById(R.id.ivback1);

        // The image URL, headline and id are read from NewsAdapter's static fields when the button
        // is clicked, not when the screen opens. Picasso loads the image in the background and
        // hands the bitmap to ShareImageTarget, so sharing happens only after this handler has
        // returned.
        shareView.setOnClickListener(v -> {
            ShareHelper shareHelper = ShareHelper.getInstance();
            String imageUrl = NewsAdapter.imageUrl;
            String headline = NewsAdapter.headline;
            String newsId = NewsAdapter.newsId;
            // Load the news image and share it once it is ready
            Picasso.get().load(imageUrl).into(new ShareImageTarget(shareHelper, this, newsId, headline));

        });
        backView.setOnClickListener(v -> finish());
        ViewPager viewPager = (ViewPager) findViewById(R.id.viewpager);
        setupViewPager(viewPager);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        // Tabs are created from the pager adapter, so each tab takes its label from the title list
        // built in setupViewPager.
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Fragments and titles are appended in pairs, so the same index holds a page and its label,
     * and the order of appending is the order of the tabs: smart view first, web view second.
     */
    private void setupViewPager(ViewPager viewPager) {
        MainPagerAdapter adapter = new MainPagerAdapter(getSupportFragmentManager());

            SmartNewsFragment fragment=new SmartNewsFragment();
            String title=getString(R.string.title_smart);
            adapter.fragments.add(fragment);
            adapter.titles.add(title);
            // The detail URL is passed in once, when the fragment is constructed, so a later
            // change to NewsAdapter.detailedUrl does not reach a page that already exists.
            WebNewsFragment fragment2 = new WebNewsFragment(NewsAdapter.detailedUrl);
            String title2=getString(R.string.title_web);
            adapter.fragments.add(fragment2);
            adapter.titles.add(title2);


        viewPager.setAdapter(adapter);

    }
}
