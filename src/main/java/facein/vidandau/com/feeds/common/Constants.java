/*
 * Shared string constants: API key values, key names, and two arrays of page identifiers.
 */
package facein.vidandau.com.feeds.common;

public class Constants {

    public static final String BROWSER_API_KEY = "YOUR_BROWSER_API_KEY";
    public static final String YOUTUBE_API_KEY = "YOUR_YOUTUBE_API_KEY";

    public static final String BACKGROUND_KEY = "background_key";

    public static final String NOTIFICATION_KEY = "notification_key";
    public static final String VIDEO_ID_KEY = "video_id";

    public static final String PLAYED_VIDEO_KEY = "played_video";

    public static final String CATEGORY_KEY = "category";

    /**
     * Unlike the other members, these arrays are not final, so any class can replace them or
     * change their elements.
     */
    public static String[] pages = new String[]{"BuzzFeedVideo", "AFV", "FunnyVideosbyDiply"};
    public static String[] films = new String[]{"HDOVideo"};

}
