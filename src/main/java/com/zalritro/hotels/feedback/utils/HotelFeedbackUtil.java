/*
 * Holds the shared constants for the hotel feedback survey: the question type strings the server
 * uses, the byte codes they map to, and the bundle and extras keys. The static map turns a type
 * string into its display code. getInputType folds that code into one of three input kinds.
 * isQuestionTypeSupported lets a caller check a string before calling the two lookups.
 * getCloudinaryConfig builds the upload settings, reading two of its values from remote config.
 */
package com.zalritro.hotels.feedback.utils;

import com.zalritro.utilities.utils.FirebaseRemoteConfigSingleton;

import java.util.HashMap;
import java.util.Map;

import app.logging.DebugLog;

public class HotelFeedbackUtil {
    /**
     * The results getInputType can return: number, text or file.
     */
    public static final byte INPUT_TYPE_INVALID = -1;
    public static final byte INPUT_TYPE_FILE = 3;
    public static final byte INPUT_TYPE_NUMBER = 2;
    public static final byte INPUT_TYPE_TEXT = 1;

    /**
     * The question type strings as they appear in survey data. These are the keys of
     * mQuestionTypeMap, except "Dropdown", which has no entry, so isQuestionTypeSupported returns
     * false for it.
     */
    public static final String TEXT_TYPE_SCALE = "Scale";
    public static final String TEXT_TYPE_MULTI_SELECT = "MultiSelect";
    public static final String TEXT_TYPE_SINGLE_LINE = "Text";
    public static final String TEXT_TYPE_MULTI_LINE = "MultilineText";
    public static final String TEXT_TYPE_STAR = "Star-5";
    public static final String TEXT_TYPE_SMILEY = "Smile-5";
    public static final String TEXT_TYPE_NUMBER = "Number";
    public static final String TEXT_TYPE_SELECT = "Select";
    public static final String TEXT_TYPE_DROPDOWN = "Dropdown";

    public static final String TEXT_TYPE_FILE = "File";

    /**
     * The display codes, one per question type; getQuestionDisplayType returns these.
     */
    public static final byte TYPE_SCALE = 1;
    public static final byte TYPE_MULTI_LINE = 2;
    public static final byte TYPE_SINGLE_LINE = 3;
    public static final byte TYPE_NUMBER = 4;
    public static final byte TYPE_RATING_STAR = 5;
    public static final byte TYPE_RATING_SMILEY = 6;
    public static final byte TYPE_MULTI_SELECT = 7;
    public static final byte TYPE_SELECT = 8;
    public static final byte TYPE_DROPDOWN = 9;
    public static final byte TYPE_FILE = 10;

    public static final String KEY_THUMB_URL = "thumbUrl";
    public static final String KEY_TOKEN_ID = "tokenId";
    public static final String KEY_QARRAY = "qarray";
    public static final String KEY_HOTEL_NAME = "hotelName";
    public static final String KEY_CITY = "city";
    public static final String KEY_ECASH = "eCashEarnUpTo";
    public static final String KEY_JSON = "reqJSON";
    public static final String KEY_COMPLETE = "complete";
    public static final String KEY_PARTIAL_RESPONSE_ID = "partialResponseId";

    public static final String EXTRAS_POSITION = "position";
    public static final String EXTRAS_SET_NAME = "setname";
    public static final String EXTRAS_QUESTION = "question";
    public static final String KEY_SURVEY_CLIENT = "surveyClient";
    public static final String VALUE_SURVEY_CLIENT = "YATRA";
    public static final String KEY_SURVEY_TOKEN = "surveyToken";

    public static class TAGInfo {
        public static final String TAG_CAMERA = "camera";
        public static final String TAG_GALLERY = "gallery";

        public static final int EXTRAS_POSITION_KEY = 101;
        public static final int EXTRAS_POSITION_TAG = 102;
    }

    public static class ViewHolderConstant {
        public static final byte TYPE_VIEW_HOLDER_IMAGE_PICKER = 1;
        public static final byte TYPE_VIEW_HOLDER_IMAGE_CONTAINER = 2;
    }

