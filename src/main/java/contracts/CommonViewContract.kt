package contracts

import com.zalritro.commonnetworking.commons.enums.RequestCodes
import org.json.JSONObject
import retrofit2.Response

/**
 * What the explore-the-world presenters report to the screen that asked: a protobuf answer (the
 * raw Retrofit response, parsed by the screen), a JSON answer already parsed into its POJO, or an
 * error message. The request code tells the screen which of its requests answered.
 */
interface CommonViewContract {

    fun onProtoResponse(dataResponse: Any?, responseInstance: Response<*>?, requestCodes: RequestCodes?)

    fun onJsonResponse(dataResponse: Any?, jsonObject: JSONObject?, requestCodes: RequestCodes?)

    fun onErrorMessage(errorMessage: String?)
}
