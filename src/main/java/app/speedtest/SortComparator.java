/*
 * A single Comparator class whose integer kind selects which element type and which field it
 * compares; the shared constants cover kinds 0 to 4, and each kind expects its own element class.
 */
package app.speedtest;

import common.ScoredEntry;
import model.AppItem;
import mediautil.SlidingPercentile;
import selection.TrackSelector;
import subtitle.CueDecoder;

import java.util.Comparator;

/**
 * Comparators whose ordering is selected by {@link #kind}.
 */
public final class SortComparator implements Comparator {
    public static final SortComparator BY_NAME     = new SortComparator(0);
    public static final SortComparator BY_SIZE     = new SortComparator(1);
    public static final SortComparator BY_DATE     = new SortComparator(2);
    public static final SortComparator BY_MTIME    = new SortComparator(3);
    public static final SortComparator BY_INDEX    = new SortComparator(4);

    public final int kind;
    public SortComparator(int kind) { this.kind = kind; }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            // Compares titles case-insensitively by lowercasing both, so "apple" sorts before
            // "Banana".
            case 0: return ((AppItem) a).title.toLowerCase().compareTo(((AppItem) b).title.toLowerCase());
            // Arguments are swapped, so higher priority sorts first.
            case 1: return Integer.compare(((CueDecoder.CueInfo) b).priority, ((CueDecoder.CueInfo) a).priority);
            case 2: return Integer.compare(((TrackSelector.TrackInfo) a).format.bitrate, ((TrackSelector.TrackInfo) b).format.bitrate);
            // Descending by score through subtraction; with scores 7 and 3 the result is -4, which
            // puts the 7 first.
            case 3: return ((ScoredEntry) b).score - ((ScoredEntry) a).score;
            // Ascending by index; kinds above 4 also land here and need Sample elements.
            default: return ((SlidingPercentile.Sample) a).index - ((SlidingPercentile.Sample) b).index;
        }
    }
}
