/*
 * Data binding mapper for the app module that binds no layouts itself: both getDataBinder
 * overloads return null, layout key lookups use an empty map and yield 0, and only BR id 0 has a
 * name. It lists three dependency mappers so the data binding framework can consult them for real
 * bindings.
 */
package app.magnify;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
  /**
   * Empty, so get returns the default 0 for every layout id and the tag checks below never throw.
   */
  public static final SparseIntArray EMPTY_ID_MAP = new SparseIntArray(0);

  public AppDataBinderMapper() {}

  @Override
  public List<DataBinderMapper> collectDependencies() {
    List<DataBinderMapper> mappers = new ArrayList<>(3);
    mappers.add(new DataBinderMapperImpl());
    mappers.add(new lib.first.DataBinderMapperImpl());
    mappers.add(new lib.second.DataBinderMapperImpl());
    return mappers;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    if (EMPTY_ID_MAP.get(layoutId) > 0) { // Is there a corresponding ID for the current layoutId
      if (view.getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty arrays return null before views[0] is read.
    if (views == null || views.length == 0) {
      return null;
    }

    // Is there a corresponding ID for the current layoutId
    if (EMPTY_ID_MAP.get(layoutId) > 0) {
      if (views[0].getTag() == null) { // Root view lacks the binding tag
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String key) {
    if (key == null) {
      return 0;
    }
    Integer id = LayoutIdLookup.LAYOUT_IDS.get(key);
    // Unknown keys give 0, the value for no layout, rather than null.
    return id == null ? 0 : id;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Only id 0 maps to "_all"; any other id gets null from the SparseArray.
    return IdNameLookup.ID_NAMES.get(localId);
  }

  public static class IdNameLookup {
    public static final SparseArray<String> ID_NAMES = new SparseArray<>(1);

    static {
      ID_NAMES.put(0, "_all");
    }
  }

  public static class LayoutIdLookup {
    public static final HashMap<String, Integer> LAYOUT_IDS = new HashMap<>(0);
  }
}
