/*
 * Shows a restaurant list screen. Its central area switches among a spinner, the list, and several
 * empty or error panels, driven by a RestaurantListPresenter that calls back through the
 * RestaurantListView methods. onCreate injects dependencies and starts the presenter, onCreateView
 * binds and configures the views before notifying the presenter, and onDestroyView unbinds them,
 * after which the list-null guards make late callbacks return early. Location comes either from
 * GPS through tryPokingGps, which may first ask for permission, or from LocationSearchActivity
 * through onActivityResult. The shared tab strip can hold cuisine tabs that open a cuisine screen,
 * sorting tabs that re-sort through the presenter, or both, and user actions are reported to the
 * Tracker.
 */
package com.jalretor.app.view.main.restaurant;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputType;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import de.greenrobot.event.EventBus;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.jalretor.app.App;
import com.jalretor.app.R;
import com.jalretor.app.config.RemoteConfig;
import com.jalretor.app.feedback.Feedback;
import com.jalretor.app.prefs.BooleanPreference;
import com.jalretor.app.tracker.MenuEventNames;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerDecorator;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.utils.Device;
import com.jalretor.app.utils.GpsUtils;
import com.jalretor.app.utils.ImageLoader;
import com.jalretor.app.utils.SnackbarHelper;
import com.jalretor.app.utils.ViewUtils;
import com.jalretor.app.utils.ZoomerPhoneTextWatcher;
import com.jalretor.app.view.base.BlockingTouchFrameLayout;
import com.jalretor.app.view.base.ZoomerEditText;
import com.jalretor.app.view.main.restaurant.presenter.RestaurantListPresenter;
import com.jalretor.app.view.misc.SpacingItemDecoration;
import com.jalretor.app.view.signup.ActivityInteractor;
import com.jalretor.app.view.signup.LocationSearchActivity;
import com.jalretor.domain.session.LocationCache;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.location.LocationHelper;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.phone.PhoneNumberValidator;
import com.jalretor.domain.thread.MainThreadExecutor;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class RestaurantListFragment extends Fragment
        implements ZoomerEditText.ZoomerEditTextListener, RestaurantListView, RestaurantRecyclerAdapter.OnClickListener {

    @Inject LocationHelper locationProvider;
    @Inject RestaurantListPresenter presenter;
    @Inject EventBus eventBus;
    @Inject LocationCache locationCache;
    @Inject Feedback feedback;
    @Inject PhoneNumberValidator phoneValidator;
    @Inject MainThreadExecutor uiThread;
    @Inject ImageLoader imageLoader;
    @Inject RemoteConfig remoteConfig;
    @Inject Tracker tracker;
    /**
     * Read through shouldShowAllCuisines, where a true value or menusEnabled turns on cuisine tabs
     * and full restaurant rows.
     */
    @Inject BooleanPreference showAllCuisinesPref;

    /**
     * Every show* state method first applies this to all seven centralViews, then makes visible
     * only the view it needs, so panels from an earlier state never stay on screen.
     */
    static final ButterKnife.Action<View> goneAction = (v, index) -> v.setVisibility(View.GONE);
    @Bind({ R.id.noterritory_container, R.id.list, R.id.norestaurants_container, R.id.error_container,
            R.id.nogps_container, R.id.restaurantlist_progress, R.id.nolocation_container }) List<View> centralViews;

    @Bind(R.id.norestaurants_container) View listEmptyView;
    @Bind(R.id.error_container) View errorView;
    @Bind(R.id.locationbar) View locationBar;
    @Bind(R.id.locationbar_current_location) TextView restaurantListCurrentLocation;
    @Bind(R.id.locationbar_container) View locationContainer;
    @Bind(R.id.restaurantlist_arrow_back) View arrowBack;
    @Bind(R.id.list) RecyclerView list;
    @Bind(R.id.listContainer) View listContainer;
    @Bind(R.id.noterritory_container) View noTerritoryView;
    @Bind(R.id.nogps_container) View noGpsView;
    @Bind(R.id.nolocation_container) View noLocationView;
    @Bind(R.id.noterritory_phone) ZoomerEditText noTerritoryEditText;
    @Bind(R.id.noterritory_button) View noTerritoryButton;
    @Bind(R.id.restaurantlist_progress) View progress;
    @Bind(R.id.tabs) TabLayout tabs;
    @Bind(R.id.tabs_wrapper) BlockingTouchFrameLayout tabsWrapper;

    /**
     * Set from the fragment arguments in applyArguments, which runs only once the view is about to
     * draw.
     */
    private boolean showLocationBar;
    private boolean showBackButton;
    /**
     * Guards showSortingTabs against adding the three sorting tabs twice; clearTabs resets it.
     */
    private boolean sortingTabsAdded;
    /**
     * Pushed in by the presenter via setMenusEnabled, so it must be set before showCuisineTabs or
     * showRestaurants for those calls to use it.
     */
    private boolean menusEnabled;
    /**
     * Stored by showTerritoryNotSupported and handed to the presenter by onKeepMePostedClick; it
     * stays null if the no-territory panel was never shown.
     */
    private LatLngModel unsupportedLocation;
    /**
     * Created in onCreateView; showProgress starts it and cancels it.
     */
    private ObjectAnimator progressAnimator;
    private CuisineModel cuisine;

    /**
     * Each cuisine tab's tag must be a CuisineModel, set in showCuisineTabs, because both
     * callbacks cast the tag to that type.
     */
    private TabLayout.OnTabSelectedListener cuisineTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            CuisineModel cuisine = (CuisineModel) tab.getTag();
            // Example: a cuisine with id 7, name "Thai" and howMany 12, with menus off, sends the
            // parameters id "7", name "Thai", howMany "12" and menusEnabled "false".
            Map<String, String> params = TrackerUtils.wrapParam("id", String.valueOf(cuisine.id()));
            params.put("name", cuisine.name());
            params.put("howMany", String.valueOf(cuisine.howMany()));
            params.put("menusEnabled", String.valueOf(menusEnabled));
            tracker.sendEvent("Cuisine Selected", params);
            openCuisineRestaurants(cuisine);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            // TabLayout reports a tap on the already-selected tab here rather than in
            // onTabSelected, so tapping it opens the cuisine again without sending the tracking
            // event.
            openCuisineRestaurants((CuisineModel) tab.getTag());
        }
    };

    private TabLayout.OnTabSelectedListener sortingTabListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            MenuLoader.SortOrder order = (MenuLoader.SortOrder) tab.getTag();
            // The tag was set to the SortOrder by createSortingTab, and the presenter does the
            // re-sorting.
            presenter.restaurantSortingSelected(order);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    private TabLayout.Tab createSortingTab(MenuLoader.SortOrder order) {
        // The SortOrder is both the tab's label source and its tag, so sortingTabListener gets the
        // order back from the tapped tab.
        return tabs.newTab()
                .setCustomView(R.layout.layout_tab_order)
                .setText(order.label)
                .setTag(order);
    }

    private void openCuisineRestaurants(CuisineModel cuisine) {
        Intent intent = new Intent(getActivity(), CuisineRestaurantListActivity.class);
        intent.putExtra("extra.cuisine", cuisine);
        startActivity(intent);
        // The slide animation replaces the default transition; overridePendingTransition has to be
        // called right after startActivity.
        getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
    }

    private void addRestaurantDecorator(MenuRestaurantModel model) {
        Map<String, String> pars = TrackerUtils.wrapParam("eta", String.valueOf(model.etaInMinutes()));
        pars.put("fee", String.valueOf(model.deliveryFee()));
        pars.put("minimum", String.valueOf(model.minimumOrderValue()));
        pars.put("menuId", String.valueOf(model.id()));
        // hasPhoto is "true" when the photo string is non-empty, so an empty string counts as no
        // photo.
        pars.put("hasPhoto", String.valueOf(!model.photo().isEmpty()));
        pars.put("platformRestaurantId", String.valueOf(model.platformRestaurantId()));

        // Registered under a fixed key, so the restaurant's parameters go with later tracker
        // events.
        TrackerDecorator decorator = new TrackerDecorator(MenuEventNames.names, pars, false);
        tracker.addDecorator("tracker.decorator.restaurant.detail", decorator);
    }

    private void setTabsBlocking(boolean block) {
        tabsWrapper.setBlocking(block);
    }

    private boolean isValidUsPhone(String phone) {
        // A number passes only if the validator accepts it and also classifies it as
        // PhoneNumberType.OTHER.
        return phoneValidator.isValid(phone) && phoneValidator.getNumberType(phone) == PhoneNumberValidator.PhoneNumberType.OTHER;
    }

    /**
     * The argument keys written here are read back by onCreateView for the cuisine and by
     * applyArguments for the two flags; a null cuisine leaves its key absent.
     */
    public static RestaurantListFragment getInstance(CuisineModel cuisine, boolean showLocationBar, boolean showBackButton) {
        RestaurantListFragment fragment = new RestaurantListFragment();
        Bundle args = new Bundle();
        if (cuisine != null) {
            args.putParcelable("ARG_CUISINE", cuisine);
        }
        args.putBoolean("ARG_LOCATION_BAR", showLocationBar);
        args.putBoolean("ARG_BACK_BUTTON", showBackButton);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Run from onPreDrawSetup rather than onCreateView because arrowBack.getWidth() is 0 until
     * layout has happened.
     */
    private void applyArguments() {
        showLocationBar = getArguments().getBoolean("ARG_LOCATION_BAR");
        showBackButton = getArguments().getBoolean("ARG_BACK_BUTTON");

        if (!showLocationBar) {
            locationContainer.setVisibility(View.GONE);
        }

        if (showBackButton) {
            // Right padding equal to the arrow's width keeps the location bar content clear of the
            // back button.
            locationBar.setPadding(0, 0, arrowBack.getWidth(), 0);
        } else {
            arrowBack.setVisibility(View.GONE);
        }
    }

    private void showErrorSnackbar(String message) {
        SnackbarHelper.error(getView(), message);
    }

    private void injectDependencies() {
        App.get().componentApp().inject(this);
    }

    private void dismissKeyboard() {
        noTerritoryEditText.getEditText().clearFocus();
        Device.hideKeyboard(noTerritoryEditText.getEditText());
    }

    private boolean shouldShowAllCuisines() {
        return showAllCuisinesPref.get() || menusEnabled;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection has to come first, since presenter and every other @Inject field are null
        // until it runs.
        injectDependencies();
        presenter.init(this);
        presenter.onCreate();
    }

    void onPreDrawSetup() {
        applyArguments();
    }

    void onTerritoryViewClick(View view) {
        dismissKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent; the fragment framework attaches the returned view to the
        // container.
        View view = inflater.inflate(R.layout.fragment_restaurantlist, null);
        // Binding must come before any use of the @Bind fields below.
        ButterKnife.bind(this, view);

        // Null when getInstance was given no cuisine, in which case the presenter is not given
        // one.
        cuisine = getArguments().getParcelable("ARG_CUISINE");
        if (cuisine != null) {
            presenter.setCuisine(cuisine);
        }

        ViewUtils.runOnPreDraw(view, this::onPreDrawSetup);

        noTerritoryEditText.getEditText().setHint(getResources().getString(R.string.location_result_edittext_hint_b));
        noTerritoryEditText.setShowPrefix(true);
        // The OR of TYPE_CLASS_PHONE (3) and TYPE_CLASS_NUMBER (2) is 3, the same value as
        // TYPE_CLASS_PHONE alone.
        noTerritoryEditText.setInputType(InputType.TYPE_CLASS_PHONE | InputType.TYPE_CLASS_NUMBER);
        // 14 characters is exactly the length of a ten-digit number formatted as (415) 555-0100.
        noTerritoryEditText.setMaxLength(14);
        noTerritoryEditText.setEditTextWatcher(new ZoomerPhoneTextWatcher(PhoneNumberUtil.getInstance().getAsYouTypeFormatter("US")));
        noTerritoryEditText.setFocusListener(this);

        noTerritoryView.setOnClickListener(this::onTerritoryViewClick);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        list.setLayoutManager(manager);
        // Two spacing decorations of 8 dp each are stacked, one built with the flag true and one
        // with false.
        list.addItemDecoration(new SpacingItemDecoration(getActivity(), Device.dpToPx(getActivity(), 8), true));
        list.addItemDecoration(new SpacingItemDecoration(getActivity(), Device.dpToPx(getActivity(), 8), false));

        // One full turn every 700 ms at constant speed, repeated without end until showProgress
        // cancels it.
        progressAnimator = ObjectAnimator.ofFloat(progress, "rotation", 0f, 360f);
        progressAnimator.setDuration(700);
        progressAnimator.setRepeatMode(ValueAnimator.RESTART);
        progressAnimator.setRepeatCount(ValueAnimator.INFINITE);
        progressAnimator.setInterpolator(new LinearInterpolator());

        // Called last so the presenter sees fully configured views.
        presenter.onCreateView();

        return view;
    }

    /**
     * Hides the tab strip. sortingTabsAdded is reset so sorting tabs can be added again.
     */
    @Override
    public void clearTabs() {
        // Removing both listeners here matters because showCuisineTabs and setupSortingTabs each
        // add theirs again, and a listener left attached would fire twice per tap.
        tabs.removeAllTabs();
        sortingTabsAdded = false;
        tabs.removeOnTabSelectedListener(cuisineTabListener);
        tabs.removeOnTabSelectedListener(sortingTabListener);
        tabsWrapper.setVisibility(View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        presenter.onViewCreated();
    }

    @OnClick(R.id.locationbar_current_location) void onCurrentLocationClick() {
        Device.hideKeyboard(noTerritoryEditText.getEditText());
        tracker.sendEvent("Restaurant List Location Search Click");
        // Request code 1 is the one onActivityResult checks to read the chosen location.
        startActivityForResult(new Intent(getContext(), LocationSearchActivity.class), 1);

        getActivity().overridePendingTransition(R.anim.slide_down_from_top, R.anim.nada_short);
    }

    @Override
    public void onDestroy() {
        presenter.onDestroy();
        // Stops any pending one-shot location request started by tryPokingGps.
        locationProvider.cancel();
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.onDestroyView();
        // cancelAll runs before unbinding, so queued main-thread work is cancelled while the views
        // are still bound.
        uiThread.cancelAll();
        // After this every @Bind field is null, which the list == null checks in showProgress and
        // showRestaurants depend on.
        ButterKnife.unbind(this);
    }

    @Override
    public void showProgress(boolean show) {
        // A null list means the views are unbound (before onCreateView or after onDestroyView), so
        // the call does nothing.
        if (list == null) {
            return;
        }
        ButterKnife.apply(centralViews, goneAction);
        if (show) {
            progress.setVisibility(View.VISIBLE);
            progressAnimator.start();
            setTabsBlocking(true);
        } else {
            // Hiding progress shows listContainer, which is outside centralViews, so every central
            // panel stays hidden until another show* call picks one.
            listContainer.setVisibility(View.VISIBLE);
            progressAnimator.cancel();
            // Cancelling leaves the spinner at whatever angle it had reached, so the rotation is
            // reset to 0 for the next start.
            progress.setRotation(0f);
            setTabsBlocking(false);
        }
    }

    @Override
    public void showError() {
        ButterKnife.apply(centralViews, goneAction);
        errorView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNoLocation() {
        tracker.sendEvent("Show Screen Restaurant List No Location");
        ButterKnife.apply(centralViews, goneAction);
        noLocationView.setVisibility(View.VISIBLE);
    }

    @Override
    public void setCurrentTerritoryText(String text) {
        // An empty territory name falls back to the "search for location" prompt text.
        if (text.isEmpty()) {
            restaurantListCurrentLocation.setText(getString(R.string.locationbar_search_for_location));
        } else {
            restaurantListCurrentLocation.setText(text);
        }
    }

    @Override
    public void setMenusEnabled(boolean enabled) {
        this.menusEnabled = enabled;
    }

    @Override
    public void showCuisineTabs(List<CuisineModel> cuisines) {
        // When this is false, no cuisine tabs are added, but tabs already present (such as sorting
        // tabs) still count below and keep the strip visible.
        if (shouldShowAllCuisines()) {
            for (CuisineModel cuisine : cuisines) {
                tabs.addTab(tabs.newTab().setCustomView(R.layout.layout_tab_order).setText(cuisine.name()).setTag(cuisine));
            }
        }

        if (tabs.getTabCount() > 0) {
            tabsWrapper.setVisibility(View.VISIBLE);
            tabs.addOnTabSelectedListener(cuisineTabListener);
        } else {
            tabsWrapper.setVisibility(View.GONE);
        }
    }

    @Override
    public void showSortingTabs() {
        // Once set, sortingTabsAdded is only reset by clearTabs, so sorting tabs are added at
        // most once until the tabs are cleared.
        if (sortingTabsAdded) {
            return;
        }

        // Set before setupSortingTabs runs, so even a failing setup is not repeated.
        sortingTabsAdded = true;
        setupSortingTabs();
    }

    private void setupSortingTabs() {
        tabsWrapper.setVisibility(View.VISIBLE);
        tabs.addTab(createSortingTab(MenuLoader.SortOrder.SPEED));
        tabs.addTab(createSortingTab(MenuLoader.SortOrder.DELIVERY_FEE));
        tabs.addTab(createSortingTab(MenuLoader.SortOrder.DELIVERY_MINIMUM));

        // Fixed mode gives the three sorting tabs equal widths across the strip; the indicator is
        // 4 dp tall.
        tabs.setTabMode(TabLayout.MODE_FIXED);
        tabs.setSelectedTabIndicatorHeight(Device.dpToPx(getContext(), 4));
        tabs.addOnTabSelectedListener(sortingTabListener);
    }

    @Override
    public void showRestaurants(MenuRestaurantListModel model) {
        if (list == null) {
            return;
        }
        ButterKnife.apply(centralViews, goneAction);

        // An empty result shows the no-restaurants panel and reports the cached territory's id
        // instead of building an adapter.
        if (model.restaurants().isEmpty()) {
            int id = locationCache.getTerritory().id();
            tracker.sendEvent("Show Screen Restaurant List Outisde Delivery Zone", TrackerUtils.wrapParam("id", String.valueOf(id)));
            listEmptyView.setVisibility(View.VISIBLE);
        } else {
            tracker.sendEvent("Restaurant List Loaded", TrackerUtils.wrapParam("howMany", String.valueOf(model.restaurants().size())));
            list.setVisibility(View.VISIBLE);

            boolean showNameOnly = !shouldShowAllCuisines();
            // A new adapter is built on every call; rows show the name only when all-cuisines mode
            // is off.
            RestaurantRecyclerAdapter adapter = new RestaurantRecyclerAdapter(getActivity(), model.restaurants(), this, showNameOnly, imageLoader);
            list.setAdapter(adapter);
        }
    }

    @Override
    public void showRestaurantOptions(MenuRestaurantModel model) {
        RestaurantListBottomSheetFragment bottomSheet = RestaurantListBottomSheetFragment.getInstance(model);
        bottomSheet.show(getActivity().getSupportFragmentManager(), bottomSheet.getTag());
    }

    /**
     * Returns true only when location permission is held and GPS is on; only then does it clear
     * tabs, show the spinner and request one location fix.
     */
    @Override
    public boolean tryPokingGps(boolean show) {
        boolean ready = false;
        if (locationProvider.hasLocationPermission(getActivity())) {
            if (GpsUtils.isGpsEnabled(getActivity())) {
                ready = true;
                clearTabs();
                showProgress(true);
                presenter.restaurantsFromLocationRequested();
                locationProvider.requestOneUpdate(getActivity(), new LocationHelper.LocationCallback() {
                    @Override
                    public void onLocationUpdate(Location location) {
                    }

                    @Override
                    public void onTimeout() {
                        // If no fix arrives in time, the screen switches to the no-GPS panel.
                        showNoGps();
                    }
                });
                SnackbarHelper.info(getView(), "Requesting your location");
            } else if (show) {
                showGpsDialog();
            }
        } else {
            // The answer arrives in onRequestPermissionsResult under request code 202, which
            // retries with show set to true.
            locationProvider.requestPermission(getActivity(), 202);
        }

        return ready;
    }

    @Override
    public void showTerritoryNotSupported(LatLngModel location, boolean alreadyPosted) {
        // Kept so onKeepMePostedClick can send the location the user asked about.
        unsupportedLocation = location;
        ButterKnife.apply(centralViews, goneAction);
        // When alreadyPosted is true, the phone field and its button are hidden, and only the
        // message remains.
        noTerritoryButton.setVisibility(alreadyPosted ? View.GONE : View.VISIBLE);
        noTerritoryEditText.setVisibility(alreadyPosted ? View.GONE : View.VISIBLE);
        boolean loggedIn = App.get().isLogged();
        noTerritoryView.setVisibility(View.VISIBLE);
        // For a logged-in user, the field is prefilled from the stored phone with its first
        // character dropped.
        if (loggedIn) {
            String formattedPhone = locationCache.getStoredPhone().get();
            noTerritoryEditText.getEditText().setText(formattedPhone.substring(1));
        }
        tracker.sendEvent("Territory Not Supported");
    }

    @Override
    public void showNoGps() {
        ButterKnife.apply(centralViews, goneAction);
        noGpsView.setVisibility(View.VISIBLE);
    }

    @Override
    public void showGpsDialog() {
        tracker.sendEvent("Show Location Dialog");
        GpsUtils.showEnableLocationDialog(getActivity());
    }

    @OnClick(R.id.norestaurants_button) void onContactUsClick() {
        // The territory id is attached to the feedback only for a supported territory.
        if (locationCache.getTerritory().isSupported()) {
            feedback.addProperty("Territory Id", String.valueOf(locationCache.getTerritory().id()));
        }
        // With no cached location, the location parameter is sent as an empty string.
        Map<String, String> parms = TrackerUtils.wrapParam("location", locationCache.getLocation().isPresent() ? locationCache.getLocation().get().toString() : "");
        parms.put("locationName", locationCache.getLocationName());
        tracker.sendEvent("Leave Feedback From Outside Delivery Zone", parms);
        feedback.startCustomerFeedback(getActivity());
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the first result is checked, and nothing happens on denial or when the result array
        // is empty, as when the request was interrupted.
        if (requestCode == 202 && grantResults.length > 0) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                tryPokingGps(true);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == 1) {
            if (resultCode == Activity.RESULT_OK) {
                // The search screen reports either that the user chose GPS or a manual location;
                // the GPS case tracks whether tryPokingGps actually started a request.
                boolean enablePoked = data.getBooleanExtra("data.loc.gps", false);
                if (enablePoked) {
                    boolean gpsSuccess = tryPokingGps(true);
                    tracker.sendEvent("Restaurant List Gps Button Click", TrackerUtils.wrapParam("enabled", String.valueOf(gpsSuccess)));
                } else {
                    LatLngModel selected = data.getParcelableExtra("data.loc");
                    String name = data.getStringExtra("data.loc.name");
                    // A manual pick reaches the presenter only when both the location and its name
                    // came back; the false argument is passed through unchanged.
                    if (selected != null && name != null) {
                        presenter.consumeLocation(selected, name, false);
                        tracker.sendEvent("Find Location Manual Result Selected", TrackerUtils.wrapParam("location", name));
                    }
                }
            }
        }
    }

    @Override
    public boolean imeBackPressed(KeyEvent event) {
        // Clears focus and hides the keyboard, then returns true to the ZoomerEditText that
        // reported the back key.
        dismissKeyboard();
        return true;
    }

    @Override
    public void focusChanged(boolean hasFocus) {
    }

    @Override
    public void onClick(RecyclerView.ViewHolder v, MenuRestaurantModel model, boolean compact) {
        // The restaurant's tracking decorator is registered before the click event is sent.
        addRestaurantDecorator(model);
        if (App.get().isLogged()) {
            // The session is included only for a logged-in user; otherwise null is passed in its
            // place.
            tracker.sendEvent("Click Restaurant Menu", TrackerUtils.getParamsMenuClick(App.get().getSession(), model));
        } else {
            tracker.sendEvent("Click Restaurant Menu", TrackerUtils.getParamsMenuClick(null, model));
        }

        // Compact rows open an options sheet instead of the detail screen.
        if (compact) {
            presenter.onRestaurantOptionsClick(model);
        } else {
            Intent intent = new Intent(getActivity(), RestaurantDetailActivity.class);
            intent.putExtra("arg,restaurant.model", model);
            startActivity(intent);
            // The custom slide transition is applied only on API 21 and above.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                getActivity().overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_left);
            }
        }
    }

    @Override
    public void onLongClick(RecyclerView.ViewHolder v, MenuRestaurantModel model, boolean compact) {

    }

    @OnClick(R.id.noterritory_button) public void onKeepMePostedClick() {
        // US country code followed by the digits the user typed
        String phone = "1" + noTerritoryEditText.getEditText().getText().toString().replaceAll("\\D+", "");
        if (isValidUsPhone(phone)) {
            dismissKeyboard();
            // On success the phone field and button are hidden, as they are for alreadyPosted in
            // showTerritoryNotSupported.
            presenter.keepMePostedClick(phone, unsupportedLocation);
            SnackbarHelper.info(getView(), "Done, Thanks!");
            noTerritoryButton.setVisibility(View.GONE);
            noTerritoryEditText.setVisibility(View.GONE);
            tracker.sendEvent("Restaurant List Potential Diner Added");
        } else {
            showErrorSnackbar("You need to provide a valid US phone number");
        }
    }

    @OnClick(R.id.button_retry) void onRetryClick() {
        tracker.sendEvent("Click Restaurant List Retry");
        // Asks the presenter to load the restaurants again; the true argument is passed through
        // unchanged.
        presenter.showRestaurants(true);
    }

    @OnClick(R.id.nolocation_button_retry) void onNoGpsRetryClick() {
        // Uses the same GPS path as the location search result, including the permission request
        // and the enable-GPS dialog.
        tryPokingGps(true);
    }

    @OnClick(R.id.restaurantlist_arrow_back) void onBackClick() {
        // The back arrow does nothing when the host activity is not an ActivityInteractor.
        if (getActivity() instanceof ActivityInteractor) {
            ((ActivityInteractor) getActivity()).finishInteraction(false);
        }
    }
}
