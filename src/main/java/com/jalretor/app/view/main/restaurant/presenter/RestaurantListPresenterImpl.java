/*
 * Drives the restaurant list screen by turning a stored or freshly resolved location into a
 * restaurant load and handing the result to the view. The view gets either the list filtered by a
 * picked cuisine with sorting tabs, or the full list with cuisine tabs ranked by how many
 * restaurants list each cuisine. Resolving a location saves the territory, coordinates and place
 * name to the location cache before reloading, and each load reads its location back from that
 * cache. Event-bus subscription runs from onViewCreated to onDestroyView, where the view is also
 * cleared, and the asynchronous callbacks check for a null view so that results arriving later are
 * dropped. The waitingForLocation flag links restaurantsFromLocationRequested to the next
 * user-initiated location update.
 */
package com.jalretor.app.view.main.restaurant.presenter;

import de.greenrobot.event.EventBus;

import com.google.common.collect.Multiset;
import com.google.common.collect.HashMultiset;
import com.path.android.jobqueue.JobManager;
import com.jalretor.app.bus.ConnectivityEvent;
import com.jalretor.app.tracker.MenuEventNames;
import com.jalretor.app.tracker.Tracker;
import com.jalretor.app.tracker.TrackerDecorator;
import com.jalretor.app.tracker.TrackerUtils;
import com.jalretor.app.view.main.restaurant.RestaurantListView;
import com.jalretor.data.api.ApiException;
import com.jalretor.domain.event.LocationUpdateEvent;
import com.jalretor.domain.auth.LocationService;
import com.jalretor.domain.job.PotentialJob;
import com.jalretor.domain.callback.Callback2;
import com.jalretor.domain.callback.DomainException;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.model.territory.TerritoryModel;
import com.jalretor.domain.session.LocationCache;

import timber.log.Timber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

public class RestaurantListPresenterImpl implements RestaurantListPresenter{
	private final MenuLoader restaurantsInteractor;
	private final LocationService locationInteractor;
	private final EventBus eventBus;
	private final Tracker tracker;
	private final LocationCache locationManager;
	private final JobManager jobManager;
	/**
	 * When non-null, loaded lists are filtered to this cuisine and sorting tabs replace cuisine
	 * tabs; it is set only through setCuisine.
	 */
	private CuisineModel selectedCuisine;
	private RestaurantListView view;
	/**
	 * Set by restaurantsFromLocationRequested and cleared when a location resolution succeeds or
	 * fails; while it is set, user-initiated LocationUpdateEvents are fed to consumeLocation.
	 */
	private boolean waitingForLocation;

	public RestaurantListPresenterImpl(MenuLoader restaurantsInteractor, LocationService locationInteractor, EventBus eventBus, Tracker tracker, LocationCache locationManager, JobManager jobManager) {
		this.restaurantsInteractor = restaurantsInteractor;
		this.locationInteractor = locationInteractor;
		this.eventBus = eventBus;
		this.tracker = tracker;
		this.locationManager = locationManager;
		this.jobManager = jobManager;
	}

	/**
	 * Keeps, in their original order, the restaurants that list a cuisine with the same id as the
	 * given one, and returns the list model holding only those restaurants.
	 */
	private MenuRestaurantListModel filterByCuisine(MenuRestaurantListModel restaurantList, CuisineModel cuisine) {
		List<MenuRestaurantModel> filtered = new ArrayList<>();
		for (MenuRestaurantModel restaurant : restaurantList.restaurants()) {
			for (CuisineModel candidate : restaurant.cuisines()) {
				if (candidate.id() == cuisine.id()) {
					filtered.add(restaurant);
				}
			}
		}
		return restaurantList.withRestaurants(filtered);
	}

