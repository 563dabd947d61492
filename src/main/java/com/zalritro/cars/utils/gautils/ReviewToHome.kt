/*
 * Event type implementing GAEvent that declares no members of its own.
 */
package com.zalritro.cars.utils.gautils

class ReviewToHome : GAEvent
