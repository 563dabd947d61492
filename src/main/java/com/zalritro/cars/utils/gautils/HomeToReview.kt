/*
 * Analytics event that carries no data, so its type alone identifies it.
 */
package com.zalritro.cars.utils.gautils

class HomeToReview : GAEvent
