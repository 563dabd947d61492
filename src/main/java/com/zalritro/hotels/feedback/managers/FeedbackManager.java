/*
 * Process-wide singleton holding one feedback survey session: the loaded questions, their grouping
 * by set name or question id, the conditional questions, form identifier values and cached image
 * attachments. loadSurvey resets the session, sorts the questions, loads the server's prefill
 * answers into PreFillManager and groups the questions the user still has to answer, evaluating
 * filter conditions through SurveyFilterEvaluator. As answers change, countDependentAnswers
 * re-evaluates the conditional questions and adds them to their groups or removes them.
 * submitSurveyAnswers turns the PreFillManager answers and the elapsed time into URL-encoded JSON,
 * posts it, sends an analytics event and clears the session.
 */
package com.zalritro.hotels.feedback.managers;

import android.app.Activity;
import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;

import androidx.fragment.app.FragmentActivity;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalritro.commonnetworking.commons.enums.RequestCodes;
import com.zalritro.googleanalytics.AnalyticsDispatcher;
import com.zalritro.hotels.R;
import com.zalritro.hotels.feedback.interfaces.ConditionalFlowCallback;
import com.zalritro.hotels.feedback.interfaces.SurveyViewContract;
import com.zalritro.hotels.feedback.model.ImageAttachment;
import com.zalritro.hotels.feedback.model.PreFillQuestion;
import com.zalritro.hotels.feedback.model.SurveyIdentifier;
import com.zalritro.hotels.feedback.model.SurveyQuestion;
import com.zalritro.hotels.feedback.model.SurveyResponse;
import com.zalritro.hotels.feedback.model.SurveySubmission;
import com.zalritro.hotels.feedback.utils.HotelFeedbackUtil;
import com.zalritro.hotels.feedback.utils.SequesnceListComparator;

