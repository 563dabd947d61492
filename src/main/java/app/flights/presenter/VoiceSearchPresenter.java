/*
 * Forwards a voice search to VoiceSearchService, wrapping the voice data, current session id,
 * previous voice response, class code and fare type in a VoiceSearchRequest. Results go straight
 * to the listener rather than back through this class.
 */
package app.flights.presenter;

import android.content.Context;

import com.zalritro.commonnetworking.commons.domains.ServiceRequest;
import com.zalritro.flights.domains.VoiceSearchRequest;
import com.zalritro.flights.domains.VoiceSearchResponseContainer;
import com.zalritro.flights.interfaces.VoiceSearchServiceListener;
import com.zalritro.flights.services.VoiceSearchService;

public class VoiceSearchPresenter {

    private Context context;
    private VoiceSearchServiceListener listener;

    public VoiceSearchPresenter(Context context,VoiceSearchServiceListener listener){
        this.context = context;
        this.listener = listener;
    }

    public void searchByVoice(String voiceData, String language, VoiceSearchResponseContainer voiceResponse,boolean showProgress,String classCode, String fareType,String tripType){

        // The session id is read from ServiceRequest at call time, not stored in the presenter.
        VoiceSearchService.fetchVoiceData(language,new VoiceSearchRequest(voiceData,ServiceRequest.getSessionId(),voiceResponse,classCode,fareType),listener,showProgress, tripType);
    }


}
