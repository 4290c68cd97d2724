/*
 * Lists the PNG images held by ActivityImageList in a three-column grid. A tap opens an image in
 * Full_Image_View, and a long press starts an action mode for deleting, sharing or selecting
 * images. listPNG is taken from the activity by reference, so deletions and refills here also
 * change the activity's list. MultiSelectList is passed to ConvertedAdapter, grows and shrinks
 * with taps while isMultiSelect is true, and is emptied when the action mode is destroyed.
 * onCreateView sets context before setAdapter, which casts it to ActivityImageList, and that order
 * must be kept.
 */
package com.norlero.jpgpng.converter.fragments;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import com.norlero.jpgpng.converter.databinding.FragmentPngBinding;
import com.norlero.jpgpng.converter.models.ImageModal;
import com.norlero.jpgpng.converter.utils.BetterActivityResult;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.ItemClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentPng extends Fragment {
    String File_name;
    public ActionMode actionMode;
    FragmentPngBinding binding;
    Context context;
    ConvertedAdapter convertedAdapter;
    String targetPath;
    /**
     * setAdapter swaps this placeholder list for the activity's listPNG object, so the two share
     * one list.
     */
    public ArrayList<ImageModal> listPNG = new ArrayList<>();
    /**
     * Registered as a field, so it exists from construction and is ready before openImageActivity
     * launches the viewer.
     */
    final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * Shared by reference with ConvertedAdapter, both in setAdapter and in refreshAdapter.
     */
    ArrayList<ImageModal> MultiSelectList = new ArrayList<>();
    public boolean isMultiSelect = false;
    /**
     * Callback for the contextual bar started by a long press; its actions read and reset
     * MultiSelectList.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            isMultiSelect = true;
            // Inflates R.menu.action_menu; the share action below matches R.id.share from this
            // menu.
            mode.getMenuInflater().inflate(R.menu.action_menu, menu);
            // Stored so that multiSelectList can update the bar's title with the selection count.
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // A false return means the menu needs no update.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                // Delete with an empty selection only ends the mode, and onDestroyActionMode then
                // resets everything.
                if (MultiSelectList.isEmpty()) {
                    Toast.makeText(context, "Select any one reminder for delete", Toast.LENGTH_SHORT).show();
                    mode.finish();
                } else {
                    DialogDeleteBinding deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete, null, false);
                    final Dialog dialog = new Dialog(context, R.style.dialogTheme);
                    dialog.setContentView(deleteBinding.getRoot());
                    dialog.setCanceledOnTouchOutside(false);
                    final Window window = dialog.getWindow();
                    if (window != null) {
                        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                        dialog.getWindow().setGravity(Gravity.CENTER);
                        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                    }
                    deleteBinding.llOk.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Each selected image is deleted from storage and then dropped from
                            // listPNG. On API 30 and above it goes through its content Uri; on API
                            // 29 (Q) or below the file at the path in getName() is deleted and the
                            // gallery is refreshed for that path.
                            for (int i = 0; i < MultiSelectList.size(); i++) {
                                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                                    delete(context, MultiSelectList.get(i).getUri());
                                } else {
                                    File file = new File(MultiSelectList.get(i).getName());
                                    try {
                                        if (file.exists()) {
                                            isDeleted = file.delete();
                                            Constants.refreshGallery(context, MultiSelectList.get(i).getName());
                                            Toast.makeText(context, "File deleted.", Toast.LENGTH_SHORT).show();
                                        } else {
                                            Toast.makeText(context, "File can't be deleted.", Toast.LENGTH_SHORT).show();
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                                // The position is taken before the removal so that
                                // notifyItemRemoved animates the right row. An image not in
                                // listPNG gives -1 and is not notified.
                                int index = listPNG.indexOf(MultiSelectList.get(i));
                                listPNG.remove(MultiSelectList.get(i));
                                if (index >= 0) {
                                    convertedAdapter.notifyItemRemoved(index);
                                }
                            }
                            // The selection is cleared here and again in onDestroyActionMode,
                            // which mode.finish() triggers.
                            MultiSelectList.clear();
                            dialog.dismiss();
                            mode.finish();
                            // Shows the empty-state view if no PNG images remain.
                            isAvailable();
                        }
                    });
                    deleteBinding.icClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // Overrides the earlier setCanceledOnTouchOutside(false), so once the dialog
                    // is shown a tap outside it closes it without deleting.
                    dialog.setCanceledOnTouchOutside(true);
                }
            } else if (item.getItemId() == R.id.action_selectall) {
                SelectAll();
                // SelectAll selects every row, so the adapter's item count is the selection size.
                // With 7 rows the title reads "7 Selected".
                mode.setTitle(convertedAdapter.getItemCount() + " Selected");
            } else if (item.getItemId() == R.id.action_cancle) {
                mode.finish();
            } else if (item.getItemId() == R.id.share) {
                // Same API 29 (Q) threshold as the delete path: Uri-based sharing above it,
                // provider-based sharing at or below it.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    Constants.shareMultipleImage(context, MultiSelectList);
                } else {
                    Constants.shareMultipleImageProvider(context, MultiSelectList);
                }
                mode.finish();
            }
            return false;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            // Runs whenever the mode ends (cancel, delete, share or back) and redraws the grid so
            // that no row still looks selected.
            isMultiSelect = false;
            MultiSelectList.clear();
            convertedAdapter.notifyDataSetChanged();
        }
    };
    boolean isDeleted = false;

    /**
     * Required public no-argument constructor for the framework to recreate the fragment.
     */
    public FragmentPng() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_png, container, false);
        View root = binding.getRoot();
        // The context is the host activity, which setAdapter casts, so this fragment must live
        // inside ActivityImageList.
        context = getActivity();
        setAdapter();
        isAvailable();
        return root;
    }

    private void setAdapter() {
        // A reference to the activity's list, not a copy.
        listPNG = ((ActivityImageList) context).listPNG;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        binding.rvImagesPng.setLayoutManager(gridLayoutManager);
        // The first ItemClick handles a tap and the second handles a long press.
        convertedAdapter = new ConvertedAdapter(context, listPNG, MultiSelectList, new ItemClick() {
            @Override
            public void ItemClick(int position) {
                if (isMultiSelect) {
                    multiSelectList(listPNG.get(position));
                } else {
                    openImageActivity(position);
                }
            }


        }, new ItemClick() {
            @Override
            public void ItemClick(int position) {
                isMultiSelect = true;
                // Starting the mode calls onCreateActionMode, which stores actionMode before
                // multiSelectList reads it for the title.
                getActivity().startActionMode(callback);
                multiSelectList(listPNG.get(position));
            }
        });
        binding.rvImagesPng.setAdapter(convertedAdapter);
        // Orders the shared list newest first. Long.valueOf(b).compareTo(a) gives the same sign as
        // Long.compare(b, a) in SortPng.
        Collections.sort(listPNG, new Comparator<ImageModal>() {
            @Override
            public int compare(ImageModal image, ImageModal image1) {
                return Long.valueOf(image1.getLongDateAndTime()).compareTo(image.getLongDateAndTime());
            }
        });
        // Applies the same descending order again. Collections.sort is stable, so an already
        // sorted list is left as it is.
        SortPng();
        isAvailable();
    }

    /**
     * Newest first by getLongDateAndTime. With image = 50 and image1 = 80, Long.compare(80, 50) is
     * positive, so the 80 item is placed first. Equal times keep their current order.
     */
    public void SortPng() {
        Collections.sort(listPNG, new Comparator<ImageModal>() {
            @Override
            public int compare(ImageModal image, ImageModal image1) {
                int dateComparison = Long.compare(image1.getLongDateAndTime(), image.getLongDateAndTime());
                return dateComparison;
            }
        });
    }

    void openImageActivity(int position) {
        Intent fullImage = new Intent(context, Full_Image_View.class);
        fullImage.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        fullImage.putExtra("Image_name", listPNG.get(position).getName());
        fullImage.putExtra("File_name", File_name);
        fullImage.putExtra("Position", position);
        // The full list travels with the tapped position, so the viewer sees the same set of
        // images.
        fullImage.putParcelableArrayListExtra("LIST", listPNG);
        // If the viewer reports a deletion, the activity's list is refilled in place with the
        // returned "arrayList", so it keeps the images that remain.
        activityLauncher.launch(fullImage, result -> {
            Intent data = result.getData();
            if (data != null) {
                boolean deleted = data.getBooleanExtra("deleted", false);
                if (deleted) {
                    listPNG.clear();
                    listPNG.addAll(data.getParcelableArrayListExtra("arrayList"));
                    convertedAdapter.setList(listPNG);
                    isAvailable();
                }
            }
        });
    }

    /**
     * Adds the image to the selection if absent and removes it if present, then shows the count in
     * the title. The grid is redrawn even when multi-select is off.
     */
    private void multiSelectList(ImageModal image) {
        if (isMultiSelect) {
            if (MultiSelectList.contains(image)) {
                MultiSelectList.remove(image);
            } else {
                MultiSelectList.add(image);
            }
            actionMode.setTitle(MultiSelectList.size() + " " + getResources().getString(R.string.selected));
        }
        convertedAdapter.notifyDataSetChanged();
    }

    /**
     * The selection is emptied and refilled with every row in adapter order, so repeated
     * select-all gives no duplicates.
     */
    public void SelectAll() {
        MultiSelectList.clear();
        for (int i = 0; i < convertedAdapter.getItemCount(); i++) {
            if (!MultiSelectList.contains(i)) {
                MultiSelectList.add(listPNG.get(i));
            }
        }
        refreshAdapter();
    }

    /**
     * Public, so callers outside the fragment can also refresh which of the grid and the
     * empty-state view is shown after listPNG changes.
     */
    public void isAvailable() {
        if (listPNG.size() > 0) {
            binding.rvImagesPng.setVisibility(View.VISIBLE);
            binding.linNoData.setVisibility(View.GONE);
        } else {
            binding.rvImagesPng.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
        }
    }

    public void refreshAdapter() {
        // Rebinds the adapter to the current lists.
        convertedAdapter.MultiSelectList = MultiSelectList;
        convertedAdapter.listFile = listPNG;
        convertedAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes a media item through the content resolver and records in isDeleted whether at least
     * one row went; 0 rows means false.
     */
    public void delete(Context context, Uri contentUri) {
        ContentResolver contentResolver = context.getContentResolver();
        int rowsDeleted = contentResolver.delete(contentUri, null, null);
        if (rowsDeleted > 0) {
            isDeleted = true;
        } else {
            isDeleted = false;
        }
    }
}
