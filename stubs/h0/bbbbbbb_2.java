// Stand-in for ExoPlayer's ExtractorsFactory (the code uses its internals or obfuscated names, which no served package offers).
package h0;

import android.net.Uri;

import java.util.Map;

public interface bbbbbbb_2 {
    aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[] createExtractors();

    aaaaaaaaaaaaaaaaaaaaaaaaaaaaaa_2[] aaaaaaaaaa(Uri uri, Map responseHeaders);
}
