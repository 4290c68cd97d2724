/*
 * Shows the converted images in three tabs (JPG, PNG and WEBP), each backed by its own fragment.
 * Before the fragments are created, it queries MediaStore for files whose path contains
 * Constants.getPublicImageRootPath() and sorts each row into listJPG, listPNG or listWEBP by the
 * extension of its display name. Above Android Q the query runs at once; on Q and below it waits
 * for storage permissions through EasyPermissions, and onPermissionsGranted runs the fill instead.
 * Tabs are switched by showing and hiding the already-added fragments, and setButtonColor
 * highlights the matching card.
 */
package com.norlero.jpgpng.converter.activities;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.adapters.ConvertedAdapter;
import com.norlero.jpgpng.converter.databinding.ActivityImageListBinding;
import com.norlero.jpgpng.converter.fragments.FragmentJpg;
import com.norlero.jpgpng.converter.fragments.FragmentPng;
import com.norlero.jpgpng.converter.fragments.FragmentWebp;
import com.norlero.jpgpng.converter.models.ImageModal;
import com.norlero.jpgpng.converter.utils.AdConstant;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.File_Size_Info;
import com.norlero.jpgpng.converter.utils.adBackScreenListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * The lists are public and filled in place. After checkPermAndFill they hold whatever the
 * MediaStore query found, and they stay empty while permission is still pending or was refused.
 */
