package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

/**
 * Stand-in for the ad SDK's express (template) ad. render() answers on the main looper with a
 * placeholder view: an orange box with the code id on it, sized from the slot, and a close
 * mark in its corner. A tap on the box is a click, the close mark is the dislike, and the view
 * reports its show when it is attached to a window.
 */
public class TTNativeExpressAd {
    /** The stand-in's ads open a page; they download no app. */
    private static final int INTERACTION_TYPE_BROWSER = 2;

    private final Context context;
    private final AdSlot slot;
    private final DislikeInfo dislikeInfo = new DislikeInfo();
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private TTDislikeDialogAbstract dislikeDialog;
    private Dialog interactionDialog;
    private View view;

    TTNativeExpressAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
    }

    public int getInteractionType() {
        return INTERACTION_TYPE_BROWSER;
    }

    public DislikeInfo getDislikeInfo() {
        return dislikeInfo;
    }

    public void setDislikeDialog(TTDislikeDialogAbstract dialog) {
        dislikeDialog = dialog;
    }

    /**
     * The activity argument is ignored in this stub; only the callback is kept, and dislike()
     * below calls it directly.
     */
    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        dislikeCallback = callback;
    }

    public void render() {
        TTAdNative.sMain.post(() -> {
            view = createView();
            listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        interactionDialog = new Dialog(activity);
        interactionDialog.setContentView(view);
        interactionDialog.show();
    }

    private View createView() {
        float density = context.getResources().getDisplayMetrics().density;
        final FrameLayout frame = new FrameLayout(context);
        TextView box = new TextView(context);
        box.setText(slot.getCodeId());
        box.setGravity(Gravity.CENTER);
        box.setTextColor(Color.BLACK);
        box.setBackgroundColor(Color.rgb(255, 167, 38));
        float height = slot.getExpressViewAcceptedHeight();
        frame.addView(box, new FrameLayout.LayoutParams(Math.round(slot.getExpressViewAcceptedWidth() * density),
                height > 0 ? Math.round(height * density) : ViewGroup.LayoutParams.WRAP_CONTENT));
        box.setOnClickListener(v -> listener.onAdClicked(frame, getInteractionType()));

        TextView close = new TextView(context);
        close.setText("×");
        close.setTextColor(Color.WHITE);
        close.setBackgroundColor(Color.DKGRAY);
        close.setOnClickListener(v -> dislike());
        frame.addView(close, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));

        frame.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                listener.onAdShow(v, getInteractionType());
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        return frame;
    }

    private void dislike() {
        if (dislikeDialog != null) {
            dislikeDialog.show();
            return;
        }
        // With no custom dialog set, this stub shows nothing and picks the first reason itself,
        // unforced, whereas the SDK shows its own dislike dialog and reports the reason the user
        // picks.
        FilterWord reason = dislikeInfo.getFilterWords().get(0);
        dislikeCallback.onShow();
        dislikeCallback.onSelected(0, reason.getName(), false);
        if (interactionDialog != null) {
            interactionDialog.dismiss();
        }
    }
}
