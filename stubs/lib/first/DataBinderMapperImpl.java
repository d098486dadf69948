// Stand-in for the generated data binding mapper of a library module (lib.first.DataBinderMapperImpl): like the base adapters' mapper, no layouts, and its only BR id is 0 ("_all").
package lib.first;

public class DataBinderMapperImpl extends androidx.databinding.library.baseAdapters.DataBinderMapperImpl {
}
