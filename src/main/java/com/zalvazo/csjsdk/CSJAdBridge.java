/*
 * Connects a Unity game to an ad SDK through static methods that Unity calls to load and show
 * rewarded videos, full-screen videos, two kinds of interstitials, banners and native ads. Every
 * SDK callback that matters to the game is passed back through UnitySendMessage to the game object
 * named by that ad type's tag. bind() has to run first: on the main thread it starts the SDK,
 * stores the activity, adds the banner and native overlay containers and creates the TTAdNative
 * used by every request. Loaded ads sit in static fields until a show method uses them up. Boolean
 * flags track caching and are read by the has* queries. UI work is moved to the main thread with
 * sMainHandler or runOnUiThread, and showToast logs or toasts according to the flags set by
 * enableDebug.
 */
package com.zalvazo.csjsdk;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.TTAdDislike;
import com.bytedance.sdk.openadsdk.TTAdLoadType;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAppDownloadListener;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.unity3d.player.UnityPlayer;

import java.util.List;

/**
 * All state is static, so the process has one bridge. Its fields are written both by the caller's
 * thread and by runnables posted to the main thread, with no locking.
 */
public class CSJAdBridge {
    /**
     * 日志TAG
     */
    private static String sTAG = "TT_AD_Bridge";
    /**
     * Each tag is also the name of the Unity game object that receives that ad type's messages, so
     * the Unity scene must use these exact names.
     */
    private static String sRewardTAG = "CSJRewardADMgr";
    private static String sFullTAG = "CSJFullscreenADMgr";
    private static String sInteractionTAG = "CSJInterstitialADMgr";
    private static String sNewInteractionTAG = "CSJNewInterstitialADMgr";
    private static String sBannerTAG = "CSJBannerADMgr";
    private static String sNativeTAG = "CSJNativeADMgr";

    /**
     * 是否为开发版
     */
    private static boolean sIsDebug = false;

    /**
     * 是否显示Toast
     */
    private static boolean sIsShowToast = false;

    /**
     * 主线程handler
     */
    private static Handler sMainHandler = new Handler(Looper.getMainLooper());

    /**
     * 当前activity对象
     */
    private static Activity sCurrentActivity = null;

    /**
     * 穿山甲广告相关对象
     */
    private static TTAdNative mTTAdNative = null;

    /**
     * 激励视频广告相关对象
     */
    public static TTRewardVideoAd sTTRewardVideoAd = null;
    /**
     * Set to true by loadAd() without any request, cleared when loadRewardVideoAd() starts, and
     * set again by either cache callback. hasCachedFinished() reads it.
     */
    private static boolean sCachedFinished = false;

    /**
     * Set when a full-screen video finishes loading and nulled by showFullScreenAd() after it
     * shows the ad. hasFullScreenCached() tests it for null.
     */
    public static TTFullScreenVideoAd mTTFullVideoAd = null;
    /**
     * False while a request is in flight, true once the video is cached, and false again when the
     * ad starts showing.
     */
    private static boolean sFullScreenCachedFinished = false;

    /**
     * 插屏广告
     */
    private static boolean sInteractionCachedFinished = false;
    /**
     * Filled from the load callback in showInteractionAd(). The render-success listener shows this
     * field, not the ad it was bound to.
     */
    public static TTNativeExpressAd mTTInterstitialAd = null;

    /**
     * 全屏插屏广告
     */
    private static boolean sNewInteractionCachedFinished = false;
    /**
     * Has the same lifecycle as mTTFullVideoAd, but it is filled by loadNewInteraction() and used
     * up by showNewInteractionAd().
     */
    public static TTFullScreenVideoAd mTTNewInterstitialAd = null;

    /**
     * 横幅广告相关对象
     */
    public static FrameLayout mBannerContainer = null;
    /**
     * Assigned on each successful banner load and never cleared in this class, so after the first
     * load hasBannerCached() keeps returning true, even after closeBanner().
     */
    public static TTNativeExpressAd mTTBannerAd = null;
    /**
     * Only loadBanner() sets this flag, and it sets it without loading anything.
     */
    private static boolean sBannerCachedFinished = false;

    /**
     * 原生广告
     */
    private static boolean sNativeCacheFinished = false;
    /**
     * Holds the first ad of the most recent successful native load. ShowNativeAD() renders it
     * later.
     */
    private static TTNativeExpressAd mTTNativeAd = null;
    /**
     * Created in bind(). It is the container where a rendered native ad view is placed, and both
     * load errors and ShowNativeAD() clear it.
     */
    private static FrameLayout mNativeContainer = null;

    /**
     * 激励视频广告位
     */
    private static String mVideoRewardPos = "";

    /**
     * 插屏广告位
     */
    private static String mInteractionPos = "";

    /**
     * Banner广告位
     */
    private static String mBannerPos = "";

    /**
     * 激励视频横竖屏设置
     */
    private static int mOrientation = 2;

    /**
     * 是否已提示过下载中
     */
    private static boolean sHasShowDownloadActive = false;

    /**
     * 是否已初始化
     */
    private static boolean bHasInit = false;

    /**
     * 是否已请求过权限
     */
    private static boolean bHasRequestPermission = false;

    /**
     * Timestamp shared by the banner, native and interstitial paths. The render callbacks log the
     * milliseconds elapsed since the most recent assignment.
     */
    private static long startTime = 0;

    private static TTAdDislike mTTAdDislike;

