// Stand-in for androidx's LocalBroadcastManager, whose registration the app holds inlined: the
// receiver and action tables, and delivery of in-app broadcasts on the main thread.
package broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;

public final class LocalBroadcaster {
    public static LocalBroadcaster instance;
    public final Context context;
    public final HashMap<BroadcastReceiver, ArrayList<Record>> receivers = new HashMap<>();
    public final HashMap<String, ArrayList<Record>> actions = new HashMap<>();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public LocalBroadcaster(Context context) {
        this.context = context;
    }

    public static synchronized LocalBroadcaster get(Context context) {
        if (instance == null) {
            instance = new LocalBroadcaster(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Hands the intent to every live receiver whose filter matches it, on the main thread.
     */
    public void sendBroadcast(final Intent intent) {
        // The real androidx LocalBroadcastManager's sendBroadcast returns true when at least one
        // receiver matched; this stub returns nothing, so a caller cannot tell whether the intent
        // reached anyone.
        final ArrayList<Record> targets = new ArrayList<>();
        synchronized (receivers) {
            ArrayList<Record> records = actions.get(intent.getAction());
            if (records != null) {
                for (Record record : records) {
                    if (record.filter.match(intent.getAction(), intent.getType(), intent.getScheme(), intent.getData(), intent.getCategories(), "LocalBroadcaster") >= 0) {
                        targets.add(record);
                    }
                }
            }
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (Record record : targets) {
                    if (!record.dead) {
                        record.receiver.onReceive(context, intent);
                    }
                }
            }
        });
    }

    public static final class Record {
        public final IntentFilter filter;
        public final BroadcastReceiver receiver;
        public boolean dead;

        public Record(IntentFilter filter, BroadcastReceiver receiver) {
            this.filter = filter;
            this.receiver = receiver;
        }
    }
}
