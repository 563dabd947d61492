package com.zalritro.appcommons.domains;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * The answer to registerForNotification.htm / deregisterFromNotification.htm: the controller's
 * envelope alone; resCode tells whether the device's push registration changed.
 */
public class PushNotificationsResponseContainer extends ResponseContainer {
}
