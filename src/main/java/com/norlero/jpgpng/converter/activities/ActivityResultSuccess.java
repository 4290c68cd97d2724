/*
 * Shows the result of a conversion batch and lets the user save or share the converted images.
 * onCreate starts a native ad request, then Initview reads the image list, counts, sizes and type
 * from the launching intent and fills the summary and a five-column grid. The nameList that
 * Initview fills is later read by the grid's tap handler, onClick, saveImages and shareImageList.
 * Saving copies each file on an RxJava io thread, tracked by a CompositeDisposable that is
 * disposed in onDestroy, and shows a progress dialog until the result or the error reaches the
 * main thread. A back press sets isFinish so that the next onPause finishes the activity.
 */
package com.norlero.jpgpng.converter.activities;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.snackbar.Snackbar;
import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.adapters.ResultAdapter;
import com.norlero.jpgpng.converter.databinding.ActivityResultSuccessBinding;
import com.norlero.jpgpng.converter.models.NewImageModal;
import com.norlero.jpgpng.converter.utils.AdConstant;
import com.norlero.jpgpng.converter.utils.AppPref;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.File_Size_Info;
import com.norlero.jpgpng.converter.utils.ItemClick;
import com.norlero.jpgpng.converter.utils.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;

public class ActivityResultSuccess extends AppCompatActivity implements View.OnClickListener {
    ActivityResultSuccessBinding binding;
    NativeAd nativeAd;
    Uri uri;
    Intent intent;
    Context context;
    /**
     * Replaced in Initview by the intent's "list" extra, so the empty list assigned here is only
     * the state before onCreate runs.
     */
    ArrayList<NewImageModal> nameList = new ArrayList<>();
    int count;
    String type;
    int quality;
    long size;
    /**
     * Total on-disk length of the converted files, summed in Initview; size holds the original
     * total passed in by the caller.
     */
    long ConvertedSize;
    ProgressDialog progressDialog;
    Bitmap.CompressFormat format;
    CompositeDisposable disposable;
    /**
     * Overwritten by every share-button click before it is read, so it never carries a result from
     * one click to the next.
     */
    boolean isAppInstalled= false;
    /**
     * Set only in onBackPressed and read in onPause.
     */
    boolean isFinish=false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_result_success);
        context = this;
        // Must come after setContentView, because both the ad callbacks and the ad-free branch
        // reach into binding.
        refreshAd();
        progressDialog = new ProgressDialog(this);
        disposable = new CompositeDisposable();
        // Clears the shared rating flag each time this screen opens, so the llNo button can show
        // the rating dialog once per visit.
        Splash_activity.isRate=false;
        // Runs before any click can arrive, so the handlers always see the list taken from the
        // intent.
        Initview();
        setUpToolbar();
        setOnButtonClick();
    }

    private void setOnButtonClick() {
        // All nine buttons go through the single onClick below, which switches on the view id.
        binding.llSave.setOnClickListener(this::onClick);
        binding.llShare.setOnClickListener(this::onClick);
        binding.llWpShare.setOnClickListener(this::onClick);
        binding.llInstaShare.setOnClickListener(this::onClick);
        binding.llFbShare.setOnClickListener(this::onClick);
        binding.llMesShare.setOnClickListener(this::onClick);
        binding.llMailShare.setOnClickListener(this::onClick);
        binding.llGood.setOnClickListener(this::onClick);
        binding.llNo.setOnClickListener(this::onClick);
    }


    private void setUpToolbar() {
        binding.back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }

    /****************Refresh Native Ads**********************/
    private void refreshAd() {
        try {
            // Ad-free users get the card hidden and no ad request is made.
            if (AppPref.getIsAdfree()) {
                binding.cardNative.setVisibility(View.GONE);
            } else {
                AdLoader.Builder builder = new AdLoader.Builder(this, AdConstant.AD_Native);
                builder.forNativeAd(new NativeAd.OnNativeAdLoadedListener() {
                    @Override
                    public void onNativeAdLoaded(@NonNull NativeAd unifiedNativeAd) {
                        // Destroys the previously held ad before replacing it, so at most one
                        // native ad is kept alive.
                        if (nativeAd != null) {
                            nativeAd.destroy();
                        }
                        nativeAd = unifiedNativeAd;
                        // Inflated without a parent because it is attached to flPlaceHolder a few
                        // lines below, after any earlier ad view is removed.
                        NativeAdView adView = (NativeAdView) LayoutInflater.from(ActivityResultSuccess.this).inflate(R.layout.ad_admob_native_medium_new, null);
                        AdConstant.populateMedium(nativeAd, adView);
                        // The shimmer placeholder stays visible until an ad actually arrives.
                        binding.shimmerLayout.setVisibility(View.GONE);
                        binding.flPlaceHolder.removeAllViews();
                        binding.flPlaceHolder.addView(adView);
                    }
                });
                VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
                NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
                builder.withNativeAdOptions(adOptions);
                AdLoader adLoader = builder.withAdListener(new AdListener() {
                    @Override
                    public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                        // On failure the whole card is hidden, which also hides the shimmer inside
                        // it.
                        binding.cardNative.setVisibility(View.GONE);
                    }
                }).build();
                adLoader.loadAd(new AdRequest.Builder().build());
            }
        } catch (Exception e) {
            // Any exception while building the request is only printed, and the screen continues
            // without an ad.
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Releases the ad's resources and drops the reference so it is not destroyed twice.
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        // Disposing the save subscription keeps its callbacks from touching views or the dialog of
        // this destroyed activity.
        disposable.dispose();
        super.onDestroy();
    }
    /*********InItView*************************************************************************/
    private void Initview() {
        // The launching intent must supply the "list" extra, because the loop below reads its size
        // directly.
        nameList = getIntent().getParcelableArrayListExtra("list");
        for (int i = 0; i < nameList.size(); i++) {
            File file = new File(nameList.get(i).getPath());
            // For example, converted files of 200 KB, 150 KB and 50 KB give 400 KB. A path with no
            // file adds 0, because File.length returns 0 in that case.
            ConvertedSize += file.length();
        }
        // Missing numeric extras default to 0. type has no default, so the comparisons below need
        // it to be present.
        count = getIntent().getIntExtra("count", 0);
        size = getIntent().getLongExtra("size", 0);
        type = getIntent().getStringExtra("type");
        quality = getIntent().getIntExtra("quality", 0);
        if (type.equals(Constants.JPEG_CONVERTER))
            format = Bitmap.CompressFormat.JPEG;
        else if (type.equals(Constants.PNG_CONVERTER))
            format = Bitmap.CompressFormat.PNG;
        else if (type.equals(Constants.WEBP_CONVERTER))
            format = Bitmap.CompressFormat.WEBP;

        // Both totals are formatted by File_Size_Info, so the original and converted sizes appear
        // in the same units.
        binding.originalSize.setText(File_Size_Info.getFileSize(size));
        binding.ConvertedSize.setText(File_Size_Info.getFileSize(ConvertedSize));
        binding.totalImages.setText(count + " Photos");
        binding.totalImages1.setText(count + " Photos");
        binding.converterType.setText("Successfully " + type + " Converted");
        setAdapter();
    }

    /**********************Set Adpater*********************/
    private void setAdapter() {
        // Five thumbnails per row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 5);
        binding.rvImages.setLayoutManager(gridLayoutManager);
        binding.rvImages.setAdapter(new ResultAdapter(context, nameList, new ItemClick() {
            @Override
            public void ItemClick(int position) {
                // The viewer receives the whole list and the tapped index, so it can open at that
                // image and still reach the others.
                Intent intent = new Intent(context, ViewImageActivity.class);
                intent.putParcelableArrayListExtra("imageList", nameList);
                intent.putExtra("position", position);
                startActivity(intent);
            }
        }));
    }

    /***********************set Click Listener***********************/
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.llSave:
                if (nameList.size() == 0)
                    Toast.makeText(context, getResources().getString(R.string.empty_list), Toast.LENGTH_SHORT).show();
                else
                    saveImages();
                break;
            case R.id.llShare:
                if (nameList.size() == 0) {
                    Toast.makeText(context, getResources().getString(R.string.empty_list), Toast.LENGTH_SHORT).show();
                    break;
                }
                // Each path becomes a content URI under the authority packageName + ".provider".
                // FileProvider throws if no provider with that authority is declared.
                ArrayList<Uri> uris_share = new ArrayList<>();
                for (int i = 0; i < nameList.size(); i++) {
                    uri = FileProvider.getUriForFile(context, getPackageName() + ".provider", new File(nameList.get(i).getPath()));
                    uris_share.add(uri);
                    // The intent is rebuilt on every pass, but each pass attaches the same growing
                    // list, so the intent that is finally started carries every URI.
                    intent = new Intent();
                    intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                    intent.setType("image/*");
                    intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris_share);
                }
                startActivity(intent);
                break;
            case R.id.llWpShare:
                // Every app-specific button first checks that its package is installed, and shows
                // the no-app toast otherwise.
                isAppInstalled = appInstalledOrNot("com.whatsapp");
                if(isAppInstalled) {
                    shareImageList("com.whatsapp");
                } else{
                    Toast.makeText(context, getResources().getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llFbShare:
                isAppInstalled = appInstalledOrNot("com.facebook.katana");
                if(isAppInstalled) {
                    shareImageList("com.facebook.katana");
                } else{
                    Toast.makeText(context, getResources().getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llInstaShare:
                isAppInstalled = appInstalledOrNot("com.instagram.android");
                if(isAppInstalled) {
                    shareImageList("com.instagram.android");
                } else{
                    Toast.makeText(context, getResources().getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llMesShare:
                isAppInstalled = appInstalledOrNot("com.facebook.orca");
                if(isAppInstalled) {
                    shareImageList("com.facebook.orca");
                } else{
                    Toast.makeText(context, getResources().getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llMailShare:
                isAppInstalled = appInstalledOrNot("com.google.android.gm");
                if(isAppInstalled) {
                    shareImageList("com.google.android.gm");
                } else{
                    Toast.makeText(context, getResources().getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.llGood:
                // llGood always marks the rating as given and shows the dialog, even if the dialog
                // has already been shown on this visit.
                Splash_activity.isRate=true;
                Constants.showDialogAction(ActivityResultSuccess.this,false);
                break;
            case R.id.llNo:
                // Once llGood or an earlier llNo press has set the flag, llNo only shows a toast.
                if(Splash_activity.isRate){
                    Toast.makeText(context, "Already Submitted", Toast.LENGTH_SHORT).show();
                }
                else {
                    Constants.showDialogAction(ActivityResultSuccess.this, false);
                    Splash_activity.isRate = true;
                }
                break;
        }
    }

    /**
     * Save Image
     */
    public void saveImages() {
        // Shown on the main thread before the background work starts, and dismissed in both the
        // success and the error callback.
        progressDialog.showDialog();
        disposable.add(Observable.fromCallable(() -> {
            // The channels are declared outside the loop and reused; each pass closes them in its
            // finally block.
            FileChannel src = null, dst = null;
            for (int i = 0; i < nameList.size(); i++) {
                File sourceLocation = new File(nameList.get(i).getPath());
                // Above Android 10, each file is written into the uri that Constants.saveImage
                // returns, opened read-write through the content resolver, instead of through a
                // direct file path.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                    ParcelFileDescriptor pfd = null;
                    try {
                        Uri external = Constants.saveImage(this, nameList.get(i).getName(), nameList.get(i).getType(), Constants.getPublicImageRootPath());
                        pfd = getContentResolver().
                                openFileDescriptor(external, "rw");
                        src = new FileInputStream(sourceLocation).getChannel();
                        dst = new FileOutputStream(pfd.getFileDescriptor()).getChannel();
                        // Copies the whole source file, from position 0 for src.size() bytes, into
                        // the destination descriptor.
                        src.transferTo(0, src.size(), dst);
                    } catch (FileNotFoundException fileNotFoundException) {
                        fileNotFoundException.printStackTrace();
                        // Rethrown so the Observable ends with an error and the user sees "Save
                        // Failed" instead of a success message.
                        throw fileNotFoundException;
                    } catch (IOException e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        if (src != null) {
                            src.close();
                        }
                        if (dst != null) {
                            dst.close();
                        }
                        if (pfd != null) {
                            pfd.close();
                        }
                    }
                } else {
                    // On Android 10 and below, the copy goes straight to a file of the same name
                    // under the public image root; FileOutputStream truncates any existing file
                    // with that name.
                    File des = null;
                    try {
                        des = new File(Constants.getPublicImageRootPath() + "/" + nameList.get(i).getName());
                        dst = new FileOutputStream(des).getChannel();
                        src = new FileInputStream(sourceLocation).getChannel();
                        src.transferTo(0, src.size(), dst);
                    } catch (Exception e) {
                        e.printStackTrace();
                        throw e;
                    } finally {
                        if (src != null) {
                            src.close();
                        }
                        if (dst != null) {
                            dst.close();
                        }
                    }
                    // Called only after both channels are closed, so the gallery is told about a
                    // complete file.
                    Constants.refreshGallery(this, des);
                }
            }
            // fromCallable needs a non-null value. The subscriber ignores it and only uses it as
            // the signal that every file was copied.
            return false;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(result -> {
            progressDialog.dismissDialog();
            Snackbar.make(binding.llmain, "Save Successfully", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).setTextColor(Color.WHITE).setAction("VIEW", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Picks the list tab from the conversion type: JPEG gives 1, PNG gives 2, and
                    // any other type, WEBP included, gives 3.
                    startActivity(new Intent(context, ActivityImageList.class).putExtra("selected", type.equals(Constants.JPEG_CONVERTER) ? 1 : type.equals(Constants.PNG_CONVERTER) ? 2 : 3));
                    // Finishes this screen so that going back from the image list does not return
                    // here.
                    finish();
                }

            }).show();
        }, throwable -> {
            // A failed copy stops the loop and is reported instead of the success message.
            progressDialog.dismissDialog();
            Snackbar.make(binding.llmain, "Save Failed", Snackbar.LENGTH_LONG).setTextColor(Color.WHITE).show();
        }));
    }
    /**************Check if the app is installed for Sharing*****/
    private boolean appInstalledOrNot(String uri) {
        PackageManager pm = getPackageManager();
        boolean isalreadyinstalled;
        try {
            // getPackageInfo throws NameNotFoundException when the package is absent, and that
            // exception is the only signal used for "not installed".
            pm.getPackageInfo(uri, PackageManager.GET_ACTIVITIES);
            isalreadyinstalled = true;
        } catch (PackageManager.NameNotFoundException e) {
            isalreadyinstalled = false;
        }
        return isalreadyinstalled;
    }

    /**
     * Share list of image using intent
     */
    private void shareImageList(String packageName){
        try {
            ArrayList<Uri> uris_share = new ArrayList<>();
            for (int i = 0; i < nameList.size(); i++) {
                uri = FileProvider.getUriForFile(context, getPackageName() + ".provider", new File(nameList.get(i).getPath()));
                uris_share.add(uri);
                intent = new Intent();
                intent.setAction(Intent.ACTION_SEND_MULTIPLE);
                intent.setType("image/*");
                // Limits delivery to the chosen app. If that app has no matching activity,
                // startActivity throws, and the catch below shows the no-app toast.
                intent.setPackage(packageName);
                intent.putParcelableArrayListExtra(Intent.EXTRA_STREAM, uris_share);
            }
            startActivity(intent);
        }catch (Exception e){
            Toast.makeText(context, getResources().getString(R.string.no_app_found), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }
    }
    /**
     *          onbackpressed
     */
    @Override
    public void onBackPressed() {
        // Set before super runs, so the flag is already true when the back press leads to onPause.
        isFinish=true;
        super.onBackPressed();
    }
    /**
     *          On pause
     */

    @Override
    protected void onPause() {
        // Only a pause that follows a back press finishes the activity. Other pauses, such as
        // opening a share target or the image viewer, leave it alive so the user can return.
        if(isFinish){
            finish();
        }
        super.onPause();
    }
}
