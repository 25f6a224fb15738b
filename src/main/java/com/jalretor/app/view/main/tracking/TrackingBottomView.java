/*
 * Bottom panel of the tracking screen: it inflates its own layout, borrows a TrackingProgressView
 * from elsewhere in the hierarchy and maps one panel state onto the status view and the progress
 * view. attachProgressView must run before any setState that updates the progress view, because
 * progressView stays null until then. The Tracker comes from the app component during
 * construction, and progress-view clicks only send an analytics event.
 */
package com.jalretor.app.view.main.tracking;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.Space;

import butterknife.Bind;
import butterknife.ButterKnife;

import javax.inject.Inject;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.view.misc.TrackingProgressView;
import com.jalretor.domain.model.orders.OrderModel;

public class TrackingBottomView extends FrameLayout implements TrackingProgressView.OnTrackingProgressClickListener {

    /**
     * ORDER_ON_ROUTE has no case in setState, so passing it changes nothing.
     */
    public enum TrackingBottomState {
        THUMBS, THUMBS_UP, THUMBS_DOWN, NOORDERS, NO_CONNECTION, FEEDBACK_THANKS, ORDER_ON_ROUTE, ORDER_PREPARING, ORDER_LOADING, ORDER_CANCELLED, ORDER_UNDELIVERABLE
    }

    // Injection of objects
    @Inject Tracker tracker;

    /**
     * Not bound from the layout; it is set only by attachProgressView.
     */
    private TrackingProgressView progressView;

    @Bind(R.id.zoomer_status_view) ZoomerStatusView zoomerStatusView;
    @Bind(R.id.statusview_share_eta_spacer) Space shareEtaSpacer;
    @Bind(R.id.buttonShareETA) View buttonShareEta;
    @Bind(R.id.main_progress_holder) FrameLayout progressHolder;

    public TrackingBottomView(Context context, AttributeSet attrs) {
        super(context, attrs);

        setUp();
    }

    public TrackingBottomView(Context context) {
        super(context);

        setUp();
    }

    private void setUp() {
        // Injection runs before inflation, so tracker is set before any child view exists.
        App.get().componentApp().inject(this);

        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Passing this as the root attaches the inflated layout directly under this FrameLayout,
        // so no separate addView is needed.
        View view = inflater.inflate(R.layout.view_trackingbottom, this);
        ButterKnife.bind(this, view);

        // Clickable and focusable, so touches on the panel are consumed here rather than reaching
        // views underneath.
        setClickable(true);
        setFocusableInTouchMode(true);
        setFocusable(true);

        setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bottom_panel_sliced));
    }

    public void attachProgressView(TrackingProgressView progressView) {
        this.progressView = progressView;

        // The progress view must already have a parent and that parent must be a FrameLayout, or
        // the cast fails. Removing it first is required because Android refuses to add a view that
        // still has a parent.
        final ViewParent oldViewParent = progressView.getParent();
        ((FrameLayout) oldViewParent).removeView(progressView);

        progressHolder.addView(progressView);
    }

    public void disableShareEta() {
        shareEtaSpacer.setVisibility(View.GONE);
        buttonShareEta.setVisibility(View.GONE);
    }

    public void enableShareEta() {
        shareEtaSpacer.setVisibility(View.VISIBLE);
        buttonShareEta.setVisibility(View.VISIBLE);
    }

    /**
     * Despite the method name, this fills coords with window coordinates, not screen coordinates;
     * the array needs at least two slots, x then y.
     */
    public void getProgressHolderLocationOnScreen(int[] coords) {
        progressHolder.getLocationInWindow(coords);
    }

    /**
     * Passes a null order, which only matters for ORDER_CANCELLED and ORDER_UNDELIVERABLE, the two
     * states that hand the order to the status view.
     */
    public void setState(TrackingBottomState state) {
        setState(state, null);
    }

    /**
     * THUMBS_UP, THUMBS_DOWN and NO_CONNECTION change only the status view. THUMBS and
     * FEEDBACK_THANKS both set the progress view to COMPLETE. For example, ORDER_LOADING shows
     * LOADING in the status view and WORKING in the progress view.
     */
    public void setState(TrackingBottomState state, OrderModel order) {
        switch (state) {
            case THUMBS:
                progressView.setState(TrackingProgressView.TrackingProgressState.COMPLETE);
                zoomerStatusView.setState(ZoomerStatusView.ZoomerStatusViewState.THUMBS);
                break;
            case THUMBS_UP:
                zoomerStatusView.setState(ZoomerStatusView.ZoomerStatusViewState.THUMBS_UP);
                break;
            case THUMBS_DOWN:
                zoomerStatusView.setState(ZoomerStatusView.ZoomerStatusViewState.THUMBS_DOWN);
                break;
            case NOORDERS:
                zoomerStatusView.setState(ZoomerStatusView.ZoomerStatusViewState.NOORDERS);
                progressView.setState(TrackingProgressView.TrackingProgressState.NO_ORDERS);
                break;
            case NO_CONNECTION:
                zoomerStatusView.setState(ZoomerStatusView.ZoomerStatusViewState.CONNECTIVITY_ERROR);
                break;
            case FEEDBACK_THANKS:
                zoomerStatusView.setState(ZoomerStatusView.ZoomerStatusViewState.THANKS);
                progressView.setState(TrackingProgressView.TrackingProgressState.COMPLETE);
                break;
            case ORDER_PREPARING:
                zoomerStatusView.setState(ZoomerStatusView.ZoomerStatusViewState.PREPARING);
                progressView.setState(TrackingProgressView.TrackingProgressState.PREPARING);
                break;
            case ORDER_LOADING:
                zoomerStatusView.setState(ZoomerStatusView.ZoomerStatusViewState.LOADING);
                progressView.setState(TrackingProgressView.TrackingProgressState.WORKING);
                break;
            case ORDER_CANCELLED:
                zoomerStatusView.showState(ZoomerStatusView.ZoomerStatusViewState.CANCELLED, order);
                progressView.setState(TrackingProgressView.TrackingProgressState.CANCELLED);
                break;
            case ORDER_UNDELIVERABLE:
                zoomerStatusView.showState(ZoomerStatusView.ZoomerStatusViewState.UNDELIVERABLE, order);
                progressView.setState(TrackingProgressView.TrackingProgressState.UNDELIVERABLE);
                break;
            default:
                break;
        }
    }

    public void setStatusViewListener(ZoomerStatusView.ZoomingStatusViewListener listener) {
        zoomerStatusView.setListener(listener);
    }

    /**
     * The clicked state is ignored; every click sends the same event name.
     */
    @Override public void onProgressViewClick(TrackingProgressView.TrackingProgressState state) {
        tracker.sendEvent("Click Status Circle");
    }

}
