package com.zalritro.base.domains;

import com.zalritro.commonnetworking.commons.domains.ResponseContainer;

/**
 * Answer of the activities header actions (activitiesSmsEmailTicket.htm) as the recent booking
 * screen sends them: the ticket sent by SMS. The screen shows the envelope's message.
 */
public class ActivityActionsResponseContainer extends ResponseContainer {
}
