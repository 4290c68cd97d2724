/*
 * Lets the user pick device images, browsing them folder by folder or adding a new camera shot,
 * and then hands the picked list on. At start the code loads every MediaStore image on an io
 * thread. Back on the main thread it builds three lists: folders, a three-column grid of the
 * current folder, and a horizontal strip of picked images. The grid reads the imageInfo field live
 * and the strip reads imageInfosSelcted, so both lists are changed in place and the matching
 * adapter is then notified. Tapping a folder swaps the grid's contents, and tapping a grid cell or
 * a strip entry toggles a pick.
 */
package com.norlero.jpgpng.converter.activities;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.adapters.ImageAdapter;
import com.norlero.jpgpng.converter.databinding.ActivitySelectImageBinding;
import com.norlero.jpgpng.converter.listners.FilterClick;
import com.norlero.jpgpng.converter.models.ImageDir;
import com.norlero.jpgpng.converter.models.ImageInfo;
import com.norlero.jpgpng.converter.utils.AdConstant;
import com.norlero.jpgpng.converter.utils.BetterActivityResult;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Handles clicks on its own views, strip removals through FilterClick, and camera permission
 * results through EasyPermissions callbacks.
 */
@SuppressLint("NotifyDataSetChanged")
public class ActivitySelectImage extends AppCompatActivity implements View.OnClickListener, FilterClick, EasyPermissions.PermissionCallbacks {

    ActivitySelectImageBinding binding;
    ImageAdapter imageAdapter;
    ImageDir imageDir;
    DirectoryAdapter adapter;
    ArrayList<ImageDir> imageDirs = new ArrayList<>();
    /**
     * Picked images in the order they were picked. The same list object is handed to the strip's
     * ImageAdapter, so every add or remove here must be followed by a notify on imageAdapter.
     */
    ArrayList<ImageInfo> imageInfosSelcted = new ArrayList<>();
    /**
     * Scratch values that getImagesData overwrites for each cursor row. They only carry one row's
     * data into the ImageInfo and ImageDir built from it.
     */
    long date;
    Uri uris;
    long size;
    /**
     * Images currently shown in the grid. The grid's anonymous adapter reads this field on every
     * bind and count, so switching folders clears and refills this list rather than replacing it.
     */
    ArrayList<ImageInfo> imageInfo;
    String bucketId;
    String folder;
    CompositeDisposable disposable = new CompositeDisposable();
    ProgressDialog progressDialog;
    /**
     * Set from the "isFromDisplay" extra. When true, sendData returns the picks to the caller
     * instead of opening a new screen.
     */
    boolean isToAddImages = false;
    /**
     * Path of the cache file the camera app is asked to write. The capture callback reads it back
     * to build the picked entry.
     */
    String mCurrentPhotoPath;
    /**
     * Collects the grid's contents from before each folder switch. This lets clickFilter still
     * clear the selected flag on an image that is no longer in the grid.
     */
    ArrayList<ImageInfo> previousList;
    /**
     * Tracks whether the folder button last opened the panel, so the next tap on that button
     * closes it.
     */
    boolean isShowList = false;