    /**
     * 是否开启日志及Toast功能
     * @param isDebug 是否输出日志
     * @param isShowToast 是否显示Toast
     */
    public static void enableDebug(boolean isDebug, boolean isShowToast)
    {
        // Toasts also need sCurrentActivity, so with isShowToast set, no toast appears until
        // bind()'s posted runnable has run. Logging does not have that requirement.
        sIsDebug = isDebug;
        sIsShowToast = isShowToast;
    }

    /**
     * 申请权限
     */
    public static void requestPermissionIfNecessary(final Activity activity)
    {
        // The flag is set on the calling thread before anything is posted, so a second call
        // returns at once even if the first request has not yet run on the main thread.
        if(bHasRequestPermission){
            return;
        }
        bHasRequestPermission = true;

        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the main looper because the request uses the activity's UI.
                TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
            }
        });
    }

    /**
     * 初始化sdk
     */
    public static void bind(final Activity activity, final String appId, final String appName)
    {
        // One-shot. The flag is set on the calling thread, so later calls are ignored even with a
        // different activity or app id. sCurrentActivity is assigned only inside the posted
        // runnable, so show methods called right after bind() returns still see null and return
        // false until the main thread has run it.
        if(bHasInit)
        {
            return;
        }
        bHasInit = true;

        sMainHandler.post(new Runnable() {
            @Override
            public void run() {
                // The SDK is initialised before createAdNative() below, which obtains its
                // TTAdNative from the same holder.
                TTAdManagerHolder.init(activity, appId, appName);

                sCurrentActivity = activity;

                // Both containers are added with addContentView, so they sit above the activity's
                // existing content instead of replacing it. The banner container wraps its content
                // and is pinned to the top centre.
                mBannerContainer = new FrameLayout(sCurrentActivity);
                FrameLayout.LayoutParams bannerLayoutParams = new FrameLayout.LayoutParams
                        (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                bannerLayoutParams.gravity = Gravity.CENTER_HORIZONTAL | Gravity.TOP;
                sCurrentActivity.addContentView(mBannerContainer, bannerLayoutParams);

                // The native container is centred. ShowNativeAD() and the native load-error path
                // empty it, and bindAdListener() fills it on render success.
                mNativeContainer = new FrameLayout(sCurrentActivity);
                FrameLayout.LayoutParams nativeLayoutParams = new FrameLayout.LayoutParams
                        (FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                nativeLayoutParams.gravity = Gravity.CENTER_VERTICAL | Gravity.CENTER;
                sCurrentActivity.addContentView(mNativeContainer, nativeLayoutParams);

                //创建TTAdNative对象,用于调用广告请求接口
                mTTAdNative = TTAdManagerHolder.get().createAdNative(sCurrentActivity);

                // Reports the SDK version through showToast, so it only appears when enableDebug
                // turned on logging or toasts.
                showToast(sTAG, TTAdManagerHolder.get().getSDKVersion());
            }
        });
    }

    /**
     * 设置横幅广告位
     * @param posId 广告位id
     */
    public static void loadBanner(String posId){
        // No request is made here. Only the slot id is recorded for showBanner(), and the cached
        // flag is raised straight away, so hasBannerCachedFinished() is true as soon as a slot is
        // set.
        mBannerPos = posId;
        sBannerCachedFinished = true;
    }

    /**
     * 设置激励视频广告位
     * @param posId 广告位id
     * @param orientation 横竖屏
     */
    public static void loadAd(String posId, int orientation, String extra)
    {
        // Stores defaults only. showAd() uses mVideoRewardPos and mOrientation when its
        // '#'-separated argument leaves out the code id or the orientation. The extra argument is
        // not stored.
        mVideoRewardPos = posId;
        mOrientation = orientation;
        sCachedFinished = true;
    }

    /**
     * 加载激励视频
     */
    public static void loadRewardVideoAd(String posId, int orientation,
                                         String userId, String goodsID, int num,
                                         String mediaExtra) {
        //创建广告请求参数AdSlot,具体参数含义参考文档
        sCachedFinished = false;
        // The flag is cleared before the request, so hasCachedFinished() stays false until a cache
        // callback fires. When mTTAdNative is still null (bind() not yet run), nothing is
        // requested and Unity gets no message. mediaExtra is the whole raw string passed to
        // showAd().
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setUserID(userId)//用户id
                .setOrientation(orientation)  //期望视频的播放方向
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .setMediaExtra(mediaExtra)  //透传数据
                .build();
        if (mTTAdNative != null) {
            //请求广告
            mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    // Makes one failure string for Unity. For example, code 20 with message "x"
                    // becomes "20|x", and code 20 with a null message becomes "20".
                    if(message == null){
                        message = "" + code;
                    }else {
                        message = code + "|" + message;
                    }
                    showToast(sRewardTAG, message);
                    // The failure goes to the Unity object CSJRewardADMgr with method
                    // TTADLoadFail. The toast above uses the same tag.
                    SendMessageToUnity(sRewardTAG, "TTADLoadFail", message);
                }

                @Override
                public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                    showToast(sTAG, "视频素材加载完毕，此时播放，网络不好，可能卡顿");
                    // TTADLoadOk reaches Unity before the listeners below are attached. Because
                    // the ad is not shown until a cache callback, no show event is lost.
                    SendMessageToUnity(sRewardTAG, "TTADLoadOk", "");
                    sTTRewardVideoAd = ad;
                    //设置下载弹窗
                    if (sTTRewardVideoAd != null) {
                        sTTRewardVideoAd.setShowDownLoadBar(true);//设置下载bar条是否显示
                        // Only show, close, complete and skip are forwarded to Unity. Bar clicks,
                        // playback errors, reward verification and reward arrival only produce
                        // toasts or logs, so Unity gets no separate reward event.
                        sTTRewardVideoAd.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                            @Override
                            public void onAdShow() {
                                showToast(sTAG, "视频播放...");
                                SendMessageToUnity(sRewardTAG, "TTADVideoShow", "");
                            }

                            @Override
                            public void onAdVideoBarClick() {
                                showToast(sTAG, "点击下载进度条");
                            }

                            @Override
                            public void onAdClose() {
                                showToast(sTAG, "视频关闭");
                                SendMessageToUnity(sRewardTAG, "TTADVideoClose", "");
                            }

                            @Override
                            public void onVideoComplete() {
                                showToast(sTAG, "视频播放完成");
                                SendMessageToUnity(sRewardTAG, "TTADVideoComplete", "");
                            }

                            @Override
                            public void onVideoError() {
                                showToast(sTAG, "视频播放错误");
                            }

                            @Override
                            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                                if (rewardVerify) {
                                    showToast(sTAG, "此次播放有奖励");
                                } else {
                                    showToast(sTAG, "此次播放没有奖励");
                                }
                            }

                            @Override
                            public void onRewardArrived(boolean rewardVerify, int rewardAmount, Bundle args) {
                                if (rewardVerify) {
                                    showToast(sTAG, "此次播放有奖励");
                                } else {
                                    showToast(sTAG, "此次播放没有奖励");
                                }
                            }

                            @Override
                            public void onSkippedVideo() {
                                showToast(sTAG, "视频播放跳过");
                                SendMessageToUnity(sRewardTAG, "TTADVideoSkip", "");
                            }
                        });
                        // sHasShowDownloadActive is shared by the rewarded, full-screen and new
                        // interstitial download listeners. The "downloading" toast therefore
                        // appears once until any of them reports onIdle.
                        sTTRewardVideoAd.setDownloadListener(new TTAppDownloadListener() {
                            @Override
                            public void onIdle() {
                                sHasShowDownloadActive = false;
                            }

                            @Override
                            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                                if (!sHasShowDownloadActive) {
                                    sHasShowDownloadActive = true;
                                    showToast(sTAG, "下载中，点击下载区域暂停");
                                }
                            }

                            @Override
                            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                                showToast(sTAG, "下载暂停，点击下载区域继续");
                            }

                            @Override
                            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                                showToast(sTAG, "下载失败，点击下载区域重新下载");
                            }

                            @Override
                            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                                showToast(sTAG, "下载完成，点击下载区域安装");
                            }

                            @Override
                            public void onInstalled(String fileName, String appName) {
                                showToast(sTAG, "安装完成，点击下载区域打开");
                            }
                        });
                    }
                }

                @Override
                public void onRewardVideoCached() {
                    // Both cache overloads mark the video cached and call showAdNow() at once, so
                    // a rewarded video plays automatically as soon as it is cached. If both
                    // overloads fire, each posts a runnable, but the first one nulls
                    // sTTRewardVideoAd, so the re-check in the second skips the show.
                    sCachedFinished = true;
                    showToast(sTAG, "视频已经缓存完");
                    showAdNow();
                }

                @Override
                public void onRewardVideoCached(TTRewardVideoAd ad) {
                    sCachedFinished = true;
                    showToast(sTAG, "视频已经缓存完");
                    showAdNow();
                }
            });

        }
    }

    /**
     * 加载全屏视频
     */
    public static void loadFullScreenAd(String codeId, final int orientation) {

        //创建广告请求参数AdSlot,具体参数含义参考文档
        sFullScreenCachedFinished = false;
        // Unlike the rewarded path, caching here only raises sFullScreenCachedFinished and shows
        // nothing. Unity must call showFullScreenAd() itself, for example after TTFullADLoadOk or
        // after polling hasFullScreenCachedFinished().
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(codeId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setOrientation(orientation)  //期望视频的播放方向
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .build();
        if (mTTAdNative != null) {
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if(message == null){
                        message = "" + code;
                    }else {
                        message = code + "|" + message;
                    }
                    // The toast uses the general tag, while Unity receives the same "code|message"
                    // string on the CSJFullscreenADMgr object.
                    showToast(sTAG, message);
                    SendMessageToUnity(sFullTAG, "TTFullADLoadFail", message);
                }

                @Override
                public void onFullScreenVideoCached() {
                    sFullScreenCachedFinished = true;
                    showToast(sTAG, "TTFullADLoadCached");
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    sFullScreenCachedFinished = true;
                    showToast(sTAG, "TTFullADLoadCached");
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    showToast(sTAG, "TTFullADLoadOk");
                    SendMessageToUnity(sFullTAG, "TTFullADLoadOk","");
                    // The new ad replaces any full-screen ad that was loaded but not yet shown.
                    mTTFullVideoAd = ad;
                    mTTFullVideoAd.setShowDownLoadBar(true);
                    mTTFullVideoAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // Clears the cached flag when playback starts, so
                            // hasFullScreenCachedFinished() reports false for the ad being shown.
                            // showFullScreenAd() has already nulled the ad field by then.
                            sFullScreenCachedFinished = false;
                            SendMessageToUnity(sFullTAG, "TTFullADVideoShow", "");
                            showToast(sTAG, "TTFullADVideoShow");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            showToast(sTAG, "TTFullADVideoClick");
                        }

                        @Override
                        public void onAdClose() {
                            SendMessageToUnity(sFullTAG, "TTFullADVideoClose", "");
                            showToast(sTAG, "TTFullADVideoClose");
                        }

                        @Override
                        public void onVideoComplete() {
                            SendMessageToUnity(sFullTAG, "TTFullADVideoComplete", "");
                            showToast(sTAG, "TTFullADVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            SendMessageToUnity(sFullTAG, "TTFullADVideoSkip", "");
                            showToast(sTAG, "TTFullADVideoSkipped");
                        }
                    });
                    mTTFullVideoAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            // Resets the same shared flag that the rewarded listener uses.
                            sHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!sHasShowDownloadActive) {
                                sHasShowDownloadActive = true;
                                showToast(sTAG, "下载中，点击下载区域暂停");
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast(sTAG, "下载完成，点击下载区域安装");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast(sTAG, "安装完成，点击下载区域打开");
                        }
                    });
                }
            });
        }
    }

    /**
     * 设置插屏广告位
     * @param posId 广告位id
     */
    public static void loadInteraction(String posId){
        // Like loadBanner(), this stores the slot and raises the flag without making a request.
        // The request is made by showInteractionAd().
        sInteractionCachedFinished = true;
        mInteractionPos = posId;
    }

    /**
     * 加载原生广告
     */
    public static void loadNativeAd(final String posId)
    {
        // sCurrentActivity and mTTAdNative are used without null checks, so this must only be
        // called after bind()'s runnable has run. Otherwise it throws NullPointerException.
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(posId)
                        .setAdCount(1)
                        .setExpressViewAcceptedSize(375,0)
                        .build();

                mTTAdNative.loadNativeExpressAd(adSlot, new TTAdNative.NativeExpressAdListener()
                {
                    @Override
                    public void onError(int code, String error) {
                        // A failed native load removes any native ad currently on screen and marks
                        // nothing cached. Unity gets "code-error" joined with a hyphen, so code 20
                        // with error "x" becomes "20-x", unlike the "|" format of the video paths.
                        mNativeContainer.removeAllViews();
                        sNativeCacheFinished = false;
                        SendMessageToUnity(sNativeTAG, "OnADLoadFail", code + "-" + error);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        // An empty result leaves the flag and the previous mTTNativeAd unchanged
                        // and sends nothing to Unity.
                        if (ads == null || ads.size() == 0) {
                            return;
                        }

                        // Only the first returned ad is kept, and it is not rendered here.
                        // Rendering and placement wait for ShowNativeAD(), which Unity can call
                        // once it receives OnADLoadOk.
                        mTTNativeAd = ads.get(0);
                        sNativeCacheFinished = true;
                        SendMessageToUnity(sNativeTAG, "OnADLoadOk","");
                    }
                });
            }
        });
    }

    /**
     * 绑定插屏广告交互类型监听
     */
    private static void bindInteractionAdListener(TTNativeExpressAd ad) {
        // Each interstitial callback is forwarded to Unity on the CSJInterstitialADMgr object. A
        // successful render is what actually shows the interstitial.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showToast(sInteractionTAG, "广告被点击");
                SendMessageToUnity(sInteractionTAG, "TTInterADVideoClicked", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                showToast(sInteractionTAG, "广告展示");
                SendMessageToUnity(sInteractionTAG, "TTInterADVideoShow", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // Logs the render time as elapsed milliseconds since the shared startTime, at
                // error level so it shows even without debug logging.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                showToast(sInteractionTAG, msg + " code:" + code);
                // Unity sees a render failure as a load failure with an empty message, because the
                // SDK's msg and code only go to the toast.
                SendMessageToUnity(sInteractionTAG, "TTInterADLoadFail", "");
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                showToast(sInteractionTAG, "渲染成功");
                // Shows the ad held in the static field against the current activity.
                mTTInterstitialAd.showInteractionExpressAd(sCurrentActivity);
            }
        });

        // The dislike popup is bound before the download check, so every interstitial gets a
        // dislike callback, and only type-4 ads also get the download listener.
        bindInteractionDislike(ad, false);
        //仅下载类广告(交互类型4)设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }
        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showToast(sInteractionTAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sInteractionTAG, "下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sInteractionTAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(sInteractionTAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showToast(sInteractionTAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showToast(sInteractionTAG, "点击安装");
            }
        });
    }

    /**
     * 绑定插屏广告dislike弹窗
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private static void bindInteractionDislike(TTNativeExpressAd ad, boolean customStyle) {
        // The custom branch needs at least one filter word. If the ad's DislikeInfo is null or has
        // no words, the method returns without setting any dialog or callback.
        if (customStyle) {
            //使用自定义样式
            final DislikeInfo info = ad.getDislikeInfo();
            if (info == null || info.getFilterWords() == null || info.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(sCurrentActivity, info);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    showToast(sInteractionTAG, "点击 " + filterWord.getName());
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    showToast(sInteractionTAG, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }
        //使用默认模板中默认dislike弹窗
        ad.setDislikeCallback(sCurrentActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                showToast(sInteractionTAG, "点击 " + value);
                SendMessageToUnity(sInteractionTAG, "TTInterADVideoComplete", "");
                SendMessageToUnity(sInteractionTAG, "OnADClose", "");
            }

            @Override
            public void onCancel() {
                showToast(sInteractionTAG, "点击取消");
            }

            @Override
            public void onShow() {
            }
        });
    }

    /**
     * 加载全屏插屏广告
     * @param posId 广告位id
     */
    public static void loadNewInteraction(String posId, final int orientation){
        // Follows the same request, cache and listener flow as loadFullScreenAd(), but stores the
        // result in mTTNewInterstitialAd and reports to the CSJNewInterstitialADMgr object with
        // TTNewInter* method names.
        sNewInteractionCachedFinished = false;
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(posId)
                .setSupportDeepLink(true)
                .setImageAcceptedSize(1920, 1080)
                .setOrientation(orientation)  //期望视频的播放方向
                .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                .build();
        if (mTTAdNative != null) {
            mTTAdNative.loadFullScreenVideoAd(adSlot, new TTAdNative.FullScreenVideoAdListener() {
                @Override
                public void onError(int code, String message) {
                    if(message == null){
                        message = "" + code;
                    }else {
                        message = code + "|" + message;
                    }
                    showToast(sTAG, message);
                    // Unity receives the "code|message" string, built the same way as in the other
                    // video paths.
                    SendMessageToUnity(sNewInteractionTAG, "TTNewInterADLoadFail", message);
                }

                @Override
                public void onFullScreenVideoCached() {
                    sNewInteractionCachedFinished = true;
                    showToast(sTAG, "TTNewInterADLoadCached");
                }

                @Override
                public void onFullScreenVideoCached(TTFullScreenVideoAd ad) {
                    sNewInteractionCachedFinished = true;
                    showToast(sTAG, "TTNewInterADLoadCached");
                }

                @Override
                public void onFullScreenVideoAdLoad(TTFullScreenVideoAd ad) {
                    showToast(sTAG, "TTNewInterADLoadOk");
                    SendMessageToUnity(sNewInteractionTAG, "TTNewInterADLoadOk", "");
                    // Overwrites any new interstitial that was loaded but not yet shown.
                    mTTNewInterstitialAd = ad;
                    mTTNewInterstitialAd.setShowDownLoadBar(true);
                    mTTNewInterstitialAd.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                        @Override
                        public void onAdShow() {
                            // Clears the cached flag when playback starts, mirroring the
                            // full-screen listener.
                            sNewInteractionCachedFinished = false;
                            SendMessageToUnity(sNewInteractionTAG, "TTNewInterADVideoShow", "");
                            showToast(sTAG, "TTNewInterADVideoShow");
                        }

                        @Override
                        public void onAdVideoBarClick() {
                            showToast(sTAG, "TTNewInterADVideoClick");
                        }

                        @Override
                        public void onAdClose() {
                            SendMessageToUnity(sNewInteractionTAG, "TTNewInterADVideoClose", "");
                            showToast(sTAG, "TTNewInterADVideoClose");
                        }

                        @Override
                        public void onVideoComplete() {
                            SendMessageToUnity(sNewInteractionTAG, "TTNewInterADVideoComplete", "");
                            showToast(sTAG, "TTNewInterADVideoComplete");
                        }

                        @Override
                        public void onSkippedVideo() {
                            SendMessageToUnity(sNewInteractionTAG, "TTNewInterADVideoSkip", "");
                            showToast(sTAG, "TTNewInterADVideoSkip");
                        }
                    });
                    mTTNewInterstitialAd.setDownloadListener(new TTAppDownloadListener() {
                        @Override
                        public void onIdle() {
                            // Shares the same download-toast flag as the other two video paths.
                            sHasShowDownloadActive = false;
                        }

                        @Override
                        public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                            if (!sHasShowDownloadActive) {
                                sHasShowDownloadActive = true;
                                showToast(sTAG, "下载中，点击下载区域暂停");
                            }
                        }

                        @Override
                        public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载暂停，点击下载区域继续");
                        }

                        @Override
                        public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                            showToast(sTAG, "下载失败，点击下载区域重新下载");
                        }

                        @Override
                        public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                            showToast(sTAG, "下载完成，点击下载区域安装");
                        }

                        @Override
                        public void onInstalled(String fileName, String appName) {
                            showToast(sTAG, "安装完成，点击下载区域打开");
                        }
                    });
                }
            });
        }
    }

    /**
     * 激励视频广告是否已缓存
     * @return true 已缓存 false 未缓存
     */
    public static boolean hasCached() {
        // Tests whether a loaded rewarded ad is waiting, which is separate from whether its video
        // has finished caching. It becomes false once showAdNow()'s runnable has run.
        return sTTRewardVideoAd != null;
    }

    /**
     * 激励视频广告是否缓存完成
     * @return true 已缓存完成 false 未缓存完成
     */
    public static boolean hasCachedFinished() {
        return sCachedFinished;
    }

    /**
     * 全屏视频广告是否已缓存
     * @return true 已缓存 false 未缓存
     */
    public static boolean hasFullScreenCached() {
        // Becomes false once showFullScreenAd()'s runnable has run, even while the ad is still
        // playing.
        return mTTFullVideoAd != null;
    }

    /**
     * 全屏视频广告是否缓存完成
     * @return true 已缓存完成 false 未缓存完成
     */
    public static boolean hasFullScreenCachedFinished() {
        return sFullScreenCachedFinished;
    }

    /**
     * 插屏广告是否缓存完成
     */
    public static boolean hasInteractionFinished() {return sInteractionCachedFinished;}

    /**
     * 全屏插屏广告是否缓存完成
     */
    public static boolean hasNewInteractionCachedFinished(){
        // Cleared at load start and again when the ad starts showing.
        return sNewInteractionCachedFinished;
    }

    /**
     * 横幅广告是否已缓存
     */
    public static boolean hasBannerCached(){
        // Because mTTBannerAd is never reset in this class, this only tells whether any banner has
        // loaded in this process.
        return mTTBannerAd != null;
    }

    /**
     * 横幅广告是否已经缓存完成
     */
    public static boolean hasBannerCachedFinished(){
        return sBannerCachedFinished;
    }

    /**
     * 原生广告是否已经缓存完成
     */
    public static boolean hasNativeCached(){
        // True only between a successful native load and the next ShowNativeAD() call or native
        // load error.
        return sNativeCacheFinished;
    }

    /**
     * 播放激励视频广告
     */
    public static boolean showAdNow()
    {
        // sCurrentActivity is null until bind()'s runnable has run, so this also catches calls
        // made immediately after bind().
        if(sCurrentActivity == null)
        {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }

        // The first check runs on the caller's thread and the second on the UI thread, where the
        // field may since have been cleared. The field is nulled either way, so each loaded ad is
        // shown at most once. The true result means the show was queued, not that it happened.
        if(sTTRewardVideoAd != null){
            sCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (sTTRewardVideoAd != null) {
                        //在获取到广告后展示
                        sTTRewardVideoAd.showRewardVideoAd(sCurrentActivity);
                    }
                    sTTRewardVideoAd = null;
                }
            });
            return true;
        }
        else{
            showToast(sTAG, "请先加载广告");
            return false;
        }
    }

    /**
     * 开始加载激励视频广告
     */
    public static boolean showAd(final String posId) {
        // Despite its name, this starts a rewarded load. Playback follows automatically through
        // the cache callbacks in loadRewardVideoAd().
        if(sCurrentActivity == null)
        {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }

        int orientation = mOrientation;
        String codeId = mVideoRewardPos;
        String userID = "";
        String goodsID = "-1";
        int num = 0;
        // posId has the form codeId#orientation#userId#goodsId#num, and missing trailing fields
        // keep their defaults. For example, "123#1#u9" gives codeId "123", orientation 1, userID
        // "u9", goodsID "-1" and num 0. An empty posId splits to [""], so codeId stays
        // mVideoRewardPos. A non-numeric orientation or num makes Integer.parseInt throw
        // NumberFormatException to the caller, and a null posId throws at split.
        String[] info = posId.split("#");
        if (info.length > 0 && !"".equals(posId))
            codeId = info[0];
        if (info.length > 1)
            orientation = Integer.parseInt(info[1]);
        if (info.length > 2)
            userID = info[2];
        if (info.length > 3)
            goodsID = info[3];
        if (info.length > 4)
            num = Integer.parseInt(info[4]);
        // Reached when neither posId nor an earlier loadAd() supplied an id. It is also reached
        // for an input such as "#1", which splits to ["", "1"] and so gives an empty first field.
        if("".equals(codeId)){
            Log.i(sTAG, "CodeId 为空");
            showToast(sTAG, "CodeId 为空");
            return false;
        }

        // Copies go into final locals so the anonymous Runnable can capture them.
        final String finalCodeId = codeId;
        final int finalOrientation = orientation;
        final String finalUserID = userID;
        final String finalGoodsID = goodsID;
        final int finalNum = num;
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // The whole unparsed posId is passed as the media extra of the request.
                loadRewardVideoAd(finalCodeId, finalOrientation, finalUserID, finalGoodsID, finalNum, posId);
            }
        });

        // Returns true once the load is queued. Load failures arrive later as TTADLoadFail.
        return true;
    }

    /**
     * 开始播放全屏视频广告
     */
    public static boolean showFullScreenAd(){
        if(sCurrentActivity == null)
        {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }

        // Uses the same check-then-recheck pattern as showAdNow(). The field is nulled after
        // showing, so a second call without a new load returns false.
        if(mTTFullVideoAd != null){
            sCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTTFullVideoAd != null) {
                        //在获取到广告后展示
                        mTTFullVideoAd.showFullScreenVideoAd(sCurrentActivity);
                    }
                    mTTFullVideoAd = null;
                }
            });
            return true;
        }
        else{
            showToast(sTAG, "请先加载广告");
            return false;
        }
    }

    /**
     * 开始播放新插屏广告
     */
    public static boolean showNewInteractionAd(){
        if(sCurrentActivity == null)
        {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }

        // Consumes mTTNewInterstitialAd in the same way, so each loaded ad is shown at most once.
        if(mTTNewInterstitialAd != null){
            sCurrentActivity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (mTTNewInterstitialAd != null) {
                        //在获取到广告后展示
                        mTTNewInterstitialAd.showFullScreenVideoAd(sCurrentActivity);
                    }
                    mTTNewInterstitialAd = null;
                }
            });
            return true;
        }
        else{
            showToast(sTAG, "请先加载广告");
            return false;
        }
    }

    /**
     * 开始插屏广告
     */
    public static boolean showInteractionAd(){
        if(sCurrentActivity == null)
        {
            Log.i(sTAG, "请先调用bind()");
            showToast(sTAG, "请先调用bind()");
            return false;
        }

        // Each call makes a new request for mInteractionPos without checking
        // sInteractionCachedFinished. It returns true even when mTTAdNative is null and nothing is
        // requested.
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(mInteractionPos) //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量为1
                        .setExpressViewAcceptedSize(450,300) //期望模板广告view的size,单位dp
                        .setAdLoadType(TTAdLoadType.LOAD)//实时加载
                        .build();

                if (mTTAdNative != null) {
                    mTTAdNative.loadInteractionExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                        @Override
                        public void onError(int code, String message) {
                            if(message == null){
                                message = "" + code;
                            }else {
                                message = code + "|" + message;
                            }
                            showToast(sTAG, message);
                            SendMessageToUnity(sInteractionTAG, "TTInterADLoadFail", message);
                        }

                        @Override
                        public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                            // An empty result leaves every field unchanged and sends nothing to
                            // Unity.
                            if (ads == null || ads.size() == 0) {
                                return;
                            }
                            // Only the first ad is used. It is rendered, reported to Unity as
                            // OnADLoadOk, and given its listener, and render success in that
                            // listener displays it.
                            mTTInterstitialAd = ads.get(0);
                            mTTInterstitialAd.render();
                            sInteractionCachedFinished = true;
                            showToast(sInteractionTAG, "OnADLoadOk");
                            SendMessageToUnity(sInteractionTAG, "OnADLoadOk", "");
                            bindInteractionAdListener(mTTInterstitialAd);
                            startTime = System.currentTimeMillis();
                        }
                    });
                }
            }
        });

        return true;
    }

    public static void ShowNativeAD()
    {
        // Assumes loadNativeAd() has delivered mTTNativeAd; called earlier, mTTNativeAd.render()
        // throws NullPointerException. The cached flag is cleared so each loaded native ad is
        // rendered once.
        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Emptying the container first removes the previous native ad before the new one
                // renders into it.
                mNativeContainer.removeAllViews();
                sNativeCacheFinished = false;
                startTime = System.currentTimeMillis();
                // The listener is bound before render(), so the render callbacks reach it. On
                // success it places the ad view into mNativeContainer.
                bindAdListener(mTTNativeAd, sNativeTAG, mNativeContainer);
                mTTNativeAd.render();
            }
        });
    }

    /**
     * 显示横幅广告
     */
    public static void showBanner(){
        // Unlike the other show methods, this returns silently with no toast or return value when
        // bind() has not run.
        if(sCurrentActivity == null)
        {
            return;
        }

        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Each call replaces the current banner with a new request for mBannerPos, so the
                // old banner disappears even if the new load fails.
                mBannerContainer.removeAllViews();
                //创建广告请求参数AdSlot,具体参数含义参考文档
                AdSlot adSlot = new AdSlot.Builder()
                        .setCodeId(mBannerPos) //广告位id
                        .setSupportDeepLink(true)
                        .setAdCount(1) //请求广告数量为1
                        .setExpressViewAcceptedSize(400, 50) //期望模板广告view的size,单位dp
                        .setImageAcceptedSize(400, 50)
                        .setAdLoadType(TTAdLoadType.PRELOAD)//预加载
                        .build();

                //请求广告，对请求回调的广告作渲染处理
                mTTAdNative.loadBannerExpressAd(adSlot, new TTAdNative.NativeExpressAdListener() {
                    @Override
                    public void onError(int code, String message) {
                        mBannerContainer.removeAllViews();
                        showToast(sBannerTAG, "load error : " + code + ", " + message);
                        // Unity gets only the SDK message on failure, while the code appears only
                        // in the toast.
                        SendMessageToUnity(sBannerTAG, "OnADLoadFail", message);
                    }

                    @Override
                    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
                        if (ads == null || ads.size() == 0) {
                            return;
                        }

                        mTTBannerAd = ads.get(0);
                        showToast(sBannerTAG, "onBannerAdLoad");
                        SendMessageToUnity(sBannerTAG, "OnADLoadOk", "");
                        // The listener is bound and startTime taken before render(), so the render
                        // callbacks are caught and timed. The banner only appears in
                        // mBannerContainer on render success.
                        bindAdListener(mTTBannerAd, sBannerTAG, mBannerContainer);
                        startTime = System.currentTimeMillis();
                        mTTBannerAd.render();
                    }
                });
            }
        });
    }

    /**
     * 关闭横幅广告
     */
    public static void closeBanner(){
        if(sCurrentActivity == null)
        {
            return;
        }

        sCurrentActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Closing only empties the container. It sends OnADComplete and OnADClose, the
                // same pair the dislike selection sends, so Unity can handle both in one place.
                mBannerContainer.removeAllViews();
                showToast(sBannerTAG, "强制关闭");
                SendMessageToUnity(sBannerTAG, "OnADComplete", "");
                SendMessageToUnity(sBannerTAG, "OnADClose", "");
            }
        });

    }

    /**
     * 绑定模板广告回调，渲染成功后放入容器
     */
    private static void bindAdListener(TTNativeExpressAd ad, final String TAG, final FrameLayout container) {
        // Shared by the banner and native paths. TAG is both the toast tag and the Unity object
        // name, and container is where the rendered view goes.
        ad.setExpressInteractionListener(new TTNativeExpressAd.ExpressAdInteractionListener() {
            @Override
            public void onAdClicked(View view, int type) {
                showToast(TAG, "广告被点击");
                SendMessageToUnity(TAG, "OnADClicked", "");
            }

            @Override
            public void onAdShow(View view, int type) {
                showToast(TAG, "广告展示");
                SendMessageToUnity(TAG, "OnADShow", "");
            }

            @Override
            public void onRenderFail(View view, String msg, int code) {
                // A failed render leaves the container as the caller left it, which is already
                // empty for both callers, and sends nothing to Unity.
                Log.e("ExpressView", "render fail:" + (System.currentTimeMillis() - startTime));
                showToast(TAG, msg + " code:" + code);
            }

            @Override
            public void onRenderSuccess(View view, float width, float height) {
                Log.e("ExpressView", "render suc:" + (System.currentTimeMillis() - startTime));
                //返回view的宽高 单位 dp
                showToast(TAG, "渲染成功");
                // Clearing before adding keeps at most one ad view in the container.
                container.removeAllViews();
                container.addView(view);
            }
        });

        // Dislike handling is bound for every ad before the download check, which returns early
        // for every type other than 4.
        bindDislike(ad, false, TAG, container);
        //仅下载类广告(交互类型4)设置下载监听
        if (ad.getInteractionType() != 4) {
            return;
        }

        //可选，下载监听设置
        ad.setDownloadListener(new TTAppDownloadListener() {
            @Override
            public void onIdle() {
                showToast(TAG, "点击开始下载");
            }

            @Override
            public void onDownloadActive(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(TAG, "下载中，点击暂停");
            }

            @Override
            public void onDownloadPaused(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(TAG, "下载暂停，点击继续");
            }

            @Override
            public void onDownloadFailed(long totalBytes, long currBytes, String fileName, String appName) {
                showToast(TAG, "下载失败，点击重新下载");
            }

            @Override
            public void onInstalled(String fileName, String appName) {
                showToast(TAG, "安装完成，点击图片打开");
            }

            @Override
            public void onDownloadFinished(long totalBytes, String fileName, String appName) {
                showToast(TAG, "点击安装");
            }
        });
    }

    /**
     * 绑定模板广告关闭事件
     *
     * @param customStyle 是否自定义样式，true:样式自定义
     */
    private static void bindDislike(TTNativeExpressAd ad, boolean customStyle, final String TAG, final FrameLayout container) {
        if (customStyle) {
            //使用自定义样式
            final DislikeInfo info = ad.getDislikeInfo();
            // With no filter words to offer, no dislike dialog or callback is installed.
            if (info == null || info.getFilterWords() == null || info.getFilterWords().isEmpty()) {
                return;
            }

            final DislikeDialog dislikeDialog = new DislikeDialog(sCurrentActivity, info);
            dislikeDialog.setOnDislikeItemClick(new DislikeDialog.OnDislikeItemClick() {
                @Override
                public void onItemClick(FilterWord filterWord) {
                    //用户选择不喜欢原因后，移除广告展示
                    showToast(TAG, "点击 " + filterWord.getName());
                    // Removing the container's views is what hides the banner or native ad once a
                    // reason is picked.
                    container.removeAllViews();
                }
            });
            dislikeDialog.setOnPersonalizationPromptClick(new DislikeDialog.OnPersonalizationPromptClick() {
                @Override
                public void onClick(PersonalizationPrompt personalizationPrompt) {
                    showToast(TAG, "点击了为什么看到此广告");
                }
            });
            ad.setDislikeDialog(dislikeDialog);
            return;
        }

        //使用默认模板中默认dislike弹窗
        ad.setDislikeCallback(sCurrentActivity, new TTAdDislike.DislikeInteractionCallback() {
            @Override
            public void onSelected(int position, String value, boolean enforce) {
                // The view is removed before Unity is told, so by the time OnADComplete and
                // OnADClose arrive, the ad is already off screen.
                container.removeAllViews();
                showToast(TAG, "点击 " + value);
                SendMessageToUnity(TAG, "OnADComplete", "");
                SendMessageToUnity(TAG, "OnADClose", "");
            }

            @Override
            public void onCancel() {
                showToast(TAG, "点击取消");
            }

            @Override
            public void onShow() {
            }
        });
    }
    /**
     * 显示Toast提示
     */
    public static void showToast(String tag, final String msg)
    {
        // Logging is controlled only by sIsDebug, so it works before bind(), while toasts also
        // need an activity.
        if(sIsDebug) {
            Log.i(tag, msg);
        }

        if(sIsShowToast && sCurrentActivity != null) {
            // The toast is built inside a runnable posted to the main looper, so showToast can be
            // called from SDK or Unity threads. It uses the application context, not the activity.
            sMainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Toast.makeText(sCurrentActivity.getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

    /**
     * 发送Unity回调
     * @param gameobject 接收消息的对象名
     * @param method 方法名
     * @param msg 参数
     */
    private static void SendMessageToUnity(String gameobject, String method, String msg)
    {
        // Any exception from UnitySendMessage is caught and logged as a warning, so a failed
        // delivery never propagates into the SDK callback that triggered it.
        try {
            UnityPlayer.UnitySendMessage(gameobject, method, msg);
        }
        catch (Exception ex){
            Log.w(sTAG, "UnitySendMessage failed" + ex.getMessage());
        }
    }
}
