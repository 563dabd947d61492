/*
 * Holds an error reply from a REST call: a status, a code, a description and an optional JSON
 * payload. It can be built from a raw error JSON object or from its parts. The main constructor
 * sets the auth, cancelled-booking and no-cancellation-details flags once, and it parses a
 * DialogInfo from the payload's "dialog_info" with Gson. isProfileConflict, dialogInfoObject and
 * vendorId are worked out from the current fields on every read, but the constructor flags do not
 * follow later changes to the mutable fields.
 */
package com.zalritro.cars.commons.task

import com.google.gson.Gson
import com.zalritro.cars.models.DialogInfo
import org.json.JSONException
import org.json.JSONObject

class RestCallError {
  var status = 0
  var code: String? = null
  var description: String? = null
  var payload: JSONObject? = null
  val isVendorAuthError: Boolean
  val isUserAuthError: Boolean
  val isCancelledBooking: Boolean
  val dialogInfo: DialogInfo?
  val isNoCancellationDetailsFound: Boolean

  /**
   * Puts the "message" key into description. getInt and getString throw JSONException when status,
   * code or message is missing, while a missing payload becomes null.
   */
  @Throws(JSONException::class)
  constructor(errorPayload: JSONObject) : this(errorPayload.getInt("status"),
      errorPayload.getString("code"),
      errorPayload.getString("message"),
      errorPayload.optJSONObject("payload"))

  constructor(
      status: Int,
      code: String? = null,
      description: String? = null,
      payload: JSONObject? = null
  ) {
    this.status = status
    this.code = code
    this.description = description
    this.payload = payload
    isVendorAuthError =
        code != null && status == 403 && code == VENDOR_AUTH_ERROE_CODE
    isUserAuthError =
        this.code != null && this.status == 401 && this.code == USER_AUTH_ERROE_CODE
    // Every 409 counts as a cancelled booking, whatever its code.
    isCancelledBooking = this.status == STATUS_CONFLICT
    val dialogJson = this.payload?.optJSONObject("dialog_info")?.toString()
    // When there is no payload or no dialog_info, dialogJson is null and Gson returns null, which
    // leaves dialogInfo null.
    dialogInfo = Gson().fromJson(dialogJson, DialogInfo::class.java)
    isNoCancellationDetailsFound =
        code != null && status == 404 && code == "no_cancellation_detail_found"
    // isGeneralException is declared below but set here. It is true for either auth error, for
    // example status 401 with code invalid_sso_token.
    isGeneralException = isUserAuthError || isVendorAuthError
  }

  constructor(status: Int, description: String?) : this(status, null, description, null)

  val isProfileConflict: Boolean
    get() = code != null && status == STATUS_CONFLICT && code == "user_vendor_profile_conflict"
  val dialogInfoObject: JSONObject?
    get() = payload?.optJSONObject("dialog_info")
  val vendorId: String?
    get() {
      var vendorid: String? = null
      // Returns null when payload is null or has no vendor_id, because the JSONException is caught
      // and dropped.
      try {
        if (payload != null) {
          vendorid = payload!!.getString("vendor_id")
        }
      } catch (e: JSONException) {
      }
      return vendorid
    }

  val isGeneralException: Boolean

  companion object {
    val STATUS_CONFLICT = 409
    var VENDOR_AUTH_ERROE_CODE = "user_vendor_access_token_unavailable"
    var USER_AUTH_ERROE_CODE = "invalid_sso_token"
    var UBER_PROMO_BOOKING_CANCELLED = "earned_booking_cancelled"
  }
}
