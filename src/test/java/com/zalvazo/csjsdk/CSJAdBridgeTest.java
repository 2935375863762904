/*
 * Robolectric tests call CSJAdBridge's static methods in the order a game would, then check what
 * reaches Unity, the toasts, the logs, the views and the dialogs. What Unity receives is read back
 * from log lines under the tag Unity, each written as gameObject.method(message). The ad loader
 * and ad rendering answer through the main looper, so most tests call idle() before asserting, and
 * show calls can return before anything is sent. setUp puts every static field of the bridge back
 * to its first recorded value, so each test starts from an unbound bridge whatever earlier tests
 * did.
 */
package com.zalvazo.csjsdk;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** Each job of shared/JOBS.md, called as a Unity script calls the bridge; Unity's side is read from the stand-in's log. */
@RunWith(RobolectricTestRunner.class)
public class CSJAdBridgeTest {
    /**
     * This is the argument Unity gets from four managers when a load fails for an empty code id:
     * the error code, a pipe and the message, for example 400|code id is empty. The banner manager
     * gets only the message, and the native one gets code and message joined by a dash, as
     * failedLoadsReachUnity asserts.
     */
    private static final String FAIL = TTAdNative.ERROR_NO_CODE_ID + "|code id is empty";

    /** The bridge's static fields as the class set them up; bind() and the ads live there for the whole process. */
    private static Map<Field, Object> sInitialState;

    private Activity activity;

