package app.remote.api;

import java.io.Serializable;

public class AppConfig implements Serializable {
    /**
     * Not final, but the URLs below are built once at class load; changing baseUrl later leaves
     * them pointing at the old base. The app.baseUrl system property points it elsewhere.
     */
    public static String baseUrl= System.getProperty("app.baseUrl", "https://media-catalog.example/app/");
    public static final String settingsUrl = baseUrl + "gtsetting9.json";
    /**
     * Ends with "=", so callers append the value directly, e.g. channelUrl + 12.
     */
    public static final String channelUrl = baseUrl + "api/apigtsembilan.php?channel_id=";
    public static final String homeUrl = baseUrl + "api/apigtsembilan.php?home";
    public static final String appDetailsUrl = baseUrl + "api/apigtsembilan.php?app_details";
    public static final String searchUrl = baseUrl + "api/apigtsembilan.php?search=";
    public static final String actorMoviesUrl = baseUrl + "api/apigtsembilan.php?get_actor_movies=";
    public static final String apiUrl = baseUrl + "api/apigtsembilan.php?";

    /**
     * Static, so one counter is shared process-wide.
     */
    public static int requestCount = 0;

}
