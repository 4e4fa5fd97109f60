/*
 * Holds process-wide mutable state in static fields that screens and threads share. It includes
 * the merge status polled by RecordingWaitTask, search and report data, the current selections and
 * counters.
 */
package app.state;

import com.news.vokal.MainActivity;
import com.news.vokal.model.ChooserInfo;
import com.news.vokal.model.ReportData;
import com.news.vokal.model.SearchModelFilter;

import java.util.ArrayList;
import java.util.List;

public class AppState {
    // 1 while the FFmpeg merge is running, 2 once it has finished successfully
    public static int recordingStatus = 1;
    public static MainActivity mainActivity;
    public static List<ReportData> reportList = new ArrayList<>();
    public static ArrayList<SearchModelFilter> searchFilters = new ArrayList<>();
    public static String searchQuery = "";
    public static String selectedCategory = "";
    public static String selectedNewsId = "";
    public static String becomeReporterAction = "BECOME_A_REPORTER";
    public static String introDataAction = "INTRO_DATA";

    public static String appName = "Bulletin";
    public static String location;
    /**
     * Rises once per NewsDbHelper.saveNotification call, starting from 0.
     */
    public static int savedCount ;
    public static ChooserInfo chooserInfo;
    public static int pendingCount;
}
