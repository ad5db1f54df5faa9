/*
 * Plays a short beep from a raw sound resource and optionally vibrates. refresh decides from the
 * ringer mode and resource id whether beeping is allowed and lazily builds one prepared
 * MediaPlayer; playFeedback reuses it, close releases it, and onError rebuilds it. The player is
 * shared state guarded by the object's lock.
 */
package com.fenrovex.xxzc.scanner;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.Closeable;
import java.io.IOException;

/**
 * File descriptor version of beep and vibrate
 */
final class BeepVibrator implements MediaPlayer.OnErrorListener, Closeable {

    /**
     * Scalar in 0..1 for both channels.
     */
    private static final float BEEP_VOLUME = 0.10f;
    private static final long VIBRATE_MS = 200L;

    private final Context context;
    private MediaPlayer player;
    private int soundResId;
    private boolean beepEnabled;
    private boolean vibrateRequested;

    BeepVibrator(Context context) {
        // Resource id 0 leaves beeping disabled, since refresh requires an id above zero.
        this(context, 0);
    }

    BeepVibrator(Context context, int soundResId) {
        this.context = context;
        this.player = null;
        setSoundResource(soundResId);
    }

    private MediaPlayer createPlayer(Context context) {
        MediaPlayer player = new MediaPlayer();
        try {
            AssetFileDescriptor file = context.getResources().openRawResourceFd(soundResId);
            try {
                player.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
            } finally {
                file.close();
            }
            player.setOnErrorListener(this);
            player.setAudioStreamType(AudioManager.STREAM_MUSIC);
            player.setLooping(false);
            player.setVolume(BEEP_VOLUME, BEEP_VOLUME);
            player.prepare();
            return player;
        } catch (IOException e) {
            // A resource that cannot be loaded yields no player, and playFeedback then skips the
            // beep.
            player.release();
            return null;
        }
    }

    private static boolean isNormalRingerMode(Context context) {
        AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // Silent and vibrate ringer modes suppress the beep.
        return audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    synchronized void playFeedback() {
        if (beepEnabled && player != null) {
            player.start();
        }
        if (vibrateRequested) {
            Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_MS);
        }
    }

    public void setSoundResource(int soundResId){
        this.soundResId = soundResId;
        refresh();
    }

    @Override
    public synchronized void close() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    /**
     * Only builds a player when none exists, so switching to a new resource needs close() first
     * for the new sound to load.
     */
    synchronized void refresh() {
        beepEnabled = isNormalRingerMode(context) && (soundResId > 0);
        if (beepEnabled && player == null) {
            player = createPlayer(context);
        }
        vibrateRequested = false;
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (what != MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            close();
            refresh();
        }
        return true;
    }

}
