package com.zalritro.travelchat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;



import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * Voice search for hotels (the AR screen's chat): a spoken query goes through VoiceSearchClient to
 * the chat server the app's server setting names, and the answer comes back to the screen's
 * callback, either as hotels around the user or as the answer to a known question.
 */
@RunWith(RobolectricTestRunner.class)
public class VoiceSearchClientTest {

    private StandInServer server;
    private final List<ChatResponse2> answers = new ArrayList<>();

    private final VoiceSearchClient.VoiceSearchCallback callback = new VoiceSearchClient.VoiceSearchCallback() {
        @Override
        public void onSessionResponse(ChatResponse2 agent, String sessionCb, boolean hasPendingRetry, String lastQuery,
                                      boolean isFirst, boolean isPrimary, boolean isSecondary) {
            answers.add(agent);
        }

        @Override
        public void onRequestFailed(ChatResponse2 agent, boolean hasPendingRetry, boolean isFirst, boolean isPrimary, boolean isSecondary) {
            answers.add(null);
        }

        @Override
        public void onNetworkError(ChatResponse2 agent, boolean isFirst, boolean isPrimary, boolean isSecondary) {
            answers.add(null);
        }
    };

    @Before
    public void pointAppAtServer() throws Exception {
        server = AppServerSetting.startFor(RuntimeEnvironment.getApplication());
    }

    @After
    public void stopServer() {
        AppServerSetting.stop(RuntimeEnvironment.getApplication(), server);
    }

    @Test
    public void spokenQueriesAreAnsweredWithNearbyHotelsOrTheKnownAnswer() {
        // In Calangute, Goa: the two places within 3 km, nearest first, with their lowest rate.
        VoiceSearchClient.sendVoiceQuery("", new SearchRequest2("hotels near me", "15.5450", "73.7560", "", "Goa",
                "guest@example.com", "1", "false", 3, "false", ""), callback, true, true, false);
        assertTrue(MainLooper.runUntil(() -> answers.size() == 1, 10000));
        ChatResponse2 search = answers.get(0);
        assertNotNull(search);
        assertNull(search.getFaq());
        List<Hotel2> hotels = search.getHotelSearch().getHotelData();
        assertEquals(2, hotels.size());
        assertEquals("Sea Breeze Resort", hotels.get(0).getOrgName());
        assertEquals("Casa Verde Homestay", hotels.get(1).getOrgName());
        assertEquals(Integer.valueOf(3500), hotels.get(0).getDeal().getPrice());

        // A question the chat knows comes back as its answer, matched to the query asked.
        VoiceSearchClient.sendVoiceQuery("", new SearchRequest2("how do I cancel my hotel booking", "15.5450", "73.7560", "", "Goa",
                "guest@example.com", "1", "false", 3, "false", ""), callback, false, true, false);
        assertTrue(MainLooper.runUntil(() -> answers.size() == 2, 10000));
        ChatResponse2 faq = answers.get(1);
        assertNull(faq.getHotelSearch());
        assertEquals("how do I cancel my hotel booking", faq.getFaq().getMainQuery());
        assertTrue(faq.getFaq().getAnswers().get(0).getAnswer().contains("My Bookings"));
        assertTrue(server.calls().contains("POST /chatbot/api/v2/df -> 200"));
    }
}
