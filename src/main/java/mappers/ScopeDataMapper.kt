package mappers

import com.zalritro.exploretheworld.domains.GetScopeDataResponseContainer
import com.zalritro.exploretheworld.protobuf.ExploreTheWorld

/**
 * The scope-data (regions and their cities with fares) mapping the home screen and its data view
 * use; the same mapping as ProtoMapper's.
 */
object ScopeDataMapper {

    fun convert(proto: ExploreTheWorld.GetScopeDataResponseContainer): GetScopeDataResponseContainer {
        return ProtoMapper.toScopeDataContainer(proto)
    }
}
