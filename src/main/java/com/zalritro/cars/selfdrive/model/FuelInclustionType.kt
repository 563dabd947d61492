/*
 * Two-value flag saying whether fuel is included or excluded.
 */
package com.zalritro.cars.selfdrive.model

enum class FuelInclustionType { INCLUDED, EXCLUDED }
