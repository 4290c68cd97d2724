/*
 * Receives a list of ImageModal rows and a start index through its intent and shows them in a
 * ViewPager backed by the inner adapter. The field position is kept in step with the pager by the
 * page listener. The arrows, share and delete buttons all act on that index, and showPosition
 * redraws the counter and arrows from it. A confirmed delete removes the file, drops the row,
 * rebuilds every page and clamps position. Back returns the launching intent as the result, with
 * the delete flag and the trimmed list added.
 */
package com.norlero.jpgpng.converter.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.ocnyang.pagetransformerhelp.transformer.ParallaxTransformer;
import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.databinding.ActivityFullImageViewBinding;
import com.norlero.jpgpng.converter.databinding.DialogDeleteBinding;
import com.norlero.jpgpng.converter.databinding.PagerImageBinding;
import com.norlero.jpgpng.converter.models.ImageModal;
import com.norlero.jpgpng.converter.utils.AdConstant;
import com.norlero.jpgpng.converter.utils.Constants;

import java.io.File;
import java.util.ArrayList;

/**
 * Pages through one tab's converted images from "LIST", starting at "Position"; shares or deletes
 * the current one, and on exit returns "deleted" with the remaining list as "arrayList".
 */
public class Full_Image_View extends AppCompatActivity implements View.OnClickListener {
    ActivityFullImageViewBinding binding;
    Context context;
    /**
     * Replaced by the intent's list when one is passed; otherwise it stays empty and the screen
     * opens on the no-data view.
     */
    ArrayList<ImageModal> imageList = new ArrayList<>();
    FullImageAdapter adapter;
    /**
     * Index of the page on screen; onPageSelected updates it and a delete clamps it, and it is the
     * row that share and delete act on.
     */
    int position;
    /**
     * Becomes true on the first confirmed delete and is never reset; it is sent back as the
     * "deleted" extra.
     */
    boolean isDeleted = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_full_image_view);
        context = this;
        AdConstant.loadBanner(this, binding.frmMainBannerView, binding.frmShimmer, binding.bannerView);
        binding.toolbar.setNavigationOnClickListener(v -> onBackPressed());
        InitView();
        binding.imgNext.setOnClickListener(this);
        binding.imgPrevious.setOnClickListener(this);
        binding.ShareImage.setOnClickListener(this);
        binding.DeleteImage.setOnClickListener(this);
    }

    private void InitView() {
        if (getIntent().hasExtra("LIST")) {
            imageList = getIntent().getParcelableArrayListExtra("LIST");
            position = getIntent().getIntExtra("Position", 0);
        }
        adapter = new FullImageAdapter();
        binding.viewPager.setPageTransformer(true, new ParallaxTransformer());
        binding.viewPager.setAdapter(adapter);
        // The start page is set before the listener is added, so this jump fires no
        // onPageSelected; the showPosition call at the end draws the first state instead.
        binding.viewPager.setCurrentItem(position);
        binding.viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int page) {
                position = page;
                showPosition();
            }
        });
        showPosition();
    }

    /**
     * Counter, name and arrows for the current page, or the no-data view once the list is empty.
     */
    private void showPosition() {
        if (imageList.isEmpty()) {
            binding.llCard.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
            binding.DeleteImage.setVisibility(View.GONE);
            binding.ShareImage.setVisibility(View.GONE);
            binding.txtSwipeSize.setText("");
            binding.txtSize.setText("");
            binding.txtName.setText("");
            return;
        }
        // Shown 1-based: position 0 of 5 images reads "1 " followed by "/ 5".
        binding.txtSwipeSize.setText(position + 1 + " ");
        binding.txtSize.setText("/ " + imageList.size());
        // The name field may hold a full path; File.getName keeps only the last segment, so
        // "/x/y/a.png" shows as "a.png".
        binding.txtName.setText(new File(imageList.get(position).getName()).getName());
        // Arrows hide at the ends: with 3 images, position 0 hides previous and position 2 hides
        // next, and a single image hides both.
        binding.imgPrevious.setVisibility(position == 0 ? View.GONE : View.VISIBLE);
        binding.imgNext.setVisibility(position == imageList.size() - 1 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.imgNext) {
            // The arrow at each end is hidden, so a click here never steps past the list.
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        } else if (id == R.id.imgPrevious) {
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() - 1);
        } else if (id == R.id.ShareImage) {
            Intent share = new Intent(Intent.ACTION_SEND);
            share.setType("image/*");
            // Lets the app chosen in the chooser read the content uri passed in EXTRA_STREAM.
            share.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            share.putExtra(Intent.EXTRA_STREAM, getImageUri(imageList.get(position)));
            startActivity(Intent.createChooser(share, "Share Image"));
        } else if (id == R.id.DeleteImage) {
            openDeleteDialog();
        }
    }

    /**
     * From API 30 the list holds MediaStore uris; below, the name is the file's path.
     */
    private Uri getImageUri(ImageModal image) {
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            return image.getUri();
        }
        // The authority is the package name plus ".provider"; FileProvider throws if no provider
        // with that authority covers the file's directory.
        return FileProvider.getUriForFile(context, getPackageName() + ".provider", new File(image.getName()));
    }

    private void openDeleteDialog() {
        // Inflated without a parent because the dialog becomes the view's container through
        // setContentView.
        DialogDeleteBinding deleteBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete, null, false);
        Dialog dialog = new Dialog(context, R.style.dialogTheme);
        dialog.setContentView(deleteBinding.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            // Set after setContentView so the dialog spans the screen width, wraps its height and
            // sits centered.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }
        deleteBinding.icClose.setOnClickListener(v -> dialog.dismiss());
        deleteBinding.llOk.setOnClickListener(v -> {
            // The row is read when OK is tapped, so it is the page on screen at that moment rather
            // than when the dialog opened.
            ImageModal image = imageList.get(position);
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                getContentResolver().delete(image.getUri(), null, null);
            } else {
                new File(image.getName()).delete();
                Constants.refreshGallery(context, image.getName());
            }
            isDeleted = true;
            // Removal comes before the clamp. Deleting the last of 3 images (position 2) leaves
            // size 2, so position becomes 1. Deleting the only image leaves size 0 and position 0,
            // which showPosition turns into the no-data view.
            imageList.remove(position);
            // Every page is rebuilt because the adapter reports POSITION_NONE.
            adapter.notifyDataSetChanged();
            position = Math.min(position, Math.max(imageList.size() - 1, 0));
            showPosition();
            dialog.dismiss();
        });
        dialog.show();
    }

    @Override
    public void onBackPressed() {
        // Reuses the launching intent as the result, so its original extras, including "LIST" and
        // "Position", go back along with the new ones.
        Intent intent = getIntent();
        intent.putExtra("deleted", isDeleted);
        intent.putParcelableArrayListExtra("arrayList", imageList);
        setResult(RESULT_OK, intent);
        // The toolbar's navigation arrow also lands here, so both ways out return the same result.
        finish();
    }

    /**
     * One page a converted image, loaded from its uri or, below API 30, from its path.
     */
    class FullImageAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            // Reads the activity's imageList directly, so removals count once notifyDataSetChanged
            // runs.
            return imageList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Each page's key object is its root view, the same one instantiateItem returns.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int page) {
            PagerImageBinding pageBinding = PagerImageBinding.inflate(LayoutInflater.from(context), container, false);
            ImageModal image = imageList.get(page);
            Glide.with(context).load(image.getUri() != null ? image.getUri() : new File(image.getName())).into(pageBinding.imageView);
            container.addView(pageBinding.getRoot());
            return pageBinding.getRoot();
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int page, @NonNull Object object) {
            // Removes the same root view that instantiateItem added.
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // ViewPager drops and recreates every page on notifyDataSetChanged, so a deleted
            // image's page never lingers at a shifted index.
            return POSITION_NONE;
        }
    }
}
