/*
 * Binding lookups go through MergedDataBinderMapper to the mappers added here; the constructor
 * registers one, the app module's, before any lookup.
 */
package androidx.databinding;

/**
 * The root mapper that DataBindingUtil creates by this name. It merges the app module's mapper,
 * which adds the mappers of the modules it depends on.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new nu.veldezo.eventapp.DataBinderMapperImpl());
    }
}
