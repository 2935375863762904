/*
 * Drives the bridge through one load and show of each ad kind, then a failed load of each kind,
 * and prints a transcript rather than checking it. call() labels each step and runs it, then runs
 * the main looper one task at a time, so every printed message sits under the step that caused it.
 * unitySeen and toastsSeen remember how much of the Unity log and how many toasts were already
 * printed, so each line appears once.
 */
package com.zalvazo.csjsdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/**
 * Stands in for the Unity game: it takes an Activity from Robolectric as Unity hands over its own,
 * calls the bridge's static methods as the game's C# scripts do, one ad of each kind, taps as a
 * player would, and prints what Unity receives and the toasts. It asserts nothing.
 * Run: mvn -q test -Dtest=UnityHostExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
public class UnityHostExample {
    /**
     * This counts the Unity log lines already printed; that log only grows during run(), so the
     * count works as an index into it.
     */
    private int unitySeen;
    private int toastsSeen;

    @Test
    public void run() {
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        call("enableDebug(true, true)", () -> CSJAdBridge.enableDebug(true, true));
        call("requestPermissionIfNecessary(activity)", () -> CSJAdBridge.requestPermissionIfNecessary(activity));
        call("bind(activity, \"5001121\", \"Demo\")", () -> CSJAdBridge.bind(activity, "5001121", "Demo"));

        call("loadAd(\"reward_pos\", 1, \"\"); showAd(\"\")", () -> {
            CSJAdBridge.loadAd("reward_pos", 1, "");
            CSJAdBridge.showAd("");
        });
        call("loadFullScreenAd(\"full_pos\", 1)", () -> CSJAdBridge.loadFullScreenAd("full_pos", 1));
        call("showFullScreenAd()", CSJAdBridge::showFullScreenAd);
        call("loadInteraction(\"inter_pos\"); showInteractionAd()", () -> {
            CSJAdBridge.loadInteraction("inter_pos");
            CSJAdBridge.showInteractionAd();
        });
        // The interstitial's dialog exists here because the previous call() drained the looper
        // after showInteractionAd. The first child of the dialog's content is the ad frame, with
        // the ad at 0 and the close mark at 1.
        final ViewGroup interstitial = (ViewGroup) ((ViewGroup) ShadowDialog.getLatestDialog()
                .findViewById(android.R.id.content)).getChildAt(0);
        call("the player taps the interstitial", () -> interstitial.getChildAt(0).performClick());
        call("the player closes it with its close mark", () -> interstitial.getChildAt(1).performClick());
        call("loadNewInteraction(\"new_inter_pos\", 1)", () -> CSJAdBridge.loadNewInteraction("new_inter_pos", 1));
        call("showNewInteractionAd()", CSJAdBridge::showNewInteractionAd);
        call("loadBanner(\"banner_pos\"); showBanner()", () -> {
            CSJAdBridge.loadBanner("banner_pos");
            CSJAdBridge.showBanner();
        });
        // Reaches the bridge's banner container directly: its first child is the rendered banner
        // frame, and that frame's first child is the ad itself.
        call("the player taps the banner", () -> ((ViewGroup) CSJAdBridge.mBannerContainer.getChildAt(0)).getChildAt(0).performClick());
        call("closeBanner()", CSJAdBridge::closeBanner);
        call("loadNativeAd(\"native_pos\")", () -> CSJAdBridge.loadNativeAd("native_pos"));
        call("ShowNativeAD()", CSJAdBridge::ShowNativeAD);
        call("each kind loaded with an empty code id", () -> {
            CSJAdBridge.loadRewardVideoAd("", 1, "", "-1", 0, "");
            CSJAdBridge.loadFullScreenAd("", 1);
            CSJAdBridge.loadInteraction("");
            CSJAdBridge.showInteractionAd();
            CSJAdBridge.loadNewInteraction("", 1);
            CSJAdBridge.loadBanner("");
            CSJAdBridge.showBanner();
            CSJAdBridge.loadNativeAd("");
        });
    }

    /** Makes one call as the game would, then lets the main looper run, printing what each task sent. */
    private void call(String what, Runnable call) {
        System.out.println("> " + what);
        call.run();
        // Prints what the call itself logged before any posted task runs.
        printNew();
        ShadowLooper looper = shadowOf(Looper.getMainLooper());
        // Running tasks one by one, rather than idling the looper at once, lets printNew() tie
        // each message to the task that sent it; the loop ends when no task is due.
        while (!looper.isIdle()) {
            looper.runOneTask();
            printNew();
        }
    }

    private void printNew() {
        List<ShadowLog.LogItem> unity = ShadowLog.getLogsForTag("Unity");
        for (; unitySeen < unity.size(); unitySeen++) {
            System.out.println("  Unity  " + unity.get(unitySeen).msg);
        }
        // Only the latest toast's text is printed, so if one task shows two toasts, both are
        // counted but the first one's text is not printed.
        if (ShadowToast.shownToastCount() > toastsSeen) {
            toastsSeen = ShadowToast.shownToastCount();
            System.out.println("  toast  " + ShadowToast.getTextOfLatestToast());
        }
    }
}
