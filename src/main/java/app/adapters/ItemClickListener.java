/*
 * Handles a tap on a MixedContentAdapter row: it moves the highlight to the tapped row, saves the
 * chosen PhotoItem, then passes the host fragment's activity and callback to ForceDarkHelper.
 */
package app.adapters;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import callbacks.SelectionCallback;
import storage.AppState;
import fragments.PhotoFragment;
import model.PhotoItem;
import app.vpn.ForceDarkHelper;

public final class ItemClickListener implements View.OnClickListener {
    public final MixedContentAdapter adapter;
    public final int position;
    public final RecyclerView.ViewHolder holder;

    public ItemClickListener(MixedContentAdapter adapter, RecyclerView.ViewHolder holder, int position) {
        this.adapter = adapter;
        this.holder = holder;
        this.position = position;
    }

    @Override public void onClick(View view) {
        // The highlight uses the holder's current binding position, while the saved item is read
        // with the position captured at bind time. notifyDataSetChanged rebinds every row, so the
        // old row loses its highlight and the new row gains it.
        this.adapter.selectedPosition = holder.getBindingAdapterPosition();
        this.adapter.notifyDataSetChanged();
        SelectionCallback host = adapter.host;
        PhotoItem item = adapter.items.get(position);
        // The host's fragment must be a PhotoFragment, or this cast throws ClassCastException.
        PhotoFragment fragment = (PhotoFragment) host.fragment;
        /* Store the chosen item, then hand the fragment's activity to the helper */
        AppState.Preferences.save(item);
        ForceDarkHelper.notifyHandler(fragment.getActivity(), fragment.callback);
    }
}
