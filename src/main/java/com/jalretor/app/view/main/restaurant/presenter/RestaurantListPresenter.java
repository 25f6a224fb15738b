/*
 * Defines what the restaurant list screen's presenter must offer: attaching a view, loading
 * restaurants with an optional sort order, and reacting to sorting, location, cuisine, option and
 * phone-number requests from that view.
 */
package com.jalretor.app.view.main.restaurant.presenter;

import com.jalretor.app.view.base.FragmentPresenter;
import com.jalretor.app.view.main.restaurant.RestaurantListView;
import com.jalretor.domain.callback.menu.MenuLoader;
import com.jalretor.domain.model.map.LatLngModel;
import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;

public interface RestaurantListPresenter extends FragmentPresenter {
	void init(RestaurantListView view);
	void showRestaurants(boolean forceRefresh);
	void showRestaurants(boolean forceRefresh, MenuLoader.SortOrder sortOrder);
	void restaurantSortingSelected(MenuLoader.SortOrder sortOrder);
	void restaurantsFromLocationRequested();
	/**
	 * userText is the place name that the implementation stores only when userInitiated is false;
	 * otherwise it keeps the name returned by the location lookup.
	 */
	void consumeLocation(LatLngModel latLng, String userText, boolean userInitiated);
	void onRestaurantOptionsClick(MenuRestaurantModel restaurant);
	void setCuisine(CuisineModel pickedCuisine);
	void keepMePostedClick(String phone, LatLngModel latLng);
}
