/*
 * Each function builds a new domain object from one protobuf message. Scalar fields go straight
 * into the constructor, and repeated messages are mapped by walking them in order. The container
 * mapping calls down through toScopeData to toCity, while the yearly mapping builds its month and
 * day objects inline.
 */
package mappers

import com.zalritro.exploretheworld.domains.Cities
import com.zalritro.exploretheworld.domains.ETWMonthData
import com.zalritro.exploretheworld.domains.ETWYearlyData
import com.zalritro.exploretheworld.domains.ETWYearlyMonthResponse
import com.zalritro.exploretheworld.domains.GetScopeDataResponse
import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer
import com.zalritro.exploretheworld.protobuf.ExploreTheWorld

/**
 * Turns the explore-the-world protobuf answers into the parcelable domain classes the screens keep
 * and pass between activities. Field for field; lists keep the server's order.
 */
object ProtoMapper {

    fun toScopeDataContainer(proto: ExploreTheWorld.GetScopeDataResponseContainer): GetScopeDataResponseContainer {
        val regions = ArrayList<GetScopeDataResponse?>()
        for (region in proto.getScopeDataResponseListList) {
            regions.add(toScopeData(region))
        }
        return GetScopeDataResponseContainer(regions)
    }

    /**
     * The city list is built first because the constructor takes it. An empty cityArrList gives an
     * empty list, not null.
     */
    fun toScopeData(proto: ExploreTheWorld.GetScopeDataResponse): GetScopeDataResponse {
        val cities = ArrayList<Cities?>()
        for (city in proto.cityArrList) {
            cities.add(toCity(city))
        }
        return GetScopeDataResponse(proto.regionName, proto.id, proto.lp, proto.lpDisp, proto.imgUrl, cities, proto.isSelected)
    }

    fun toCity(proto: ExploreTheWorld.Cities): Cities {
        return Cities(proto.cityName, proto.cityCode, proto.countryCode, proto.lp, proto.lpDisp, proto.imgUrl, proto.isSelected)
    }

    /**
     * Example: a month whose daysList has three entries becomes one ETWYearlyData holding three
     * ETWMonthData in the same order. Each one carries its day's dd, lp and lpDisp.
     */
    fun toYearlyMonthResponse(proto: ExploreTheWorld.ETWYearlyMonthResponse): ETWYearlyMonthResponse {
        val months = ArrayList<ETWYearlyData?>()
        for (month in proto.yearlyPricesList) {
            val days = ArrayList<ETWMonthData?>()
            for (day in month.daysList) {
                days.add(ETWMonthData(day.dd, day.lp, day.lpDisp))
            }
            months.add(ETWYearlyData(month.monthName, month.lp, month.lpDisp, days))
        }
        return ETWYearlyMonthResponse(proto.cityName, proto.cityCode, proto.countryCode, proto.lp,
            proto.lpDisp, proto.imgUrl, months)
    }
}
