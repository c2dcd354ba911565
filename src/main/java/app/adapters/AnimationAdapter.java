/*
 * Shows a list of AnimationItem entries as RecyclerView rows, each row pairing a Lottie animation
 * with a title and a subtitle. Rows are inflated from the item_animation layout, and
 * AnimationViewHolder looks up the three views once. onBindViewHolder then fills them from the
 * item at the given position.
 */
package app.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.free.vpn.R;

import java.util.List;

import models.AnimationItem;

public final class AnimationAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Activity activity;
    public final List<AnimationItem> items;

    public AnimationAdapter(Activity activity, List<AnimationItem> items) {
        this.activity = activity;
        this.items = items;
    }

    @NonNull @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the layout's own size parameters are applied.
        return new AnimationViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.item_animation, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((AnimationViewHolder) holder).animation.setAnimation(this.items.get(position).animation);
        ((AnimationViewHolder) holder).title.setText(this.items.get(position).title);
        ((AnimationViewHolder) holder).subtitle.setText(this.items.get(position).subtitle);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    /**
     * Holds the row's animation, title and subtitle views, so a recycled row is rebound without
     * searching its view tree again.
     */
    public static final class AnimationViewHolder extends RecyclerView.ViewHolder {

        public final LottieAnimationView animation;
        public final TextView subtitle;
        public final TextView title;

        public AnimationViewHolder(@NonNull View itemView) {
            super(itemView);
            this.animation = itemView.findViewById(R.id.animation_view);
            this.subtitle = itemView.findViewById(R.id.subtitle);
            this.title = itemView.findViewById(R.id.title);
        }
    }
}
