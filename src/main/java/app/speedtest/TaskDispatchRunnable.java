/*
 * Packs three untyped references and a branch number so that one Runnable can carry any of six
 * actions to another thread or executor. run() switches on the branch, casts owner, argument and
 * extra to the types that branch needs, and performs exactly one action: writing a speed label,
 * filling and dispatching a list result, forwarding a chart load, submitting a wrapped task, or
 * passing a key and counter to a consumer. Callers must pair each branch number with arguments of
 * the matching types.
 */
package app.speedtest;

import loading.ResultLoader;
import common.LoadRequest;

import host.ChartLoader;
import host.ChartHost;
import display.ListItemInfo;

import response.ResponseHandler;

import lists.CollectionUtil;
import lists.ItemList;

import counting.Counter;

import execution.TaskExecutorHolder;
import execution.ExecutorHost;

import jobs.AsyncJob;

import measurement.StatsViewHolder;
import measurement.TimerViewHolder;

import com.free.vpn.R;
import com.google.android.gms.common.util.BiConsumer;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.AbstractCollection;
import java.util.Objects;

public final class TaskDispatchRunnable implements Runnable {
    public final int branch;  // selects which action run() performs

    /**
     * Parameters are stored in a1, a2, a3 order as owner, argument and extra, and id becomes
     * branch.
     */
    public TaskDispatchRunnable(Object a1, Object a2, Object a3, int id) {
        this.branch = id;
        this.owner    = a1;
        this.argument = a2;
        this.extra    = a3;
    }

    /**
     * Typed as Object, so a branch given the wrong types fails only at run time, with a
     * ClassCastException.
     */
    public final Object owner;
    public final Object argument;
    public final Object extra;
    @Override
    public final void run() {
        // Branches 0 to 4 are matched explicitly, and every other value, negative ones included,
        // goes to the default case.
        switch (branch) {
            case 0:
                SpeedDisplay speedDisplay = (SpeedDisplay) owner;
                NumberFormat numberFormat = (DecimalFormat) argument;
                StatsViewHolder holder = (StatsViewHolder) extra;
                double speed = holder.finalSpeed;
                // Formats the final speed and appends the ms string resource.
                speedDisplay.activity.speedText.setText(numberFormat.format(speed) + speedDisplay.activity.getString(R.string.ms));
                return;
            case 1:
                SpeedDisplay speedDisplay2 = (SpeedDisplay) owner;
                NumberFormat numberFormat2 = (DecimalFormat) argument;
                TimerViewHolder holder2 = (TimerViewHolder) extra;
                // The download speed is recomputed from the holder's current sample on each run
                // rather than read from a stored field.
                double speed2 = holder2.computeSpeed(holder2.sample);
                speedDisplay2.activity.downloadText.setText(numberFormat2.format(speed2) + speedDisplay2.activity.getString(R.string.mbps));
                return;
            case 2:
                ResultLoader loader = (ResultLoader) owner;
                CollectionUtil.Source source = (CollectionUtil.Source) argument;
                ListItemInfo.Item item = (ListItemInfo.Item) extra;
                ResponseHandler handler = loader.handler;
                AbstractCollection collection = source.collect();
                ResponseHandler.Result result = handler.result;
                LoadRequest request = handler.request;
                // Both checks throw NullPointerException before any field of result is written.
                Objects.requireNonNull(request);
                Objects.requireNonNull(result);
                result.items = CollectionUtil.toList(collection);
                // On an empty collection, firstItem and currentItem keep their earlier values. A
                // non-empty one must be an ItemList, or the cast throws.
                if (!collection.isEmpty()) {
                    result.firstItem = (ListItemInfo.Item) ((ItemList) collection).get(0);
                    // The item may be null only when the collection is empty.
                    Objects.requireNonNull(item);
                    result.currentItem = item;
                }
                // An existing response is kept, so it is built once and later runs reuse it.
                if (result.response == null) {
                    result.response = ResponseHandler.Result.buildResponse(request, result.items, result.firstItem, result.extras);
                }
                // Dispatch comes last so it sees the items, first item and response already set.
                result.dispatch(request.getState());
                return;
            case 3:
                ChartHost.Callback callback = (ChartHost.Callback) owner;
                ChartHost host = (ChartHost) argument;
                ChartLoader chartLoader = (ChartLoader) extra;
                host.handleLoad(callback.token, callback.payload, chartLoader);
                return;
            case 4:
                TaskExecutorHolder execHolder = (TaskExecutorHolder) owner;
                Runnable task = (Runnable) argument;
                ExecutorHost.Slot slot = (ExecutorHost.Slot) extra;
                // The job runs later on the holder's executor, not on the thread calling run().
                execHolder.executor.execute(new AsyncJob(task, slot, 11));
                return;
            default:
                BiConsumer consumer = (BiConsumer) owner;
                String key = (String) argument;
                Counter counter = (Counter) extra;
                // The key and counter are passed exactly as given, with no null checks.
                consumer.accept(key, counter);
                return;
        }
    }
}
