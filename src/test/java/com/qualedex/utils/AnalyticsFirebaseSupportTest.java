/*
 * Robolectric tests that drive AnalyticsFirebaseSupport through a freshly created activity and
 * check the exact messages the Firebase stub logs.
 */
package com.qualedex.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.preference.PreferenceManager;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AnalyticsFirebaseSupportTest {

    private BaseMainActivity activity;

    @Before
    public void start(){
        // setup() runs onCreate, so the preference context and tracking are initialised before
        // each test.
        activity = Robolectric.buildActivity(BaseMainActivity.class).setup().get();
    }

    private static List<String> logged(){
        // Keeps only the message text logged under the stub's tag, in call order.
        return ShadowLog.getLogsForTag("FirebaseAnalytics").stream().map(item -> item.msg).collect(Collectors.toList());
    }

    @Test
    public void trackEventSendsFieldsAndStoredCampaign(){
        // commit() writes synchronously, so the campaign id is stored before the event reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("UDEF_CAMPAIGN_ID", "camp7").commit();
        String label = "x".repeat(99);
        // The expectation below requires the space in the name to become an underscore and the
        // 100-character label to be cut to its first 99 characters, dropping the '#'.
        AnalyticsFirebaseSupport.trackEventFirebase("Buy Now", "tap", label + "#", "ok", "v2", "home", "B", 5, activity);
        assertEquals(List.of("Buy_Now Bundle[{action=tap, bundle=" + activity.getPackageName() + ", campaignId=camp7, status=ok, label="
                + label + ", value=5, groupTestAB=B, paywallVer=v2, placement=home}]"), logged());
    }

    @Test
    public void trackScreenSendsScreenView(){
        AnalyticsFirebaseSupport.trackScreenFirebase("Shop");
        // screen_class is expected to be MainActivity whatever activity is running.
        assertEquals(List.of("screen_view Bundle[{screen_class=MainActivity, screen_name=Shop}]"), logged());
    }

    @Test
    public void autoTrackingOffRecordsNothing(){
        assertFalse(AnalyticsFirebaseSupport.setFirebaseAutoTracking(false));
        AnalyticsFirebaseSupport.trackScreenFirebase("Shop");
        assertEquals(List.of(), logged());
        // Turns collection back on; the stub keeps the flag on one shared instance.
        assertTrue(AnalyticsFirebaseSupport.setFirebaseAutoTracking(true));
    }

    @Test
    public void setUserTestABSetsProperty(){
        AnalyticsFirebaseSupport.setFirebaseUserTestAB(3);
        assertEquals(List.of("user_test_ab_group=3"), logged());
    }

    @Test
    public void sendBundleSendsGivenBundle(){
        Bundle bundle = new Bundle();
        bundle.putString("k", "v");
        AnalyticsFirebaseSupport.sendBundle(bundle, "custom");
        assertEquals(List.of("custom Bundle[{k=v}]"), logged());
    }
}
