/*
 * Shows one restaurant's header details and its menu. onCreateView reads the required restaurant
 * model from the arguments and fills the header. It then posts either a menu load or the no-menu
 * state to the UI thread. A successful load builds the recycler adapter, one tab per category, a
 * category grid when there are at most 18 categories, and scroll observers. Those observers move
 * the selected tab and load images as items come into view. The list, progress, no-menu and error
 * views act as exclusive states: each show method hides all four through views before revealing
 * one. Tab selection, grid clicks and scroll-driven category changes share selectedTabIndex,
 * selectedCategory and suppressTabSelection, so a selection made by code does not scroll the page
 * a second time.
 */
package com.jalretor.app.view.main.restaurant;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.flexbox.FlexboxLayout;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.views.MapView;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.app.utils.MapUtils;
import com.jalretor.app.utils.ViewUtils;
import com.jalretor.app.utils.ZoomerUtils;
import com.jalretor.app.view.misc.DividerItemDecoration;
import com.jalretor.app.view.misc.SpacingItemDecoration;
import com.jalretor.app.view.signup.splashscreen.BackClickListener;
import com.jalretor.data.DataRepository;
import com.jalretor.data.api.ApiException;
import com.jalretor.data.api.DefaultResultCallback;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.MenuCategoryModel;
import com.jalretor.domain.model.restaurant.MenuItemModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.session.LocationCache;
import com.jalretor.domain.thread.MainThreadExecutor;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Serves as the scroll observer's listener for category changes, the adapter's menu item click
 * listener and a back-press handler for the host.
 */
public class RestaurantDetailFragment extends Fragment implements CategoryHeadObserver.CategoryHeadListener, MenuItemRecyclerAdapter.OnClickListener, BackClickListener {
    /**
     * getInstance writes the parcelable restaurant model under this key, and onCreateView reads it
     * back.
     */
    private static final String ARG_RESTAURANT_MODEL = "arg.restaurant.model";
    /**
     * Applied to every view in views. GONE also removes the view from layout, so hidden states
     * take up no space.
     */
    static final ButterKnife.Action<View> hideView = (view, index) -> view.setVisibility(View.GONE);

    @Bind(R.id.root) ViewGroup main;
    @Bind(R.id.list) RecyclerView list;
    @Bind(R.id.tabs) TabLayout tabs;
    @Bind(R.id.progress) View progress;
    @Bind(R.id.error_container) View errorView;
    @Bind(R.id.nomenus_container) View noMenusView;
    @Bind(R.id.nomenus_spacer) Space noMenusSpacer;
    @Bind (R.id.option_divider) View divider;
    @Bind(R.id.info_container) ViewGroup infoContainer;
    @Bind(R.id.topViewContainer) DoubleHeadedNestedScrollView doubleHeadedNestedScrollView;
    @Bind(R.id.categories) FlexboxLayout categoriesFlexBox;
    /**
     * These are the four content states: menu list, spinner, empty menu and load error. At most
     * one of them is made visible at a time.
     */
    @Bind({R.id.list, R.id.progress, R.id.nomenus_container, R.id.error_container}) List<View> views;
    @Bind(R.id.content) ViewGroup content;
    @Bind(R.id.restaurant_mapview) MapView restaurantMap;
    @Bind(R.id.restaurant_photo) ImageView restaurantPhoto;
    @Bind(R.id.restaurant_name) TextView restaurantName;
    @Bind(R.id.restaurant_title) TextView restaurantTitle;
    @Bind(R.id.cuisine) TextView cuisine;
    @Bind(R.id.eta) TextView eta;
    @Bind(R.id.prices) TextView prices;
    @Bind(R.id.restaurant_bottom_buttons_container) ViewGroup bottomButtons;
    @Bind(R.id.restaurant_bottom_button_online) View bottomButtonOrderOnline;
    @Bind(R.id.restaurant_bottom_spacer) View bottomButtonSpacer;

    private MenuRestaurantModel restaurantModel;
    private ObjectAnimator progressAnimator;
    /**
     * Set just before a tab is selected from code. The tab listener clears it and skips its scroll
     * and tracking, so each set covers exactly one selection.
     */
    private boolean suppressTabSelection;
    private LinearLayoutManager layoutManager;
    private OnVisibleImageLoader visibleImageLoader;
    /**
     * Height in pixels of the area covered at the top, used to offset category scroll targets. For
     * example, 168 px toolbars plus a 72 px status bar give 168 * 2 + 72 = 408.
     */
    private float headHeight;
    private CategoryHeadObserver categoryHeadObserver;
    private MenuCategoryModel selectedCategory;
    /**
     * Remembers the current tab so that repeated scroll reports for the same category are ignored.
     */
    private int selectedTabIndex;

