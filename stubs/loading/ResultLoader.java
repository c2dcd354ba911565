// Stand-in for ExoPlayer's analytics collector (the code uses its internals or obfuscated names, which no served package offers): holds the media period queue tracker.
package loading;

import response.ResponseHandler;

public class ResultLoader {
    public ResponseHandler handler;
}
