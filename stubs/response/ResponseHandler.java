// Stand-in for ExoPlayer's media period queue tracker (the code uses its internals or obfuscated names, which no served package offers): the queue state and the player it follows.
package response;

import common.LoadRequest;
import display.ListItemInfo;

import java.util.List;

public class ResponseHandler {
    public Result result;
    public LoadRequest request;

    public abstract static class Result {
        public List items;
        public ListItemInfo.Item firstItem;
        public ListItemInfo.Item currentItem;
        public ListItemInfo.Item response;
        public Object extras;

        /** The queue entry the player is at; nothing in the app builds a queue, so none. */
        public static ListItemInfo.Item buildResponse(LoadRequest request, List items, ListItemInfo.Item first, Object extras) {
            return null;
        }

        public abstract void dispatch(Object state);
    }
}
