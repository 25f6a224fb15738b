/*
 * Feeds a RecyclerView one row per MenuRestaurantModel in one of two layouts, chosen by the final
 * compact flag. The short row shows name, contact options and ETA; the full row shows photo,
 * cuisines, ETA, fee and minimum order. onCreateViewHolder and onBindViewHolder both branch on the
 * same flag, so each bind's cast matches the holder that was created. Each bind fills the row from
 * models, wires click and long-click to the listener with the model and flag, and may start a
 * slide-in animation until a delayed callback sets animationDone.
 */
package com.jalretor.app.view.main.restaurant;

import android.content.Context;
import android.support.v4.view.animation.FastOutSlowInInterpolator;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.jalretor.app.R;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.app.utils.ZoomerUtils;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

import java.util.List;
import java.util.Locale;

public class RestaurantRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final Context context;

    private final ImageLoader imageLoader;
    private final OnClickListener clickListener;
    /**
     * Stored as given; getItemCount and every bind or click index into it by position.
     */
    private final List<MenuRestaurantModel> models;
    /**
     * Chooses both the inflated layout and the holder cast, and is handed back to every listener
     * callback.
     */
    private final boolean compact;
    /**
     * Rows bound while this is false animate.
     */
    private boolean animationDone = false;

    public RestaurantRecyclerAdapter(Context context, List<MenuRestaurantModel> models, OnClickListener clickListener, boolean compact, ImageLoader imageLoader) {
        this.context = context;
        this.models = models;
        this.clickListener = clickListener;
        this.compact = compact;
        this.imageLoader = imageLoader;
    }

    /**
     * Full rows get ETA text from ZoomerUtils; compact rows use the plain string from
     * formatEtaMinutes instead.
     */
    private SpannableString formatEtaText(int minutes) {
        return ZoomerUtils.produceEtaText(minutes, true);
    }

    private void bindClickListeners(RecyclerView.ViewHolder holder, int position) {
        // The lambdas capture the holder and the position given at bind time; handleClick and
        // handleLongClick look the model up by that index.
        holder.itemView.setOnClickListener(view -> handleClick(holder, position, view));
        holder.itemView.setOnLongClickListener(view -> handleLongClick(holder, position, view));
    }

    // Rows bound shortly after the adapter is first shown slide in from the bottom of the screen
    private void animateEntrance(View view) {
        if (!animationDone) {
            // Every row bound while the flag is false schedules its own callback; the first to
            // run, 200 ms later, stops animation for later binds.
            view.postDelayed(() -> markAnimationDone(), 200);
            // Starts one full screen height below its place, then moves back to 0 over 400 ms with
            // a fast-out-slow-in curve.
            view.setTranslationY(Device.getScreenHeight(context));
            view.animate().translationY(0).setInterpolator(new FastOutSlowInInterpolator()).setDuration(400).start();
        }
    }

    private void bindCompactViewHolder(CompactViewHolder holder, int position) {
        MenuRestaurantModel model = models.get(position);
        holder.name.setText(model.name());
        // An empty order link offers only calling; otherwise both options are listed, separated by
        // a bullet.
        if (model.orderLink().isEmpty()) {
            holder.info.setText("Call");
        } else {
            holder.info.setText("Call  \u2022  Order Online");
        }

        holder.eta.setText(formatEtaMinutes(model.etaInMinutes()));
    }

    private void bindMenuViewHolder(MenuViewHolder holder, int position) {
        MenuRestaurantModel model = models.get(position);
        holder.name.setText(model.name());
        if (model.cuisines().isEmpty()) {
            holder.cuisine.setVisibility(View.GONE);
        } else {
            // VISIBLE is set again because a recycled holder may still be GONE from an earlier
            // row.
            holder.cuisine.setVisibility(View.VISIBLE);
            holder.cuisine.setText(ZoomerUtils.produceCuisinesText(model.cuisines()));
        }

        // Only a positive ETA shows the orb; zero or negative hides it without changing eta's
        // text.
        if (model.etaInMinutes() > 0) {
            holder.etaOrb.setVisibility(View.VISIBLE);
            holder.eta.setText(formatEtaText(model.etaInMinutes()));
        } else {
            holder.etaOrb.setVisibility(View.GONE);
        }

        // Only negative fees hide the label, so a fee of 0 is still shown.
        if (model.deliveryFee() >= 0) {
            holder.fee.setText(String.format(Locale.US, "$%s Fee", ZoomerUtils.cleanZeros(model.deliveryFee())));
            holder.fee.setVisibility(View.VISIBLE);
        } else {
            holder.fee.setVisibility(View.GONE);
        }

        // Same rule as the fee: a negative minimum hides the label, zero is shown.
        if (model.minimumOrderValue() >= 0) {
            holder.minDelivery.setText(String.format(Locale.US, "$%s Min", ZoomerUtils.cleanZeros(model.minimumOrderValue())));
            holder.minDelivery.setVisibility(View.VISIBLE);
        } else {
            holder.minDelivery.setVisibility(View.GONE);
        }

        // Loads the photo, with its URL passed through getThumborUrl, into logo, also handing over
        // the restaurant_no_photo drawable.
        imageLoader.load(imageLoader.getThumborUrl(model.photo()), 0, R.drawable.restaurant_no_photo, holder.logo);
    }

    private String formatEtaMinutes(int minutes) {
        // 0 gives "ETA unknown", 1 gives "About 1 Min", 25 gives "About 25 Mins"; a negative such
        // as -5 gives "About -5 Mins".
        return minutes == 0
                ? "ETA unknown"
                : String.format("About %s %s", minutes, minutes == 1 ? "Min" : "Mins");
    }

    /**
     * Nothing resets this, so once it is set, no later bind animates.
     */
    void markAnimationDone() {
        animationDone = true;
    }

    boolean handleLongClick(RecyclerView.ViewHolder holder, int position, View view) {
        clickListener.onLongClick(holder, models.get(position), compact);

        // Returning true consumes the long press, so a normal click does not fire as well.
        return true;
    }

    void handleClick(RecyclerView.ViewHolder holder, int position, View view) {
        clickListener.onClick(holder, models.get(position), compact);
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Listeners are set again on every bind because a recycled holder may now show a different
        // position.
        bindClickListeners(holder, position);
        if (compact) {
            bindCompactViewHolder((CompactViewHolder) holder, position);
        } else {
            bindMenuViewHolder((MenuViewHolder) holder, position);
        }
        // Runs after the content is set, so the row slides in already filled.
        animateEntrance(holder.itemView);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        View view;
        // viewType is ignored; the compact flag alone picks the layout.
        if (compact) {
            // attachToRoot is false because the RecyclerView attaches the row itself.
            view = LayoutInflater.from(context).inflate(R.layout.row_restaurant_compact, parent, false);
            holder = new CompactViewHolder(view);
        } else {
            view = LayoutInflater.from(context).inflate(R.layout.row_restaurant, parent, false);
            holder = new MenuViewHolder(view);
        }
        return holder;
    }

    /**
     * Gets the tapped holder, its model and the adapter's compact flag, so one listener can tell
     * which row style was used.
     */
    public interface OnClickListener {
        void onClick(RecyclerView.ViewHolder holder, MenuRestaurantModel menuRestaurantModel, boolean compacted);

        void onLongClick(RecyclerView.ViewHolder holder, MenuRestaurantModel menuRestaurantModel, boolean compacted);
    }

    public class CompactViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.restaurant_eta)
        TextView eta;
        @Bind(R.id.restaurant_name)
        TextView name;
        @Bind(R.id.restaurant_info)
        TextView info;

        public CompactViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * etaOrb is a plain View used only for its visibility, which shows or hides the ETA; the other
     * fields hold the declared widget types.
     */
    public class MenuViewHolder extends RecyclerView.ViewHolder {
        @Bind(R.id.restaurant_name)
        TextView name;
        @Bind(R.id.eta) TextView eta;
        @Bind(R.id.cuisine) TextView cuisine;
        @Bind(R.id.eta_orb) View etaOrb;
        @Bind(R.id.restaurant_photo) ImageView logo;
        @Bind(R.id.fee) TextView fee;
        @Bind(R.id.min_delivery) TextView minDelivery;

        public MenuViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
