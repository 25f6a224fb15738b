/*
 * A LinearLayout that inflates a tracking status panel with three lines and several button groups,
 * and shows a different text and button set for each value of the state enum. showState first
 * resets both text lines, the main button and every button container, and then the switch fills in
 * text and reveals only what the chosen state needs. The heights of the three lines are captured
 * after each layout pass, so getLevelHeight can report how tall the panel is when shown up to a
 * given line. ButterKnife routes button clicks to handlers that forward them to an optional
 * listener, and clicks are dropped while no listener is set.
 */
package com.jalretor.app.view.main.tracking;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretor.app.R;
import com.jalretor.app.utils.Device;
import com.jalretor.app.view.base.AnimTextView;
import com.jalretor.domain.model.orders.OrderModel;

import java.util.Locale;

public class ZoomerStatusView extends LinearLayout
{
    @Bind(R.id.statusview_line1) AnimTextView line1;
    @Bind(R.id.statusview_line2) TextView line2;
    @Bind(R.id.statusview_line3) ViewGroup line3;
    @Bind(R.id.statusview_button_reload) TextView mainButton;

    @Bind(R.id.statusview_thumbs_container) View thumbsContainer;
    @Bind(R.id.statusview_yesno_container) View yesNoContainer;
    @Bind(R.id.statusview_callclose_container) View callCloseContainer;
    @Bind(R.id.statusview_messageshare_container) View messageShareContainer;

    private ZoomingStatusViewListener listener;

    /**
     * Pixel heights that measureLineHeights caches. They stay zero until the first layout pass, so
     * getLevelHeight returns only the 8dp padding if it is called before the view is laid out.
     */
    private int line1Height;
    private int line2Height;
    private int line3Height;

    public ZoomerStatusView(Context context)
    {
        super(context);
        init();
    }

