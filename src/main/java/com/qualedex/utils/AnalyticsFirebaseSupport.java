/*
 * Static helper that sends analytics events, screen views, a user property and the collection
 * switch through one shared FirebaseAnalytics instance. initTrackingFirebase must run first; until
 * then the other methods send nothing. trackEventFirebase builds a Bundle of strings from its
 * arguments, the package name and a stored campaign id, while sendBundle forwards a caller's
 * Bundle unchanged.
 */
package com.qualedex.utils;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.analytics.FirebaseAnalytics;

public class AnalyticsFirebaseSupport {

    /**
     * Private and left false here, so logDebug prints nothing.
     */
    private static boolean DEBUG_FIREBASE = false;
    /**
     * Null until initTrackingFirebase; each sender checks it.
     */
    private static FirebaseAnalytics firebaseAnalytics;

    public static void initTrackingFirebase(Context context){
        firebaseAnalytics = FirebaseAnalytics.getInstance(context);
    }

    public static void trackEventFirebase(String eventName, String action, String label, String status, String paywallVer, String placement, String groupTestAB, int value, BaseMainActivity activity){

        logDebug("FIREBASE","Arrivato a startTrackEventFirebase "+ eventName);

        if (firebaseAnalytics != null){

            // eventName must be non-null; "Open Paywall" is logged as "Open_Paywall".
            String final_eventName = eventName.replace(" ","_");
            Bundle bundle = new Bundle();

            bundle.putString("action", action);
            // Cap the label at 99 characters
            bundle.putString("label", label.substring(0,Math.min(label.length(), 99)));
            // Sent as text, so 5 arrives as "5".
            bundle.putString("value", Integer.toString(value));
            bundle.putString("status", status);
            bundle.putString("bundle", activity.getPackageName());
            bundle.putString("campaignId", NativeUtilsUserDefault.getEncryptedStringForKey("UDEF_CAMPAIGN_ID", ""));
            bundle.putString("paywallVer", paywallVer);
            bundle.putString("placement", placement);
            bundle.putString("groupTestAB", groupTestAB);

            logDebug("FIREBASE","Sending to Firebase!: " + bundle.toString());
            firebaseAnalytics.logEvent(final_eventName, bundle);
        }
    }

    public static void trackScreenFirebase(String screenName){

        logDebug("FIREBASE","Arrivato a startTrackScreenFirebase: "+ screenName);


        if (firebaseAnalytics != null){
            Bundle bundle = new Bundle();

            bundle.putString("screen_name", screenName );
            // Fixed class name whatever the caller's screen.
            bundle.putString("screen_class", "MainActivity");

            firebaseAnalytics.logEvent("screen_view", bundle);
        }
    }

    public static boolean setFirebaseAutoTracking(boolean trackingOn){
        if (firebaseAnalytics != null) {
            firebaseAnalytics.setAnalyticsCollectionEnabled(trackingOn);
        }

        // Echoes the argument even before initialization, so it does not confirm the change
        // applied.
        return trackingOn;
    }


    public static void setFirebaseUserTestAB(int groupTestAB){

        if (firebaseAnalytics != null) {
            firebaseAnalytics.setUserProperty("user_test_ab_group", Integer.toString(groupTestAB));
        }
    }

    public static void sendBundle(Bundle bundle,String eventName){
        if (firebaseAnalytics != null){
            logDebug("FIREBASE","Sending to Firebase!: " + bundle.toString());

            // eventName is not space-replaced here.
            firebaseAnalytics.logEvent(eventName, bundle);
        }
    }

    protected static void logDebug(String tag, String s) {
        if (DEBUG_FIREBASE) Log.d(tag, s);
    }
}
