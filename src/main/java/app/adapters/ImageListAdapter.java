/*
 * Renders GalleryItem entries as menu rows, each with an icon, a title and a clickable container,
 * inflated from the item_menu layout. The adapter keeps the caller's list, a FragmentManager, a
 * Context and a listener for use while rows are bound. Each bind fills the row from the item and
 * installs a MenuClickListener built from this adapter and the holder.
 */
package app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.free.vpn.R;

import java.util.ArrayList;

import models.GalleryItem;

/**
 * The adapter is declared with the raw type, so onBindViewHolder must cast each holder to
 * ImageViewHolder itself.
 */
public final class ImageListAdapter extends RecyclerView.Adapter {

    public interface OnImageSelectedListener {

    }

    public final ArrayList<GalleryItem> items;
    public final FragmentManager fragmentManager;
    public final Context context;
    public final OnImageSelectedListener callback;

    /**
     * The caller's list is stored as is rather than copied, so later changes to it only appear
     * after a notify call on this adapter.
     */
    public ImageListAdapter(Context context, FragmentManager fragmentManager, ArrayList<GalleryItem> items, OnImageSelectedListener callback) {
        this.items = items;
        this.context = context;
        this.fragmentManager = fragmentManager;
        this.callback = callback;
    }

    @NonNull @Override public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_menu, parent, false);
        return new ImageViewHolder(view);
    }

    /**
     * The row's data is read at the holder's adapter position instead of the position argument. A
     * fresh click listener is set on every bind, which replaces the one left on a recycled row.
     */
    @Override public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ImageViewHolder imgViewHolder = ((ImageViewHolder) holder);
        imgViewHolder.image.setImageResource(this.items.get(imgViewHolder.getAdapterPosition()).image);
        imgViewHolder.title.setText(this.items.get(imgViewHolder.getAdapterPosition()).title);
        imgViewHolder.container.setOnClickListener(new MenuClickListener(this, imgViewHolder));
    }

    @Override public int getItemCount() {
        return this.items.size();
    }

    /**
     * Caches the icon, title and container views of one menu row; the container is the view that
     * receives clicks.
     */
    public static final class ImageViewHolder extends RecyclerView.ViewHolder {
        public final ImageView image;
        public final TextView title;
        public final ConstraintLayout container;
        public ImageViewHolder(@NonNull View itemView) {
            super(itemView);
            this.image = itemView.findViewById(R.id.menu_icon);
            this.title = itemView.findViewById(R.id.title);
            this.container = itemView.findViewById(R.id.container);
        }
    }


}
