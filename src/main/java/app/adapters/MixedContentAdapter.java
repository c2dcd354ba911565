/*
 * Lists PhotoItem entries as selectable rows that show a flag image, a caption and a selection
 * badge. Null entries in the list become ad rows instead. The selected index lives in
 * selectedPosition: the constructor restores it from AppState, ItemClickListener changes it on a
 * tap, and every bind compares it with the row position to choose that row's background and badge.
 * If the constructor receives an empty list, it loads the items itself before the first bind.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.R;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import callbacks.SelectionCallback;
import storage.AppState;
import imaging.ImageLoader;
import loaders.ItemsLoader;
import model.PhotoItem;
import decoder.StringDecoder;
import app.vpn.ForceDarkHelper;

public final class MixedContentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Adapter index of the highlighted row. It starts at 0 and may be restored from the saved
     * selection.
     */
    public int selectedPosition;

    /**
     * Not final, because the constructor may swap in a list produced by ItemsLoader.
     */
    public ArrayList<PhotoItem> items;
    public final SelectionCallback host;
    public final Context context;

    public MixedContentAdapter(Context context, ArrayList<PhotoItem> items, SelectionCallback host) {
        this.selectedPosition = 0;
        this.items = items;
        // For an empty list, ItemsLoader runs on a single-thread executor and get() blocks until
        // it finishes. If it throws, the stack trace is printed and the empty list is kept.
        if (items.size() == 0) {
            try {
                ExecutorService loader = Executors.newSingleThreadExecutor();
                this.items = (ArrayList<PhotoItem>) loader.submit(new ItemsLoader(this, context, 1)).get();
                loader.shutdown();
                notifyItemInserted(this.items.size() - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        this.context = context;
        this.host = host;
        /* Get last saved preference */
        PhotoItem lastSavedPhoto = AppState.Preferences.getSelected();
        // A saved item with index -1 keeps the default row 0. Otherwise the saved index is shifted
        // by one, so a saved index of 3 highlights row 4.
        if (lastSavedPhoto != null) {
            if (lastSavedPhoto.index != -1) {
                this.selectedPosition = lastSavedPhoto.index + 1;
            }
        }
    }

    @Override @SuppressLint("NotifyDataSetChanged") public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        try {
            if (holder.getItemViewType() == 0) {
                PhotoItem item = items.get(holder.getBindingAdapterPosition());
                // The flag address is built from the lower-cased country code placed between two
                // decoded strings. The null second argument passes no callback to the loader.
                ImageLoader.getInstance().load(StringDecoder.decode(-2572563682508L) + item.countryCode.toLowerCase() + StringDecoder.decode(-2740067407052L)).into(((ItemViewHolder) holder).photo, null);
                // A label of three or more characters is shown as is. A shorter label, such as
                // "US", goes through ForceDarkHelper.getCountryName. When that lookup returns
                // null, the caption is left unchanged.
                if (item.label.length() >= 3) ((ItemViewHolder) holder).caption.setText(item.label);
                else if (ForceDarkHelper.getCountryName(item.label) != null) ((ItemViewHolder) holder).caption.setText(ForceDarkHelper.getCountryName(item.label));

                ((ItemViewHolder) holder).container.setOnClickListener(new ItemClickListener(this, holder, position));

                // Both branches set the background and the badge, because a recycled view may
                // still show the state of the row it held before.
                if (this.selectedPosition == position) {
                    ((ItemViewHolder) holder).container.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_server_selected));
                    ((ItemViewHolder) holder).badge.setVisibility(View.VISIBLE);
                } else {
                    ((ItemViewHolder) holder).container.setBackground(ContextCompat.getDrawable(this.context, R.drawable.bg_server));
                    ((ItemViewHolder) holder).badge.setVisibility(View.GONE);
                }
            } else {
                holder.getItemViewType();
            }
        } catch (Exception exception) { Log.getStackTraceString(exception); }
    }

    @Override public int getItemCount() {
        return items.size();
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        // Type 0 uses the item_server layout; every other type uses the item_ad layout.
        if (viewType == 0) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_server, viewGroup, false);
            return new ItemViewHolder(view);
        }
        return new AdViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_ad, viewGroup, false));
    }

    /**
     * Null entries are treated as ad slots (type 1); every other entry is a server row (type 0).
     */
    @Override public int getItemViewType(int position) {
        if (items.get(position) == null) return 1;
        return 0;
    }

    /**
     * Caches the flag image, selection badge, caption and clickable container of one server row.
     */
    public static final class ItemViewHolder extends RecyclerView.ViewHolder {
        public final ImageView photo;
        public final ImageView badge;
        public final TextView caption;
        public final ConstraintLayout container;
        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            this.photo = itemView.findViewById(R.id.flag);
            this.badge = itemView.findViewById(R.id.badge);
            this.caption = itemView.findViewById(R.id.caption);
            this.container = itemView.findViewById(R.id.container);
        }
    }

    public static final class AdViewHolder extends RecyclerView.ViewHolder {
        public AdViewHolder(@NonNull View itemView) {
            super(itemView);
            AdView adView = itemView.findViewById(R.id.ad_view);
        }
    }
}
