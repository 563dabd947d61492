package androidx.databinding;

/**
 * The mapper DataBindingUtil creates: it joins the app's module mappers, each of which adds the
 * mappers it depends on (MergedDataBinderMapper keeps one instance per mapper class).
 *
 * <p>The base and cars mappers are named rather than created: they come into the build with the
 * cars screens and their view models. MergedDataBinderMapper loads a named mapper the first time
 * a lookup finds no binding, and skips a name whose class is absent. Once both are in the build
 * they can be added with new like the others.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.zalritro.exploretheworld.DataBinderMapperImpl());
    addMapper(new com.zalritro.hotels.DataBinderMapperImpl());
    addMapper(new com.zalritro.travelchat.DataBinderMapperImpl());
    addMapper(new com.zalritro.voucher.ecash.DataBinderMapperImpl());
    addMapper("com.zalritro.base.DataBinderMapperImpl");
    addMapper("com.zalritro.cars.DataBinderMapperImpl");
  }
}
