/*
 * Concrete order value plus the Gson plumbing for OrderModel2. The factory answers for OrderModel2
 * and its subtypes by building an adapter that looks up one Gson adapter per field when it is
 * created. write emits a JSON object and leaves out null fields. read gathers known keys into
 * locals, skipping JSON nulls and unknown keys, then builds a new OrderModelGson. Every key write
 * can emit is one that read recognises.
 */
package com.jalretor.data.api.order;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;
import com.google.gson.TypeAdapterFactory;
import com.google.gson.reflect.TypeToken;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;
import com.google.gson.stream.JsonWriter;
import com.jalretor.data.api.address.AddressResponse;
import com.jalretor.data.api.driver.DriverResponse;
import com.jalretor.data.api.menu.RestaurantSummary;

import java.io.IOException;

final class OrderModelGson extends OrderModelBase {
  /**
   * The constructor only forwards to OrderModelBase; both read and OrderModel2.create go through
   * it.
   */
  OrderModelGson(
      Long id,
      String readyByTime,
      String eta,
      String status,
      String createdAt,
      String updatedAt,
      AddressResponse address,
      RestaurantSummary restaurant,
      DriverResponse driver) {
    super(id, readyByTime, eta, status, createdAt, updatedAt, address, restaurant, driver);
  }

  /**
   * Each call returns a new factory; the factory holds no state of its own.
   */
  public static OrderModelTypeAdapterFactory typeAdapterFactory() {
    return new OrderModelTypeAdapterFactory();
  }
  public static final class OrderModelTypeAdapterFactory implements TypeAdapterFactory {
    @SuppressWarnings("unchecked")
    @Override public <T> TypeAdapter<T> create(Gson gson, TypeToken<T> type) {
      // Returning null tells Gson to try its next factory. isAssignableFrom also accepts
      // OrderModelGson itself, so requests for the concrete class get this adapter too.
      if (!OrderModel2.class.isAssignableFrom(type.getRawType())) {
        return null;
      }
      // The cast is unchecked, and the adapter always produces OrderModelGson instances.
      return (TypeAdapter<T>) new OrderModelTypeAdapter(gson);
    }
  }

  public static final class OrderModelTypeAdapter extends TypeAdapter<OrderModel2> {
    /**
     * One adapter per field is fetched once in the constructor and then reused for every write and
     * read.
     */
    private final TypeAdapter<Long> idAdapter;
    private final TypeAdapter<String> readyByTimeAdapter;
    private final TypeAdapter<String> etaAdapter;
    private final TypeAdapter<String> statusAdapter;
    private final TypeAdapter<String> createdAtAdapter;
    private final TypeAdapter<String> updatedAtAdapter;
    private final TypeAdapter<AddressResponse> addressAdapter;
    private final TypeAdapter<RestaurantSummary> restaurantAdapter;
    private final TypeAdapter<DriverResponse> driverAdapter;

    /**
     * Because the lookups run here, Gson must already be able to build adapters for
     * AddressResponse, RestaurantSummary and DriverResponse when an OrderModel2 adapter is first
     * requested. RestaurantSummary is abstract, so its factory has to be registered on the same
     * Gson.
     */
    public OrderModelTypeAdapter(Gson gson) {
      this.idAdapter = gson.getAdapter(Long.class);
      this.readyByTimeAdapter = gson.getAdapter(String.class);
      this.etaAdapter = gson.getAdapter(String.class);
      this.statusAdapter = gson.getAdapter(String.class);
      this.createdAtAdapter = gson.getAdapter(String.class);
      this.updatedAtAdapter = gson.getAdapter(String.class);
      this.addressAdapter = gson.getAdapter(AddressResponse.class);
      this.restaurantAdapter = gson.getAdapter(RestaurantSummary.class);
      this.driverAdapter = gson.getAdapter(DriverResponse.class);
    }