    @Before
    public void setUp() throws Exception {
        // The values are recorded only on the first setUp, before any test has touched the bridge,
        // so later tests restore the class's starting values and not a previous test's leftovers.
        if (sInitialState == null) {
            sInitialState = new HashMap<>();
            for (Field field : CSJAdBridge.class.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers())) {
                    // Private fields need this before get and set work through reflection.
                    field.setAccessible(true);
                    sInitialState.put(field, field.get(null));
                }
            }
        }
        // This runs before every test, including the first, where it writes back the values just
        // read.
        for (Map.Entry<Field, Object> entry : sInitialState.entrySet()) {
            entry.getKey().set(null, entry.getValue());
        }
        // Each test gets a new Activity, so views and containers added by an earlier bind are not
        // seen.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private static void idle() {
        // Runs the main looper's queued tasks, which deliver load answers, render results and
        // toasts; asserts made before this see none of them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void bind() {
        // Both debug flags are on before bind, so bind's toast and the bridge's log lines can be
        // checked.
        CSJAdBridge.enableDebug(true, true);
        CSJAdBridge.bind(activity, "5001121", "游戏");
        idle();
    }

    /** What Unity received since the test began, as gameObject.method(message). */
    private static List<String> unity() {
        List<String> messages = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("Unity")) {
            messages.add(item.msg);
        }
        return messages;
    }

    private static boolean logged(String tag, String msg) {
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
            if (item.msg.equals(msg)) {
                return true;
            }
        }
        return false;
    }

    /**
     * bind adds two containers to the content view: index 0 holds banners and index 1 native ads,
     * as the banner and native tests use them.
     */
    private static ViewGroup container(Activity activity, int index) {
        return (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(index);
    }

    /** Taps a part of a rendered ad: 0 is the ad itself, 1 its close mark. */
    private static void tap(ViewGroup adView, int part) {
        // The idle lets the callbacks the tap triggers reach Unity before the caller asserts.
        adView.getChildAt(part).performClick();
        idle();
    }

    @Test
    public void debugOutputIsLoggedWhenDebugAndToastedWhenBound() {
        CSJAdBridge.enableDebug(true, true);
        CSJAdBridge.showToast("T", "before bind");
        idle();
        assertTrue(logged("T", "before bind"));
        assertFalse(ShadowToast.showedToast("before bind"));

        bind();
        // The first flag turns logging on and the second turns toasting on: (false, true) gives
        // the toast but no log line, (true, false) the reverse, as the asserts below check.
        CSJAdBridge.enableDebug(false, true);
        CSJAdBridge.showToast("T", "toast only");
        CSJAdBridge.enableDebug(true, false);
        CSJAdBridge.showToast("T", "log only");
        idle();
        assertTrue(ShadowToast.showedToast("toast only"));
        assertFalse(logged("T", "toast only"));
        assertTrue(logged("T", "log only"));
        assertFalse(ShadowToast.showedToast("log only"));
    }

    @Test
    public void permissionIsRequestedOncePerProcess() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        CSJAdBridge.requestPermissionIfNecessary(activity);
        CSJAdBridge.requestPermissionIfNecessary(other);
        idle();
        assertArrayEquals(new String[]{Manifest.permission.READ_PHONE_STATE},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
        // getLastRequestedPermission is null for an activity that never asked, which is how the
        // test shows the second call requested nothing.
        assertNull(shadowOf(other).getLastRequestedPermission());
    }

    @Test
    public void bindInitialisesOnceAndAddsTheContainers() {
        Activity other = Robolectric.buildActivity(Activity.class).setup().get();
        bind();
        // A second bind with another activity and app id is ignored: the SDK logs one init, with
        // the first app's values, and the other activity gets no containers.
        CSJAdBridge.bind(other, "other", "other");
        idle();
        assertEquals(1, ShadowLog.getLogsForTag("TTAdSdk").size());
        assertTrue(logged("TTAdSdk", "init appId=5001121 appName=游戏"));
        assertEquals(2, ((ViewGroup) activity.findViewById(android.R.id.content)).getChildCount());
        assertEquals(0, ((ViewGroup) other.findViewById(android.R.id.content)).getChildCount());
        // bind toasts the SDK version string.
        assertTrue(ShadowToast.showedToast(TTAdManagerHolder.get().getSDKVersion()));
    }

    @Test
    public void rewardVideoLoadsAndPlaysOnce() {
        bind();
        CSJAdBridge.loadAd("r1", 1, "");
        // showAd returns true before the looper has run; the load answer and the playback messages
        // come only at idle, in the order asserted below.
        assertTrue(CSJAdBridge.showAd(""));
        idle();
        assertEquals(Arrays.asList("CSJRewardADMgr.TTADLoadOk()", "CSJRewardADMgr.TTADVideoShow()",
                "CSJRewardADMgr.TTADVideoComplete()", "CSJRewardADMgr.TTADVideoClose()"), unity());
        // After playing, the finished flag stays set but the cached ad is gone, so showAdNow has
        // nothing to play.
        assertTrue(CSJAdBridge.hasCachedFinished());
        assertFalse(CSJAdBridge.hasCached());
        assertFalse(CSJAdBridge.showAdNow());
    }

    @Test
    public void fullScreenVideoShowsOncePerLoad() {
        bind();
        CSJAdBridge.loadFullScreenAd("f1", 1);
        idle();
        assertEquals(Arrays.asList("CSJFullscreenADMgr.TTFullADLoadOk()"), unity());
        assertTrue(CSJAdBridge.hasFullScreenCached());
        assertTrue(CSJAdBridge.hasFullScreenCachedFinished());

        assertTrue(CSJAdBridge.showFullScreenAd());
        idle();
        assertEquals(Arrays.asList("CSJFullscreenADMgr.TTFullADLoadOk()", "CSJFullscreenADMgr.TTFullADVideoShow()",
                "CSJFullscreenADMgr.TTFullADVideoComplete()", "CSJFullscreenADMgr.TTFullADVideoClose()"), unity());
        assertFalse(CSJAdBridge.hasFullScreenCachedFinished());
        // A second show without a new load returns false and asks the player, by toast, to load
        // first.
        assertFalse(CSJAdBridge.showFullScreenAd());
        idle();
        assertTrue(ShadowToast.showedToast("请先加载广告"));
    }

    @Test
    public void interstitialShowsInADialogAndReportsTapAndDislike() {
        bind();
        CSJAdBridge.loadInteraction("i1");
        assertTrue(CSJAdBridge.showInteractionAd());
        idle();
        assertEquals(Arrays.asList("CSJInterstitialADMgr.OnADLoadOk()", "CSJInterstitialADMgr.TTInterADVideoShow()"), unity());
        assertTrue(CSJAdBridge.hasInteractionFinished());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());

        // The dialog's content is the rendered ad frame: child 0 is the ad and child 1 its close
        // mark.
        ViewGroup adView = (ViewGroup) ((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0);
        tap(adView, 0);
        // The close mark sends completion then close, and it dismisses the dialog.
        tap(adView, 1);
        assertEquals(Arrays.asList("CSJInterstitialADMgr.OnADLoadOk()", "CSJInterstitialADMgr.TTInterADVideoShow()",
                "CSJInterstitialADMgr.TTInterADVideoClicked()", "CSJInterstitialADMgr.TTInterADVideoComplete()",
                "CSJInterstitialADMgr.OnADClose()"), unity());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void fullScreenInterstitialShowsOncePerLoad() {
        bind();
        CSJAdBridge.loadNewInteraction("n1", 1);
        idle();
        assertTrue(CSJAdBridge.hasNewInteractionCachedFinished());
        assertTrue(CSJAdBridge.showNewInteractionAd());
        idle();
        assertEquals(Arrays.asList("CSJNewInterstitialADMgr.TTNewInterADLoadOk()", "CSJNewInterstitialADMgr.TTNewInterADVideoShow()",
                "CSJNewInterstitialADMgr.TTNewInterADVideoComplete()", "CSJNewInterstitialADMgr.TTNewInterADVideoClose()"), unity());
        assertFalse(CSJAdBridge.hasNewInteractionCachedFinished());
        assertFalse(CSJAdBridge.showNewInteractionAd());
    }

    @Test
    public void bannerShowsInItsContainerUntilClosedOrDisliked() {
        bind();
        ViewGroup banners = container(activity, 0);
        CSJAdBridge.loadBanner("b1");
        CSJAdBridge.showBanner();
        idle();
        assertEquals(1, banners.getChildCount());
        tap((ViewGroup) banners.getChildAt(0), 0);
        // closeBanner removes the view but keeps the loaded banner, so the second showBanner below
        // shows it again without another load.
        CSJAdBridge.closeBanner();
        idle();
        assertEquals(0, banners.getChildCount());
        assertTrue(CSJAdBridge.hasBannerCached());
        assertEquals(Arrays.asList("CSJBannerADMgr.OnADLoadOk()", "CSJBannerADMgr.OnADShow()", "CSJBannerADMgr.OnADClicked()",
                "CSJBannerADMgr.OnADComplete()", "CSJBannerADMgr.OnADClose()"), unity());

        CSJAdBridge.showBanner();
        idle();
        // This time the close mark closes the banner, with the same completion and close messages
        // that closeBanner sent.
        tap((ViewGroup) banners.getChildAt(0), 1);
        assertEquals(0, banners.getChildCount());
        assertEquals(Arrays.asList("CSJBannerADMgr.OnADComplete()", "CSJBannerADMgr.OnADClose()"), unity().subList(7, 9));
    }

    @Test
    public void nativeAdRendersIntoItsContainer() {
        bind();
        CSJAdBridge.loadNativeAd("na1");
        idle();
        assertTrue(CSJAdBridge.hasNativeCached());
        CSJAdBridge.ShowNativeAD();
        idle();
        assertEquals(1, container(activity, 1).getChildCount());
        // Showing takes the native ad out of the cache.
        assertFalse(CSJAdBridge.hasNativeCached());
        assertEquals(Arrays.asList("CSJNativeADMgr.OnADLoadOk()", "CSJNativeADMgr.OnADShow()"), unity());
    }

    @Test
    public void failedLoadsReachUnity() {
        bind();
        // Each kind is loaded with an empty code id; the show calls in between send no message, so
        // only the six load failures reach Unity, in call order.
        CSJAdBridge.loadRewardVideoAd("", 1, "", "-1", 0, "");
        CSJAdBridge.loadFullScreenAd("", 1);
        CSJAdBridge.loadInteraction("");
        CSJAdBridge.showInteractionAd();
        CSJAdBridge.loadNewInteraction("", 1);
        CSJAdBridge.loadBanner("");
        CSJAdBridge.showBanner();
        CSJAdBridge.loadNativeAd("");
        idle();
        assertEquals(Arrays.asList("CSJRewardADMgr.TTADLoadFail(" + FAIL + ")", "CSJFullscreenADMgr.TTFullADLoadFail(" + FAIL + ")",
                "CSJInterstitialADMgr.TTInterADLoadFail(" + FAIL + ")", "CSJNewInterstitialADMgr.TTNewInterADLoadFail(" + FAIL + ")",
                "CSJBannerADMgr.OnADLoadFail(code id is empty)",
                "CSJNativeADMgr.OnADLoadFail(" + TTAdNative.ERROR_NO_CODE_ID + "-code id is empty)"), unity());
    }

    @Test
    public void rewardSpecWithoutCodeIdOrWithABadNumberLoadsNothing() {
        bind();
        assertFalse(CSJAdBridge.showAd(""));
        // A spec carrying text where a number is parsed makes showAd throw NumberFormatException
        // rather than return false, and nothing reaches Unity.
        assertThrows(NumberFormatException.class, () -> CSJAdBridge.showAd("x#notanumber"));
        idle();
        assertTrue(unity().isEmpty());
    }

    @Test
    public void showCallsBeforeBindReturnFalse() {
        // A load made before bind does not let any show call succeed.
        CSJAdBridge.loadAd("r1", 1, "");
        assertFalse(CSJAdBridge.showAd(""));
        assertFalse(CSJAdBridge.showAdNow());
        assertFalse(CSJAdBridge.showFullScreenAd());
        assertFalse(CSJAdBridge.showNewInteractionAd());
        assertFalse(CSJAdBridge.showInteractionAd());
    }
}
