/*
 * Binds installed apps to card rows, each with a title, a package name, an icon and a switch.
 * Binding fills the row from an AppItem, builds a Glide request for the icon, picks a
 * transformation from the ImageView's scale type and a target from the request's transcode class,
 * then loads the icon. Each bind attaches a TouchFlagListener and a CheckedAppListener, which
 * share the adapter's ignoreCheck flag so that only a switch change following a touch is saved.
 * getSectionText gives the fast-scroll bubble each title's first letter.
 */
package app.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.free.vpn.R;
import com.l4digital.fastscroll.FastScroller;

import cache.CacheStrategy;
import checks.ThreadChecks;
import model.AppItem;
import options.BaseLoadOptions;
import options.LoadOptions;
import target.BitmapViewTarget;
import target.DrawableViewTarget;
import target.ViewTarget;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import transform.CenterCropTransform;
import transform.CenterInsideTransform;
import transform.FitCenterTransform;
import transform.ScaleStrategy;

public final class AppListAdapter extends RecyclerView.Adapter<AppListAdapter.AppViewHolder> implements FastScroller.SectionIndexer {

    //field
    public final AppSelectCallback callback;
    /**
     * Held by reference from the constructor; onBindViewHolder does nothing while it is null or
     * empty.
     */
    public List<AppItem> items;
    public final Context context;
    /**
     * Set true by TouchFlagListener on a touch and reset to false by CheckedAppListener, which
     * saves a change only while it is true.
     */
    public Boolean ignoreCheck = false;

    //constructor
    public AppListAdapter(Context context, ArrayList<AppItem> items, AppSelectCallback callback) {

        this.items = items;
        this.context = context;
        this.callback = callback;
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.list_item_app, parent, false);
        // The layout's root must be a CardView or this cast throws ClassCastException.
        return new AppViewHolder((CardView) view);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {

        if (items != null && !items.isEmpty()) {
            AppItem item = items.get(position);
            // API 24 and up uses the flags overload in legacy mode and older releases use the
            // one-argument form, so markup in titles and package names renders as styled text
            // either way.
            holder.titleTv.setText((Build.VERSION.SDK_INT >= 24) ? (Html.fromHtml(item.title, Html.FROM_HTML_MODE_LEGACY)) : (Html.fromHtml(item.title)));
            holder.summaryTv.setText((Build.VERSION.SDK_INT >= 24) ? (Html.fromHtml(item.packageName, Html.FROM_HTML_MODE_LEGACY)) : (Html.fromHtml(item.packageName)));
            // On a recycled holder this runs while the previous bind's CheckedAppListener is still
            // attached, so the ignoreCheck guard is what keeps this programmatic change from being
            // saved.
            holder.toggle.setChecked(item.checked);

            RequestManager manager = Glide.with(context);
            // Builds the icon request directly from the manager's fields for Drawable output and
            // applies the icon cache strategy to item.icon.
            RequestBuilder<Drawable> request =
                    new RequestBuilder<>(manager.glide,
                            manager, Drawable.class, manager.context)
                            .load(item.icon)
                            .apply(LoadOptions.ofCacheStrategy(CacheStrategy.FOR_ICONS));

            BaseLoadOptions options;
            // Loading into a view must happen on the main thread, so this is asserted before any
            // target is built.
            ThreadChecks.assertMainThread();
            Objects.requireNonNull(holder.icons, "Argument must not be null");
            // pick a transformation matching the image view's scale type
            if (!BaseLoadOptions.isFlagSet(request.flags, 2048)
                    && request.transformationAllowed
                    && holder.icons.getScaleType() != null) {
                // Each case clones the request, so the base request keeps no transformation. Every
                // case except CENTER_CROP also sets scaleOnlyTransform. FIT_XY reuses the
                // center-inside transform, and CENTER, MATRIX or any other type loads
                // untransformed.
                switch (holder.icons.getScaleType()) {
                    case CENTER_CROP:
                        options = request.clone().optionalTransform(ScaleStrategy.CENTER_OUTSIDE, new CenterCropTransform());
                        break;
                    case CENTER_INSIDE:
                        options = request.clone().optionalTransform(ScaleStrategy.CENTER_INSIDE, new CenterInsideTransform());
                        options.scaleOnlyTransform = true;
                        break;
                    case FIT_CENTER:
                    case FIT_START:
                    case FIT_END:
                        options = request.clone().optionalTransform(ScaleStrategy.FIT_CENTER, new FitCenterTransform());
                        options.scaleOnlyTransform = true;
                        break;
                    case FIT_XY:
                        options = request.clone().optionalTransform(ScaleStrategy.CENTER_INSIDE, new CenterInsideTransform());
                        options.scaleOnlyTransform = true;
                        break;
                    case CENTER:
                    case MATRIX:
                    default:
                        options = request;
                        break;
                }
            } else {
                // Reached when flag bit 2048 is set, when transformations are not allowed or when
                // the scale type is null.
                options = request;
            }

            // The transcode class decides the target: Bitmap gets a BitmapViewTarget, any Drawable
            // subtype gets a DrawableViewTarget, and anything else throws
            // IllegalArgumentException.
            Class<?> transcodeClass = request.transcodeClass;
            ViewTarget target;
            if (Bitmap.class.equals(transcodeClass)) {
                target = new BitmapViewTarget(holder.icons);
            } else {
                if (!Drawable.class.isAssignableFrom(transcodeClass)) {
                    throw new IllegalArgumentException("Unhandled class: " + transcodeClass
                            + ", try .as*(Class).transcode(ResourceTranscoder)");
                }
                target = new DrawableViewTarget(holder.icons);
            }

            request.into(target, options);

            // Both listeners are replaced on every bind, so a recycled switch reports against the
            // item now shown rather than the one it held before.
            holder.toggle.setOnTouchListener(new TouchFlagListener(this));
            holder.toggle.setOnCheckedChangeListener(new CheckedAppListener(this, item));
            // Set on each bind, so a card plays the scale-in animation whenever it is bound,
            // including after recycling.
            holder.card.setAnimation(AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.anim_scale_in));
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public final CharSequence getSectionText(int i) {
        CharSequence sequence;
        try {
            // Takes the title's first character in upper case, e.g. "maps" gives "M". An empty or
            // null title, or a bad index, throws and falls back to the position, e.g. "3" for i =
            // 3.
            sequence = items.get(i).title.substring(0, 1).toUpperCase();
        } catch (Exception ignored) {
            sequence = String.valueOf(i);
        }
        return sequence;
    }

    /**
     * Declares no methods. CheckedAppListener casts the callback to InstalledAppActivity, so the
     * object passed in must be that activity.
     */
    public interface AppSelectCallback {
    }

    //view holder
    public static final class AppViewHolder extends RecyclerView.ViewHolder {

        public final ImageView icons;
        public final TextView titleTv;
        public final TextView summaryTv;
        public final SwitchCompat toggle;
        public final CardView card;

        /**
         * Looks up each child by id once, so binding does not search again. A missing icon view
         * leaves icons null, and binding then fails its non-null check.
         */
        public AppViewHolder(@NonNull View itemView) {
            super(itemView);
            titleTv = itemView.findViewById(R.id.title);
            summaryTv = itemView.findViewById(R.id.summary);
            icons = itemView.findViewById(R.id.icon);
            toggle = itemView.findViewById(R.id.toggle);
            card = itemView.findViewById(R.id.card);
        }
    }
}
