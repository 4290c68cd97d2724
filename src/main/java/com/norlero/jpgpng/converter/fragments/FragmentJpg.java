/*
 * Shows the JPG images held by ActivityImageList in a three-column grid. A tap opens an image in
 * Full_Image_View, and a long press starts a contextual action mode for deleting, sharing or
 * selecting images. listJPG is the activity's own ArrayList, not a copy, so removals and refills
 * here change the activity's data too. MultiSelectList is handed to ConvertedAdapter, filled by
 * taps while isMultiSelect is true, and cleared when the action mode ends. onCreateView must set
 * context before setAdapter runs, because setAdapter casts it to ActivityImageList.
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
import com.norlero.jpgpng.converter.databinding.FragmentJpgBinding;
import com.norlero.jpgpng.converter.models.ImageModal;
import com.norlero.jpgpng.converter.utils.BetterActivityResult;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.ItemClick;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

public class FragmentJpg extends Fragment {
    String File_name;
    public ActionMode actionMode;
    FragmentJpgBinding binding;
    Context context;
    ConvertedAdapter convertedAdapter;
    Intent share;
    String targetPath;
    /**
     * setAdapter replaces this empty list with the activity's listJPG object, so every edit made
     * here is seen by the activity.
     */
    ArrayList<ImageModal> listJPG = new ArrayList<>();
    /**
     * Created as a field, so the registration happens when the fragment is constructed, before
     * openImageActivity can launch anything.
     */
    final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);
    /**
     * The same list object goes to ConvertedAdapter in setAdapter and again in refreshAdapter.
     */
    ArrayList<ImageModal> MultiSelectList = new ArrayList<>();
    public boolean isMultiSelect = false;
    /**
     * Drives the contextual bar that a long press starts; each of its menu actions works on
     * MultiSelectList.
     */
    ActionMode.Callback callback = new ActionMode.Callback() {
        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            isMultiSelect = true;
            mode.getMenuInflater().inflate(R.menu.action_image, menu);
            // Kept so that multiSelectList can write the selection count into the bar's title.
            actionMode = mode;
            return true;
        }

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            // Returning false tells the framework that the menu was not changed here.
            return false;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            if (item.getItemId() == R.id.action_delete) {
                // With nothing selected the mode just closes, and onDestroyActionMode resets the
                // selection state.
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
                            // Each selected image is removed from storage and then from the grid.
                            // Above API 29 (Q) it is deleted through its content Uri; on API 29 or
                            // lower it is deleted as a file, using getName() as the path. For
                            // example, on API 29 SDK_INT > Q is false, so the file branch runs.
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
                                // The index is read before the removal so that notifyItemRemoved
                                // gets the row's old position. An item not in the list gives -1,
                                // and no notification is sent.
                                int index = listJPG.indexOf(MultiSelectList.get(i));
                                listJPG.remove(MultiSelectList.get(i));
                                if (index >= 0) {
                                    convertedAdapter.notifyItemRemoved(index);
                                }
                            }
                            // onDestroyActionMode, reached through mode.finish(), clears the
                            // selection again and redraws the whole grid.
                            MultiSelectList.clear();
                            dialog.dismiss();
                            mode.finish();
                            // Switches to the empty-state view if the last image was just deleted.
                            isNodataAvailable();
                        }
                    });

                    deleteBinding.icClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dialog.dismiss();
                        }
                    });
                    dialog.show();
                    // This overrides the earlier setCanceledOnTouchOutside(false), so a tap
                    // outside the shown dialog closes it without deleting anything.
                    dialog.setCanceledOnTouchOutside(true);
                }
            } else if (item.getItemId() == R.id.action_selectall) {
                SelectAll();
                // The title counts the adapter's rows because SelectAll selects every row. With 12
                // images it reads "12 Selected".
                mode.setTitle(convertedAdapter.getItemCount() + " Selected");
            } else if (item.getItemId() == R.id.action_cancle) {
                mode.finish();
            } else if (item.getItemId() == R.id.action_share) {
                // The helper is chosen by the same API 29 (Q) threshold that the delete path uses.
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
            // However the mode ends (cancel, delete, share or back), the selection is reset and
            // the grid is redrawn, so no rows stay marked.
            isMultiSelect = false;
            MultiSelectList.clear();
            convertedAdapter.notifyDataSetChanged();
        }
    };
    boolean isDeleted = false;

    /**
     * Fragments need a public no-argument constructor so that the framework can recreate them.
     */
    public FragmentJpg() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_jpg, container, false);
        View root = binding.getRoot();
        // The host activity serves as the context, so this fragment only works inside
        // ActivityImageList.
        context = getActivity();
        setAdapter();
        isNodataAvailable();
        return root;
    }

    private void setAdapter() {
        listJPG = ((ActivityImageList) context).listJPG;
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 3);
        binding.rvImagesJpg.setLayoutManager(gridLayoutManager);
        // The first ItemClick handles taps and the second handles long presses.
        convertedAdapter = new ConvertedAdapter(context, listJPG, MultiSelectList, new ItemClick() {
            @Override
            public void ItemClick(int position) {
                if (isMultiSelect) {
                    multiSelectList(listJPG.get(position));
                } else {
                    openImageActivity(position);
                }
            }
        }, new ItemClick() {
            @Override
            public void ItemClick(int position) {
                isMultiSelect = true;
                // startActionMode calls onCreateActionMode, which stores actionMode before
                // multiSelectList uses it to set the title.
                getActivity().startActionMode(callback);
                multiSelectList(listJPG.get(position));
            }
        });
        binding.rvImagesJpg.setAdapter(convertedAdapter);
        // Sorts the shared list newest first before the grid is first laid out.
        SortJpg();
        isNodataAvailable();
    }

    void openImageActivity(int position) {
        Intent intent = new Intent(context, Full_Image_View.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.putExtra("Image_name", listJPG.get(position).getName());
        intent.putExtra("File_name", File_name);
        intent.putExtra("Position", position);
        // The whole list goes along with the tapped position, so the viewer works on the same set
        // of images.
        intent.putParcelableArrayListExtra("LIST", listJPG);
        // When the viewer reports a deletion, the shared list is refilled in place with the list
        // returned under "arrayList", so the activity's list keeps the images that remain.
        activityLauncher.launch(intent, result -> {
            Intent data = result.getData();
            if (data != null) {
                boolean deleted = data.getBooleanExtra("deleted", false);
                if (deleted) {
                    listJPG.clear();
                    listJPG.addAll(data.getParcelableArrayListExtra("arrayList"));
                    convertedAdapter.setList(listJPG);
                    isNodataAvailable();
                }
            }
        });
    }

    /**
     * Toggles one image in or out of the selection and puts the new count in the bar's title. The
     * grid is redrawn even when multi-select is off.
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
     * Exactly one of the grid and the empty-state view is visible, depending on whether listJPG
     * has any items.
     */
    private void isNodataAvailable() {
        if (listJPG.size() > 0) {
            binding.rvImagesJpg.setVisibility(View.VISIBLE);
            binding.linNoData.setVisibility(View.GONE);
        } else {
            binding.rvImagesJpg.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
        }
    }

    /**
     * The selection is cleared first and then every row is added in adapter order, so pressing
     * select all twice adds no duplicates.
     */
    public void SelectAll() {
        MultiSelectList.clear();
        for (int i = 0; i < convertedAdapter.getItemCount(); i++) {
            if (!MultiSelectList.contains(i)) {
                MultiSelectList.add(listJPG.get(i));
            }
        }
        refreshAdapter();
    }

    public void refreshAdapter() {
        // Points the adapter at the current lists.
        convertedAdapter.MultiSelectList = MultiSelectList;
        convertedAdapter.listFile = listJPG;
        convertedAdapter.notifyDataSetChanged();
    }

    /**
     * Deletes a media item through the content resolver. isDeleted is true only when at least one
     * row was removed; a result of 0 sets it to false.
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

    /**
     * Sorts newest first by getLongDateAndTime. For example, with image = 100 and image1 = 200,
     * Long.compare(200, 100) returns 1, so the 200 item comes first. Collections.sort is stable,
     * so items with equal times keep their order.
     */
    public void SortJpg() {
        Collections.sort(listJPG, new Comparator<ImageModal>() {
            @Override
            public int compare(ImageModal image, ImageModal image1) {
                return Long.compare(image1.getLongDateAndTime(), image.getLongDateAndTime());
            }
        });
    }
}