    public ZoomerStatusView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        init();
    }

    private void init()
    {
        // With this view as the root, the layout's children are attached to this LinearLayout and
        // the returned view is this, so ButterKnife finds the bound ids inside it.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.view_zoomerstatus, this);
        ButterKnife.bind(this, view);

        // The listener is never removed, so it runs after every layout pass and the cached heights
        // follow text or visibility changes.
        view.getViewTreeObserver().addOnGlobalLayoutListener(() -> measureLineHeights());
    }

    void measureLineHeights()
    {
        // getHeight reports the size from the last layout, and a line set to GONE has height zero.
        line1Height = line1.getHeight();
        line2Height = line2.getHeight();
        line3Height = line3.getHeight();
    }

    void setState(ZoomerStatusViewState state)
    {
        // The DELIVERING, CANCELLED and UNDELIVERABLE states read from the order, so with a null
        // order only the other states can be passed here.
        showState(state, null); // call showState - pass null for orderModel
    }

    void showState(ZoomerStatusViewState state, OrderModel order)
    {
        showState(state, order, false);
    }

    void showState(ZoomerStatusViewState state, OrderModel order, boolean isFromOrderRating)
    {
        // Resetting everything first means each case only reveals what it needs, and a container
        // shown by an earlier state does not stay on screen.
        line1.setVisibility(VISIBLE);
        line2.setVisibility(VISIBLE);
        thumbsContainer.setVisibility(INVISIBLE);
        yesNoContainer.setVisibility(INVISIBLE);
        callCloseContainer.setVisibility(INVISIBLE);
        mainButton.setVisibility(INVISIBLE);
        messageShareContainer.setVisibility(INVISIBLE);
        // The main button stays disabled unless a case turns it on. Only NOORDERS, THANKS and
        // CONNECTIVITY_ERROR enable it and make it visible.
        mainButton.setEnabled(false);

        String line;

        switch(state)
        {
            case LOADING:
                line1.setAnimText(R.string.tracking_order_checking);
                line2.setVisibility(INVISIBLE); // hide line 2
                break;
            case NOORDERS:
                line1.setAnimText(R.string.tracking_order_noorder_opps);
                line2.setVisibility(GONE); // remove line 2
                mainButton.setEnabled(true);
                mainButton.setText(R.string.tracking_order_noorder_button);
                mainButton.setVisibility(VISIBLE);
                break;
            case DELIVERING:
                line1.setAnimText(getResources().getString(R.string.tracking_order_delivering_main));
                line = getResources().getString(R.string.tracking_order_delivering_detail);

                // When the order has no driver, a fixed fallback name is used instead of the
                // driver's first name.
                String firstname = order.hasDriver() ? order.driver().firstName() : "Courio";
                // The detail template gets the first name as its first argument and the restaurant
                // name as its second. Unlike the CANCELLED and UNDELIVERABLE cases, no locale is
                // passed, so the default locale applies.
                line2.setText(String.format(line, firstname, order.restaurantName()));
                messageShareContainer.setVisibility(VISIBLE);
                break;
            case MULTI:
                line1.setAnimText(getResources().getString(R.string.tracking_order_multi_main));
                line2.setText(getResources().getString(R.string.tracking_order_multi_detail));
                break;
            case PREPARING:
                line1.setAnimText(getResources().getString(R.string.tracking_order_preparing));
                line2.setVisibility(INVISIBLE); // hide line 2
                break;
            case THUMBS:
                line1.setAnimText(R.string.tracking_rating_thumbs_line1);
                line2.setText(R.string.tracking_rating_thumbs_line2);
                thumbsContainer.setVisibility(VISIBLE);
                break;
            case THUMBS_DOWN:
                line1.setAnimText(R.string.tracking_rating_negative_line1);
                line2.setText(R.string.tracking_rating_negative_line2);
                yesNoContainer.setVisibility(VISIBLE);
                break;
            case THUMBS_UP:
                line1.setAnimText(R.string.tracking_rating_positive_line1);
                line2.setText(R.string.tracking_rating_positive_line2);
                yesNoContainer.setVisibility(VISIBLE);
                break;
            case THANKS:
                // The same THANKS state shows a different first line when it is reached from the
                // order rating flow.
                int resInt = isFromOrderRating ? R.string.tracking_thanks_rating_line1 : R.string.tracking_thanks_line1;
                line1.setAnimText(resInt);
                line2.setText(R.string.tracking_thanks_line2);
                mainButton.setText(R.string.tracking_thanks_button);
                mainButton.setVisibility(VISIBLE);
                mainButton.setEnabled(true);
                break;
            case CONNECTIVITY_ERROR:
                line1.setAnimText(getResources().getString(R.string.tracking_order_error_main));
                line2.setText(getResources().getString(R.string.tracking_order_error_detail));
                mainButton.setText(getResources().getString(R.string.tracking_order_error_button));
                mainButton.setVisibility(VISIBLE);
                mainButton.setEnabled(true);
                break;
            case CANCELLED:
                line = String.format(Locale.US, getResources().getString(R.string.tracking_order_cancelled_main), order.restaurantName());
                line1.setAnimText(line);
                line2.setVisibility(GONE); // remove line 2

                callCloseContainer.setVisibility(VISIBLE);
                break;
            case UNDELIVERABLE:
                line = String.format(Locale.US, getResources().getString(R.string.tracking_order_undeliverable_main), order.restaurantName());
                line1.setAnimText(line);
                line2.setText(getResources().getString(R.string.tracking_order_undeliverable_detail));

                callCloseContainer.setVisibility(VISIBLE);
                break;
        }
    }

    /**
     * Height of the lines up to the given level, plus 8dp; line 2 counts only when it isn't gone.
     */
    public int getLevelHeight(int level)
    {
        int height = 0;

        switch(level)
        {
            case 1:
                height = line1Height;
                break;

            case 2:
                if(line2.getVisibility() != GONE) height += line2Height;
                height += line1Height;
                break;

            case 3:
                if(line2.getVisibility() != GONE) height += line2Height;
                height += line1Height + line3Height;
                break;
        }

        // The 8dp is turned into pixels for the device density, so the result is in pixels like
        // the cached heights.
        height += Device.dpToPx(getContext(), 8);

        return height;
    }

    @OnClick(R.id.buttonClose)
    public void onButtonCloseClick()
    {
        // A null check is needed because the listener is optional and may be cleared with
        // setListener(null).
        if (listener != null)
        {
            listener.onButtonCloseClick();
        }
    }

    @OnClick(R.id.buttonShareETA)
    public void onButtonShareEtaClick()
    {
        if (listener != null)
        {
            listener.onButtonShareEtaClick();
        }
    }

    @OnClick(R.id.buttonMessageDriver)
    public void onButtonMessageClick()
    {
        if (listener != null)
        {
            listener.onButtonMessageClick();
        }
    }

    @OnClick(R.id.buttonThumbsDown)
    public void onThumbsDownClick()
    {
        if (listener != null)
        {
            listener.onThumbsDownClick();
        }
    }

    @OnClick(R.id.buttonThumbsUp)
    public void onThumbsUpClick()
    {
        if (listener != null)
        {
            listener.onThumbsUpClick();
        }
    }

    @OnClick(R.id.buttonCall)
    public void onButtonCallClick()
    {
        if (listener != null)
        {
            listener.onButtonCallClick();
        }
    }

    @OnClick(R.id.buttonRatingNo)
    public void onButtonRatingNoClick()
    {
        if (listener != null)
        {
            listener.onButtonRatingNoClick();
        }
    }

    @OnClick(R.id.buttonRatingYes)
    public void onButtonRatingYesClick()
    {
        if (listener != null)
        {
            listener.onButtonRatingYesClick();
        }
    }

    /**
     * Forwards clicks on the main button to the listener.
     */
    @OnClick(R.id.statusview_button_reload)
    public void onReloadClick()
    {
        if (listener != null)
        {
            listener.onReloadButtonClick();
        }
    }

    /**
     * Set the listener that is notified of clicks in this view
     * @param listener the listener to set
     */
    public void setListener(ZoomingStatusViewListener listener)
    {
        // A new call replaces the earlier listener, since only one is held at a time.
        this.listener = listener;
    }

    /**
     * Set the text for line1
     * @param line1Text the text for line 1
     */
    public void setLine1(String line1Text)
    {
        line1.setAnimText(line1Text);
    }

    enum ZoomerStatusViewState
    {
        LOADING, NOORDERS, DELIVERING, MULTI, PREPARING, THUMBS, THUMBS_UP, THUMBS_DOWN, THANKS, CONNECTIVITY_ERROR, CANCELLED, UNDELIVERABLE
    }

    /**
     * Receives the clicks on the buttons of the status view.
     */
    interface ZoomingStatusViewListener
    {
        void onButtonCloseClick();
        void onButtonShareEtaClick();
        void onButtonMessageClick();

        void onThumbsDownClick();

        void onThumbsUpClick();

        void onButtonCallClick();

        void onButtonRatingNoClick();

        void onButtonRatingYesClick();

        /**
         * Every state that shows the main button sends its clicks here, including NOORDERS and
         * THANKS, and not only the connectivity error reload.
         */
        void onReloadButtonClick();

    }
}