    public static class CloudinaryConfig {
        public static final String KEY_CLOUD_NAME = "cloud_name";
        public static final String KEY_API = "api_key";
        public static final String KEY_SECRET = "api_secret";

        public static final String VALUE_CLOUD_NAME = "ytimages";
        public static final String FOLDER_NAME = "feedback_";
    }

    public static final String MSG_MANDATORY_SINGLE_QUESTION = "This Question is mandatory";
    public static final String MSG_MANDATORY_MULTIPLE_QUESTION = "Please answer all mandatory questions";

    public static final String CLOUDARY_API_KEY = "cloudary_api_key";
    public static final String CLOUDARY_API_SECRET = "cloudary_api_secret";


    /**
     * Built once in the static block with nine entries, and never changed after that.
     */
    private static final Map<String, Byte> mQuestionTypeMap = new HashMap<>(9);

    static {
        mQuestionTypeMap.put(TEXT_TYPE_SCALE, TYPE_SCALE);
        mQuestionTypeMap.put(TEXT_TYPE_MULTI_LINE, TYPE_MULTI_LINE);
        mQuestionTypeMap.put(TEXT_TYPE_SINGLE_LINE, TYPE_SINGLE_LINE);
        mQuestionTypeMap.put(TEXT_TYPE_NUMBER, TYPE_NUMBER);
        mQuestionTypeMap.put(TEXT_TYPE_STAR, TYPE_RATING_STAR);
        mQuestionTypeMap.put(TEXT_TYPE_SMILEY, TYPE_RATING_SMILEY);
        mQuestionTypeMap.put(TEXT_TYPE_MULTI_SELECT, TYPE_MULTI_SELECT);
        mQuestionTypeMap.put(TEXT_TYPE_SELECT, TYPE_SELECT);
        mQuestionTypeMap.put(TEXT_TYPE_FILE, TYPE_FILE);
    }

    /**
     * Returns a raw Map with the fixed cloud name and the API key and secret, which are looked up
     * in remote config under the two CLOUDARY tag names. If a lookup throws, the error is logged
     * and the map is returned with only the entries added before the failure.
     */
    public static Map getCloudinaryConfig() {
        Map config = new HashMap();
        try {
            config.put(CloudinaryConfig.KEY_CLOUD_NAME, CloudinaryConfig.VALUE_CLOUD_NAME);
            config.put(CloudinaryConfig.KEY_API, FirebaseRemoteConfigSingleton.getTag(CLOUDARY_API_KEY));
            config.put(CloudinaryConfig.KEY_SECRET, FirebaseRemoteConfigSingleton.getTag(CLOUDARY_API_SECRET));
        } catch (Exception e) {
            DebugLog.error(e.getMessage());
        }
        return config;
    }

    public static byte getInputType(String type) {
        byte inputType = INPUT_TYPE_INVALID;
        // The map returns a boxed Byte that is unboxed here. A type string with no entry gives
        // null, and unboxing it throws NullPointerException. Callers should check
        // isQuestionTypeSupported first. Example: "Star-5" maps to 5 (TYPE_RATING_STAR), which
        // falls into the number case.
        switch (mQuestionTypeMap.get(type)) {
            case TYPE_SCALE:
            case TYPE_RATING_STAR:
            case TYPE_RATING_SMILEY:
            case TYPE_NUMBER:
                inputType = INPUT_TYPE_NUMBER;
                break;
            case TYPE_SELECT:
            case TYPE_DROPDOWN:
            case TYPE_MULTI_SELECT:
            case TYPE_MULTI_LINE:
            case TYPE_SINGLE_LINE:
                inputType = INPUT_TYPE_TEXT;
                break;
            case TYPE_FILE:
                inputType = INPUT_TYPE_FILE;
                break;
        }
        return inputType;
    }

    public static byte getQuestionDisplayType(String type) {
        // Same precondition as getInputType: an unmapped type string throws NullPointerException
        // when the null is unboxed to byte.
        return mQuestionTypeMap.get(type);
    }

    public static boolean isQuestionTypeSupported(String type) {
        return mQuestionTypeMap.containsKey(type);
    }
}
