/*
 * Keeps a local SQLite store, at version 1, with category, news and notification tables. onCreate
 * creates the tables, and createTables can run the same statements again without harm. Any version
 * upgrade drops and rebuilds the tables, losing their rows. saveNotification adds a dated
 * notification and trims the table to the newest ten, while saveNews inserts one news row keyed by
 * its numeric id.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import app.state.AppState;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class NewsDbHelper extends SQLiteOpenHelper {
    /**
     * Holds only the handle opened inside saveNotification, which closes it before returning.
     */
    public SQLiteDatabase database;

    public NewsDbHelper(Context context) {
        super(context, "Login.db", null, 1);

    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL("CREATE TABLE IF NOT Exists catagory (catid INTEGER PRIMARY KEY, catName TEXT, catPriority INTEGER)");
        db.execSQL("CREATE TABLE IF NOT Exists  news (newsid INTEGER PRIMARY KEY,comment_count TEXT,discription TEXT, news_location TEXT, flag_count TEXT, image_url TEXT, share_count TEXT, datetime TEXT, audiourl TEXT, video_url TEXT,dislikes_count TEXT,detailed_news_url TEXT,headline TEXT, views TEXT, likes TEXT )");
        // notificationTime has no declared type, so SQLite stores whatever value is given;
        // saveNotification gives it a formatted date string.
        db.execSQL("CREATE TABLE IF NOT Exists notification ( id INTEGER PRIMARY KEY   AUTOINCREMENT,notificationText TEXT, notificationActionUrl TEXT,notificationImageUrl TEXT,notificationType INTEGER,notificationTime)");

    }


    public void saveNotification(String notificationText,String notificationActionUrl,String notificationImageUrl,String notificationType){
        // Counts calls, not stored rows: the counter rises even when the insert below fails.
        AppState.savedCount++;
        database =this.getWritableDatabase();
        try {
            ContentValues values =new ContentValues();
            values.put("notificationText",notificationText);
            values.put("notificationActionUrl",notificationActionUrl);
            values.put("notificationImageUrl",notificationImageUrl);
            values.put("notificationType",notificationType);

            long units = System.currentTimeMillis();
            // Only the calendar day is kept, in the default locale and time zone, so notifications
            // saved on the same day share one notificationTime value.
            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
            Calendar calendarServer = Calendar.getInstance();
            calendarServer.setTimeInMillis(units);
            Date timeCurrent = calendarServer.getTime();
            values.put("notificationTime",dateFormat.format(timeCurrent));
            database.insert("notification",null ,values);
        }catch (Exception e){
            e.printStackTrace();
        }
        database.close();

        //Delete older data
        database =this.getWritableDatabase();
        try{
            // Keeps only the ten rows with the highest id. With ids 1 to 11 present, the subquery
            // selects 11 down to 2, so row 1 is deleted. AUTOINCREMENT makes id follow insertion
            // order, so the kept rows are the newest.
            database.delete("notification","ROWID NOT IN (SELECT ROWID FROM notification ORDER BY id DESC LIMIT 10)",null);
        }catch (Exception e){
            e.printStackTrace();
        }

        database.close();
    }

   /**
    * Always returns true, whether or not the row was stored.
    */
   public boolean saveNews(String comment_count,String discription,String news_location,String flag_count,String image_url,String share_count,String newsid,String datetime,String audiourl,String video_url,String dislikes_count,String detailed_news_url,String headlines,String views,String likes) {
       SQLiteDatabase db = this.getWritableDatabase();

       ContentValues values = new ContentValues();

       values.put("comment_count", comment_count);
       values.put("discription", discription);
       values.put("news_location", news_location);
       values.put("flag_count", flag_count);
       values.put("image_url", image_url);
       values.put("share_count", share_count);
       // This parse runs outside the try, so a non-numeric newsid throws NumberFormatException to
       // the caller before anything is written.
       values.put("newsid", Integer.parseInt(newsid));
       values.put("datetime", datetime);
       values.put("audiourl", audiourl);
       values.put("video_url", video_url);
       values.put("dislikes_count", dislikes_count);
       values.put("detailed_news_url", detailed_news_url);
       values.put("headline", headlines);
       values.put("views", views);
       values.put("likes", likes);
       try {
           // insert returns the new row id, or -1 when the insert fails. One such case is an
           // existing row with the same newsid, because newsid is the primary key.
           long c =db.insert("news", null, values);
           System.out.println(c);
       }catch (Exception e){
           String s = e.getMessage();
           System.out.println(s);
       }

       return true;

   }
    /**
     * Repeats onCreate's statements; IF NOT EXISTS leaves existing tables and their data untouched
     * on a second call.
     */
    public void createTables(){
        SQLiteDatabase db = this.getWritableDatabase();
        db.execSQL("CREATE TABLE IF NOT Exists catagory (catid INTEGER PRIMARY KEY, catName TEXT, catPriority INTEGER)");
        db.execSQL("CREATE TABLE IF NOT Exists  news (newsid INTEGER PRIMARY KEY,comment_count TEXT,discription TEXT, news_location TEXT, flag_count TEXT, image_url TEXT, share_count TEXT, datetime TEXT, audiourl TEXT, video_url TEXT,dislikes_count TEXT,detailed_news_url TEXT,headline TEXT, views TEXT, likes TEXT )");
        db.execSQL("CREATE TABLE IF NOT Exists notification ( id INTEGER PRIMARY KEY   AUTOINCREMENT,notificationText TEXT, notificationActionUrl TEXT,notificationImageUrl TEXT,notificationType INTEGER,notificationTime)");
        db.close();
    }



    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Every upgrade discards all stored categories, news and notifications before recreating
        // empty tables.
        db.execSQL("DROP TABLE IF EXISTS catagory");
        db.execSQL("DROP TABLE IF EXISTS news");
        db.execSQL("DROP TABLE IF EXISTS notification");
        onCreate(db);
    }
}