	private List<CuisineModel> collectCuisines(List<MenuRestaurantModel> restaurants) {
		// Counts how many times each cuisine appears across all restaurants, with equality decided
		// by CuisineModel's own equals and hashCode.
		Multiset<CuisineModel> cuisineMap = HashMultiset.create();
		for (MenuRestaurantModel restaurant : restaurants) {
			for (CuisineModel cuisine : restaurant.cuisines()) {
				cuisineMap.add(cuisine);
			}
		}

		// counts in descending order, cuisines with the same count sorted by name
		Map<Integer, Set<CuisineModel>> cuisineHowManySorted = new TreeMap<>(Collections.reverseOrder());

		// A reverse-ordered TreeMap keyed by item.getCount() yields higher keys first, so items with keys
		// 5, 2, 5 give the group for 5 before the group for 2. Within a group the TreeSet orders
		// by name and treats two cuisines with equal names as one, keeping the first.
		for (Multiset.Entry<CuisineModel> item : cuisineMap.entrySet()) {
			// Groups are created lazily, one TreeSet per distinct count.
			if (cuisineHowManySorted.get(item.getCount()) == null) {
				cuisineHowManySorted.put(item.getCount(), new TreeSet<>((lhs, rhs) ->
						lhs.name().compareTo(rhs.name())
				));
			}
			Set<CuisineModel> sameCountCuisines = cuisineHowManySorted.get(item.getCount());
			sameCountCuisines.add(item.getElement());
		}

		// Flattening the map yields the most common cuisines first; for example, Pizza in 3
		// restaurants and Burgers and Sushi in 1 each give Pizza(3), Burgers(1), Sushi(1), with
		// each copy carrying its count through withHowMany.
		List<CuisineModel> result = new ArrayList<>();
		for (Map.Entry<Integer, Set<CuisineModel>> entry : cuisineHowManySorted.entrySet()) {
			for (CuisineModel model : entry.getValue()) {
				result.add(model.withHowMany(entry.getKey()));
			}
		}

		return result;
	}

	/**
	 * Builds list-wide tracking parameters (the menus flag, the district id, and the territory id
	 * only when the cached territory is supported) and registers them with the tracker under a
	 * fixed decorator key.
	 */
	private void addTrackingDecorator(MenuRestaurantListModel restaurantListModel) {
		Map<String, String> params = TrackerUtils.wrapParam("menusEnabled", String.valueOf(restaurantListModel.menusEnabled()));
		params.put("menuDistrictId", String.valueOf(restaurantListModel.districtId()));
		if (locationManager.getTerritory().isSupported()) {
			params.put("menuTerritoryId", String.valueOf(locationManager.getTerritory().id()));
		}
		TrackerDecorator decorator = new TrackerDecorator(MenuEventNames.names, params, false);
		tracker.addDecorator("tracker.decorator.restaurant.list", decorator);
	}

	private boolean hasCuisine() {
		return selectedCuisine != null;
	}

	/**
	 * Resolves coordinates into a territory and city name, caches them and reloads. For a
	 * user-initiated request the name from the lookup is kept; otherwise the caller's locationName
	 * is stored instead. Either outcome clears waitingForLocation.
	 */
	@Override public void consumeLocation(final LatLngModel location, final String locationName, final boolean userInitiated) {
		view.showProgress(true);
		view.clearTabs();
		locationInteractor.resolveLocation(location, userInitiated, new LocationService.LocationCallback() {
			@Override public void locationInfo(TerritoryModel territory, String cityName) {
				cityName = userInitiated ? cityName : locationName;
				locationManager.saveLocation(territory, location, cityName);
				waitingForLocation = false;
				if (view != null) {
					view.setCurrentTerritoryText(cityName);
				}
				// The refresh is forced because the cached location has just changed.
				showRestaurants(true);
			}
			@Override public void error(ApiException e) {
				if (view != null) {
					view.showProgress(false);
					view.showError();
				}
				waitingForLocation = false;
			}
		});
	}

	@Override public void init(RestaurantListView view) {
		this.view = view;
	}

	@Override
	public void keepMePostedClick(String phone, LatLngModel location) {
		// The job is queued in the background with the phone number and coordinates, and nothing
		// here waits for it to finish.
		PotentialJob job = new PotentialJob(phone, location.lat(), location.lng());
		jobManager.addJobInBackground(job);
	}

	@Override public void onCreate() {

	}

