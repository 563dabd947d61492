// Stand-in for the Uber SDK's REST service interface (com.uber.sdk.rides.client.services.
// RidesService), which no package registry serves. The app only builds it through Retrofit and
// calls none of its endpoints, so the interface declares none.
package com.uber.sdk.rides.client.services;

public interface RidesService {
}
