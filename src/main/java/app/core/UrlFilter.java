package app.core;

import android.content.Context;

import androidx.annotation.NonNull;

import com.androidnetworking.AndroidNetworking;

import app.video.model.VideoSource;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlFilter {
    public Callback callback;
    public Context context;

    public UrlFilter(@NonNull Context context) {
        this.context = context;
        AndroidNetworking.initialize(context.getApplicationContext());
    }

    public final boolean matches(String rule, String url) {
        Pattern pattern = Pattern.compile(rule, Pattern.CASE_INSENSITIVE);
        Matcher matcher = pattern.matcher(url);
        return matcher.find();
    }

    /**
     * How a host parser hands its result on: the sources found (several when multiple is true, or
     * an empty list when none survived the quality filter), or fail when the page held none.
     */
    public interface Callback {
        void deliver(ArrayList<VideoSource> sources, boolean multiple);

        void fail();
    }
}