	/**
	 * Shows the cached place name as soon as the view exists, before any load finishes.
	 */
	@Override public void onCreateView() {
		if (view != null) {
			view.setCurrentTerritoryText(locationManager.getLocationName());
		}
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void onDestroyView() {
		// Pairs with the registration in onViewCreated; nulling the view makes pending callbacks
		// skip their UI work.
		eventBus.unregister(this);
		this.view = null;
	}

	@SuppressWarnings("unused") public void onEventMainThread(ConnectivityEvent event) {
		// Regaining connectivity triggers a forced reload, while losing it is ignored.
		if (event.connected) {
			showRestaurants(true);
		}
	}

	@SuppressWarnings("unused") public void onEventMainThread(LocationUpdateEvent event) {
		// ignore if not waiting for initiated update
		if (waitingForLocation && event.userInitiated) {
			// An empty place name is passed, which consumeLocation does not use for user-initiated
			// updates.
			consumeLocation(event.location, "", true);
		}
	}

	@Override
	public void onPause() {

	}

	@Override public void onRestaurantOptionsClick(MenuRestaurantModel restaurant) {
		view.showRestaurantOptions(restaurant);
	}

	@Override
	public void onResume() {

	}

	@Override
	public void onViewCreated() {
		// The guard keeps a repeated onViewCreated without an onDestroyView in between from
		// registering the same subscriber twice.
		if (!eventBus.isRegistered(this)) {
			eventBus.register(this);
		}

		// With a cached location the list loads without forcing a refresh; without one, the view
		// shows the no-location state and asks for GPS.
		if (locationManager.getLocation().isPresent()) {
			showRestaurants(false);
		} else {
			if (view != null) {
				view.showNoLocation();
				view.tryPokingGps(true);
			}
		}
	}

	@Override
	public void restaurantSortingSelected(MenuLoader.SortOrder sortOrder) {
		Map<String, String> sortingparams = TrackerUtils.wrapParam("sorting", sortOrder.key);
		// Reads the selected cuisine's id, so this expects setCuisine to have been called with a
		// cuisine first.
		sortingparams.put("cuisineId", String.valueOf(selectedCuisine.id()));
		tracker.sendEvent("Sorting Selected", sortingparams);
		showRestaurants(false, sortOrder);
	}

	@Override public void restaurantsFromLocationRequested() {
		waitingForLocation = true;
	}

	@Override public void setCuisine(CuisineModel pickedCuisine) {
		this.selectedCuisine = pickedCuisine;
	}

	@Override
	public void showRestaurants(boolean forceRefresh) {
		// SPEED is the order used by every load that names none, including the reloads after
		// location changes and reconnects.
		showRestaurants(forceRefresh, MenuLoader.SortOrder.SPEED);
	}

	@Override
	public void showRestaurants(boolean forceRefresh, MenuLoader.SortOrder sortOrder) {
		Timber.d("view is %s", view == null ? "null" : "not null");
		// Without an attached view nothing is requested at all.
		if (view != null) {
			view.showProgress(true);
			Callback2<MenuRestaurantListModel> interactorCallback = new Callback2<MenuRestaurantListModel>() {
				@Override
				public void onError(DomainException e) {
					if (view != null) {
						view.showProgress(false);
						view.showError();
					}
				}

				@Override
				public void onSuccess(MenuRestaurantListModel restaurantListModel) {
					if (view != null) {
						view.showProgress(false);
						addTrackingDecorator(restaurantListModel);
						view.setMenusEnabled(restaurantListModel.menusEnabled());
						// The cuisine filter is applied to the loaded result here rather than
						// passed to the loader, so the same load serves both modes.
						if (hasCuisine()) {
							view.showSortingTabs();
							view.showRestaurants(filterByCuisine(restaurantListModel, selectedCuisine));
						} else {
							view.showCuisineTabs(collectCuisines(restaurantListModel.restaurants()));
							view.showRestaurants(restaurantListModel);
						}
					}
				}
			};
			// There are three outcomes: a cached location in a supported territory loads
			// restaurants; one in an unsupported territory shows that state along with whether
			// this point is already registered as a potential diner; and no cached location shows
			// the no-location state. Only the first path reaches the callback, so the other two
			// clear the progress indicator themselves.
			if (locationManager.getLocation().isPresent()) {
				LatLngModel latLng = locationManager.getLocation().get();
				if (locationManager.getTerritory().isSupported()) {
					restaurantsInteractor.load(forceRefresh, latLng, sortOrder, interactorCallback);
				} else {
					view.showProgress(false);
					boolean alreadyPosted = locationInteractor.isPotentialDiner(latLng.lat(), latLng.lng());
					view.showTerritoryNotSupported(latLng, alreadyPosted);
				}
			} else {
				view.showProgress(false);
				view.showNoLocation();
			}
		}
	}
}
