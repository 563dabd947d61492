/*
 * Has no fields; only its type carries meaning to subscribers.
 */
package com.zalritro.cars.selfdrive.event

class UploadDocEvent
