package androidx.databinding;

/**
 * The app's merged binding mapper, which DataBindingUtil creates. Data binding generates this class
 * for each app: it merges the app module's mapper, which brings in the mappers it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.syveza.syveza_android_app.DataBinderMapperImpl());
    }
}
