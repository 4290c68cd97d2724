/*
 * Picks the data-binding class for an inflated layout: given an Android layout resource id and the
 * root view, it returns the matching binding object for one of 21 layouts, or null for a layout it
 * does not know. The resource id is first turned into a small internal number through
 * INTERNAL_LAYOUT_ID_LOOKUP. A switch on that number selects the binding class, and the root
 * view's tag string must match the expected value before that class is built. getLayoutId runs the
 * other way, from tag string to resource id, using the same tag strings. All lookup tables are
 * filled in static initializers and only read afterwards.
 */
package com.norlero.jpgpng.converter;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.norlero.jpgpng.converter.databinding.ActivityCropImageBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivityDisplaySelectedImageBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivityFullImageViewBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivityImageListBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivityMainNewBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivityProVersionPurchaseBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivityProgressBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivityResultSuccessBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivitySelectImageBindingImpl;
import com.norlero.jpgpng.converter.databinding.ActivityViewImageBindingImpl;
import com.norlero.jpgpng.converter.databinding.AlertDialogAddmobBindingImpl;
import com.norlero.jpgpng.converter.databinding.DialogDeleteBindingImpl;
import com.norlero.jpgpng.converter.databinding.FragmentJpgBindingImpl;
import com.norlero.jpgpng.converter.databinding.FragmentPngBindingImpl;
import com.norlero.jpgpng.converter.databinding.FragmentWebpBindingImpl;
import com.norlero.jpgpng.converter.databinding.GalleryAdapterBindingImpl;
import com.norlero.jpgpng.converter.databinding.ItemCompressBindingImpl;
import com.norlero.jpgpng.converter.databinding.ItemImageBindingImpl;
import com.norlero.jpgpng.converter.databinding.ListImageBindingImpl;
import com.norlero.jpgpng.converter.databinding.PagerImageBindingImpl;
import com.norlero.jpgpng.converter.databinding.RowImageBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal layout numbers run densely from 1 to 21; 0 is left unused because the lookup below
   * returns 0 for an unknown resource id, so any value above 0 means a known layout.
   */
  private static final int LAYOUT_ACTIVITYCROPIMAGE = 1;

  private static final int LAYOUT_ACTIVITYDISPLAYSELECTEDIMAGE = 2;

  private static final int LAYOUT_ACTIVITYFULLIMAGEVIEW = 3;

  private static final int LAYOUT_ACTIVITYIMAGELIST = 4;

  private static final int LAYOUT_ACTIVITYMAINNEW = 5;

  private static final int LAYOUT_ACTIVITYPROVERSIONPURCHASE = 6;

  private static final int LAYOUT_ACTIVITYPROGRESS = 7;

  private static final int LAYOUT_ACTIVITYRESULTSUCCESS = 8;

  private static final int LAYOUT_ACTIVITYSELECTIMAGE = 9;

  private static final int LAYOUT_ACTIVITYVIEWIMAGE = 10;

  private static final int LAYOUT_ALERTDIALOGADDMOB = 11;

  private static final int LAYOUT_DIALOGDELETE = 12;

  private static final int LAYOUT_FRAGMENTJPG = 13;

  private static final int LAYOUT_FRAGMENTPNG = 14;

  private static final int LAYOUT_FRAGMENTWEBP = 15;

  private static final int LAYOUT_GALLERYADAPTER = 16;

  private static final int LAYOUT_ITEMCOMPRESS = 17;

  private static final int LAYOUT_ITEMIMAGE = 18;

  private static final int LAYOUT_LISTIMAGE = 19;

  private static final int LAYOUT_PAGERIMAGE = 20;

  private static final int LAYOUT_ROWIMAGE = 21;

  /**
   * Maps R.layout resource ids to the internal numbers above; the capacity of 21 matches the
   * number of entries put in the static block.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(21);

  static {
    // Each resource id gets exactly one internal number. Adding a layout needs a new constant, an
    // entry here, a switch case in getDataBinder and a tag entry in InnerLayoutIdLookup, or that
    // layout falls through to the null return.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_crop_image, LAYOUT_ACTIVITYCROPIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_display_selected_image, LAYOUT_ACTIVITYDISPLAYSELECTEDIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_image_view, LAYOUT_ACTIVITYFULLIMAGEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_image_list, LAYOUT_ACTIVITYIMAGELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_main_new, LAYOUT_ACTIVITYMAINNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_pro_version_purchase, LAYOUT_ACTIVITYPROVERSIONPURCHASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_progress, LAYOUT_ACTIVITYPROGRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_result_success, LAYOUT_ACTIVITYRESULTSUCCESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_select_image, LAYOUT_ACTIVITYSELECTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_view_image, LAYOUT_ACTIVITYVIEWIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.alert_dialog_addmob, LAYOUT_ALERTDIALOGADDMOB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_delete, LAYOUT_DIALOGDELETE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_jpg, LAYOUT_FRAGMENTJPG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_png, LAYOUT_FRAGMENTPNG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_webp, LAYOUT_FRAGMENTWEBP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.gallery_adapter, LAYOUT_GALLERYADAPTER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_compress, LAYOUT_ITEMCOMPRESS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_image, LAYOUT_ITEMIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.list_image, LAYOUT_LISTIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.pager_image, LAYOUT_PAGERIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.row_image, LAYOUT_ROWIMAGE);
  }

  /**
   * Builds the binding for a single root view. For example, layoutId R.layout.fragment_png maps to
   * 14, the tag must equal "layout/fragment_png_0", and a FragmentPngBindingImpl is returned; an
   * id absent from the lookup returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which the check below treats as an unknown
    // layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts; a null tag throws RuntimeException rather than
      // returning null, so callers get an error instead of a missing binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every case follows one pattern: equals is called on the expected "layout/<name>_0" string,
      // so a tag of any other type or text throws IllegalArgumentException naming the layout and
      // the received tag.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYCROPIMAGE: {
          if ("layout/activity_crop_image_0".equals(tag)) {
            return new ActivityCropImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_crop_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYDISPLAYSELECTEDIMAGE: {
          if ("layout/activity_display_selected_image_0".equals(tag)) {
            return new ActivityDisplaySelectedImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_display_selected_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFULLIMAGEVIEW: {
          if ("layout/activity_full_image_view_0".equals(tag)) {
            return new ActivityFullImageViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_image_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYIMAGELIST: {
          if ("layout/activity_image_list_0".equals(tag)) {
            return new ActivityImageListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_image_list is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAINNEW: {
          if ("layout/activity_main_new_0".equals(tag)) {
            return new ActivityMainNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_new is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROVERSIONPURCHASE: {
          if ("layout/activity_pro_version_purchase_0".equals(tag)) {
            return new ActivityProVersionPurchaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_pro_version_purchase is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPROGRESS: {
          if ("layout/activity_progress_0".equals(tag)) {
            return new ActivityProgressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_progress is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRESULTSUCCESS: {
          if ("layout/activity_result_success_0".equals(tag)) {
            return new ActivityResultSuccessBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_result_success is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSELECTIMAGE: {
          if ("layout/activity_select_image_0".equals(tag)) {
            return new ActivitySelectImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_select_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYVIEWIMAGE: {
          if ("layout/activity_view_image_0".equals(tag)) {
            return new ActivityViewImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_view_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ALERTDIALOGADDMOB: {
          if ("layout/alert_dialog_addmob_0".equals(tag)) {
            return new AlertDialogAddmobBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for alert_dialog_addmob is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGDELETE: {
          if ("layout/dialog_delete_0".equals(tag)) {
            return new DialogDeleteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_delete is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTJPG: {
          if ("layout/fragment_jpg_0".equals(tag)) {
            return new FragmentJpgBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_jpg is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPNG: {
          if ("layout/fragment_png_0".equals(tag)) {
            return new FragmentPngBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_png is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWEBP: {
          if ("layout/fragment_webp_0".equals(tag)) {
            return new FragmentWebpBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_webp is invalid. Received: " + tag);
        }
        case  LAYOUT_GALLERYADAPTER: {
          if ("layout/gallery_adapter_0".equals(tag)) {
            return new GalleryAdapterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for gallery_adapter is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOMPRESS: {
          if ("layout/item_compress_0".equals(tag)) {
            return new ItemCompressBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_compress is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMIMAGE: {
          if ("layout/item_image_0".equals(tag)) {
            return new ItemImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_image is invalid. Received: " + tag);
        }
        case  LAYOUT_LISTIMAGE: {
          if ("layout/list_image_0".equals(tag)) {
            return new ListImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for list_image is invalid. Received: " + tag);
        }
        case  LAYOUT_PAGERIMAGE: {
          if ("layout/pager_image_0".equals(tag)) {
            return new PagerImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for pager_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ROWIMAGE: {
          if ("layout/row_image_0".equals(tag)) {
            return new RowImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for row_image is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the resource id is not in INTERNAL_LAYOUT_ID_LOOKUP, since each of the 21
    // switch cases either returns or throws.
    return null;
  }

  /**
   * Variant for a layout whose binding spans several root views; only the first view's tag is
   * checked.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before any lookup, which also keeps views[0] below from
    // being read on an empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // As in the single-view method, a known layout with an untagged first view throws
      // RuntimeException.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // No case is listed here, so a known layout with a tagged first view still reaches the null
      // return.
      switch(localizedLayoutId) {
      }
    }
    return null;
  }

  /**
   * Reverse lookup from a tag string, such as "layout/row_image_0", to its resource id, here
   * R.layout.row_image.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both yield 0, the same value INTERNAL_LAYOUT_ID_LOOKUP gives for a
    // missing entry.
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup here is what initializes its map, so the tag table
    // is built only when a tag is first resolved.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Returns the name for a BR field id. Only id 0 is known and gives "_all"; any other id returns
   * null because SparseArray.get yields null for a missing key.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists the other mappers to consult alongside this one. The single entry is the data-binding
   * library's own base adapters mapper, so the list is sized to 1.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the BR id to name table, kept in a nested class so the JVM builds it on first
   * access rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(1);

    static {
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder for the tag to resource id table used by getLayoutId. Its 21 keys are the same strings
   * getDataBinder compares, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(21);

    static {
      // Each tag is "layout/" plus the layout file name plus "_0", matching the root-view tags
      // tested in getDataBinder.
      sKeys.put("layout/activity_crop_image_0", R.layout.activity_crop_image);
      sKeys.put("layout/activity_display_selected_image_0", R.layout.activity_display_selected_image);
      sKeys.put("layout/activity_full_image_view_0", R.layout.activity_full_image_view);
      sKeys.put("layout/activity_image_list_0", R.layout.activity_image_list);
      sKeys.put("layout/activity_main_new_0", R.layout.activity_main_new);
      sKeys.put("layout/activity_pro_version_purchase_0", R.layout.activity_pro_version_purchase);
      sKeys.put("layout/activity_progress_0", R.layout.activity_progress);
      sKeys.put("layout/activity_result_success_0", R.layout.activity_result_success);
      sKeys.put("layout/activity_select_image_0", R.layout.activity_select_image);
      sKeys.put("layout/activity_view_image_0", R.layout.activity_view_image);
      sKeys.put("layout/alert_dialog_addmob_0", R.layout.alert_dialog_addmob);
      sKeys.put("layout/dialog_delete_0", R.layout.dialog_delete);
      sKeys.put("layout/fragment_jpg_0", R.layout.fragment_jpg);
      sKeys.put("layout/fragment_png_0", R.layout.fragment_png);
      sKeys.put("layout/fragment_webp_0", R.layout.fragment_webp);
      sKeys.put("layout/gallery_adapter_0", R.layout.gallery_adapter);
      sKeys.put("layout/item_compress_0", R.layout.item_compress);
      sKeys.put("layout/item_image_0", R.layout.item_image);
      sKeys.put("layout/list_image_0", R.layout.list_image);
      sKeys.put("layout/pager_image_0", R.layout.pager_image);
      sKeys.put("layout/row_image_0", R.layout.row_image);
    }
  }
}
