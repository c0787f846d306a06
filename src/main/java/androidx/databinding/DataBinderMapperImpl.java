/*
 * Registers the app module's generated mapper once, at construction, so the merged lookups also
 * cover the app's own layouts.
 */
package androidx.databinding;

/**
 * The mapper DataBindingUtil loads by this name; it hands every lookup on to the app module's
 * mapper, which in turn adds the base adapters library.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
  DataBinderMapperImpl() {
    addMapper(new vn.zennorex.app.DataBinderMapperImpl());
  }
}