    @Override
    public void write(JsonWriter jsonWriter, OrderModel2 object) throws IOException {
      // Fields go out in a fixed order, each only when non-null, so a null field leaves no key
      // instead of a JSON null. An order with id 7 and status "ready" and everything else null
      // writes {"id":7,"status":"ready"}.
      jsonWriter.beginObject();
      if (object.id() != null) {
        jsonWriter.name("id"); idAdapter.write(jsonWriter, object.id());
      }
      if (object.readyByTime() != null) {
        jsonWriter.name("ready_by_time"); readyByTimeAdapter.write(jsonWriter, object.readyByTime());
      }
      if (object.eta() != null) {
        jsonWriter.name("estimated_time_of_arrival"); etaAdapter.write(jsonWriter, object.eta());
      }
      if (object.status() != null) {
        jsonWriter.name("status"); statusAdapter.write(jsonWriter, object.status());
      }
      if (object.createdAt() != null) {
        jsonWriter.name("created_at"); createdAtAdapter.write(jsonWriter, object.createdAt());
      }
      if (object.updatedAt() != null) {
        jsonWriter.name("updated_at"); updatedAtAdapter.write(jsonWriter, object.updatedAt());
      }
      if (object.address() != null) {
        jsonWriter.name("address"); addressAdapter.write(jsonWriter, object.address());
      }
      if (object.restaurant() != null) {
        jsonWriter.name("restaurant"); restaurantAdapter.write(jsonWriter, object.restaurant());
      }
      if (object.driver() != null) {
        // The driver goes out under driver_assigned, matching the annotated key and the case in
        // read.
        jsonWriter.name("driver_assigned"); driverAdapter.write(jsonWriter, object.driver());
      }
      jsonWriter.endObject();
    }

    @Override
    public OrderModel2 read(JsonReader jsonReader) throws IOException {
      // beginObject requires the next token to open an object; a JSON null or any other value
      // there makes it throw IllegalStateException.
      jsonReader.beginObject();
      // Every local starts as null, so any key missing from the JSON leaves that property null in
      // the result.
      Long id = null;
      String readyByTime = null;
      String eta = null;
      String status = null;
      String createdAt = null;
      String updatedAt = null;
      AddressResponse address = null;
      RestaurantSummary restaurant = null;
      DriverResponse driver = null;
      while (jsonReader.hasNext()) {
        // The name is read before peek so the value's token type can be checked before any adapter
        // consumes it.
        String _name = jsonReader.nextName();
        // A JSON null is consumed and ignored, leaving the local null, so no field adapter ever
        // receives a null token. {"id":7,"status":null} gives id 7 and a null status.
        if (jsonReader.peek() == JsonToken.NULL) {
          jsonReader.skipValue();
          continue;
        }
        // A repeated key overwrites the earlier value, so its last occurrence wins.
        switch (_name) {
          case "id": {
            id = idAdapter.read(jsonReader); break;
          }
          case "ready_by_time": {
            readyByTime = readyByTimeAdapter.read(jsonReader); break;
          }
          case "estimated_time_of_arrival": {
            eta = etaAdapter.read(jsonReader); break;
          }
          case "status": {
            status = statusAdapter.read(jsonReader); break;
          }
          case "created_at": {
            createdAt = createdAtAdapter.read(jsonReader); break;
          }
          case "updated_at": {
            updatedAt = updatedAtAdapter.read(jsonReader); break;
          }
          case "address": {
            address = addressAdapter.read(jsonReader); break;
          }
          case "restaurant": {
            restaurant = restaurantAdapter.read(jsonReader); break;
          }
          case "driver_assigned": {
            driver = driverAdapter.read(jsonReader); break;
          }
          // skipValue consumes a whole nested object or array, so an unrecognised key with a
          // structured value still leaves the reader at the next name.
          default: {
            jsonReader.skipValue(); // Unknown name, skip it.
          }
        }
      }
      // endObject needs every name in the object consumed, which the hasNext loop guarantees.
      jsonReader.endObject();
      // The order is built only after the object closes, with the locals passed in constructor
      // order.
      return new OrderModelGson(id, readyByTime, eta, status, createdAt, updatedAt, address, restaurant, driver);
    }
  }
}
