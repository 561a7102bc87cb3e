// Hand-written in the data binding generator's shape: the app's mapper, merging the module mappers.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new com.jalvivan.module_home.DataBinderMapperImpl());
    addMapper(new com.jalvivan.module_host.DataBinderMapperImpl());
    addMapper(new com.jalvivan.libbasecoreui.DataBinderMapperImpl());
    addMapper(new com.galtalio.module_user.DataBinderMapperImpl());
  }
}
