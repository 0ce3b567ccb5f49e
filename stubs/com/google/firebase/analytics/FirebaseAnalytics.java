// Stand-in for Firebase Analytics, which no registry here serves: it writes each event and user
// property to the Android log under the tag FirebaseAnalytics, and nothing while collection is off.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

public final class FirebaseAnalytics {

    private static final FirebaseAnalytics instance = new FirebaseAnalytics();
    private boolean enabled = true;

    public static FirebaseAnalytics getInstance(Context context){
        return instance;
    }

    /**
     * Logs any event name, unlike Firebase Analytics, which rejects invalid or over-long names.
     */
    public void logEvent(String name, Bundle params){
        if (enabled) Log.i("FirebaseAnalytics", name + " " + params);
    }

    public void setAnalyticsCollectionEnabled(boolean enabled){
        this.enabled = enabled;
    }

    public void setUserProperty(String name, String value){
        if (enabled) Log.i("FirebaseAnalytics", name + "=" + value);
    }
}
