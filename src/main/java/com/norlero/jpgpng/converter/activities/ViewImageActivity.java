/*
 * Shows the images passed in the launching intent in a swipeable pager, keeping the "n / total"
 * counter, the name label and the previous/next arrows in step with the page in view. The shared
 * position field is written by the page listener and the arrow handlers, and read by share and by
 * the copy task. Share sends the current file through a FileProvider URI. The delete button runs
 * saveImages, which copies the current file into the public image folder on an IO thread and
 * reports the outcome in a Snackbar. Back returns the list and the isChange flag as the activity
 * result.
 */
package com.norlero.jpgpng.converter.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.snackbar.Snackbar;
import com.ocnyang.pagetransformerhelp.transformer.ParallaxTransformer;
import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.adapters.ViewImageAdapter;
import com.norlero.jpgpng.converter.databinding.ActivityViewImageBinding;
import com.norlero.jpgpng.converter.models.NewImageModal;
import com.norlero.jpgpng.converter.utils.AdConstant;
import com.norlero.jpgpng.converter.utils.Constants;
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

public class ViewImageActivity extends AppCompatActivity implements View.OnClickListener {
    ActivityViewImageBinding binding;
    Context context;
    /**
     * Replaced by the intent's list when the "imageList" extra is present; otherwise it stays
     * empty, and the no-data panel is shown.
     */
    ArrayList<NewImageModal> imageList = new ArrayList<>();
    ViewImageAdapter adapter;
    /**
     * Zero-based index of the page in view. Share and saveImages use it to pick the file.
     */
    int position;
    /**
     * Sent back to the caller in onBackPressed; the shown code assigns it only here.
     */
    boolean isChange = true;
    ProgressDialog progressDialog;
    /**
     * Holds the copy subscription so that onDestroy can dispose it and no result callback touches
     * views after the activity ends.
     */
    CompositeDisposable disposable = new CompositeDisposable();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before the banner, toolbar and view setup below, because they all
        // read its views.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_view_image);
        context = this;
        AdConstant.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        setToolbar();
        InitView();
        setOnClick();
    }

    private void setOnClick() {
        binding.imgNext.setOnClickListener(this);
        binding.imgPrevious.setOnClickListener(this);
        binding.ShareImage.setOnClickListener(this);
        binding.DeleteImage.setOnClickListener(this);
    }

    private void setToolbar() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBackPressed();
            }
        });
    }


    private void InitView() {
        if (getIntent().hasExtra("imageList")) {
            imageList = getIntent().getParcelableArrayListExtra("imageList");
            // Defaults to the first page when the launching intent carries no "position".
            position = getIntent().getIntExtra("position", 0);
        }
        progressDialog = new ProgressDialog(this);
        isNoDataAvailable();
        // The counter is one-based, so position 2 shows "3 ", and with five images txtSize adds "/
        // 5".
        binding.txtSwipeSize.setText(position + 1 + " ");
        // Guarded because get(position) on an empty list would throw.
        if (imageList.size() > 0) {
            binding.txtName.setText(imageList.get(position).getName());
        }
        binding.txtSize.setText("/ " + imageList.size());
        adapter = new ViewImageAdapter(this, imageList);
        binding.viewPager.setPageTransformer(true, new ParallaxTransformer());
        // The adapter is attached before setCurrentItem so that the requested page exists.
        binding.viewPager.setAdapter(adapter);
        binding.viewPager.setCurrentItem(position);
        // The first page hides "previous" and the last page hides "next"; with a single image,
        // both are hidden.
        if (position == 0) {
            binding.imgPrevious.setVisibility(View.GONE);
        } else {
            binding.imgPrevious.setVisibility(View.VISIBLE);
        }
        if (position == (adapter.getCount() - 1)) {
            binding.imgNext.setVisibility(View.GONE);
        } else {
            binding.imgNext.setVisibility(View.VISIBLE);
        }
        binding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Copies the selected page into the outer field so that share and save act on the
                // image now in view.
                ViewImageActivity.this.position = position;
                binding.txtSwipeSize.setText(ViewImageActivity.this.position + 1 + " ");
                binding.txtName.setText(imageList.get(ViewImageActivity.this.position).getName());

                if (ViewImageActivity.this.position == (adapter.getCount() - 1)) {
                    binding.imgNext.setVisibility(View.GONE);
                } else {
                    binding.imgNext.setVisibility(View.VISIBLE);
                }
                if (ViewImageActivity.this.position == 0) {
                    binding.imgPrevious.setVisibility(View.GONE);
                } else {
                    binding.imgPrevious.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Toggles between the image card and the no-data panel, and hides share and delete when the
     * list is empty, so their handlers cannot index an empty list.
     */
    private void isNoDataAvailable() {
        if (imageList.size() > 0) {
            binding.llCard.setVisibility(View.VISIBLE);
            binding.linNoData.setVisibility(View.GONE);
            binding.DeleteImage.setVisibility(View.VISIBLE);
            binding.ShareImage.setVisibility(View.VISIBLE);
        } else {
            binding.llCard.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
            binding.DeleteImage.setVisibility(View.GONE);
            binding.ShareImage.setVisibility(View.GONE);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.imgNext:
                // Reads the pager's current item rather than the field, so a swipe and an arrow
                // tap agree.
                position = binding.viewPager.getCurrentItem();
                if (binding.imgPrevious.getVisibility() == View.GONE) {
                    binding.imgPrevious.setVisibility(View.VISIBLE);
                }
                // Bounds check: with 5 pages at position 4, 5 < 5 fails and the pager stays put.
                if (position + 1 < adapter.getCount()) {
                    binding.viewPager.setCurrentItem(position + 1);
                    binding.txtName.setText(imageList.get(position).getName());
                }
                // Uses the index from before the move. For example, tapping at page 3 of 5 moves
                // to 4 but leaves "next" visible here, and the page-change listener then hides it
                // for the last page.
                if (position == (adapter.getCount() - 1)) {
                    binding.imgNext.setVisibility(View.GONE);
                } else {
                    binding.imgNext.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.imgPrevious:
                position = binding.viewPager.getCurrentItem();
                if (binding.imgNext.getVisibility() == View.GONE) {
                    binding.imgNext.setVisibility(View.VISIBLE);
                }
                // Mirrors the "next" case: at position 0, -1 >= 0 fails and nothing moves.
                if (position - 1 >= 0) {
                    binding.viewPager.setCurrentItem(position - 1);
                    binding.txtName.setText(imageList.get(position).getName());
                }
                if (position == 0) {
                    binding.imgPrevious.setVisibility(View.GONE);
                } else {
                    binding.imgPrevious.setVisibility(View.VISIBLE);
                }
                break;
            case R.id.ShareImage:
                // The authority is the package name plus ".provider", and it has to match a
                // FileProvider declared for the app.
                Uri photoURI = FileProvider.getUriForFile(context,
                        getPackageName() + ".provider",
                        new File(imageList.get(position).getPath()));
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("image/*");
                // The read grant lets the receiving app open the content URI without storage
                // permission.
                share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                share.putExtra(Intent.EXTRA_STREAM, photoURI);
                share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(share);
                break;
            case R.id.DeleteImage:
                saveImages();
                break;

        }

    }


    /**
     * Shows the progress dialog, copies the current image on an IO thread, then dismisses the
     * dialog and shows a Snackbar on the main thread.
     */
    public void saveImages() {
        progressDialog.showDialog();
        disposable.add(Observable.fromCallable(() -> {
            FileChannel in = null;
            FileChannel out = null;
            File fromFile = new File(imageList.get(position).getPath());
            // Above Q (API 30 and up), the target is a content entry from Constants.saveImage,
            // written through a descriptor opened in "rw" mode. Older releases write a plain file
            // under the public root.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                // Copy into a new entry obtained from Constants.saveImage through the content resolver
                ParcelFileDescriptor pfd = null;
                try {
                    Uri newUri = Constants.saveImage(this, imageList.get(position).getName(), imageList.get(position).getType(), Constants.getPublicImageRootPath());
                    pfd = getContentResolver().
                            openFileDescriptor(newUri, "rw");
                    in = new FileInputStream(fromFile).getChannel();
                    out = new FileOutputStream(pfd.getFileDescriptor()).getChannel();
                    // Asks the channel to copy the whole source, from offset 0 for in.size()
                    // bytes, into the target.
                    in.transferTo(0, in.size(), out);
                } catch (FileNotFoundException e) {

                    e.printStackTrace();
                    // Rethrown so that the Observable emits an error and the "Save Failed"
                    // Snackbar appears.
                    throw e;

                } catch (IOException e) {

                    e.printStackTrace();
                    throw e;

                } finally {
                    // Runs on success and failure alike; the null checks cover failures that
                    // happen before a channel or the descriptor was opened.
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                    if (pfd != null) {
                        pfd.close();
                    }
                }

            } else {
                File toFile = null;
                try {
                    // The target keeps the image's own name under the public root;
                    // FileOutputStream truncates an existing file of that name.
                    toFile = new File(Constants.getPublicImageRootPath() + "/" + imageList.get(position).getName());
                    out = new FileOutputStream(toFile).getChannel();
                    in = new FileInputStream(fromFile).getChannel();
                    in.transferTo(0, in.size(), out);
                } catch (Exception e) {

                    e.printStackTrace();
                    throw e;
                } finally {
                    if (in != null) {
                        in.close();
                    }
                    if (out != null) {
                        out.close();
                    }
                }
                // Reached only after a successful copy, since an exception above skips it.
                Constants.refreshGallery(this, toFile);

            }
            // The subscriber ignores this value; only completion versus error decides which
            // Snackbar shows.
            return false;

        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe((success) -> {
            progressDialog.dismissDialog();
            // The "VIEW" action opens ActivityImageList and finishes this screen.
            Snackbar.make(binding.llCard, "Save Successfully", Snackbar.LENGTH_LONG).setActionTextColor(Color.WHITE).setAnchorView(binding.divider)
                    .setAction("VIEW", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            startActivity(new Intent(context, ActivityImageList.class));
                            finish();
                        }
                    }).show();
        }, throwable -> {
            // A failed copy is reported instead of the success message.
            progressDialog.dismissDialog();
            Snackbar.make(binding.llCard, "Save Failed", Snackbar.LENGTH_LONG).setAnchorView(binding.divider).show();
        }));
    }

    @Override
    protected void onDestroy() {
        // Disposed before the superclass teardown, so a copy still running cannot call back into
        // destroyed views.
        disposable.dispose();
        super.onDestroy();
    }
    @Override
    public void onBackPressed() {
        // Reuses the launching intent as the result, adding the list under "images" along with
        // "isChange".
        Intent intent = getIntent();
        intent.putParcelableArrayListExtra("images", this.imageList);
        intent.putExtra("isChange", this.isChange);
        setResult(RESULT_OK, intent);
        finish();
    }
}
