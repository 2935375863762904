/*
 * Builds a custom dislike dialog as a vertical list of text rows, one per reason in the ad's
 * DislikeInfo, in list order. Tapping a reason hands that FilterWord to the listener set with
 * setOnDislikeItemClick and then dismisses the dialog. The prompt row is added only when the info
 * carries a PersonalizationPrompt; tapping it hands the prompt to the other listener and leaves
 * the dialog open. The rows call the stored listeners directly, so both setters must run before
 * the user can tap a row that uses them.
 */
package com.zalvazo.csjsdk;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.DislikeInfo;
import com.bytedance.sdk.openadsdk.FilterWord;
import com.bytedance.sdk.openadsdk.PersonalizationPrompt;
import com.bytedance.sdk.openadsdk.dislike.TTDislikeDialogAbstract;

/**
 * 自定义dislike弹窗：列出不喜欢原因，选择后关闭
 */
public class DislikeDialog extends TTDislikeDialogAbstract {
    private OnDislikeItemClick mOnDislikeItemClick;
    private OnPersonalizationPromptClick mOnPersonalizationPromptClick;

    public DislikeDialog(Context context, DislikeInfo dislikeInfo) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (final FilterWord filterWord : dislikeInfo.getFilterWords()) {
            TextView item = new TextView(context);
            item.setText(filterWord.getName());
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The listener runs before dismiss, so it gets the choice while the dialog is
                    // still showing.
                    mOnDislikeItemClick.onItemClick(filterWord);
                    dismiss();
                }
            });
            layout.addView(item);
        }

        final PersonalizationPrompt personalizationPrompt = dislikeInfo.getPersonalizationPrompt();
        if (personalizationPrompt != null) {
            TextView prompt = new TextView(context);
            prompt.setText("为什么看到此广告");
            prompt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // There is no dismiss here, so the dialog stays open after the prompt is
                    // tapped.
                    mOnPersonalizationPromptClick.onClick(personalizationPrompt);
                }
            });
            layout.addView(prompt);
        }
        setContentView(layout);
    }

    public void setOnDislikeItemClick(OnDislikeItemClick onDislikeItemClick) {
        mOnDislikeItemClick = onDislikeItemClick;
    }

    public void setOnPersonalizationPromptClick(OnPersonalizationPromptClick onPersonalizationPromptClick) {
        mOnPersonalizationPromptClick = onPersonalizationPromptClick;
    }

    public interface OnDislikeItemClick {
        void onItemClick(FilterWord filterWord);
    }

    public interface OnPersonalizationPromptClick {
        void onClick(PersonalizationPrompt personalizationPrompt);
    }
}
