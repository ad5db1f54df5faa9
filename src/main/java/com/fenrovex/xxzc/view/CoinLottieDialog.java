/*
 * A dialog that plays a coin Lottie animation with a coin sound and dismisses itself when the
 * animation ends. Two delayed steps run on a main-thread handler independently of each other. 300
 * ms after construction the sound starts loading and plays once it is loaded. 120 ms after
 * onCreate, which runs on the first show, the animation starts. Because one delay counts from
 * construction and the other from show, their relative timing depends on when show is called.
 */
package com.fenrovex.xxzc.view;

import android.animation.Animator;
import android.app.Dialog;
import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenrovex.xxzc.R;

public class CoinLottieDialog extends Dialog {
    @BindView(R.id.lav_xiang_money)
    LottieAnimationView mLavXiangMoney;
    private Context context;
    private Handler handler;

    private SoundPool soundPool;
    private int soundId;

    public CoinLottieDialog(@NonNull Context context) {
        super(context, R.style.toast_dialog);
        this.context = context;
        // The handler is bound to the main looper, so both delayed runnables run on the UI thread
        // whichever thread builds the dialog.
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                loadSound();
            }
        }, 300);
    }

    private void loadSound() {
        // 加载金币音效，加载完成后播放
        soundPool = new SoundPool(5, AudioManager.STREAM_MUSIC, 0);
        // soundId is kept so that playSound targets this sample. The completion listener ignores
        // sampleId and status and plays in every case.
        soundId = soundPool.load(context, R.raw.sound_coin, 1);
        soundPool.setOnLoadCompleteListener(new SoundPool.OnLoadCompleteListener() {
            @Override
            public void onLoadComplete(SoundPool soundPool, int sampleId, int status) {
                playSound();
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lottie_coin_in_bag);
        // Binding looks the view up under the window's decor view, so it must come after
        // setContentView or lav_xiang_money is not found and bind throws.
        ButterKnife.bind(this);
        mLavXiangMoney.addAnimatorListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // Only the end of the animation closes the dialog; onAnimationCancel does nothing.
                dismiss();
            }

            @Override
            public void onAnimationCancel(Animator animator) {
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mLavXiangMoney.playAnimation();
            }
        }, 120);
    }

    private void playSound() {
        try {
            // Plays at 0.99 volume on both channels, priority 0, no loop (plays once), at normal
            // rate.
            soundPool.play(soundId, 0.99f, 0.99f, 0, 0, 1f);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
