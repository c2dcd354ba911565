package app.speedtest;

import android.os.Message;
import android.util.Log;

import model.PhotoItem;
import app.vpn.ForceDarkHelper;
import com.free.vpn.activity.MainActivity;

import java.security.SecureRandom;
import java.util.ArrayList;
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
            int handlerArg = focusChange;
            ArrayList<PhotoItem> arrayList = MainActivity.servers;
            Objects.requireNonNull(mainActivity);
            try {
                // Waits 100 ms before reading the text. Any exception, including
                // InterruptedException, is caught, and then no message is sent.
                Thread.sleep(100);
                String text = mainActivity.fetchText();
                Message.obtain(mainActivity.handler, handlerArg, text).sendToTarget();
            } catch (Exception ex) {
                SecureRandom secureRandom = ForceDarkHelper.secureRandom;
                String stackTrace = Log.getStackTraceString(ex);
            }
            return;

        default:
        {
            b0.aaaaaaa_2.aaaaa_2 focusListener = (b0.aaaaaaa_2.aaaaa_2) owner;
            int focusState = focusChange;
            b0.aaaaaaa_2 audioManager = focusListener.this$0;
            Objects.requireNonNull(audioManager);
            int playerState = 1;
            // Uses the AudioManager focus constants. -3 and -2 fall through to the code below. -1
            // and 1 return early. Any other value is logged and ignored.
            if (focusState != -3 && focusState != -2) {
                if (focusState != -1) {
                    if (focusState != 1) {
                        Log.w("AudioFocusManager", "Unknown focus change type: " + focusState);
                        return;
                    } else {
                        audioManager.aaaaaaaa(1);
                        audioManager.aaaaaa(1);
                        return;
                    }
                } else {
                    audioManager.aaaaaa(-1);
                    audioManager.aaaaa();
                    return;
                }
            }
            boolean isPlaying = false;
            // For -3, the state is 2 (after aaaaaa(0)) only when playerCommands exists and its
            // aaaaa is 1; otherwise it is 3. For -2 it is always 2.
            if (focusState != -2) {
                d0.aaaaaaaa_2 playerCommands = audioManager.aaaaaaaa;
                if (playerCommands != null && playerCommands.aaaaa == 1) {
                    isPlaying = true;
                }
                if (isPlaying) {
                    audioManager.aaaaaa(0);
                    playerState = 2;
                } else {
                    playerState = 3;
                }
            } else {
                audioManager.aaaaaa(0);
                playerState = 2;
            }
            audioManager.aaaaaaaa(playerState);
            return;
        }
        }
    }
}
