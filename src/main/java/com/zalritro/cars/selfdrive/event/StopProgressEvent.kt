/*
 * Has no fields; its type alone is the event signal.
 */
package com.zalritro.cars.selfdrive.event

class StopProgressEvent
