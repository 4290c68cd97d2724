/*
 * Shows the images passed in the "imageList" extra in a swipeable pager, starting at the
 * "position" extra. The user can page with the arrows or by swiping, crop the current image with
 * UCrop, or delete it after a confirmation dialog. The field position is shared by the page
 * listener, the arrow clicks, the crop result and the delete handler, so each of them acts on the
 * page being shown. On back, the possibly edited list goes back to the caller as "images",
 * together with an "isChange" flag. If the list is empty, MainActivity is started instead.
 */
package com.norlero.jpgpng.converter.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.ViewPager;

import com.ocnyang.pagetransformerhelp.transformer.ParallaxTransformer;
import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.adapters.FilterPagerAdapter;
import com.norlero.jpgpng.converter.databinding.ActivityCropImageBinding;
import com.norlero.jpgpng.converter.databinding.DialogDeleteBinding;
import com.norlero.jpgpng.converter.models.ImageInfo;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.util.ArrayList;

public class CropImageActivity extends AppCompatActivity implements View.OnClickListener {

    Context context;
    ArrayList<ImageInfo> imageList = new ArrayList<>();
    ActivityCropImageBinding binding;
    FilterPagerAdapter pagerAdapter;
    /**
     * Index of the page on screen. onPageSelected and the arrow clicks keep it current, and the
     * crop result and delete both use it as their target.
     */
    int position;
    /**
     * Running total of getSize over the list, added to once by getImageSize at start.
     */
    long size;
    /**
     * Becomes true after a successful crop or a confirmed delete, and is returned so the caller
     * knows to reload its list.
     */
    boolean isChange = false;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding must exist before setToolbar, InitView and setOnClick run, because all of
        // them reach views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_crop_image);
        context = this;
        setToolbar();
        InitView();
        setOnClick();

    }

    private void setOnClick() {
        binding.imgNext.setOnClickListener(this);
        binding.imgPrevious.setOnClickListener(this);
        binding.CropImage.setOnClickListener(this);
        binding.DeleteImage.setOnClickListener(this);
    }

    private void InitView() {
        // Without the extra, imageList stays empty and position stays 0, so isNoDataAvailable
        // shows the no-data layout.
        if (getIntent().hasExtra("imageList")) {
            imageList = getIntent().getParcelableArrayListExtra("imageList");
            position = getIntent().getIntExtra("position", 0);
        }
        isNoDataAvailable();

        getImageSize();

        // The counter is 1-based: with position 2 and five images it reads "3 " and "/ 5".
        binding.txtSwipeSize.setText(position + 1 + " ");
        binding.txtSize.setText("/ " + imageList.size());

        pagerAdapter = new FilterPagerAdapter(context, imageList);
        binding.viewPager.setPageTransformer(true, new ParallaxTransformer());
        binding.viewPager.setAdapter(pagerAdapter);
        binding.viewPager.setCurrentItem(position);
        // Sets the same arrow rule as checkImagePosition. With a single image both arrows hide,
        // since 0 is both the first and the last index.
        if (position == 0) {
            binding.imgPrevious.setVisibility(View.GONE);
        } else {
            binding.imgPrevious.setVisibility(View.VISIBLE);
        }
        if (position == pagerAdapter.getCount() - 1) {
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
                // The parameter shadows the field, hence the qualified assignment. Swipes and
                // setCurrentItem calls both arrive here, so the counter and the arrows follow
                // either one.
                CropImageActivity.this.position = position;
                binding.txtSwipeSize.setText(CropImageActivity.this.position + 1 + " ");

                checkImagePosition();
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * Adds to size without resetting it first, so it is meant to run once.
     */
    private void getImageSize() {
        for (int i = 0; i < imageList.size(); i++) {
            size += imageList.get(i).getSize();
        }
    }

    /**
     * Switches between the pager card with its crop and delete buttons and the no-data view, based
     * only on whether the list has items.
     */
    private void isNoDataAvailable() {

        if (imageList.size() > 0) {
            binding.llCard.setVisibility(View.VISIBLE);
            binding.linNoData.setVisibility(View.GONE);
            binding.DeleteImage.setVisibility(View.VISIBLE);
            binding.CropImage.setVisibility(View.VISIBLE);
        } else {
            binding.llCard.setVisibility(View.GONE);
            binding.linNoData.setVisibility(View.VISIBLE);
            binding.DeleteImage.setVisibility(View.GONE);
            binding.CropImage.setVisibility(View.GONE);
        }
    }


    private void setToolbar() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.imgNext:
                // Reads the item shown before the move, so the visibility check below still uses
                // the old index. For example, with 3 pages at index 1 it moves to 2 and leaves the
                // arrow visible; onPageSelected then hides it through checkImagePosition.
                position = binding.viewPager.getCurrentItem();
                if (binding.imgPrevious.getVisibility() == View.GONE) {
                    binding.imgPrevious.setVisibility(View.VISIBLE);
                }
                if (position + 1 < pagerAdapter.getCount()) {
                    binding.viewPager.setCurrentItem(position + 1);
                }
                if (position == pagerAdapter.getCount() - 1) {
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
                // Mirrors imgNext: the old index is checked here, and the final arrow state is
                // settled by onPageSelected after the page changes.
                if (position - 1 >= 0) {
                    binding.viewPager.setCurrentItem(position - 1);
                }
                if (position == 0) {
                    binding.imgPrevious.setVisibility(View.GONE);
                } else {
                    binding.imgPrevious.setVisibility(View.VISIBLE);
                }
                break;

            case R.id.CropImage:

                // Free-style crop lets the crop box take any aspect ratio. The output is a new
                // cache file named from the current milliseconds, so each crop gets its own file,
                // and the result comes back in onActivityResult.
                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);

                UCrop.of(imageList.get(position).getUri(), Uri.fromFile(new File(getCacheDir(), System.currentTimeMillis() + ".jpg")))
                        .withOptions(options)
                        .start(CropImageActivity.this);
                break;

            case R.id.DeleteImage:
                // This local shadows the activity's binding field, which is why the listeners
                // below write CropImageActivity.this.binding.
                DialogDeleteBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete, null, false);
                Dialog dialog = new Dialog(context);
                dialog.setContentView(binding.getRoot());
                Window window = dialog.getWindow();
                // getWindow can return null. When it doesn't, the dialog is made full width, only
                // as tall as its content, centred and given a transparent window background, so
                // the layout's own background shows.
                if (window != null) {
                    window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                    dialog.getWindow().setGravity(Gravity.CENTER);
                    dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                }
                dialog.setCanceledOnTouchOutside(true);
                dialog.show();
                binding.llOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Removes the page shown when OK was tapped. When that empties the list,
                        // onBackPressed starts MainActivity and finishes, yet the lines after it
                        // still run on the finishing activity.
                        imageList.remove(position);
                        pagerAdapter.notifyDataSetChanged();
                        CropImageActivity.this.binding.txtSize.setText("/ " + imageList.size());
                        isChange = true;
                        if (imageList.size() == 0) {
                            CropImageActivity.this.binding.txtSwipeSize.setText("No image Available");
                            CropImageActivity.this.binding.txtSize.setText("");
                            onBackPressed();
                        }
                        // Re-applies the arrow rule against the shrunken page count, then hides
                        // the card if nothing is left.
                        checkImagePosition();
                        isNoDataAvailable();
                        dialog.cancel();
                    }
                });
                binding.icClose.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        dialog.cancel();
                    }
                });


                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful UCrop result is handled. It replaces the Uri of the image at position
        // with the cropped file's Uri, and the pager is refreshed to show it.
        if (requestCode == UCrop.REQUEST_CROP && resultCode == RESULT_OK) {
            Uri croppedImageUri = UCrop.getOutput(data);
            imageList.get(position).setUri(croppedImageUri);
            pagerAdapter.notifyDataSetChanged();
            isChange = true;
        }
    }

    /**
     * The next arrow is hidden at the last index and the previous arrow at index 0. Both are shown
     * in between.
     */
    private void checkImagePosition() {
        if (position == pagerAdapter.getCount() - 1) {
            binding.imgNext.setVisibility(View.GONE);
        } else {
            binding.imgNext.setVisibility(View.VISIBLE);
        }
        if (position == 0) {
            binding.imgPrevious.setVisibility(View.GONE);
        } else {
            binding.imgPrevious.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBackPressed() {

        // An empty list goes back to MainActivity with CLEAR_TOP and an "EXIT" extra. Otherwise
        // the launching intent is reused as the result, carrying the "images" and "isChange"
        // extras that DisplaySelectedImageActivity reads.
        if (imageList.size() == 0) {
            Intent intent = new Intent(context, MainActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.putExtra("EXIT", true);
            startActivity(intent);
            finish();
        } else {
            Intent intent = getIntent();
            intent.putParcelableArrayListExtra("images", imageList);
            intent.putExtra("isChange", isChange);
            setResult(RESULT_OK, intent);
            finish();
        }
    }
}
