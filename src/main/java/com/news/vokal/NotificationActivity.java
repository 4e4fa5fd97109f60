/*
 * Shows the notifications kept in the local SQLite table "notification" as a vertical list, newest
 * first, under a toolbar whose back arrow closes the screen. All work happens in onCreate, in this
 * order: toolbar setup, then the RecyclerView and its layout manager, then one synchronous read of
 * every row into Notificationmodel objects, then handing that list to NotificationAdapter. Rows
 * are read only when the activity is created, so a notification stored while the screen is open
 * appears only after it is recreated.
 */
package com.news.vokal;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.appcompat.app.AppCompatActivity;

import app.db.NewsDbHelper;
import app.news.adapters.NotificationAdapter;

import com.news.vokal.model.Notificationmodel;

import java.util.ArrayList;
import java.util.List;

public class NotificationActivity extends AppCompatActivity {

    public NewsDbHelper dbHelper;
    public RecyclerView recyclerView;
    public NotificationAdapter adapter;
    public LinearLayoutManager layoutManager;
    public List<Notificationmodel> notifications = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.notificatin_actvity);

        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbarnoti);
        toolbar.setTitle(getString(R.string.title_notification));
        toolbar.setTitleTextColor(Color.WHITE);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar ran just before;
        // the arrow it shows is handled by the toolbar's own click listener below, which simply
        // finishes the activity.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                finish();
            }
        });

        recyclerView=(RecyclerView)findViewById(R.id.rvnotification);
        layoutManager= new LinearLayoutManager(this,RecyclerView.VERTICAL,false);
        dbHelper=new NewsDbHelper(this);
        recyclerView.setLayoutManager(layoutManager);

        // Load the stored notifications, newest first
        ArrayList<Notificationmodel> list = new ArrayList<>();
        SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
        // Sorting by id descending puts the newest rows first, because id is the AUTOINCREMENT key
        // of the notification table as created in RegistrationActivity.requestFacebookProfile. The
        // query runs on the main thread.
        Cursor cursor = readableDatabase.rawQuery("select * from notification ORDER BY\n    id DESC  ", null);
        if (cursor.moveToFirst()) {
            do {
                // Each row is parsed inside its own try, so a row that throws (for example when
                // getColumnIndex returns -1 for a missing column and getString fails) is printed
                // and skipped while the loop goes on with the next row.
                try {
                    String notificationText = cursor.getString(cursor.getColumnIndex("notificationText"));
                    String notificationActionUrl = cursor.getString(cursor.getColumnIndex("notificationActionUrl"));
                    String notificationImageUrl = cursor.getString(cursor.getColumnIndex("notificationImageUrl"));
                    String notificationType = cursor.getString(cursor.getColumnIndex("notificationType"));
                    String notificationTime = cursor.getString(cursor.getColumnIndex("notificationTime"));
                    // Every model is built with the last constructor argument set to false;
                    // nothing stored in the table feeds that value.
                    list.add(new Notificationmodel(notificationText, notificationActionUrl, notificationImageUrl, notificationType, notificationTime, false));
                } catch (Exception e) {
                    System.out.println(e.getMessage());
                }
            } while (cursor.moveToNext());
        }
        // The cursor and database are closed before the adapter is built; after this point the
        // adapter holds only the Notificationmodel objects, not the cursor.
        cursor.close();
        readableDatabase.close();

        // The field and the adapter are given the same list object rather than two separate lists.
        notifications=list;
        adapter=new NotificationAdapter(list,this);
        recyclerView.setAdapter(adapter);
    }


}
