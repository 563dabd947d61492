package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it joins the app's module mappers, each of which adds the
 * mappers it depends on (MergedDataBinderMapper keeps one instance per mapper class).
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalritro.exploretheworld.DataBinderMapperImpl());
    addMapper(new com.zalritro.hotels.DataBinderMapperImpl());
    addMapper(new com.zalritro.travelchat.DataBinderMapperImpl());
    addMapper(new com.zalritro.voucher.ecash.DataBinderMapperImpl());
    addMapper(new com.zalritro.base.DataBinderMapperImpl());
    addMapper(new com.zalritro.cars.DataBinderMapperImpl());
  }
}
