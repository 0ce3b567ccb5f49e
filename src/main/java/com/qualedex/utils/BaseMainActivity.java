/*
 * Activity base whose onCreate gives the preference reader the application context, then starts
 * Firebase tracking with this activity.
 */
package com.qualedex.utils;

import android.app.Activity;
import android.os.Bundle;

public class BaseMainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        NativeUtilsUserDefault.setContext(getApplicationContext());
        AnalyticsFirebaseSupport.initTrackingFirebase(this);
    }
}
