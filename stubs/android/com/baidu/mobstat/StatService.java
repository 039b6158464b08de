/*
 * Stand-in for Baidu mobile analytics: an analytics service is not rebuilt; start() only logs.
 */
package com.baidu.mobstat;

import android.content.Context;
import android.util.Log;

public class StatService {

    public static void start(Context context) {
        Log.i("StatService", "analytics stand-in started for " + context.getPackageName());
    }
}
