package loaders;

import android.content.Context;

import java.util.ArrayList;
import java.util.concurrent.Callable;

import app.adapters.MixedContentAdapter;
import com.free.vpn.activity.MainActivity;
import model.PhotoItem;

/**
 * Fills an empty server list: returns a copy of the servers the main screen read
 * (MainActivity.servers; row 0 is the auto entry), or an empty list when there are none yet.
 */
public final class ItemsLoader implements Callable<ArrayList<PhotoItem>> {
    public final MixedContentAdapter adapter;
    public final Context context;
    public final int kind;

    public ItemsLoader(MixedContentAdapter adapter, Context context, int kind) {
        this.adapter = adapter;
        this.context = context;
        this.kind = kind;
    }

    @Override public ArrayList<PhotoItem> call() {
        ArrayList<PhotoItem> servers = MainActivity.servers;
        if (servers == null) return new ArrayList<>();
        return new ArrayList<>(servers);
    }
}
