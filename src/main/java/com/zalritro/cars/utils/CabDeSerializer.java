/*
 * Gson deserializer that chooses the concrete CabOrder subtype from the JSON's travel_type field.
 * Outstation and hourly types map to their own order classes, and every other value is read as an
 * airport transfer order. CabPreference.getCabOrder registers it so that stored orders come back
 * with their subtype.
 */
package com.zalritro.cars.utils;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.zalritro.cars.cabs.models.AirportTransferOrder;
import com.zalritro.cars.cabs.models.HourlyOrder;
import com.zalritro.cars.cabs.models.OutstationOrder;
import com.zalritro.cars.handler.OrderValidationHelper;
import com.zalritro.cars.rentals.models.CabOrder;

import java.lang.reflect.Type;

public class CabDeSerializer implements JsonDeserializer<CabOrder> {

    @Override
    public CabOrder deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        JsonObject object = json.getAsJsonObject();
        // If travel_type is missing, get returns null and the getAsString call below throws
        // NullPointerException.
        JsonElement travelType = object.get("travel_type");
        String type = travelType.getAsString();
        if (OrderValidationHelper.isTravelTypeOutstation(type)) {
            // Delegating with the concrete class does not loop back here, because the adapter is
            // registered for CabOrder itself.
            return context.deserialize(json, OutstationOrder.class);
        } else if (OrderValidationHelper.isTravelTypeHourly(type)) {
            return context.deserialize(json, HourlyOrder.class);
        } else {
            return context.deserialize(json, AirportTransferOrder.class);
        }
    }
}
