/*
 * Binding lookups go through the merged mapper, which asks each added mapper in turn; the
 * constructor registers this app's package mapper.
 */
package androidx.databinding;

/**
 * The app's top-level mapper, which the data binding compiler would generate: it joins this
 * module's mapper with the ones it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new com.norlero.jpgpng.converter.DataBinderMapperImpl());
    }
}