import app.logging.DebugLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class FeedbackManager {

    /**
     * Question recorded by setPendingQuestion; at submit time it decides which analytics label is
     * sent.
     */
    private SurveyQuestion pendingQuestion = null;
    /**
     * startTime is set when a survey is loaded and endTime when the submission is built; their
     * difference, in whole seconds, becomes the response duration.
     */
    private long startTime;
    private long endTime;
    private static FeedbackManager instance;
    /**
     * Form identifiers from loadFormValues, keyed by id name; clearAll does not touch this map, so
     * values outlive a session.
     */
    private HashMap<String, String> preFillValues = new HashMap<>();
    /**
     * Insertion-ordered map from group key to the sorted questions shown together;
     * getQuestionGroups returns its values resorted by the sequence comparator.
     */
    private Map<String, List<SurveyQuestion>> questionGroups = new LinkedHashMap<>();
    private List<SurveyQuestion> surveyQuestions = new ArrayList<>();
    /**
     * Every question with filter conditions that passed the grouping checks, whether it is grouped
     * right now or not, so countDependentAnswers can evaluate it again.
     */
    private List<SurveyQuestion> conditionalQuestions = new ArrayList<>();
    /**
     * Cleared on load and by clearAll and returned as the live list; nothing in this class adds to
     * it.
     */
    private List<SurveyQuestion> hiddenQuestions = new ArrayList<>();
    private SurveyResponse surveyResponse;
    private String surveyId;
    private boolean surveyIdPresent;
    private ConditionalFlowCallback conditionalFlowCallback;
    /**
     * Concurrent map, so attachments can be added and removed from several threads without outside
     * locking.
     */
    private Map<String,ImageAttachment> responsesByKey = new ConcurrentHashMap<>();

    /**
     * Synchronized lazy creation, so concurrent first calls still share one instance.
     */
    public static synchronized FeedbackManager getInstance() {
        if (instance == null)
            instance = new FeedbackManager();

        return instance;
    }

    private FeedbackManager() {
    }

    public Map<String, List<SurveyQuestion>> getGroupedQuestions() {
        return null;
    }

    public int countGroups() {
        return questionGroups.size();
    }

    public List<List<SurveyQuestion>> getQuestionGroups() {
        // The group lists are copied into a new list before sorting, so the order inside
        // questionGroups is left as it is; the inner lists are the same objects the map holds.
        ArrayList<List<SurveyQuestion>> sortedGroups = new ArrayList<List<SurveyQuestion>>(questionGroups.values());
        Collections.sort(sortedGroups, new SequesnceListComparator());
        return sortedGroups;
    }

    public List<SurveyQuestion> getHiddenQuestions() {
        return hiddenQuestions;
    }

    /**
     * Turns each '+' into '%20'. URLEncoder writes spaces as '+' and literal pluses as '%2B', so
     * after encoding every '+' stands for a space: "a b" encodes to "a+b" and leaves as "a%20b".
     * Null or empty input is returned unchanged.
     */
    private String replacePlusWithSpace(String objData) {
        if (objData == null || objData.isEmpty())
            return objData;
        final String plusRegEx = "\\+";
        final String spaceRegEx = "%20";
        String replaceStr = objData.replaceAll(plusRegEx, spaceRegEx);
        return replaceStr;
    }

    private String buildSubmitJson() {
        // Recording the end time first makes the duration run from load to submit, truncated to
        // whole seconds: 65,900 ms gives 65. The answers come from PreFillManager, and the method
        // returns null if Gson throws.
        recordEndTime();
        ArrayList<PreFillQuestion> preFillQues = PreFillManager.getInstance().getQuestionList();

        SurveySubmission submission = new SurveySubmission();
        submission.setSubmissionId("");
        submission.setLocationId("");
        Calendar calendarInstance = Calendar.getInstance();
        calendarInstance.setTimeInMillis(System.currentTimeMillis());
        // Date.toString form in the device's default time zone.
        String calendarString = calendarInstance.getTime().toString();
        submission.setResponseDateTime(calendarString);
        long remainingTimeInMs = getElapsedTime();
        long remainingTimeInSecond = remainingTimeInMs / 1000;
        submission.setResponseDuration(remainingTimeInSecond);
        submission.setUserName("YATRA");
        submission.setSurveyClient("YATRA");
        submission.setResponses(preFillQues);

        String jsonValue = null;
        Gson gson = new Gson();
        try {
            jsonValue = gson.toJson(submission);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        return jsonValue;
    }

    private String buildPreFillJson() {
        // Serializes only the prefill answer list, not a full submission, then encodes it the same
        // way submitSurveyAnswers does.
        ArrayList<PreFillQuestion> preFillQues = PreFillManager.getInstance().getQuestionList();
        String jsonValue = null;
        Gson gson = new Gson();
        try {
            jsonValue = gson.toJson(preFillQues);
        } catch (Exception ex) {
            DebugLog.error(ex.getMessage());
        }
        String encodedJson = urlEncode(jsonValue);
        return replacePlusWithSpace(encodedJson);
    }

    private String urlEncode(String jsonValue) {
        // On UnsupportedEncodingException this returns a fixed error text followed by the
        // exception message instead of throwing.
        String encodedString = "Issue while encoding";
        try {
            encodedString = URLEncoder.encode(jsonValue, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            encodedString += e.getMessage();
        }
        return encodedString;
    }

    public void fetchSurvey(Activity context, SurveyViewContract viewContract, String queryStrings, String surveyUri) {
        // Request code ONE marks the fetch; each of the three requests returns its code in the
        // SurveyViewContract callbacks so the view can tell them apart. The Activity must be a
        // FragmentActivity, or the cast throws ClassCastException.
        new FeedbackTextRequester(viewContract, context).submitFeedback(queryStrings, false, (FragmentActivity) context, RequestCodes.REQUEST_CODE_ONE, surveyUri);
    }

    public void submitSurvey(Activity context, SurveyViewContract viewContract, boolean onSubmitting, String objData, String surveyUri) {

        // Takes data that is already encoded and sends it with request code TWO; onSubmitting
        // reaches the request as its progress-display argument.
        new FeedbackSubmitter(viewContract, context).submit(false, onSubmitting, (FragmentActivity) context, objData, RequestCodes.REQUEST_CODE_TWO, surveyUri);
    }

    public void submitSurveyAnswers(Activity context, SurveyViewContract viewContract) {
        // Order matters: the JSON is built and posted before resetState clears PreFillManager,
        // which holds the answers. The tracking call is wrapped so that its exceptions cannot skip
        // the reset.
        String objData = buildSubmitJson();
        objData = urlEncode(objData);
        objData = replacePlusWithSpace(objData);
        // When the data is empty nothing is posted, but tracking and the reset still run.
        if (objData != null && !objData.isEmpty()) {
            postSurvey(context, viewContract, objData);
        }
        try {
            trackSubmitEvent(pendingQuestion);
        }catch(Exception ex){
            DebugLog.error(ex.getMessage());
        }
        resetState();
    }

    private void trackSubmitEvent(SurveyQuestion question){
        // No pending question, or a File question whose group is no longer in questionGroups,
        // sends "No image question"; a grouped File question sends "With Images" when
        // PreFillManager has it answered, otherwise "Without Images". A pending question of any
        // other display type sends no event.
        if(question == null){
            trackSubmitWithoutImageQuestion();
        } else{
            if(question.getDisplayType().equalsIgnoreCase("File")){
                String groupKey = getGroupKey(question);
                if(questionGroups.containsKey(groupKey)){
                    boolean isImagePrefilled = PreFillManager.getInstance().isPreFilled(question);
                    if(isImagePrefilled)
                        trackSubmitWithImages();
                    else
                        trackSubmitWithoutImages();
                } else{
                    trackSubmitWithoutImageQuestion();
                }

            }
        }
    }

    private void trackSubmitWithoutImageQuestion(){
        // This method and the two after it send the same event fields and differ only in
        // eventLabel.
        final HashMap<String, Object> map = new HashMap<>();
        map.put("prodcut_name", "Common");
        map.put("activity_name", "recent_trips_details_page");
        map.put("method_name", "call_to_action_clicked");
        map.put("eventCategory", "Hotel - UGC App");
        map.put("eventAction", "Submit");
        map.put("eventLabel", "No image question");
        AnalyticsDispatcher.dispatchUserProperties(map);
    }

    private void trackSubmitWithImages(){
        final HashMap<String, Object> map = new HashMap<>();
        map.put("prodcut_name", "Common");
        map.put("activity_name", "recent_trips_details_page");
        map.put("method_name", "call_to_action_clicked");
        map.put("eventCategory", "Hotel - UGC App");
        map.put("eventAction", "Submit");
        map.put("eventLabel", "With Images");
        AnalyticsDispatcher.dispatchUserProperties(map);
    }

    private void trackSubmitWithoutImages(){
        final HashMap<String, Object> map = new HashMap<>();
        map.put("prodcut_name", "Common");
        map.put("activity_name", "recent_trips_details_page");
        map.put("method_name", "call_to_action_clicked");
        map.put("eventCategory", "Hotel - UGC App");
        map.put("eventAction", "Submit");
        map.put("eventLabel", "Without Images");
        AnalyticsDispatcher.dispatchUserProperties(map);
    }

    public void submitPreFilledSurvey(Activity context, SurveyViewContract viewContract, boolean onSubmitting, String surveyUri) {
        // Saves partial answers: only the prefill list goes out, through the request-code-TWO
        // path, and the session is not cleared.
        String objData = buildPreFillJson();
        if (objData != null && !objData.isEmpty()) {
            submitSurvey(context, viewContract, onSubmitting, objData, surveyUri);
        }
    }

    public void postSurvey(Activity context, SurveyViewContract viewContract, String objData) {
        // Request code THREE marks the final submission.
        new FeedbackRequester(viewContract, context).submitFeedback(objData, false, (FragmentActivity) context, RequestCodes.REQUEST_CODE_THREE);
    }

    private void resetPreFill(List<PreFillQuestion> questions) {
        // The server's prefill list replaces PreFillManager's questions; the two are not merged.
        PreFillManager.getInstance().getQuestions().clear();
        PreFillManager.getInstance().putQuestions(questions);
    }

    public void loadFormValues(String jsonIds) {
        Gson gson = new Gson();
        // Parses a JSON array of identifier name/value pairs; a later duplicate name overwrites
        // the earlier value, and values from earlier calls stay unless overwritten.
        ArrayList<SurveyIdentifier> formIds = gson.fromJson(jsonIds, new TypeToken<ArrayList<SurveyIdentifier>>() {
        }.getType());
        for (SurveyIdentifier cardResponse : formIds) {
            preFillValues.put(cardResponse.getIdName(), cardResponse.getIdValue());
        }
    }

    public void loadSurvey(SurveyResponse surveyResponse) {

        // resetSession runs before the null check, so a null response still clears the session and
        // restarts the timer.
        resetSession();
        if (surveyResponse == null)
            return;
        this.surveyResponse = surveyResponse;

        surveyQuestions.clear();
        surveyQuestions = surveyResponse.getSurveyQuestions() != null ? surveyResponse.getSurveyQuestions() : new ArrayList<SurveyQuestion>();
        // Sorting uses SurveyQuestion's natural order, so groups are filled in that order.
        Collections.sort(surveyQuestions);
        // Prefill answers must be in place before grouping, because both the skip test and the
        // condition checks read PreFillManager.
        resetPreFill(surveyResponse.getPreFillQuestions());
        hiddenQuestions.clear();
        // isSurveyIdPresent becomes true only for a non-null, non-empty partial response id.
        setSurveyId(surveyResponse.getPartialResponseId());
        groupSurveyQuestions(surveyQuestions);
    }

    private void setSurveyId(String surveyId) {
        this.surveyId = surveyId;
        if (surveyId != null && !surveyId.isEmpty())
            surveyIdPresent = true;
        else
            surveyIdPresent = false;
    }

    private void resetSession() {
        clearAll();
        recordStartTime();
    }

    /**
     * A question is grouped only if the user still has to answer it: API-filled, retired,
     * staff-filled, already prefilled and unsupported display types are skipped, and skipped
     * questions are not kept as conditional either. Questions with filter conditions go into
     * conditionalQuestions and are grouped only if their condition holds now. Both collections are
     * cleared first, so a second call rebuilds them.
     */
    public void groupSurveyQuestions(List<SurveyQuestion> surveyQuestions) {
        questionGroups.clear();
        conditionalQuestions.clear();
        if (surveyQuestions == null)
            return;
        for (int i = 0; i < surveyQuestions.size(); i++) {
            SurveyQuestion surveyQuestionInfo = surveyQuestions.get(i);
            if (surveyQuestionInfo.isApiFill() || surveyQuestionInfo.isRetired() || surveyQuestionInfo.isStaffFill()
                    || isPreFilled(surveyQuestionInfo) || !HotelFeedbackUtil.isQuestionTypeSupported(surveyQuestionInfo.getDisplayType()))
                continue;
            if (!hasFilterConditions(surveyQuestionInfo)) {
                groupQuestion(surveyQuestionInfo);
            } else {
                conditionalQuestions.add(surveyQuestionInfo);
                if (SurveyFilterEvaluator.getInstance().isConditionMet(surveyQuestionInfo))
                    groupQuestion(surveyQuestionInfo);
            }

        }
    }

    /**
     * Checks every conditional question that is still unanswered, not only those that refer to
     * linkedQuestion: it adds those whose condition now holds, removes those whose condition
     * fails, and returns how many moved. Nothing is checked unless linkedQuestion already has an
     * answer in PreFillManager. If one answer shows two questions and hides a third, the result is
     * 3.
     */
    public int countDependentAnswers(SurveyQuestion linkedQuestion) {
        int addedCount = 0, removedCount = 0;
        if (conditionalQuestions != null && PreFillManager.getInstance().getQuestion(linkedQuestion.getQuestionId()) != null) {
            for (int i = 0; i < conditionalQuestions.size(); i++) {
                SurveyQuestion candidiateQuestion = conditionalQuestions.get(i);
                if (isPreFilled(candidiateQuestion) || !hasFilterConditions(candidiateQuestion))
                    continue;

                if (SurveyFilterEvaluator.getInstance().isConditionMet(candidiateQuestion))
                    addedCount += toggleGroupMembership(candidiateQuestion, false);
                else
                    removedCount += toggleGroupMembership(candidiateQuestion, true);
            }
        }
        boolean questionChange = (addedCount > 0 || removedCount > 0);
        if (questionChange)
            return (addedCount + removedCount);

        return 0;
    }

    /**
        When 1 Question is answered, following are the cases requred to be handled

        ---------------------------------------------------------------
            Hidden Change            | Action
        ----------------------------------------------------------------
            Not Hidden -> Hidden     | will removed from the main question list
            Hidden -> Not Hidden     | will added to the main question list
            Hidden -> Hidden         | No Action required
            Not Hidden -> Not Hidden | No Action required

    @return 1 when the question was added or removed, otherwise 0
     */

    private int toggleGroupMembership(SurveyQuestion candidiateQuestion, boolean shouldRemove) {
        String key = getGroupKey(candidiateQuestion);
        if (key == null)
            return 0;
        if (questionGroups.containsKey(key)) {
            List<SurveyQuestion> existingGroups = questionGroups.get(key);
            if (shouldRemove) {
                // Removing the last member drops the whole key, so countGroups and
                // getQuestionGroups shrink with it.
                if (existingGroups != null && existingGroups.size() == 1 && existingGroups.contains(candidiateQuestion)) {
                    questionGroups.remove(key);
                } else if (existingGroups != null && existingGroups.contains(candidiateQuestion)) {
                    existingGroups.remove(candidiateQuestion);
                    questionGroups.put(key, existingGroups);
                } else {
                    return 0;
                }
            } else if (!existingGroups.contains(candidiateQuestion)) {
                // The group is sorted again after the add, so the question lands in its natural
                // place.
                existingGroups.add(candidiateQuestion);
                sortGroup(existingGroups);
                questionGroups.put(key, existingGroups);
            } else {
                return 0;
            }
        } else if (!shouldRemove) {
            // A question whose group does not exist yet starts a new one-element group.
            List<SurveyQuestion> subGroup = new ArrayList();
            subGroup.add(candidiateQuestion);
            questionGroups.put(key, subGroup);
        } else {
            return 0;
        }
        return 1;
    }

    private void sortGroup(List<SurveyQuestion> sortedList) {
        if (sortedList != null)
            Collections.sort(sortedList);
    }

    public void notifyConditionalFlow(boolean isConnected) {
        // Passes isConnected through unchanged; with no callback registered the call does nothing.
        if (conditionalFlowCallback != null)
            conditionalFlowCallback.onConditionalFlowChange(isConnected);
    }

    private boolean hasFilterConditions(SurveyQuestion surveyQuestionInfo) {
        // True only when a conditional filter exists with at least one filter question; an empty
        // list counts as having no condition.
        if (surveyQuestionInfo.getConditionalFilter() != null
                && surveyQuestionInfo.getConditionalFilter().getFilterQuestions() != null
                && surveyQuestionInfo.getConditionalFilter().getFilterQuestions().size() != 0)
            return true;
        else
            return false;
    }

    private void groupQuestion(SurveyQuestion surveyQuestionInfo) {
        addToGroup(getGroupKey(surveyQuestionInfo), surveyQuestionInfo);
    }

    private void addToGroup(String displayType, SurveyQuestion surveyQuestionInfo) {
        // The parameter named displayType is the group key. Unlike toggleGroupMembership this adds
        // without checking for duplicates, and the group is sorted again on every add.
        List<SurveyQuestion> subGroup;
        if (this.questionGroups.containsKey(displayType)) {
            subGroup = this.questionGroups.get(displayType);
            subGroup.add(surveyQuestionInfo);
        } else {
            subGroup = new ArrayList();
            subGroup.add(surveyQuestionInfo);
        }
        Collections.sort(subGroup);
        this.questionGroups.put(displayType, subGroup);
    }

    public String getGroupKey(SurveyQuestion useCase) {
        if (useCase == null)
            return null;
        // Groups by set name when there is one, otherwise by question id; both are lowercased and
        // then trimmed, so "Room " and "room" share the group "room".
        return useCase.getSetName() != null && !useCase.getSetName().isEmpty()
                ? useCase.getSetName().toLowerCase().trim()
                : useCase.getQuestionId().toLowerCase().trim();
    }

    public String getPreFillValue(String key) {
        // Missing keys and null values both come back as an empty string, never null.
        if (this.preFillValues == null || this.preFillValues.get(key) == null)
            return "";
        return this.preFillValues.get(key);
    }

    public String getTokenId() {
        return getPreFillValue("tokenId");

    }

    public String getFeedbackKey() {

        // A tokenId of "42" gives "feedback_42".
        return "feedback_" + getTokenId();
    }

    public boolean isSurveyIdPresent() {
        return surveyIdPresent;
    }

    public String getSurveyId() {
        return surveyId;
    }

    public int getGroupCount() {
        return questionGroups.size();

    }

    public void setPreFillPayload(String questionIdName) {
        // Asks PreFillManager to remove the entry under questionIdName.
        PreFillManager.getInstance().removeQuestion(questionIdName);
    }

    public SpannableString withRequiredMark(Context context, String text) {
        // Appends an asterisk and colors only that last character, the span from text.length() to
        // text.length() + 1: "Name" becomes "Name*" with index 4 colored.
        SpannableString s = new SpannableString(text + "*");
        s.setSpan(new ForegroundColorSpan(context.getResources().getColor(R.color.yatra_red)), text.length(), text.length() + 1, 0);
        return s;
    }

    private boolean isPreFilled(SurveyQuestion surveyQuestionInfo) {

        return PreFillManager.getInstance().isPreFilled(surveyQuestionInfo);
    }

    public void setPendingQuestion(SurveyQuestion image) {
        // Only the latest question is kept; submitSurveyAnswers reads it for tracking, and
        // clearAll does not reset it.
        pendingQuestion = image;
    }

    public void setConditionalFlowCallback(ConditionalFlowCallback callBack) {
        conditionalFlowCallback = callBack;
    }
    //*****************Recording Time*************//

    private void recordStartTime() {
        startTime = System.currentTimeMillis();
    }

    private long getStartTime() {
        return startTime;
    }

    private void recordEndTime() {
        endTime = System.currentTimeMillis();
    }

    private long getEndTime() {
        return endTime;
    }

    private long getElapsedTime() {
        // Meaningful only once both times are recorded; endTime is set only in buildSubmitJson.
        return getEndTime() - getStartTime();
    }
    //******************************************//

    private void resetState() {
        clearAll();
    }

    public void clearAll() {
        // Also clears PreFillManager, which drops the answers; preFillValues, pendingQuestion,
        // surveyResponse, surveyId, the timing fields and the callback are left in place.
        this.questionGroups.clear();
        this.surveyQuestions.clear();
        this.conditionalQuestions.clear();
        this.hiddenQuestions.clear();
        this.responsesByKey.clear();
        PreFillManager.getInstance().clear();
    }

    public void removePendingResponse(String key) {
        // Null keys are ignored, as ConcurrentHashMap does not accept null keys.
        if (key != null && responsesByKey.containsKey(key))
            responsesByKey.remove(key);
    }


    public void putCachedResponse(String key, ImageAttachment imageAttachment) {
        // A null key or attachment is ignored, since ConcurrentHashMap rejects nulls.
        if (key != null && imageAttachment != null)
            responsesByKey.put(key,imageAttachment);
    }

    public Map<String, ImageAttachment> getCachedResponses() {
        // Returns the live map, so changes made by callers show up here.
        return responsesByKey;
    }

    public void clearCachedResponses() {
            responsesByKey.clear();
    }

}
