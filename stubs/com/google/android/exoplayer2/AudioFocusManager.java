// Stand-in for ExoPlayer's AudioFocusManager (the app's merged player code reaches into its internals, so ExoPlayer is not a dependency): keeps the focus state, the volume and the last player command.
package com.google.android.exoplayer2;

import com.google.android.exoplayer2.audio.AudioAttributes;

public class AudioFocusManager {
    /** Listener holding the manager it reports to. */
    public static class AudioFocusListener {
        public AudioFocusManager manager;

        public AudioFocusListener(AudioFocusManager manager) {
            this.manager = manager;
        }
    }

    /** Audio attributes of the player; may be null. */
    public AudioAttributes audioAttributes;
    public int focusState;
    public float volumeMultiplier = 1.0f;
    /** Last command sent to the player: 1 play, 0 wait for focus, -1 don't play. */
    public int playerCommand = 1;

    /** Sets the focus state; state 3 (lost, ducking) lowers the volume to 20%. */
    public void setAudioFocusState(int state) {
        focusState = state;
        volumeMultiplier = state == 3 ? 0.2f : 1.0f;
    }

    /** Hands a player command on. */
    public void executePlayerCommand(int command) {
        playerCommand = command;
    }

    /** Gives up the focus if it is held. */
    public void abandonAudioFocusIfHeld() {
        if (focusState != 0) {
            setAudioFocusState(0);
        }
    }
}
