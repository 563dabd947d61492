package com.zalritro.login.services;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;


import androidx.fragment.app.FragmentActivity;

import com.zalritro.appcommons.utils.RequestBuilder;
import com.zalritro.commonnetworking.commons.CallbackObject;
import com.zalritro.commonnetworking.commons.domains.ResponseContainer;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.commonnetworking.commons.response.ExceptionResponse;
import com.zalritro.commonnetworking.commons.response.SuccessResponse;
import com.zalritro.commonnetworking.commons.response.TaskResponse;
import com.zalritro.login.domains.PackageData;
import com.zalritro.login.domains.PackageResponseContainer;
import com.zalritro.login.domains.ThirdPartyBanner;
import com.zalritro.login.domains.ThirdPartyBannerResponseContainer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import appconfig.ClientInfo;
import standin.AppServerSetting;
import standin.MainLooper;
import standin.StandInServer;

/**
 * The home screen's content calls, built as HomeFragment builds them (RequestBuilder, LoginService),
 * answered by the stand-in server and parsed into the containers the home screen reads.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeContentServiceTest {

    private StandInServer server;
    private FragmentActivity activity;
    private SuccessResponse answer;
    /**
     * Any of the three callback paths sets this, but only onResponse fills answer. After an error
     * or exception, awaitAnswer fails with "no parsed answer" rather than timing out.
     */
    private boolean done;

    private final CallbackObject callback = new CallbackObject() {
        @Override
        public void onResponse(SuccessResponse successResponse) {
            answer = successResponse;
            done = true;
        }

        @Override
        public void onError(TaskResponse taskResponse) {
            done = true;
        }

        @Override
        public void onException(ExceptionResponse exceptionResponse) {
            done = true;
        }
    };

    @Before
    public void pointAppAtServer() throws Exception {
        // The created activity is the context passed to the LoginService calls, and the handle
        // AppServerSetting uses to route the app to the server.
        activity = Robolectric.buildActivity(FragmentActivity.class).create().get();
        server = AppServerSetting.startFor(activity);
    }

    @After
    public void stopServer() {
        // This must be the same activity and server paired in pointAppAtServer, so the next test's
        // setup starts fresh.
        AppServerSetting.stop(activity, server);
    }

    /** Only the banners running today come, by priority; an ended or future one is left out. */
    @Test
    public void offerBannersRunningTodayComeByPriority() {
        LoginService.getThirdPartyBanner(RequestBuilder.buildThirdPartyBannerRequest(), RequestCodes.REQUEST_CODES_THIRTEEN,
                activity, callback, ClientInfo.get());
        ThirdPartyBannerResponseContainer banners = (ThirdPartyBannerResponseContainer) awaitAnswer();
        ThirdPartyBanner[] result = banners.getThirdPartyBannerResponse().getThirdPartyBanners();
        // Banners that have ended or not yet started are filtered out, leaving two. Banner 102
        // comes before 101 because results are ordered by priority, not by id.
        assertEquals(2, result.length);
        assertEquals(102, result[0].getBannerId());
        assertEquals(101, result[1].getBannerId());
        assertTrue(result[0].getMobileLandingUrl().endsWith("/web/offers/offer/hill-stays"));
        // Only the first recorded call is checked, to confirm the banner request went out as a
        // POST to this path.
        assertTrue(server.calls().get(0).startsWith("POST /ccwebapp/mobile/common/mcommonandroid/thirdPartyBanner.htm"));
    }

    /** The count cheapest packages (discount taken off), grouped by destination. */
    @Test
    public void popularPackagesAreTheCheapestGroupedByDestination() {
        LoginService.getPopularPackages(RequestBuilder.buildPopularPackagesRequest("true", "5"), RequestCodes.REQUEST_CODE_SIX,
                activity, callback, ClientInfo.getClientInfo());
        PackageResponseContainer packages = (PackageResponseContainer) awaitAnswer();
        List<List<PackageData>> groups = packages.getResponse().getResultList();
        // The first package of each group carries the group's destination, so this array records
        // the order of the groups.
        String[] destinations = new String[groups.size()];
        for (int i = 0; i < groups.size(); i++) {
            destinations[i] = groups.get(i).get(0).getDestinationName();
        }
        assertArrayEquals(new String[]{"Kerala", "Jaipur", "Goa", "Manali"}, destinations);
        // The third group, Goa, holds two of the cheapest packages.
        assertEquals(2, groups.get(2).size());
        PackageData munnar = groups.get(0).get(0);
        // The discount is already taken off the cost: 9900 minus 9405 leaves 495, which is 5
        // percent of the strike-off price.
        assertEquals(9405.0, munnar.getPackageCost(), 0.001);
        assertEquals(9900.0, munnar.getStrikeOffPrice(), 0.001);
    }

    private ResponseContainer awaitAnswer() {
        // MainLooper.runUntil runs the main looper until the callback sets done or the limit of
        // 10000 is reached.
        assertTrue("no answer", MainLooper.runUntil(() -> done, 10000));
        assertTrue("no parsed answer", answer != null);
        // The parsed object is read as a ResponseContainer, and only a resCode of 200 is accepted.
        ResponseContainer container = (ResponseContainer) answer.getPojObject();
        assertEquals(200, container.getResCode());
        return container;
    }
}
