/*
 * Turns API response objects into domain models, filling absent optional fields with defaults such
 * as empty strings, false, zero or -1. Profile and order responses are checked with
 * ModelValidator.passesPreconditions and rejected with MappingException. Nested entries such as
 * addresses, restaurants and cuisines are checked with verifyUsable and silently dropped when
 * unusable. Menu mapping nests: categories map their items, and each item maps its variants into
 * prices sorted by PriceComparator, plus its options. The only state is the PhotoUrlBuilder used
 * for driver photos.
 */
package com.jalretor.data.mapper;

import com.google.common.base.Optional;
import com.google.common.base.Preconditions;
import com.google.common.collect.ImmutableList;
import com.jalretor.data.api.model.ModelValidator;
import com.jalretor.data.api.address.AddressResponse;
import com.jalretor.data.api.auth.AuthenticateCodeResponse;
import com.jalretor.data.api.auth.ResponseModel;
import com.jalretor.data.api.driver.DriverResponse;
import com.jalretor.data.api.me.MeResponse;
import com.jalretor.data.api.menu.DistrictRestaurants;
import com.jalretor.data.api.menu.IdNameEntry;
import com.jalretor.data.api.menu.MenuItem;
import com.jalretor.data.api.menu.MenuItemsResponse;
import com.jalretor.data.api.menu.MenuOptionItem;
import com.jalretor.data.api.menu.MenuVariant;
import com.jalretor.data.api.menu.Restaurant;
import com.jalretor.data.api.menu.RestaurantDetails;
import com.jalretor.data.api.order.OrderModel2;
import com.jalretor.data.api.territory.TerritoryResponse;
import com.jalretor.data.support.PhotoUrlBuilder;
import com.jalretor.domain.model.SuccessResult;
import com.jalretor.domain.model.driver.DriverModel;
import com.jalretor.domain.model.orders.OrderModel;
import com.jalretor.domain.model.profile.Address;
import com.jalretor.domain.model.profile.Me;
import com.jalretor.domain.model.restaurant.CuisineModel;
import com.jalretor.domain.model.restaurant.MenuCategoryModel;
import com.jalretor.domain.model.restaurant.MenuItemModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantListModel;
import com.jalretor.domain.model.restaurant.MenuRestaurantModel;
import com.jalretor.domain.model.restaurant.OptionModel;
import com.jalretor.domain.model.restaurant.PriceModel;
import com.jalretor.domain.model.territory.TerritoryModel;
import com.jalretor.domain.model.token.TokenResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ModelMapper {
  private final PhotoUrlBuilder photoUrlBuilder;

  public ModelMapper(PhotoUrlBuilder photoUrlBuilder) {
    this.photoUrlBuilder = photoUrlBuilder;
  }

  public Me toMeModel(MeResponse response) throws MappingException {
    // Rejects the whole profile; the exception message is the response's toString.
    if (!ModelValidator.passesPreconditions(response)) {
      throw new MappingException(response.toString());
    }

    final List<Address> addresses = new ArrayList<>();
    // A null address list yields an empty list, and unusable addresses are skipped rather than
    // failing the profile.
    if (response.addresses() != null) {
      for (final AddressResponse address : response.addresses()) {
        if (ModelValidator.verifyUsable(address)) {
          addresses.add(toAddressModel(address));
        }
      }
    }

    // A null admin flag counts as false.
    return Me.create(response.id(), response.territoryId(),
        Optional.fromNullable(response.admin()).or(false), addresses);
  }

  public SuccessResult toResultModel(ResponseModel response) {
    return SuccessResult.create(response.success(), response.message());
  }

  public TerritoryModel toTerritoryModel(TerritoryResponse territory) {
    // Null input throws NullPointerException with this message, not a MappingException.
    Preconditions.checkNotNull(territory, "territory cannot be null");
    return TerritoryModel.create(territory.id(), territory.name(), territory.state(),
        territory.latitude(), territory.longitude(), territory.menusEnabled());
  }

  public DriverModel toDriverModel(DriverResponse driver) {
    // An order with no driver maps to a null driver, which toOrderModel passes on.
    if (driver == null) {
      return null;
    }

    // The photo URL is built from the driver id and the fixed string "android".
    return DriverModel.create(driver.id(), driver.firstName(), driver.lastName(),
        photoUrlBuilder.buildPhotoUrl(driver.id(), "android"));
  }

  public OrderModel toOrderModel(OrderModel2 order) throws MappingException {
    // Must pass before the mapping below, which reads restaurant() and address() without null
    // tests.
    if (!ModelValidator.passesPreconditions(order)) {
      throw new MappingException(order.toString());
    }

    // A missing eta, first address line or territory name becomes an empty string.
    return OrderModel.create(order.status(), order.id(), order.createdAt(),
        Optional.fromNullable(order.eta()).or(""),
        order.restaurant().id(), order.restaurant().name(), order.restaurant().phoneNumber(),
        Optional.fromNullable(order.address().address1()).or(""), order.address().latitude(),
        order.address().longitude(), order.address().territoryId(),
        Optional.fromNullable(order.address().territoryName()).or(""), order.restaurant().latitude(),
        order.restaurant().longitude(), toDriverModel(order.driver()));
  }

  public TokenResult toAuthModel(AuthenticateCodeResponse response) {
    return TokenResult.create(response.token(), response.territory_id(), response.user_id());
  }

  public MenuRestaurantListModel toRestaurantListModel(DistrictRestaurants districtRestaurants) {
    final List<MenuRestaurantModel> models = new ArrayList<>();
    // A null restaurant list yields an empty model list, but the district fields are still mapped.
    if (districtRestaurants.restaurants() != null) {
      for (final RestaurantDetails r : districtRestaurants.restaurants()) {
        if (ModelValidator.verifyUsable(r)) {
          // Published only with a non-null id and a true menuPublished flag; a null flag counts as
          // false.
          final boolean menuPublished = r.id() != null && Optional.fromNullable(r.menuPublished()).or(false);
          final String photoUrl = r.photos() != null && !r.photos().isEmpty() ?
              r.photos().get(0) : "";

          // A missing id becomes -1 and a missing territory 0. The eta arrives in seconds and is
          // truncated to whole minutes, e.g. 1799 s gives 29, while a missing eta gives -1. A
          // missing minimum order or delivery fee also becomes -1.
          models.add(MenuRestaurantModel.create(Optional.fromNullable(r.id()).or(-1L), r.platformRestaurantId(),
              Optional.fromNullable(r.phoneNumber()).or(""), r.name(), r.address1(),
              Optional.fromNullable(r.address2()).or(""), Optional.fromNullable(r.city()).or(""),
              Optional.fromNullable(r.state()).or(""),
              Optional.fromNullable(r.zip()).or(""),
              r.latitude(), r.longitude(), Optional.fromNullable(r.territoryId()).or(0L), menuPublished,
              toCuisineModels(r.cuisines()),
              r.eta() != null ? (int) TimeUnit.SECONDS.toMinutes(r.eta()) : -1,
              photoUrl, Optional.fromNullable(r.minimumOrderValue()).or(-1D),
              Optional.fromNullable(r.deliveryFee()).or(-1D),
              Optional.fromNullable(r.orderUrl()).or("")
          ));
        }
      }
    }

    // A missing district id becomes 0 and a missing menusEnabled flag false.
    return MenuRestaurantListModel.create(Optional.fromNullable(districtRestaurants.districtId()).or(0L),
        Optional.fromNullable(districtRestaurants.menusEnabled()).or(false), models);
  }

  /**
   * Returns the first photo, or an empty string for a null or empty list.
   */
  private String firstPhoto(List<String> photos) {
    return photos == null || photos.isEmpty() ? "" : photos.get(0);
  }

  public List<MenuCategoryModel> toMenuCategoryModels(MenuItemsResponse response) {
    final List<MenuCategoryModel> categories = new ArrayList<>();
    if (response.menu() != null) {
      // Each Restaurant entry of the menu becomes one category holding its mapped items, with no
      // usability check.
      for (final Restaurant restaurant : response.menu()) {
        final String photo = firstPhoto(restaurant.photos());
        categories.add(MenuCategoryModel.create(restaurant.id(),
            Optional.fromNullable(restaurant.name()).or(""),
            Optional.fromNullable(restaurant.description()).or(""),
            photo, toMenuItemModels(restaurant.items())));
      }
    }

    // Returned as an immutable copy, so callers cannot change it.
    return ImmutableList.copyOf(categories);
  }

  public MenuItemModel toMenuItemModel(MenuItem item) {
    final List<PriceModel> prices = new ArrayList<>();
    if (item.variants() != null) {
      for (final MenuVariant variant : item.variants()) {
        prices.add(PriceModel.create(variant.name(), variant.price()));
      }
    }
    // Sorted by PriceComparator: ascending, with negative prices moved after the rest.
    Collections.sort(prices, PriceComparator.getInstance());

    final List<OptionModel> options = new ArrayList<>();
    String optionsName = "";
    if (item.options() != null) {
      // Options are read only when both the group and its items exist; otherwise optionsName stays
      // empty even if the group has a name.
      if (item.options().items() != null) {
        for (final MenuOptionItem option : item.options().items()) {
          // A missing option name becomes empty and a missing option price 0.
          options.add(OptionModel.create(Optional.fromNullable(option.name()).or(""),
              Optional.fromNullable(option.price()).or(0D)));
        }

        optionsName = Optional.fromNullable(item.options().name()).or("");
      }
    }

    final String photo = firstPhoto(item.photos());

    // A missing base price becomes 0, and prices and options are frozen as immutable copies.
    return MenuItemModel.create(item.id(), Optional.fromNullable(item.price()).or(0D), ImmutableList.copyOf(prices),
        ImmutableList.copyOf(options), optionsName,
        Optional.fromNullable(item.name()).or(""), Optional.fromNullable(item.description()).or(""), photo);
  }

  public List<MenuItemModel> toMenuItemModels(List<MenuItem> items) {
    final List<MenuItemModel> itemModels = new ArrayList<>();
    // A null list yields an empty immutable list; every item is mapped and none is filtered out.
    if (items != null) {
      for (final MenuItem item : items) {
        itemModels.add(toMenuItemModel(item));
      }
    }

    return ImmutableList.copyOf(itemModels);
  }

  public List<OrderModel> toOrderModels(List<OrderModel2> orders) throws MappingException {
    final List<OrderModel> orderModels = new ArrayList<>();
    if (orders != null) {
      // A single rejected order aborts the whole list with MappingException rather than being
      // skipped.
      for (OrderModel2 order : orders) {
        orderModels.add(toOrderModel(order));
      }
    }
    return ImmutableList.copyOf(orderModels);
  }

  public List<CuisineModel> toCuisineModels(List<IdNameEntry> cuisines) {
    List<CuisineModel> models = new ArrayList<>();
    if (cuisines != null) {
      for (IdNameEntry entry : cuisines) {
        if (ModelValidator.verifyUsable(entry)) {
          models.add(CuisineModel.create(entry.id(), entry.name(), 0));
        }
      }
    }
    // Sorted by name in place; unlike the other list mappers, this returns the mutable ArrayList
    // itself.
    Collections.sort(models, CuisineNameComparator.getInstance());
    return models;
  }

  private Address toAddressModel(final AddressResponse address) {
    return Address.create(address.id(), address.address1(), address.territoryId(),
        address.latitude(), address.longitude());
  }
}