    /**
     * Created during construction. openCamera uses it to get the capture result back through a
     * callback.
     */
    BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_select_image);
        // Must be created before InitView, because InitView starts the loader and the loader shows
        // this dialog straight away.
        progressDialog = new ProgressDialog(this);
        AdConstant.loadBanner(ActivitySelectImage.this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        setupToolbar();
        InitView();
        setButtonClick();
    }

    private void setupToolbar() {
        binding.toolBar.setNavigationOnClickListener(view -> onBackPressed());
    }

    private void InitView() {
        isToAddImages = getIntent().getBooleanExtra("isFromDisplay", false);
        previousList = new ArrayList<>();
        openDisposal();
    }

    private void setButtonClick() {
        binding.linMain.setOnClickListener(this);
        binding.imgNext.setOnClickListener(this);
        binding.imgAllFolder.setOnClickListener(this);
        binding.ImgCamera.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ImgCamera:
                methodRequiresCameraPermission();
                break;
            case R.id.linMain:
                // The header row always reopens the folder panel and hides the grid. It leaves
                // isShowList unchanged.
                binding.relAlbimList.setVisibility(View.VISIBLE);
                binding.relGalleryList.setVisibility(View.GONE);
                break;
            case R.id.imgAllFolder:
                if (isShowList) {
                    isShowList = false;
                    binding.relAlbimList.setVisibility(View.GONE);
                } else {
                    isShowList = true;
                    binding.relAlbimList.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imgNext:
                sendData();
                break;
        }
    }

    /**
     * Sends the current picks on, under a different extra key in each branch. If opened with
     * "isFromDisplay", it puts them in the launching intent as "imageList" and returns with result
     * code Constants.GET_IMAGES. Otherwise it starts DisplaySelectedImageActivity with them as
     * "images". In both cases this screen finishes.
     */
    private void sendData() {
        if (isToAddImages) {
            Intent intent = getIntent();
            intent.putParcelableArrayListExtra("imageList", imageInfosSelcted);
            setResult(Constants.GET_IMAGES, intent);
            finish();
        } else {
            Intent intent = new Intent(this, DisplaySelectedImageActivity.class);
            intent.putParcelableArrayListExtra("images", imageInfosSelcted);
            startActivity(intent);
            finish();
        }
    }

    /**
     * Request code 1566 must match the check in onPermissionsGranted, which resumes the camera
     * flow once access is granted.
     */
    private void methodRequiresCameraPermission() {
        @SuppressLint("InlinedApi") String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(this, perms)) {
            openCamera();
        } else {
            // Do not have permissions, request them now
            EasyPermissions.requestPermissions(this, getString(R.string.camera_rationale),
                    1566, perms);
        }
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Goes on only when some app can handle the capture intent. Otherwise the camera tap does
        // nothing.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile(ActivitySelectImage.this);
                mCurrentPhotoPath = photoFile.getAbsolutePath();
            } catch (Exception ex) {
                Log.i("Main", "IOException");
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Installs a VM policy built from an empty builder, which has no detections
                // enabled, in place of the current policy.
                StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                StrictMode.setVmPolicy(builder.build());

                // The authority must match a FileProvider declared in the manifest, and the cache
                // directory must be among its configured paths. Otherwise getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        "com.norlero.jpgpng.converter" + ".provider",
                        photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Only RESULT_OK adds an entry, so a cancelled capture leaves the picks unchanged.
                // The entry stores a file Uri built from mCurrentPhotoPath rather than the
                // provider Uri given to the camera. Such entries are in neither imageInfo nor
                // previousList.
                activityLauncher.launch(takePictureIntent, result -> {
                    if (result.getResultCode() == RESULT_OK) {
                        Intent data = result.getData();

                        Uri uri = Uri.fromFile(new File(mCurrentPhotoPath));
                        imageInfosSelcted.add(new ImageInfo(uri, mCurrentPhotoPath, false));
                        imageAdapter.notifyDataSetChanged();
                        checkCount();
                    }
                });
            }
        }
    }

    /**
     * Only builds a path in the app's cache directory, named "JPEG_" plus the current milliseconds
     * plus ".jpg". It creates nothing on disk; the camera app writes the file through the provider
     * Uri.
     */
    public File createImageFile(Context context) {
        File file;
        String timeStamp = System.currentTimeMillis() + "";
        String imageFileName = "JPEG_" + timeStamp + ".jpg";
        File storageDir = context.getCacheDir();
        file = new File(storageDir, imageFileName);
        return file;
    }

    /**
     * Hides the selection bar when nothing is picked. Otherwise it shows the count; for three
     * picks the text reads "Image (3)".
     */
    private void checkCount() {
        if (imageInfosSelcted.size() == 0) {
            binding.linSelections.setVisibility(View.GONE);
        } else {
            binding.linSelections.setVisibility(View.VISIBLE);
            binding.txtCount.setText("Image (" + imageInfosSelcted.size() + ")");
        }
    }

    /**
     * Only the camera request code is handled here. Grants for any other code are ignored.
     */
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        if (requestCode == 1566) {
            openCamera();
        }
    }

    /**
     * A plain denial does nothing. A permanent denial opens the library's dialog that leads to the
     * app's system settings.
     */
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }
    }

    /**
     * Forwards the system result to EasyPermissions, which calls back onPermissionsGranted or
     * onPermissionsDenied on this activity.
     */
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The MediaStore query runs on an io thread while the progress dialog is up. The adapters are
     * built only after the callable finishes, because setAdapter and the grid both read the
     * imageDirs and imageInfo lists that getImagesData fills. The subscription is kept in
     * disposable so onDestroy can cancel it.
     */
    private void openDisposal() {
        progressDialog.showDialog();
        disposable.add(Observable.fromCallable(() -> {
            Log.e("TAG", "onCreate:  + third");
            getImagesData(ActivitySelectImage.this);
            Log.e("TAG", "onCreate:  + forth");
            return false;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((b) -> {
                    Log.e("TAG", "onCreate:  + sixth");
                    progressDialog.dismissDialog();
                    setAdapter();
                    setUriAdapter();
                    checkCount();
                }));
    }

    int temppos = -1;

    /**
     * Rebuilds both lists from scratch on each call. imageInfo gets every image, newest
     * modification first. imageDirs gets one entry per folder, plus a leading "All Images" entry
     * that setAdapter fills later.
     */
    public void getImagesData(Context context) {
        imageInfo = new ArrayList<>();
        imageDirs = new ArrayList<>();

        imageDirs.add(new ImageDir("All Images"));
        String[] projection = {MediaStore.Images.Media._ID, MediaStore.Images.Media.DATE_MODIFIED, MediaStore.Images.Media.BUCKET_DISPLAY_NAME
                , MediaStore.Images.Media.SIZE, MediaStore.Images.Media.MIME_TYPE, MediaStore.Images.Media.BUCKET_ID};
        String order = MediaStore.Images.Media.DATE_MODIFIED + " DESC";
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, null, null, order);

        // A null cursor or an empty result leaves only the empty "All Images" entry. This still
        // lets setAdapter run, since it reads index 0.
        if (cursor != null && cursor.getCount() > 0) {
            while (cursor.moveToNext()) {
                bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns.BUCKET_ID));
                size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                date = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.DATE_MODIFIED));
                folder = cursor.getString(cursor.getColumnIndex(MediaStore.Images.Media.BUCKET_DISPLAY_NAME));
                // Keeps the name passed to ImageDir non-null for rows with no bucket name.
                if (folder == null) {
                    folder = "noNam";
                }
                uris = ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media._ID)));
                imageDir = new ImageDir(folder, bucketId);
                // contains and indexOf match by ImageDir.equals. Whether two rows fall into the
                // same folder entry therefore depends on how that equality is defined.
                if (imageDirs.contains(imageDir)) {
                    temppos = imageDirs.indexOf(imageDir);
                    imageDirs.get(temppos).setCount();
                    imageDirs.get(temppos).addInfoVideo(new ImageInfo(uris, size, date));
                } else {
                    // The first row seen for a new folder becomes its cover. Because rows arrive
                    // newest first, that is the folder's most recently modified image.
                    imageDir.setBucketId(bucketId);
                    imageDir.getArrayList().add(new ImageInfo(uris, size, date));
                    imageDir.setUri(uris);
                    imageDirs.add(imageDir);
                }
                // Each row goes into the flat list as well, as its own ImageInfo object separate
                // from the one stored in its folder.
                imageInfo.add(new ImageInfo(uris, size, date));
            }
        }
        // Closed on every path, including an empty result.
        if (cursor != null) {
            cursor.close();
        }
    }

    /**
     * The strip shares imageInfosSelcted with ImageAdapter and receives this activity as a
     * constructor argument. imageAdapter is only non-null after this has run.
     */
    private void setUriAdapter() {
        binding.recycler.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        binding.recycler.setHasFixedSize(true);
        imageAdapter = new ImageAdapter(this, imageInfosSelcted, this);
        binding.recycler.setAdapter(imageAdapter);
    }

    /**
     * Fills the "All Images" entry while it is still at index 0, before the sort moves entries
     * around. Its cover is the last image in imageInfo. For images A, B and C ordered newest to
     * oldest, the cover is C. The sort then orders every folder entry, this one included, by
     * getDirName. The grid initially shows imageInfo, which is all images.
     */
    private void setAdapter() {
        imageDirs.get(0).getArrayList().addAll(imageInfo);
        imageDirs.get(0).setCount(imageDirs.get(0).getArrayList().size());
        if (!imageInfo.isEmpty()) {
            imageDirs.get(0).setUri(imageInfo.get(imageInfo.size() - 1).getUri());
        }
        Collections.sort(imageDirs, new Comparator<ImageDir>() {
            @Override
            public int compare(ImageDir lhs, ImageDir rhs) {
                return lhs.getDirName().compareTo(rhs.getDirName());
            }
        });

        adapter = new DirectoryAdapter(this);


        binding.ImageList.setLayoutManager(new GridLayoutManager(this, 3));
        binding.videoListAlbums.setLayoutManager(new LinearLayoutManager(this));
        binding.videoListAlbums.setHasFixedSize(true);
        binding.videoListAlbums.setAdapter(adapter);

        try {
            // Any exception while setting the adapter is printed and ignored.
            binding.ImageList.setAdapter(new RecyclerView.Adapter() {
                @Override
                public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
                    return new ImagePickHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.row_image, parent, false));
                }

                @SuppressLint("SetTextI18n")
                @Override
                public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                    if (holder instanceof ImagePickHolder) {
                        ImagePickHolder pickHolder = ((ImagePickHolder) holder);
                        pickHolder.txtSize.setText(Constants.formatSize(imageInfo.get(position).getDuration()));
                        Glide.with(ActivitySelectImage.this).load(imageInfo.get(position).getUri()).into(pickHolder.imageView);
                        // Rows are recycled, so both branches set both views. Otherwise a reused
                        // row could keep the check overlay of an earlier image.
                        if (imageInfo.get(position).isSelected()) {
                            pickHolder.imgCheck.setVisibility(View.VISIBLE);
                            pickHolder.rels.setVisibility(View.VISIBLE);
                        } else {
                            pickHolder.imgCheck.setVisibility(View.GONE);
                            pickHolder.rels.setVisibility(View.GONE);
                        }
                    }
                }

                @Override
                public int getItemCount() {
                    return imageInfo.size();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Removes the pick at strip position pos and clears its selected flag wherever the image can
     * still be found. If it is in the current grid, that grid row is redrawn. If not, previousList
     * is searched. Camera shots are found in neither, so they are just dropped from the strip.
     */
    @Override
    public void clickFilter(int pos) {
        try {
            // contains and indexOf compare by ImageInfo.equals, so a match may be a different
            // object that is equal to the picked one.
            if (imageInfo.contains(imageInfosSelcted.get(pos))) {
                int index = imageInfo.indexOf(imageInfosSelcted.get(pos));
                ImageInfo temp = imageInfo.get(index);
                temp.setSelected(false);
                imageInfo.set(index, temp);
                // The pick is removed only after it has been used for the lookups above. Removing
                // it first would shift pos onto the next entry.
                imageInfosSelcted.remove(pos);
                imageAdapter.notifyItemRemoved(pos);
                checkCount();
                binding.ImageList.getAdapter().notifyItemChanged(index);
            } else {
                int index = previousList.indexOf(imageInfosSelcted.get(pos));
                if (index == -1) {
                    imageInfosSelcted.remove(pos);
                    imageAdapter.notifyItemRemoved(pos);
                    checkCount();
                } else {
                    previousList.get(index).setSelected(false);
                    imageInfosSelcted.remove(pos);
                    imageAdapter.notifyItemRemoved(pos);
                    checkCount();
                    binding.ImageList.getAdapter().notifyItemChanged(index);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    private void setImagesAdapter(int position) {
        // Clearing the shared list and notifying before the background work keeps the grid from
        // binding positions that no longer exist; the folder's images join it on the main thread.
        previousList.addAll(imageInfo);
        imageInfo.clear();
        if (binding.ImageList.getAdapter() != null) {
            binding.ImageList.getAdapter().notifyDataSetChanged();
        }
        progressDialog.showDialog();
        disposable.add(Observable.fromCallable(() -> {
            ArrayList<ImageInfo> list = new ArrayList<>();
            // Reads the chosen folder's list off the main thread and sets each image's selected
            // flag from imageInfosSelcted. For example, an image picked under "All Images" shows
            // as checked in its own folder when the two entries are equal.
            for (ImageInfo info : imageDirs.get(position).getArrayList()) {
                if (imageInfosSelcted.contains(info)) {
                    info.setSelected(true);
                } else {
                    info.setSelected(false);
                }
                list.add(info);
            }
            return list;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((list) -> {
                    // Runs on the main thread, so the grid's list is refilled there before the
                    // adapter is notified. After this the panel closes and both titles show the
                    // folder name.
                    imageInfo.addAll(list);
                    progressDialog.dismissDialog();
                    isShowList = false;
                    binding.relAlbimList.setVisibility(View.GONE);
                    binding.relGalleryList.setVisibility(View.VISIBLE);
                    binding.titleText.setText(imageDirs.get(position).getDirName());
                    binding.folderName.setText(".../ " + imageDirs.get(position).getDirName());
                    if (binding.ImageList.getAdapter() != null) {
                        binding.ImageList.getAdapter().notifyDataSetChanged();
                    }
                }));

    }

    @Override
    protected void onDestroy() {
        // Cancels any pending load, so its main-thread callback cannot touch views or the dialog
        // after destruction.
        disposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Back first closes the folder panel and shows the grid again. Only when the panel is
        // hidden does it leave the screen.
        if (binding.relAlbimList.getVisibility() == View.VISIBLE) {
            binding.relAlbimList.setVisibility(View.GONE);
            binding.relGalleryList.setVisibility(View.VISIBLE);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Has no list of its own; it reads the activity's imageDirs field on every bind and count.
     */
    public class DirectoryAdapter extends RecyclerView.Adapter {
        Context context;

        public DirectoryAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(context).inflate(R.layout.custom_spinner_items, parent, false);

            DirectoryHolder holder = new DirectoryHolder(view);

            return holder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            Glide.with(context).load(imageDirs.get(position).getUri()).into(((DirectoryHolder) holder).imageView);
            ((DirectoryHolder) holder).txtName.setText(imageDirs.get(position).getDirName());
            ((DirectoryHolder) holder).txtCount.setText(imageDirs.get(position).getCountS());

        }

        /**
         * Replaces the activity's imageDirs field itself, which also changes what setImagesAdapter
         * indexes.
         */
        public void setList(ArrayList<ImageDir> allList) {
            imageDirs = allList;
            notifyDataSetChanged();
        }


        @Override
        public int getItemCount() {
            return imageDirs.size();
        }
    }

    public class DirectoryHolder extends RecyclerView.ViewHolder {

        LinearLayout linMain;
        View divider;
        TextView txtName, txtCount;
        ImageView imageView;


        public DirectoryHolder(View itemView) {
            super(itemView);
            linMain = itemView.findViewById(R.id.linMain);
            divider = itemView.findViewById(R.id.divider);
            txtName = itemView.findViewById(R.id.txtName);
            txtCount = itemView.findViewById(R.id.txtAlbumCount);
            imageView = itemView.findViewById(R.id.imageView);

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The adapter position is used as an index into the sorted imageDirs, which is
                    // the same order this list shows.
                    setImagesAdapter(getAdapterPosition());
                }
            });
        }
    }

    public class ImagePickHolder extends RecyclerView.ViewHolder {
        ImageView imageView, imgCheck;
        TextView txtSize;
        LinearLayout rels;


        public ImagePickHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            txtSize = itemView.findViewById(R.id.txtSize);
            imgCheck = itemView.findViewById(R.id.imgCheck);
            rels = itemView.findViewById(R.id.rels);


            itemView.setOnClickListener(new View.OnClickListener() {
                @SuppressLint("NotifyDataSetChanged")
                @Override
                public void onClick(View v) {
                    try {

                        // Toggles the tapped image's selected flag and adds it to or removes it
                        // from the picks. Removal from imageInfosSelcted goes by ImageInfo.equals.
                        if (imageInfo.get(getAdapterPosition()).isSelected()) {
                            imageInfosSelcted.remove(imageInfo.get(getAdapterPosition()));
                            imageInfo.get(getAdapterPosition()).setSelected(false);

                        } else {
                            imageInfosSelcted.add(imageInfo.get(getAdapterPosition()));
                            imageInfo.get(getAdapterPosition()).setSelected(true);

                        }
                        // The strip is refreshed in full because the tapped image's position in
                        // the strip is not known here. Only the tapped grid row is redrawn.
                        imageAdapter.notifyDataSetChanged();
                        checkCount();
                        if (binding.ImageList.getAdapter() != null) {
                            binding.ImageList.getAdapter().notifyItemChanged(getAdapterPosition());
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }
}