    @Inject Tracker tracker;
    @Inject DataRepository menuRepository;
    @Inject EventBus bus;
    @Inject LocationCache locationCache;
    @Inject MainThreadExecutor uiThread;
    @Inject ImageLoader imageLoader;

    /**
     * Fragments are recreated through this no-argument constructor, so the model travels in the
     * arguments and not in constructor parameters.
     */
    public RestaurantDetailFragment() { }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injecting in onCreate makes the repository, tracker and UI executor ready before
        // onCreateView uses them.
        injectDependencies();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstance) {
        View view = inflater.inflate(R.layout.fragment_restaurant_detail, null);
        ButterKnife.bind(this, view);

        restaurantModel = getArguments().getParcelable(ARG_RESTAURANT_MODEL);
        // A fragment built without getInstance has no model, and fails here instead of later with
        // null fields.
        if (restaurantModel == null) throw new IllegalArgumentException("You need to pass ARG_RESTAURANT_MODEL");

        // The map is only a static preview, so it swallows all touches
        restaurantMap.setOnTouchListener((view1, motionEvent) -> true);

        // Spins the progress view through a full turn every 700 ms, repeating without end. The
        // linear interpolator keeps the speed constant. showProgress starts and stops it.
        progressAnimator = ObjectAnimator.ofFloat(progress, "rotation",  0.0f, 360.0f);
        progressAnimator.setDuration(700);
        progressAnimator.setRepeatMode(ObjectAnimator.RESTART);
        progressAnimator.setRepeatCount(ObjectAnimator.INFINITE);
        progressAnimator.setInterpolator(new LinearInterpolator());
        bindRestaurant(restaurantModel);

        // The bottom button bar has no measured height until layout, so the spacing that lets the
        // last list item clear the buttons is added in a pre-draw callback.
        ViewUtils.runOnPreDraw(view, this::addBottomSpacing);
        layoutManager = new LinearLayoutManager(getContext());
        list.setLayoutManager(layoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(getActivity());
        list.addItemDecoration(itemDecoration);

        float barHeight = getContext().getResources().getDimension(R.dimen.toolbar_height);
        // Combines two toolbar heights with the status bar height, matching the two heads of the
        // scroll view.
        headHeight = (barHeight * 2) + Device.getStatusBarHeight(getContext());

        // Posting runs the load or the empty state after onCreateView returns. showNoMenus relies
        // on this because it reads the divider's on-screen position.
        if (restaurantModel.hasMenu()) {
            uiThread.post(this::reloadMenu);
        } else {
            uiThread.post(this::showNoMenusLater);
        }

        return view;
    }

    @Override public void onDestroyView() {
        // Drops posted work such as reloadMenu, showNoMenusLater, onScrollIdle and
        // onMenuLayoutDone so nothing runs against views after they are unbound below.
        uiThread.cancelAll();
        progressAnimator.cancel();
        ButterKnife.unbind(this);
        super.onDestroyView();
    }

    /**
     * Finds the header view for the category at position, turns its screen Y into a scroll offset
     * that places it just under the head, and scrolls there. For example, with the header at y
     * 1200, scrollY 300 and headHeight 408, the target is 1200 + 300 - 408 = 1092. The head views
     * update at once to the target, and visible images load 100 ms later.
     */
    private void scrollToCategory(int position) {
        int[] screenLocation = new int[2];
        CategoryHeadObserver.CategoryHeadProvider adapter = (CategoryHeadObserver.CategoryHeadProvider) list.getAdapter();
        View categoryView = adapter.getCategories().get(position);
        categoryView.getLocationOnScreen(screenLocation);
        int locationY = (int) (screenLocation[1] + doubleHeadedNestedScrollView.getScrollY() - headHeight);

        doubleHeadedNestedScrollView.smoothScrollTo(0, locationY);
        doubleHeadedNestedScrollView.updateHeadViews(locationY);
        uiThread.postDelayed(this::onScrollIdle, 100);
    }

    /**
     * Shows the spinner and then fetches categories for the restaurant id. Both callbacks return
     * early when list is null, which means the view was destroyed while the request was pending.
     */
    private void loadMenu(long id) {
        showProgress(true);
        menuRepository.getMenuCategories(id, new DefaultResultCallback<List<MenuCategoryModel>>() {
            @Override public void onError(ApiException exception) {
                if (list == null) return;
                showProgress(false);
                showError();
                tracker.sendEvent("Show Screen Restaurant Menu Error");
            }

            @Override public void onSuccess(List<MenuCategoryModel> model) {
                if (list == null) return;
                showProgress(false);

                // An empty category list is treated as a restaurant without a menu, not as an
                // error.
                if(model.isEmpty()) {
                    tracker.sendEvent("Show Screen Restaurant No Menu");
                    showNoMenus();
                    return;
                }
                tracker.sendEvent("Restaurant Menu Loaded", TrackerUtils.wrapParam("howManyCategories", String.valueOf(model.size())));
                showMenu(model);
            }
        });
    }

    /**
     * fromTab tells a tab tap apart from a grid tap. hasPhoto is true when the category's photo
     * string is non-empty.
     */
    private void trackCategoryClick(MenuCategoryModel model, boolean fromTab) {
        Map<String, String> params = TrackerUtils.wrapParam("fromTab", String.valueOf(fromTab));
        params.put("id", String.valueOf(model.id()));
        params.put("name", String.valueOf(model.name()));
        params.put("hasPhoto", String.valueOf(!model.photo().isEmpty()));
        tracker.sendEvent("Category Click", params);
    }

    private void bindRestaurant(MenuRestaurantModel model) {
        restaurantName.setText(model.name());
        restaurantTitle.setText(model.name());
        // With no photo, the header shows the map with a marker instead. The bounding box also
        // includes a point 0.002 degrees of latitude south of the restaurant, which gives the box
        // height and puts the marker at its top edge.
        if (model.photo().isEmpty()) {
            restaurantMap.setVisibility(View.VISIBLE);
            restaurantPhoto.setVisibility(View.INVISIBLE);
            MapUtils.addMarker(getContext(), restaurantMap, LatLngModel.create(model.latitude(), model.longitude(), false), model.name());
            ArrayList<LatLng> latLngs = new ArrayList<>();
            latLngs.add(new LatLng(model.latitude(), model.longitude()));
            latLngs.add(new LatLng(model.latitude() - 0.002, model.longitude()));
            MapUtils.applyBoundingBoxFromPoints(latLngs, restaurantMap);
        } else {
            String imageUrl = imageLoader.getThumborUrl(model.photo());
            imageLoader.load(imageUrl, restaurantPhoto);
        }

        if (model.cuisines().isEmpty()) {
            cuisine.setVisibility(View.GONE);
        } else {
            cuisine.setText(ZoomerUtils.produceCuisinesText(model.cuisines()));
        }

        // The ETA is shown only when positive, and Locale.US fixes the number format. For example,
        // 25 gives "About 25 Minutes", while 0 or less hides the line.
        if (model.etaInMinutes() > 0) {
            eta.setText(String.format(Locale.US, "About %s Minutes", model.etaInMinutes()));
        } else {
            eta.setVisibility(View.GONE);
        }

        String pricingText = ZoomerUtils.producePricingText(model);
        if (pricingText.isEmpty()) {
            prices.setVisibility(View.GONE);
        } else {
            prices.setText(pricingText);
        }

        // Without an order link, the online button and its spacer are both hidden, and the call
        // button remains.
        if (model.orderLink().isEmpty()) {
            bottomButtonSpacer.setVisibility(View.GONE);
            bottomButtonOrderOnline.setVisibility(View.GONE);
        }
    }

    /**
     * Attaches the id and name of the last selected category when one exists. Before any
     * selection, the event is sent without parameters.
     */
    private void trackEvent(String eventName) {
        if (selectedCategory != null) {
            Map<String, String> params = TrackerUtils.wrapParam("categoryId", String.valueOf(selectedCategory.id()));
            params.put("categoryName", selectedCategory.name());
            tracker.sendEvent(eventName, params);
        } else {
            tracker.sendEvent(eventName);
        }
    }

    /**
     * Wires the adapter to the image loader and to the category observer, which uses headHeight as
     * its top edge. Up to 18 categories also get the grid. At 19 or more there are only tabs, and
     * visible images are loaded after a 100 ms delay.
     */
    private void showMenu(List<MenuCategoryModel> model) {
        MenuItemRecyclerAdapter menuItemRecyclerAdapter = new MenuItemRecyclerAdapter(model, this);
        list.setAdapter(menuItemRecyclerAdapter);

        visibleImageLoader = new OnVisibleImageLoader(menuItemRecyclerAdapter, imageLoader);
        categoryHeadObserver = new CategoryHeadObserver(menuItemRecyclerAdapter, this);
        categoryHeadObserver.setTopYOffset(headHeight);
        doubleHeadedNestedScrollView.setYScrollListener(categoryHeadObserver);
        tabs.setVisibility(View.VISIBLE);
        setupTabs(model);
        if (model.size() <= 18) setupCategoryGrid(model);
        else uiThread.postDelayed(this::onMenuLayoutDone, 100);
    }

    private void setupTabs(List<MenuCategoryModel> model) {
        MenuCategoryModel category;
        // Tag position i is both the tab's position and the category's index in the adapter, which
        // scrollToCategory relies on.
        for (int i = 0; i < model.size(); i ++) {
            category = model.get(i);
            tabs.addTab(tabs.newTab().setCustomView(R.layout.layout_tab_order).setText(category.name()).setTag(new CategoryViewTag(category, i)));
        }

        tabs.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override public void onTabSelected(TabLayout.Tab tab) {
                // Selections triggered by scrolling must not scroll back again
                if (suppressTabSelection) {
                    suppressTabSelection = false;
                    return;
                }
                final CategoryViewTag tag = (CategoryViewTag) tab.getTag();
                int adapterIndex = tag.position;
                selectedTabIndex = tab.getPosition();
                selectedCategory = tag.category;
                scrollToCategory(adapterIndex);
                trackCategoryClick(tag.category, true);
            }

            @Override public void onTabUnselected(TabLayout.Tab tab) { }

            // Tapping the current tab again scrolls back to its category.
            @Override public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
    }

    private void setupCategoryGrid(List<MenuCategoryModel> model) {
        categoriesFlexBox.setVisibility(View.VISIBLE);
        LayoutInflater inflater = getLayoutInflater(null);
        FlexboxLayout.LayoutParams layoutParams = new FlexboxLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A flex basis of half the width puts two categories in each row.
        layoutParams.flexBasisPercent = .5f;

        for (int i = 0; i < model.size(); i ++) {
            final int index = i;
            MenuCategoryModel category = model.get(i);
            View item = inflater.inflate(R.layout.layout_category, null);
            TextView name = (TextView) item.findViewById(R.id.category_name);
            name.setText(category.name());
            ImageView photo = (ImageView) item.findViewById(R.id.category_photo);
            // The photo is requested at half the screen width. For example, a 1080 px screen asks
            // for 540 px images.
            String imageUrl = imageLoader.getThumborUrl(category.photo(), (int) (Device.getScreenWidth(getActivity()) * layoutParams.flexBasisPercent));
            imageLoader.load(imageUrl, 0, R.drawable.category_no_photo, photo, ImageLoader.Transformation.CROP_CENTER_16_10_ASPECT_RATIO, ImageLoader.Transformation.ROUND_CORNERS);
            item.setLayoutParams(layoutParams);
            // index is copied into a final local so the click lambda captures this item's position
            // and not the loop variable.
            item.setOnClickListener(view -> onCategoryViewClick(index, category, view));
            categoriesFlexBox.addView(item);
        }
    }

    private void injectDependencies() {
        App.get().componentApp().inject(this);
    }

    /**
     * Uses the scroll view's hit rectangle as the visible area. Every caller runs only after
     * showMenu has created visibleImageLoader.
     */
    private void updateVisibleImages() {
        Rect scrollBounds = new Rect();
        doubleHeadedNestedScrollView.getHitRect(scrollBounds);
        visibleImageLoader.loadImagesIfVisibleIn(scrollBounds, getContext());
    }

    public static RestaurantDetailFragment getInstance(MenuRestaurantModel model) {
        RestaurantDetailFragment fragment = new RestaurantDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARG_RESTAURANT_MODEL, model);
        fragment.setArguments(args);
        return fragment;
    }

    void onScrollIdle() {
        updateVisibleImages();
    }

    void onCategoryViewClick(int index, MenuCategoryModel model, View view) {
        // The tab listener skips this selection, so the scroll and the tracking both happen here.
        suppressTabSelection = true;
        tabs.getTabAt(index).select();
        selectedTabIndex = index;
        selectedCategory = model;
        scrollToCategory(index);
        trackCategoryClick(model, false);
    }

    void onMenuLayoutDone() {
        updateVisibleImages();
    }

    void showNoMenusLater() {
        showNoMenus();
    }

    /**
     * Called by the category observer when scrolling brings another category under the head.
     * Same-index reports are ignored. Otherwise the tab is selected with suppression, so the page
     * is not scrolled back to the category's start.
     */
    @Override public void categoryChangedFromScroll(MenuCategoryModel category, int index) {
        if (selectedTabIndex == index) return;
        selectedTabIndex = index;
        selectedCategory = category;
        suppressTabSelection = true;
        tabs.getTabAt(index).select();
    }

    void reloadMenu() {
        loadMenu(restaurantModel.id());
    }

    void addBottomSpacing() {
        list.addItemDecoration(new SpacingItemDecoration(getActivity(), bottomButtons.getMeasuredHeight(), true));
    }

    /**
     * Only records why the menu was left: before loading finished, or without the second head ever
     * being fully shown. It returns true in every case.
     */
    @Override public boolean handleBackClick() {
        if (progress.getVisibility() == View.VISIBLE) tracker.sendEvent("Menu Closed Before Loading Finished");
        else if (categoryHeadObserver != null && !categoryHeadObserver.wasHead2FullyVisible()) {
            tracker.sendEvent("Menu Closed Without Scrolling");
        }
        return true;
    }

    @OnClick({R.id.arrow_back, R.id.arrow_back_title})
    void onBackClick() {
        getActivity().onBackPressed();
    }

    /**
     * ACTION_DIAL opens the dialer with the number filled in and does not place the call itself.
     */
    @OnClick(R.id.restaurant_bottom_button_call)
    void onCallClick() {
        trackEvent("Click Menu Call");
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(Uri.parse("tel:" + restaurantModel.phoneNumber()));
        startActivity(intent);
    }

    /**
     * Records the tapped item's id, price and which optional parts it has, then shows its details
     * in a MenuItemFragment.
     */
    @Override public void onClick(MenuItemModel model) {
        Map<String, String> params = TrackerUtils.wrapParam("id", String.valueOf(model.id()));
        params.put("price", String.valueOf(model.price()));
        params.put("hasDescription", String.valueOf(!model.description().isEmpty()));
        params.put("hasPhoto", String.valueOf(!model.photo().isEmpty()));
        params.put("hasVariants", String.valueOf(!model.variants().isEmpty()));
        params.put("compoundPrice", String.valueOf(ZoomerUtils.isCompoundPrice(model)));
        tracker.sendEvent("Menu Item Click", params);

        MenuItemFragment.getInstance(model).show(getFragmentManager(), "fragment.menu.item");
    }

    /**
     * The button that triggers this is hidden by bindRestaurant when orderLink is empty.
     */
    @OnClick(R.id.restaurant_bottom_button_online)
    void onOnlineClick() {
        trackEvent("Click Menu Website");
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(restaurantModel.orderLink()));
        startActivity(intent);
    }

    /**
     * Retry repeats the same load, which shows the spinner again and hides the error view.
     */
    @OnClick(R.id.button_retry)
    void onRetryClick() {
        loadMenu(restaurantModel.id());
    }

    /**
     * Before showMenu runs there is no image loader, so early scroll events are ignored.
     */
    @Override public void scrollYChanged(int offset, int yDiff) {
        if (visibleImageLoader != null) updateVisibleImages();
    }

    /**
     * The tabs are hidden as well, because they only make sense next to a loaded menu.
     */
    public void showError() {
        ButterKnife.apply(views, hideView);
        errorView.setVisibility(View.VISIBLE);
        tabs.setVisibility(View.GONE);
    }

    /**
     * Sizes the spacer so the empty message fills the screen from the divider down. The height is
     * screen height minus the divider's Y, one toolbar height and the status bar. For example,
     * 1920 - 900 - 168 - 72 = 780.
     */
    public void showNoMenus() {
        ButterKnife.apply(views, hideView);
        tabs.setVisibility(View.GONE);
        noMenusView.setVisibility(View.VISIBLE);

        int[] dividerLocation = new int[2];
        divider.getLocationOnScreen(dividerLocation);
        ViewGroup.LayoutParams layoutParams = noMenusSpacer.getLayoutParams();
        layoutParams.height = (int) (Device.getScreenHeight(getContext())
                - dividerLocation[1]
                - getResources().getDimension(R.dimen.toolbar_height))
                - Device.getStatusBarHeight(getContext());
        noMenusSpacer.setLayoutParams(layoutParams);
    }

    /**
     * The null check covers calls that arrive after unbind. Hiding the spinner shows the list, and
     * callers that need another state hide it again afterwards. The rotation is reset to 0 so the
     * next start begins upright.
     */
    public void showProgress(boolean visible) {
        if (list == null) return;
        ButterKnife.apply(views, hideView);
        if (visible) {
            progress.setVisibility(View.VISIBLE);
            progressAnimator.start();
        } else {
            list.setVisibility(View.VISIBLE);
            progressAnimator.cancel();
            progress.setRotation(0);
        }
    }
}
