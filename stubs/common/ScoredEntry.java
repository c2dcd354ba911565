// Stand-in for an ExoPlayer track-selection entry (the code uses its internals or obfuscated names, which no served package offers): its score.
package common;

public class ScoredEntry {
    public final int score;

    public ScoredEntry(int score) {
        this.score = score;
    }
}
