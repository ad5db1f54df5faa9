/*
 * Bottom sheet fragment with WeChat, WeChat-moments and cancel buttons. onCreateView inflates
 * dialog_wechat_share and binds the clicks to onClick. onClick maps the tapped id to a SHARE_MEDIA
 * target, reports it to the listener and dismisses. getTheme supplies the sheet's style.
 */
package com.fenrovex.xxzc.dialog;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.fenrovex.rental.R;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class ShareToWechatBottomDialogFragment extends BottomSheetDialogFragment {

    private OnShareListener shareListener;

    /**
     * Takes no arguments, so the only configuration is the listener set afterwards.
     */
    public static ShareToWechatBottomDialogFragment newInstance() {
        return new ShareToWechatBottomDialogFragment();
    }

    @OnClick({R.id.wechat, R.id.wechat_circle, R.id.cancel})
    public void onClick(View view) {
        // With no listener set, every button, cancel included, returns here and dismiss() is not
        // reached.
        if (shareListener == null)
            return;

        switch (view.getId()) {
            case R.id.wechat_circle:
                shareListener.onShareTarget(SHARE_MEDIA.WEIXIN_CIRCLE);
                break;
            case R.id.wechat:
                shareListener.onShareTarget(SHARE_MEDIA.WEIXIN);
                break;
            case R.id.cancel:
                // Cancel reports nothing to the listener and falls through to the dismiss below.
                break;
            default:
                break;
        }

        dismiss();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.dialog_wechat_share, container, false);
        // Clicks are bound against the inflated root, so the three ids must be in
        // dialog_wechat_share.
        ButterKnife.bind(this, v);
        return v;
    }

    public void setOnShareListener(OnShareListener listener) {
        this.shareListener = listener;
    }

    public interface OnShareListener {
        void onShareTarget(SHARE_MEDIA target);
    }

    @Override
    public int getTheme() {
        return R.style.bottomDialogNavWhite;
    }
}
