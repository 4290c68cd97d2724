/*
 * Shows image entries from the host ActivityImageList in a three-column grid, sorted newest first.
 * Tapping an entry opens a full-screen view; the other listener starts an action mode for
 * multi-select, from which entries can be deleted, all selected, or shared. The fragment, its
 * adapter and the host share one list object and one selection list, so any edit to them shows up
 * in all three. onCreateView must set context before setAdapter runs, because setAdapter casts it
 * to the host activity.
 */
package com.norlero.jpgpng.converter.fragments;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.activities.ActivityImageList;
import com.norlero.jpgpng.converter.activities.Full_Image_View;
import com.norlero.jpgpng.converter.adapters.ConvertedAdapter;
import com.norlero.jpgpng.converter.databinding.DialogDeleteBinding;
import com.norlero.jpgpng.converter.databinding.FragmentWebpBinding;
import com.norlero.jpgpng.converter.models.ImageModal;
import com.norlero.jpgpng.converter.utils.BetterActivityResult;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.ItemClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentWebp extends Fragment {
    FragmentWebpBinding binding;
    ConvertedAdapter convertedAdapter;
    Context context;
    /**
     * Replaced in setAdapter by the host's own list, so removing or refilling items here changes
     * the host's data too.
     */
    public ArrayList<ImageModal> listWEBP = new ArrayList<>();
    /**
     * The same instance is handed to the adapter, so the adapter reads the current selection
     * without any copy being passed to it.
     */
    ArrayList<ImageModal> MultiSelectList = new ArrayList<>();


    /**
     * Decides what a tap does: toggle the entry's selection when true, open the image when false.
     */
    public boolean isMultiSelect = false;
    public ActionMode actionMode;
    String File_name;
    /**
     * Created as a field, so it exists as soon as the fragment is constructed; openImageActivity
     * uses it to receive the full view's result.
     */
    final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    /**
     * Lifecycle of the multi-select bar: creating it sets the multi-select flag and keeps the mode
     * for title updates, and destroying it clears the selection and redraws the grid.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            isMultiSelect = true;
            MenuInflater menuInflater = mode.getMenuInflater();
            menuInflater.inflate(R.menu.action_menu, menu);
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework the menu was not changed.
            return false;
        }

        @SuppressLint("NonConstantResourceId")
        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {

                // With nothing selected there is nothing to delete, so the bar is closed after a
                // short message.
                if (MultiSelectList.isEmpty()) {
                    Toast.makeText(context, "Select any one reminder for delete", Toast.LENGTH_SHORT).show();
                    mode.finish();
                } else {
                    // A confirmation dialog is built first; nothing is deleted until its OK view
                    // is clicked.
                    DialogDeleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete, null, false);
                    final Dialog dialog = new Dialog(context, R.style.dialogTheme);
                    dialog.setContentView(binding.getRoot());
                    dialog.setCanceledOnTouchOutside(false);
                    Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    binding.llOk.setOnClickListener(v -> {
                        for (int i = 0; i < MultiSelectList.size(); i++) {
                        // On API levels above Q the item's content Uri is deleted through the
                        // content resolver. On Q and below, the name is used as a file path and
                        // the file is deleted directly.
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                            delete(context,MultiSelectList.get(i).getUri());
                        } else {
                            File fdelete = new File(MultiSelectList.get(i).getName());
                            try {
                                if (fdelete.exists()) {

                                    isDeleted = fdelete.delete();

                                     Constants.refreshGallery(context,MultiSelectList.get(i).getName());
                                    Toast.makeText(context, "File deleted.", Toast.LENGTH_SHORT).show();
                                } else {
                                    Toast.makeText(context, "File can't be deleted.", Toast.LENGTH_SHORT).show();
                                }

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                          }
                            // The item leaves the list whether or not the delete succeeded. Its row
                            // is read before the removal, so notifyItemRemoved gets the row it held.
                            int index = listWEBP.indexOf(MultiSelectList.get(i));
                            listWEBP.remove(MultiSelectList.get(i));
                            if (index >= 0) {
                                convertedAdapter.notifyItemRemoved(index);
                            }
                        }
                        // Runs after every selected item is handled. finish() leads to
                        // onDestroyActionMode, which clears the selection again and redraws the
                        // whole grid. The empty-state check then runs against the shorter list.
                        MultiSelectList.clear();
                        dialog.dismiss();
                        mode.finish();
                        isNoDataAvailable();

                    });

                    binding.icClose.setOnClickListener(view12 -> dialog.dismiss());
                    dialog.show();
                    // This later call overrides the earlier false, so a touch outside the shown
                    // dialog does close it.
                    dialog.setCanceledOnTouchOutside(true);
                }


            } else if (item.getItemId() == R.id.action_selectall) {
                // The title count comes from the adapter's item count, which matches SelectAll,
                // because SelectAll adds one entry per row.
                SelectAll();
                mode.setTitle(convertedAdapter.getItemCount() + " Selected");
            } else if (item.getItemId() == R.id.action_cancle) {
                mode.finish();
            } else if (item.getItemId() == R.id.share) {
                // The selection is shared by Uri above Q and through the provider-based helper
                // otherwise. The bar is then closed, which clears the selection.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Constants.shareMultipleImage(context,MultiSelectList);
                } else {
                    Constants.shareMultipleImageProvider(context,MultiSelectList);
                }
                mode.finish();
            }
            // Returns false for every item, including ones already handled above.
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            isMultiSelect = false;
            MultiSelectList.clear();
            convertedAdapter.notifyDataSetChanged();
        }
    };

    public FragmentWebp() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The binding must be inflated before setAdapter and isNoDataAvailable, because both use
        // its views.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_webp, container, false);
        View view = binding.getRoot();
        context = getActivity();
        setAdapter();
        isNoDataAvailable();

        return view;
    }

    private void setAdapter() {
        // The host must be an ActivityImageList. Otherwise this cast throws.
        listWEBP = ((ActivityImageList)context).listWEBP;
        GridLayoutManager manager = new GridLayoutManager(context,3);
        binding.rvImagesWebp.setLayoutManager(manager);
        // The first listener toggles selection in multi-select mode or opens the image. The second
        // sets multi-select, starts the action mode, and then selects the touched entry, so
        // actionMode is set before multiSelectList updates the title.
        convertedAdapter = new ConvertedAdapter(context, listWEBP, MultiSelectList
                , new ItemClick() {
            @Override
            public void ItemClick(int position) {
                if (isMultiSelect) {
                    multiSelectList(listWEBP.get(position));
                } else {
                    openImageActivity(position);
                }
            }
        }, new ItemClick() {
            @Override
            public void ItemClick(int position) {
                isMultiSelect = true;
                getActivity().startActionMode(callback);
                multiSelectList(listWEBP.get(position));
            }
        });
        binding.rvImagesWebp.setAdapter(convertedAdapter);

        // Orders entries by descending date: for dates 100 and 200, compare(100, 200) returns 1,
        // so 200 comes first. The list is sorted in place after the adapter receives it, so the
        // adapter shows the same order.
        Collections.sort(listWEBP, new Comparator<ImageModal>() {
            @Override
            public int compare(ImageModal o1, ImageModal o2) {
                return Long.valueOf(o2.getLongDateAndTime()).compareTo(o1.getLongDateAndTime());
            }
        });
        SortWebp();
        isNoDataAvailable();
    }

    /**
     * Shows the grid when the list has entries and the no-data view when it is empty. It is called
     * again after deletes and after results come back, so the view tracks the list size.
     */
    private void isNoDataAvailable() {
        if (listWEBP.size() > 0) {
            binding.rvImagesWebp.setVisibility(View.VISIBLE);
            binding.linNoData.setVisibility(View.GONE);
        } else {
            binding.rvImagesWebp.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Public so the list can be re-sorted newest first from outside. Long.compare gives the same
     * descending order as the comparator in setAdapter.
     */
    public void SortWebp() {
        Collections.sort(listWEBP, new Comparator<ImageModal>() {
            @Override
            public int compare(ImageModal o1, ImageModal o2) {
                return Long.compare(o2.getLongDateAndTime(), o1.getLongDateAndTime());
            }
        });
    }

    /**
     * Sends the tapped entry's name and position, plus the whole list, to the full view. If the
     * result carries deleted=true, the shared list is refilled from the returned list and the
     * empty state is rechecked.
     */
    void openImageActivity(int position) {
        Intent intent = new Intent(context, Full_Image_View.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Image_name", listWEBP.get(position).getName());
        intent.putExtra("File_name", File_name);
        intent.putExtra("Position", position);
        intent.putParcelableArrayListExtra("LIST", listWEBP);
        activityLauncher.launch(intent,result -> {
            Intent data = result.getData();
            if (data != null && data.getBooleanExtra("deleted", false)) {
                listWEBP.clear();
                // The shared host list is refilled in place, so it keeps the images that remain.
                listWEBP.addAll(data.getParcelableArrayListExtra("arrayList"));
                convertedAdapter.setList(listWEBP);
                isNoDataAvailable();
            }
        });

    }
    /**
     * Toggles one entry in or out of the selection and updates the bar's title, for example "3
     * selected". ImageModal does not override equals, so contains and remove match the exact
     * object taken from listWEBP.
     */
    private void multiSelectList(ImageModal imageModal) {
        if (isMultiSelect) {
            if (MultiSelectList.contains(imageModal)) {
                MultiSelectList.remove(imageModal);
            } else {
                MultiSelectList.add(imageModal);
            }
            actionMode.setTitle(MultiSelectList.size() + " " + getResources().getString(R.string.selected));
        }
        convertedAdapter.notifyDataSetChanged();
    }
    /**
     * Rebuilds the selection from scratch with the entry at every row from 0 to the adapter's item
     * count minus 1.
     */
    public void SelectAll() {
        MultiSelectList.clear();
        {
            for (int i = 0; i < convertedAdapter.getItemCount(); i++) {
                if (!MultiSelectList.contains(i)) {
                    MultiSelectList.add(listWEBP.get(i));
                }
            }
            refreshAdapter();
        }
    }

    /**
     * Points the adapter's fields back at this fragment's list and selection objects, then redraws
     * every row.
     */
    public void refreshAdapter() {
        convertedAdapter.MultiSelectList = MultiSelectList;
        convertedAdapter.listFile = listWEBP;
        convertedAdapter.notifyDataSetChanged();
    }

    boolean isDeleted=false;
    /**
     * ContentResolver.delete returns the number of rows removed, so isDeleted is true only when at
     * least one row went.
     */
    public void delete(Context context, Uri uri) {
        int rowsDeleted = context.getContentResolver().delete(uri, null, null);
        if (rowsDeleted > 0)
            isDeleted = true;
        else
            isDeleted = false;
    }

}