public class ActivityImageList extends AppCompatActivity implements EasyPermissions.PermissionCallbacks, View.OnClickListener {
    public ArrayList<ImageModal> listFile = new ArrayList<>();
    public ArrayList<ImageModal> listJPG = new ArrayList<>();
    public ArrayList<ImageModal> listPNG = new ArrayList<>();
    public ArrayList<ImageModal> listWEBP = new ArrayList<>();
    ArrayList<ImageModal> multiselectlist = new ArrayList<>();
    static String targetPath;
    Context context;
    File[] files;
    FragmentJpg fragmentJpg;
    FragmentPng fragmentPng;
    FragmentWebp fragmentWebp;
    /**
     * Tab number from 1 to 3, where 1 is JPG, 2 is PNG and 3 is WEBP. These match the fragment
     * tags used in InitFragments.
     */
    int selected = 1;
    FragmentManager fm;
    int pos;
    File targetDirector;
    static String File_name;
    Fragment activeFragment;
    ActivityImageListBinding binding;
    ConvertedAdapter adapter;
    int len;
    private String path;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_image_list);

        context = this;
        AdConstant.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);

        setUpToolbar();

        // Back presses go through MainActivity.BackPressedAd, and the activity closes only when
        // that helper calls BackScreen. The toolbar's navigation button is routed here as well.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                MainActivity.BackPressedAd(ActivityImageList.this, new adBackScreenListener() {
                    @Override
                    public void BackScreen() {
                        finish();
                    }
                });
            }
        });
        // Read before InitView, because InitFragments uses it to pick the first tab shown. After a
        // recreation, InitFragments replaces it with the tab whose fragment is still visible.
        selected = getIntent().getIntExtra("selected", 1);

        InitView();


        // This runs after InitView, so on Android above Q it overwrites the value FileModalList
        // stored in path. FileModalList sets path again before each use.
        path = getFilesDir() + File.separator + Constants.JPG_TO_PNG;

    }

    /**
     * Adds all three fragments once, each in its own transaction. Tags "1", "2" and "3" match the
     * values of selected. After a recreation the fragment manager has restored them under those
     * tags, so they are taken back, and selected becomes the tab that was shown.
     */
    private void InitFragments() {

        fm = getSupportFragmentManager();
        fragmentJpg = (FragmentJpg) fm.findFragmentByTag("1");
        fragmentPng = (FragmentPng) fm.findFragmentByTag("2");
        fragmentWebp = (FragmentWebp) fm.findFragmentByTag("3");

        if (fragmentJpg == null) {
            fragmentJpg = new FragmentJpg();
            fragmentPng = new FragmentPng();
            fragmentWebp = new FragmentWebp();
            fm.beginTransaction().add(R.id.llFrm, fragmentJpg, "1").hide(fragmentJpg).commit();
            fm.beginTransaction().add(R.id.llFrm, fragmentPng, "2").hide(fragmentPng).commit();
            fm.beginTransaction().add(R.id.llFrm, fragmentWebp, "3").hide(fragmentWebp).commit();
        } else {
            // Whichever fragment is not hidden wins, checked in JPG, PNG, WEBP order. For example,
            // if JPG is hidden and PNG is visible, selected becomes 2.
            selected = !fragmentJpg.isHidden() ? 1 : !fragmentPng.isHidden() ? 2 : 3;
        }
        activeFragment = selected == 1 ? fragmentJpg : selected == 2 ? fragmentPng : fragmentWebp;
        // Separate transactions are applied in commit order, so this show takes effect after the
        // hides from the add transactions above.
        fm.beginTransaction().show(activeFragment).commit();


        if (selected == 1)
            setButtonColor(binding.llJPG, binding.txtJpg);
        else if (selected == 2)
            setButtonColor(binding.llPNG, binding.txtPng);
        else
            setButtonColor(binding.llWEBP, binding.txtWebp);


    }

    public void showFragments(Fragment fragment) {
        // Switching to the tab already shown is a no-op. Otherwise the new fragment is shown and
        // the old one hidden in a single transaction.
        if (!activeFragment.equals(fragment)) {
            fm.beginTransaction().show(fragment).hide(activeFragment).commit();
            activeFragment = fragment;
        }
    }


    private void setUpToolbar() {

        binding.textviewTitle1.setText("Converted Images");

        setSupportActionBar(binding.toolbar);
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // onBackPressed passes to the back dispatcher, so this takes the same path as the
                // system back key.
                onBackPressed();
            }
        });

    }


    private void InitView() {

        // Order matters here. The lists are filled before the fragments exist, and SortJpg can
        // only run after InitFragments has assigned fragmentJpg. SortJpg is called whatever tab
        // selected names.
        checkPermAndFill();
        InitFragments();
        setOnCLick();
        fragmentJpg.SortJpg();

    }

    private void setOnCLick() {
        binding.llJPG.setOnClickListener(this);
        binding.llPNG.setOnClickListener(this);
        binding.llWEBP.setOnClickListener(this);
    }

    private void checkPermAndFill() {
        // Android versions above Q (API 30 and later) skip the runtime storage permission check.
        // API 29 and below need both read and write permission before the query.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            FileModalList();

        } else {
            if (isHasPermissions(this, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                FileModalList();
            } else {
                // Request code 1051 is the only one onPermissionsGranted acts on.
                requestPermissions(this, getString(R.string.rationale_save), 1051, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
            }
        }
    }

    private boolean isHasPermissions(Context context, String... perms) {
        return EasyPermissions.hasPermissions(context, perms);
    }

    private void requestPermissions(Context context, String rationale, int code, String... perms) {
        EasyPermissions.requestPermissions((Activity) context, rationale, code, perms);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the result to EasyPermissions, which then calls onPermissionsGranted or
        // onPermissionsDenied on this activity.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {

        if (requestCode == 1051) {
            FileModalList();

        }

    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {

        // A plain denial does nothing, and the lists stay empty. Only a permanent denial opens the
        // app-settings dialog, where the user can grant access by hand.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(this).build().show();
        }

    }


    /**
     * Both branches query MediaStore.Files on the external volume and append matching rows to
     * listJPG, listPNG and listWEBP. They do not clear those three lists first. The newer branch
     * builds content URIs from the row _ID. The older branch passes the raw file path from the
     * DATA column.
     */
    private void FileModalList() {

        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {

            path = Constants.getPublicImageRootPath();
            // The % on both sides of the argument matches any relative_path that contains the
            // image root, including its subfolders.
            String selection = "relative_path like ? ";
            String[] selection_selectionArgs = new String[]{
                    "%" + path + "%"
            };
            final String[] projection = new String[]{
                    MediaStore.Images.ImageColumns._ID,
                    MediaStore.Images.ImageColumns.DATE_ADDED,
                    MediaStore.Images.ImageColumns.DISPLAY_NAME,
                    MediaStore.Images.ImageColumns.SIZE,
                    MediaStore.Images.ImageColumns.MIME_TYPE,
                    MediaStore.Images.ImageColumns.HEIGHT,
                    MediaStore.Images.ImageColumns.WIDTH
            };
            Cursor cursor = this.getContentResolver().query(
                    MediaStore.Files.getContentUri("external")
                    , projection
                    , selection
                    , selection_selectionArgs
                    , MediaStore.Images.ImageColumns.DATE_TAKEN + " DESC");

            Log.d("getcount", "Permission: " + (cursor != null ? cursor.getCount() : 0));


            // A null cursor or an empty result leaves the lists unchanged. The loop only runs
            // after moveToFirst succeeds.
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                do {
                    // Get the Id
                    final String id = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.ImageColumns._ID));
                    final String name = cursor.getString(
                            cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DISPLAY_NAME));
                    long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Images.Media.SIZE));
                    // DATE_ADDED is in seconds, so it is scaled to milliseconds. For example, 5
                    // becomes 5000.
                    long date = cursor.getLong(
                            cursor.getColumnIndex(MediaStore.Images.Media.DATE_ADDED))
                            * 1000L;
                    // Get the Uri for the row
                    final Uri uri = Uri.withAppendedPath(
                            MediaStore.Files.getContentUri("external")
                            , id);

                    int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));
                    // The check ignores case, so "a.JPG" matches "jpg". "a.jpeg" gives "jpeg",
                    // which matches none of the three, so that row is dropped.
                    String extension = FilenameUtils.getExtension(name);
                    Log.d("TAG", "FileModalList: " + extension);
                    if (extension.equalsIgnoreCase("jpg")) {
                        listJPG.add(new ImageModal(uri, name, date, size, Constants.JPG_EXTENSION, width, height));
                    } else if (extension.equalsIgnoreCase("png")) {
                        listPNG.add(new ImageModal(uri, name, date, size, Constants.PNG_EXTENSION, width, height));
                    } else if (extension.equalsIgnoreCase("webp")) {
                        listWEBP.add(new ImageModal(uri, name, date, size, Constants.WEBP_EXTENSION, width, height));
                    }
                    Log.d("above", "FileModalList: " + File_Size_Info.getFileSize(size));
                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

        } else {
            // listFile is reset here but not filled by this method.
            listFile = new ArrayList<>();
            final String[] projection = new String[]{
                    MediaStore.Files.FileColumns.DATA,
                    MediaStore.Files.FileColumns.DATE_MODIFIED,
                    MediaStore.Files.FileColumns.DISPLAY_NAME,
                    MediaStore.Files.FileColumns.SIZE,
                    MediaStore.Files.FileColumns.HEIGHT,
                    MediaStore.Files.FileColumns.WIDTH,
            };
            // The trailing slash limits matches to paths inside the root folder. Without it, a
            // sibling folder whose name starts with the same text would also match.
            path = Constants.getPublicImageRootPath() + "/";
            String selection_images = MediaStore.Files.FileColumns.DATA + " like?";
            String[] selection_images_selectionArgs = new String[]{
                    "%" + path + "%"
            };
            Cursor cursor = this.getContentResolver().query(MediaStore.Files.getContentUri("external")
                    , projection, selection_images, selection_images_selectionArgs,
                    "");

            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {

                do {
                    final String name = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DISPLAY_NAME));
                    final long size = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.SIZE));
                    final String pathdata = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DATA));
                    // DATE_MODIFIED is in seconds and is passed on unscaled here, unlike
                    // DATE_ADDED in the branch above.
                    final long date = cursor.getLong(cursor.getColumnIndex(MediaStore.Files.FileColumns.DATE_MODIFIED));
                    int height = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.HEIGHT));
                    int width = cursor.getInt(cursor.getColumnIndex(MediaStore.Images.Media.WIDTH));


                    String extension = FilenameUtils.getExtension(name);

                    if (extension.equalsIgnoreCase("jpg")) {
                        // This uses the ImageModal constructor that takes a file path String
                        // instead of a Uri.
                        listJPG.add(new ImageModal(pathdata, name, size, date, Constants.JPG_EXTENSION, width, height));
                        Log.d("HeightWidth", "jpg: " + width + "X" + height);
                    } else if (extension.equalsIgnoreCase("png")) {
                        listPNG.add(new ImageModal(pathdata, name, size, date, Constants.PNG_EXTENSION, width, height));
                        Log.d("HeightWidth", "png: " + width + "X" + height);
                    } else if (extension.equalsIgnoreCase("webp")) {
                        listWEBP.add(new ImageModal(pathdata, name, size, date, Constants.WEBP_EXTENSION, width, height));
                        Log.d("HeightWidth", "webp: " + width + "X" + height);
                    }

                    Log.d("below", "FileModalList: " + File_Size_Info.getFileSize(size));

                } while (cursor.moveToNext());
            }
            if (cursor != null) {
                cursor.close();
            }

        }
    }

    @Override
    public void onClick(View view) {
        // Ends any multi-select action mode before switching, so a selection made in one tab does
        // not stay active over another.
        clearActionMode();
        int id = view.getId();
        if (id == R.id.llJPG) {
            showFragments(fragmentJpg);
            setButtonColor(binding.llJPG, binding.txtJpg);
        } else if (id == R.id.llPNG) {
            showFragments(fragmentPng);
            setButtonColor(binding.llPNG, binding.txtPng);
        } else if (id == R.id.llWEBP) {
            showFragments(fragmentWebp);
            setButtonColor(binding.llWEBP, binding.txtWebp);
        }
    }

    /**
     * The else-if chain finishes only the first fragment found in multi-select mode, checked in
     * JPG, PNG, WEBP order.
     */
    public void clearActionMode() {
        if (fragmentJpg.isMultiSelect) {
            fragmentJpg.actionMode.finish();
        } else if (fragmentPng.isMultiSelect) {
            fragmentPng.actionMode.finish();
        } else if (fragmentWebp.isMultiSelect) {
            fragmentWebp.actionMode.finish();
        }
    }


    /**
     * Every card is reset to the unselect color with black text, then only the given card and text
     * are highlighted. Callers pass the card and text of the same tab.
     */
    private void setButtonColor(CardView cardView, TextView textView) {

        binding.llJPG.setCardBackgroundColor(ContextCompat.getColor(context, R.color.unselect));
        binding.llPNG.setCardBackgroundColor(ContextCompat.getColor(context, R.color.unselect));
        binding.llWEBP.setCardBackgroundColor(ContextCompat.getColor(context, R.color.unselect));
        binding.txtJpg.setTextColor(ContextCompat.getColor(context, R.color.black));
        binding.txtPng.setTextColor(ContextCompat.getColor(context, R.color.black));
        binding.txtWebp.setTextColor(ContextCompat.getColor(context, R.color.black));

        cardView.setCardBackgroundColor(ContextCompat.getColor(context, R.color.colorPurple));
        textView.setTextColor(ContextCompat.getColor(context, R.color.white));
    }


}
