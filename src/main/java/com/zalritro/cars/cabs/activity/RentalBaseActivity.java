/*
 * Activity base that rebuilds a cab order from a JSON string in the restored state and passes it
 * to the parent through setOrder. Gson parses it with a custom deserializer registered for
 * CabOrder. The typed getters cast the parent's order, and the product code is read from the cab
 * order.
 */
package com.zalritro.cars.cabs.activity;

import android.os.Bundle;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.zalritro.cars.cabs.models.HourlyOrder;
import com.zalritro.cars.cabs.models.OutstationOrder;
import com.zalritro.cars.commons.activity.CabBaseActivity;
import com.zalritro.cars.rentals.models.CabOrder;
import com.zalritro.cars.utils.CabDeSerializer;

public class RentalBaseActivity extends CabBaseActivity {

  private CabOrder cabOrder;

  @Override
  protected void parseBundleData(Bundle savedInstanceState) {
    super.parseBundleData(savedInstanceState);
    GsonBuilder gsonBuilder = new GsonBuilder();
    gsonBuilder.registerTypeAdapter(CabOrder.class, new CabDeSerializer());
    Gson gson = gsonBuilder.create();
    // The JSON is read under the "cabOrder" key, and the registered CabDeSerializer handles
    // turning it into a CabOrder.
    cabOrder = gson.fromJson(savedInstanceState.getString("cabOrder"), CabOrder.class);
    setOrder(cabOrder);
  }

  public CabOrder getCabOrder() {
    return cabOrder;
  }

  public HourlyOrder getHourlyOrder() {
    // The cast throws ClassCastException when the stored order is not an HourlyOrder; the same
    // holds for the outstation getter below.
    return (HourlyOrder) getOrder();
  }

  public OutstationOrder getOutstationOrder() {
    return (OutstationOrder) getOrder();
  }

  @Override
  public String getProductCode() {
    // Returns null until a cab order has been parsed or set.
    return getCabOrder() != null ? getCabOrder().getProductCode() : null;
  }

  public void setCabOrder(CabOrder cabOrder) {
    this.cabOrder = cabOrder;
  }
}
