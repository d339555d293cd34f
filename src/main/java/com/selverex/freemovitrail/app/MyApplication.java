package com.selverex.freemovitrail.app;

import android.app.Application;

/**
 * The manifest's application. The screens compare appStatus with "aktif" before they show posters
 * and the play controls; nothing changes it, so it starts active.
 */
public class MyApplication extends Application {
    public static String appStatus = "aktif";
}
