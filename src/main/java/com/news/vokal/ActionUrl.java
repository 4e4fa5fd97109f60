/*
 * Shows a screen with a toolbar titled from the notification string resource, a white title and an
 * up arrow, and exposes the text view tvaction as the public field actionText.
 */
package com.news.vokal;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;

public class ActionUrl extends AppCompatActivity
{

    public TextView actionText;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.url_action);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbaraction);
        toolbar.setTitle(getString(R.string.title_notification));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The navigation arrow only finishes this activity, which returns to whatever started it.
        toolbar.setNavigationOnClickListener(e -> finish());

        actionText = (TextView) findViewById(R.id.tvaction);
    }
}
