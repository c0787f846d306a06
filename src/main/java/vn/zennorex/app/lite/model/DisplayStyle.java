/*
 * Collects string constants for widget style names, page keys and resolution codes, plus integer
 * codes 1 to 5 for widget kinds. Some names share a value: con_collection and Lite_Collection are
 * both "Collection", and my_list, Lite_Mylist, PAGE_MYLIST and mylist are all "Mylist".
 */
package vn.zennorex.app.lite.model;

public class DisplayStyle {

    /**
     * The Lite_ and PAGE_ fields are static but not final, so any code can reassign them at
     * runtime. The final constants cannot be reassigned.
     */
    public static String Lite_Collection = "Collection";
    public static final String con_collection = "Collection";
    public static final String con_watch_widget = "CntWatching";
    public static final String one_mv_widget = "one_mv_widget";
    public static final String banner = "banner";
    public static final String h_widget = "LandscapePoster";
    public static final String v_widget = "Original";

    public static final String sport_light = "Spotlight";
    public static final String rentals = "Rentals";
    public static String Lite_Mylist = "Mylist";
    public static final String my_list = "Mylist";
    /**
     * The five integer codes are distinct, from 1 for banner to 5 for continue-watching.
     */
    public static final int I_V_WIDGET = 3;
    public static final int I_H_WIDGETR = 2;
    public static final int I_BANNER = 1;
    public static final int I_ONE_MV_WIDGE = 4;
    public static final int I_CON_WATCH_WIDGET = 5;

    public static String Lite_Original = "Original";
    public static String Lite_Landscape = "Landscape";
    public static String Lite_Portrait = "Portrait";
    public static String Lite_Sponsor = "Sponsor";
    public static String Lite_CntWatching = "CntWatching";
    public static String Lite_TVOD = "TVOD";
    public static String Lite_Spotlight = "Spotlight";
    public static String Lite_Rentals = "Rentals";
    public static String Lite_TOPTEN = "TopTen";

    public static String PAGE_HOME = "home";
    public static String PAGE_SVOD = "movie";
    public static String PAGE_TVSERIES = "tvseries";
    public static String PAGE_KIDS = "kids";
    public static String PAGE_TVOD = "tvod";
    public static String PAGE_MYLIST = "Mylist";



    //Resolution;
    public static String SD = "-10";
    /**
     * The resolution codes are strings, with SD at "-10". FHD and _2K both hold "20", so these two
     * cannot be told apart by value.
     */
    public static String HD = "10";
    public static String FHD = "20";
    public static String _2K = "20";
    public static String _4K = "40";
    public static String _8K = "80";

    public static String mylist = "Mylist";

}
