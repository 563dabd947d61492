/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.zalritro.cars.cabs.task.request;

class RefundPolicyDataRequestObject {
}
