// Stand-in for the Android data binding runtime (not served): the app-wide registry, rooted at the app module's mapper.
package androidx.databinding;

public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper("com.melsato.drama.DataBinderMapperImpl");
    }
}
