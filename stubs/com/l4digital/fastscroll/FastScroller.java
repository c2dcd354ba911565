// Stand-in for l4digital FastScroller (not served here): the section-text contract of its adapters.
package com.l4digital.fastscroll;

public final class FastScroller {
    /** Gives the text shown in the bubble for an adapter position. */
    public interface SectionIndexer {
        CharSequence getSectionText(int position);
    }
}
