// Stand-in for ExoPlayer's AudioFocusManager (the code uses its internals or obfuscated names, which no served package offers): keeps the focus state, the volume and the last player command.
package b0;

public class aaaaaaa_2 {
    /** Listener holding the manager it reports to. */
    public static class aaaaa_2 {
        public aaaaaaa_2 this$0;

        public aaaaa_2(aaaaaaa_2 manager) {
            this$0 = manager;
        }
    }

    /** Audio attributes of the player; may be null. */
    public d0.aaaaaaaa_2 aaaaaaaa;
    public int focusState;
    public float volumeMultiplier = 1.0f;
    /** Last command sent to the player: 1 play, 0 wait for focus, -1 don't play. */
    public int playerCommand = 1;

    /** Sets the focus state; state 3 (lost, ducking) lowers the volume to 20%. */
    public void aaaaaaaa(int state) {
        focusState = state;
        volumeMultiplier = state == 3 ? 0.2f : 1.0f;
    }

    /** Hands a player command on. */
    public void aaaaaa(int command) {
        playerCommand = command;
    }

    /** Gives up the focus if it is held. */
    public void aaaaa() {
        if (focusState != 0) {
            aaaaaaaa(0);
        }
    }
}
