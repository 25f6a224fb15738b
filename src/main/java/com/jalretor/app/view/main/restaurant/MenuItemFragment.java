/*
 * Shows one menu item in a full-width dialog that slides in from the bottom. getInstance puts the
 * item into the arguments; onCreate injects dependencies and reads the item back; onCreateView
 * binds the layout and fills name, price, description, photo and option rows from it. Either close
 * button records a close event with the item id through the tracker and then dismisses the dialog,
 * and onDestroy releases the bound views.
 */
package com.jalretor.app.view.main.restaurant;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.app.utils.ViewUtils;
import com.jalretor.app.utils.ZoomerUtils;
import com.jalretor.data.DataRepository;
import com.jalretor.domain.model.restaurant.MenuItemModel;
import com.jalretor.domain.model.restaurant.OptionModel;
import com.jalretor.domain.thread.MainThreadExecutor;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class MenuItemFragment extends DialogFragment {

    /**
     * Set in onCreate from the arguments. Every view-filling and tracking method below reads it,
     * so none of them may run before onCreate.
     */
    private MenuItemModel item;
    @Bind(R.id.content)
    View content;
    @Bind(R.id.menuitem_name)
    TextView name;
    @Bind(R.id.menuitem_description)
    TextView description;
    @Bind(R.id.menuitem_price)
    TextView price;
    @Bind(R.id.menuitem_photo)
    ImageView image;
    @Bind(R.id.menuitem_photo_container)
    ViewGroup imageContainer;
    @Bind(R.id.menuitem_close_container)
    ViewGroup closeContainer;
    @Bind(R.id.menuitem_options_header)
    TextView menuOptionName;
    @Bind(R.id.menuitem_options_container)
    ViewGroup optionsContainer;

    public MenuItemFragment() {
    }
    DataRepository dataStore;
    EventBus bus;
    MainThreadExecutor uiThread;
    Tracker tracker;
    ImageLoader imageLoader;

    /**
     * Needs tracker injected and item set, and onCreate does both.
     */
    private void sendCloseEvent() {
        tracker.sendEvent("Menu Item Close", TrackerUtils.wrapParam("id", String.valueOf(item.id())));
    }

    /**
     * The key written here must equal the one onCreate reads, or item comes back null.
     */
    public static MenuItemFragment getInstance(MenuItemModel item) {
        Bundle args = new Bundle();
        args.putParcelable("args.order", item);
        MenuItemFragment f = new MenuItemFragment();
        f.setArguments(args);
        return f;
    }

    void loadPhoto() {
        String uri = imageLoader.getThumborUrl(item.photo());
        imageLoader.load(uri, com.jalretor.app.R.drawable.menuitem_popup_photo_placeholder, com.jalretor.app.R.drawable.menuitem_popup_photo_placeholder, image,
                new ImageLoader.Transformation[]{ImageLoader.Transformation.ROUND_CORNERS_TOP});
    }

    /**
     * The dialog window exists by this point, so its attributes can be changed. It fills the
     * width, takes full height, uses the slide animation, has a transparent window background, and
     * dims the screen behind it with a dim amount of 0.7.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        int dialogHeight = ViewGroup.LayoutParams.MATCH_PARENT;
        getDialog().getWindow().getAttributes().gravity = Gravity.FILL_HORIZONTAL;
        getDialog().getWindow().getAttributes().height = dialogHeight;
        getDialog().getWindow().getAttributes().windowAnimations = com.jalretor.app.R.style.SlideFromBottomDialogStyle;
        getDialog().getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        getDialog().getWindow().setDimAmount(0.7F);
    }

    @OnClick(com.jalretor.app.R.id.menuitem_button_close)
    void onCloseClick() {
        sendCloseEvent();
        dismiss();
    }

    @OnClick(com.jalretor.app.R.id.menuitem_button_close_x)
    void onCloseClickX() {
        sendCloseEvent();
        dismiss();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Injection must come first, because the close handlers and loadPhoto use tracker and
        // imageLoader.
        App.get().componentApp().inject(this);
        setStyle(STYLE_NO_TITLE, com.jalretor.app.R.style.SlideFromBottomDialogStyle);

        item = getArguments().getParcelable("args.order");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(com.jalretor.app.R.layout.fragment_menu_item, null);

        ButterKnife.bind(this, v);

        // With no photo the whole image area is hidden. With a photo the close container is hidden
        // instead, so only one of the two is hidden.
        if (item.photo().isEmpty()){
            imageContainer.setVisibility(View.GONE);
        }else{
            closeContainer.setVisibility(View.GONE);
            // The photo is not loaded here. It is handed to ViewUtils.runOnPreDraw together with
            // the image view, and loadPhoto runs when that helper invokes the runnable.
            ViewUtils.runOnPreDraw(image, new Runnable() {
                @Override
                public void run() {
                    loadPhoto();
                }
            });
        }

        ZoomerUtils.fillPricing(price, item.variants(), item.price());
        name.setText(item.name());
        if (item.description().isEmpty()){
            description.setVisibility(View.GONE);
        }else{
            description.setText(item.description());
        }

        // With no options, the header is hidden and no rows are added. Otherwise the header keeps
        // its layout text unless optionsName is non-empty.
        if (item.options().isEmpty()){
            menuOptionName.setVisibility(View.GONE);
        }else{
            if (!item.optionsName().isEmpty()){
                menuOptionName.setText(item.optionsName());
            }
            // "0.00" always prints two decimals: an option price of 2.5 becomes "2.50", shown as
            // "+$2.50".
            DecimalFormat df = new DecimalFormat("0." + "00", new DecimalFormatSymbols(Locale.US));
            // Adds one row per option, in list order, to optionsContainer. A zero price leaves the
            // price view with its layout text, while a price of 3 shows as +$3.00.
            for (OptionModel option: item.options()){
                View row = inflater.inflate(com.jalretor.app.R.layout.row_menuitem_option, null);
                ((TextView)row.findViewById(com.jalretor.app.R.id.option_name)).setText(option.name());
                String priceS = option.price() == 0 ? "" : df.format(option.price());
                if (!priceS.isEmpty()){
                    ((TextView)row.findViewById(com.jalretor.app.R.id.option_price)).setText(String.format(Locale.US, "+$%s", priceS));
                }
                optionsContainer.addView(row);
            }
        }

        return v;
    }

    @Override
    public void onDestroy() {
        // Runs the binder's unbind, which clears the view fields set in onCreateView.
        ButterKnife.unbind(this);
        super.onDestroy();
    }
}
