/*
 * Static wrappers over the Umeng SDKs. init hands the app key and message secret from resources to
 * UMConfigure. register sends incoming pushes to MyPushIntentService; start reports the app start;
 * setAlias names the device. The tag methods add and remove push tags through the tag manager, and
 * shareRedBag posts a web link through ShareAction. Every push callback here only logs its
 * outcome.
 */
package com.fenrovex.xxzc.thirdparty;

import android.app.Activity;
import android.content.Context;

import com.fenrovex.rental.R;
import com.fenrovex.xxzc.bean.RedBagShare;
import com.fenrovex.xxzc.services.MyPushIntentService;
import com.fenrovex.xxzc.util.LogUtil;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import org.hangar.xxzc.view.LoadingDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Push over the Umeng push SDK: set up after the user agrees to the privacy policy; the user id is
 * the alias, and the tags are the chat rooms whose messages are pushed.
 */
public class PushHelper {
    private static final String TAG = "PushHelper";

    public static void init(Context context) {
        // Uses the "default" channel and the phone device type.
        UMConfigure.init(context, context.getString(R.string.umeng_app_key), "default",
                UMConfigure.DEVICE_TYPE_PHONE, context.getString(R.string.umeng_message_secret));
    }

    public static void register(Context context) {
        PushAgent agent = PushAgent.getInstance(context);
        // Set before register, so pushes are delivered to MyPushIntentService.
        agent.setPushIntentServiceClass(MyPushIntentService.class);
        agent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                // The device token is only logged and kept nowhere.
                LogUtil.info(TAG, "push registered " + deviceToken);
            }

            @Override
            public void onFailure(String errCode, String errDesc) {
                LogUtil.info(TAG, "push register failed " + errCode + " " + errDesc);
            }
        });
    }

    public static void start(Context context) {
        PushAgent.getInstance(context).onAppStart();
    }

    public static void setAlias(Context context, String alias, String type) {
        // type is passed to Umeng together with the alias; the callback only logs whether setting
        // it worked.
        PushAgent.getInstance(context).setAlias(alias, type, (isSuccess, message) ->
                LogUtil.info(TAG, "alias " + alias + " " + isSuccess + " " + message));
    }

    public static void setTags(Context context, String... tags) {
        // Tags are only added here; existing tags stay, and updateTags does the removal.
        PushAgent.getInstance(context).getTagManager().addTags((isSuccess, result) ->
                LogUtil.info(TAG, "tags added " + isSuccess), tags);
    }

    /**
     * Makes the tags the whitelist: removes the current tags that are not in it, adds the rest.
     */
    public static void updateTags(Context context, List whitelist, List currentTags) {
        // Membership is tested on the raw objects before String.valueOf, so an Integer 1 in
        // currentTags is not matched by "1" in whitelist. Example: whitelist [a, b] and current
        // [b, c] give stale [c]; c is deleted and then a and b are added. whitelist must not be
        // null.
        List<String> stale = new ArrayList<>();
        if (currentTags != null) {
            for (Object tag : currentTags) {
                if (!whitelist.contains(tag)) {
                    stale.add(String.valueOf(tag));
                }
            }
        }
        // The delete call is skipped when nothing is stale, and also when currentTags is null.
        if (!stale.isEmpty()) {
            PushAgent.getInstance(context).getTagManager().deleteTags((isSuccess, result) ->
                    LogUtil.info(TAG, "tags deleted " + isSuccess), stale.toArray(new String[0]));
        }
        List<String> tags = new ArrayList<>();
        for (Object tag : whitelist) {
            tags.add(String.valueOf(tag));
        }
        setTags(context, tags.toArray(new String[0]));
    }

    /**
     * A silenced room's messages are no longer pushed.
     */
    public static void silence(Context context, String roomId) {
        // Removes the tag named roomId, so pushes sent to that room's tag stop reaching this
        // device; unsilence adds it back.
        PushAgent.getInstance(context).getTagManager().deleteTags((isSuccess, result) ->
                LogUtil.info(TAG, "room silenced " + isSuccess), roomId);
    }

    public static void unsilence(Context context, String roomId) {
        setTags(context, roomId);
    }

    /**
     * Shares an order's red bag to the chosen platform; the dialog shows while the share runs.
     */
    public static void shareRedBag(RedBagShare share, SHARE_MEDIA target, LoadingDialog dialog, Activity activity) {
        UMWeb web = new UMWeb(share.url);
        web.setTitle(share.title);
        // The thumbnail is built on the application context from the image address share.img.
        web.setThumb(new UMImage(activity.getApplicationContext(), share.img));
        web.setDescription(share.desc);
        // The dialog shows when sharing starts and is dismissed on each outcome: result, error or
        // cancel.
        new ShareAction(activity).setPlatform(target).withMedia(web).setCallback(new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA media) {
                dialog.show();
            }

            @Override
            public void onResult(SHARE_MEDIA media) {
                dialog.dismiss();
            }

            @Override
            public void onError(SHARE_MEDIA media, Throwable throwable) {
                dialog.dismiss();
            }

            @Override
            public void onCancel(SHARE_MEDIA media) {
                dialog.dismiss();
            }
        }).share();
    }
}
