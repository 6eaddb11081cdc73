package android.databinding;

/**
 * Generated per app by the data binding compiler. DataBindingUtil creates it in its static
 * initializer; it merges the app's mapper, whose collectDependencies adds the adapters library's
 * mapper.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.business.zhi20.v2.DataBinderMapperImpl());
  }
}
