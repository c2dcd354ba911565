package app.speedtest;

import android.media.AudioManager;
import android.os.Message;
import android.util.Log;

import com.free.vpn.activity.MainActivity;
import com.google.android.exoplayer2.AudioFocusManager;
import com.google.android.exoplayer2.audio.AudioAttributes;

import java.util.Objects;

public final class AudioFocusTask implements Runnable {
    public final int kind;
    public final Object owner;

    /**
     * param becomes focusChange. Kind 0 uses it as the Message "what" code; any other kind uses it
     * as the focus change value.
     */
    public AudioFocusTask(Object owner, int param, int kind) {
        this.kind = kind;
        this.owner = owner;
        focusChange = param;
    }

    public final int focusChange;

    // Kind 0 posts the activity's text to its handler; any other kind handles an audio focus change
    @Override
    public final void run() {
        switch (kind) {
        case 0:
            MainActivity mainActivity = (MainActivity) owner;
            Objects.requireNonNull(mainActivity);
            try {
                // Waits 100 ms before reading the text. Any exception, including
                // InterruptedException, is caught, and then no message is sent.
                Thread.sleep(100);
                String text = mainActivity.fetchText();
                Message.obtain(mainActivity.handler, focusChange, text).sendToTarget();
            } catch (Exception ex) {
                Log.getStackTraceString(ex);
            }
            return;

        default:
        {
            AudioFocusManager.AudioFocusListener focusListener = (AudioFocusManager.AudioFocusListener) owner;
            int focusState = focusChange;
            AudioFocusManager audioManager = focusListener.manager;
            Objects.requireNonNull(audioManager);
            int playerState = 1;
            // The transient losses fall through to the code below. A loss and a gain return
            // early. Any other value is logged and ignored.
            if (focusState != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK && focusState != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                if (focusState != AudioManager.AUDIOFOCUS_LOSS) {
                    if (focusState != AudioManager.AUDIOFOCUS_GAIN) {
                        Log.w("AudioFocusManager", "Unknown focus change type: " + focusState);
                        return;
                    } else {
                        audioManager.setAudioFocusState(1);
                        audioManager.executePlayerCommand(1);
                        return;
                    }
                } else {
                    audioManager.executePlayerCommand(-1);
                    audioManager.abandonAudioFocusIfHeld();
                    return;
                }
            }
            boolean pauseWhenDucked = false;
            // For a loss that may duck, the state is 2 (after command 0) only when the audio
            // attributes exist and their content type is 1 (speech); otherwise it is 3. For a
            // transient loss it is always 2.
            if (focusState != AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
                AudioAttributes audioAttributes = audioManager.audioAttributes;
                if (audioAttributes != null && audioAttributes.contentType == 1) {
                    pauseWhenDucked = true;
                }
                if (pauseWhenDucked) {
                    audioManager.executePlayerCommand(0);
                    playerState = 2;
                } else {
                    playerState = 3;
                }
            } else {
                audioManager.executePlayerCommand(0);
                playerState = 2;
            }
            audioManager.setAudioFocusState(playerState);
            return;
        }
        }
    }
}
