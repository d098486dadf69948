/*
 * Maps data binding layouts and variable ids for a module that declares no layouts of its own, and
 * hands lookups on to the base adapters mapper through collectDependencies. Every lookup table
 * here starts either empty or with a single entry, so binder lookups fall through to null and tag
 * lookups fall through to 0.
 */
package app.bratenix.boot;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Data binding mapper without layouts of its own
 */
public class AppDataBinderMapper extends DataBinderMapper {

    public AppDataBinderMapper() {
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // A capacity of one fits the single dependency; the runtime consults the returned mapper
        // for layouts this class does not know.
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        result.add(new DataBinderMapperImpl());
        return result;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unregistered layout id such as 42
        // gives 0 and the method returns null without reading the view's tag.
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tagObj = view.getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] view, int layoutId) {
        // A null or empty array yields null; otherwise only the first view's tag is checked.
        if (view == null || view.length == 0) {
            return null;
        }
        int localizedLayoutId = tagRequiredLayouts.get(layoutId);
        if (localizedLayoutId <= 0) {
            return null;
        }
        Object tagObj = view[0].getTag();
        if (tagObj == null) {
            throw new RuntimeException("view must have a tag");
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag and a tag absent from layoutIds both map to 0.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int brId) {
        // Only id 0 is registered, as "_all"; SparseArray.get returns null for any other id.
        return BrIdNameMap.brIdNames.get(brId);
    }

    public static final SparseIntArray tagRequiredLayouts = new SparseIntArray(0);

    public static class BrIdNameMap {

        public static final SparseArray<String> brIdNames = new SparseArray<>(1);

        static {
            brIdNames.put(0, "_all");

        }
    }

    public static class LayoutIdMap {
        public static final HashMap<String, Integer> layoutIds = new HashMap<String, Integer>(0);
    }
}
