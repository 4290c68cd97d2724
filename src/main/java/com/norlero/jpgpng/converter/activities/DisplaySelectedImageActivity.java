/*
 * Lists the images received under "images" in a five-column grid, with their count and combined
 * size. The user picks an output format and a quality, either a preset or a custom value from the
 * seekbar. Adding images through ActivitySelectImage appends to imageList. Editing through
 * CropImageActivity may replace the whole list. Both come back through activityLauncher callbacks
 * that recompute size and the labels. The convert button waits for MainActivity.BackPressedAd to
 * call back, then passes the list, type, size and quality to ActivityProgress and finishes.
 */
package com.norlero.jpgpng.converter.activities;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;

import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.adapters.SelectedImageAdapter;
import com.norlero.jpgpng.converter.databinding.ActivityDisplaySelectedImageBinding;
import com.norlero.jpgpng.converter.models.BitmapModel;
import com.norlero.jpgpng.converter.models.ImageInfo;
import com.norlero.jpgpng.converter.utils.BetterActivityResult;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.File_Size_Info;
import com.norlero.jpgpng.converter.utils.ItemClick;
import com.norlero.jpgpng.converter.utils.ProgressDialog;
import com.norlero.jpgpng.converter.utils.adBackScreenListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.FileNotFoundException;
import java.util.ArrayList;

public class DisplaySelectedImageActivity extends AppCompatActivity implements View.OnClickListener {
    Context context;
    ProgressDialog progressDialog;
    ArrayList<ImageInfo> imageList = new ArrayList<>();
    SelectedImageAdapter imageAdapter;
    /**
     * Sum of per-image sizes from the Constants helpers, using the Uri helper or the path helper
     * as isUri says. It is recomputed from zero after every list change and formatted by
     * File_Size_Info for the "Before" label.
     */
    long size;
    ActivityDisplaySelectedImageBinding binding;
    ArrayList<ImageInfo> imageModelArrayList;
    /**
     * Holds the decoding subscription from addDisposal so onDestroy can cancel it.
     */
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Quality sent to ActivityProgress. It starts at 92 until a preset, the switch or the seekbar
     * sets it.
     */
    int quality = 92;
    /**
     * Collects the decoded bitmaps of images added through addImage. Entries whose decode fails
     * are left out.
     */
    ArrayList<BitmapModel> bitmapList = new ArrayList<>();
    String type = Constants.JPEG_CONVERTER;
    int pval = 0;
    /**
     * Whether the custom-quality switch is on. While it is, the preset buttons are not clickable
     * and the seekbar panel shows.
     */
    boolean isCheck = false;
    boolean isChange = false;
    /**
     * A single launcher serves both the crop screen and the image picker. Each launch passes its
     * own callback for that result.
     */
    final BetterActivityResult<Intent, ActivityResult> activityLauncher = BetterActivityResult.registerActivityForResult(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The binding is set before initView, setUpToolbar and setButtonClick, since each of them
        // reads views through it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_display_selected_image);
        context = this;

        initView();
        setUpToolbar();
        setButtonClick();
    }

    private void setButtonClick() {
        binding.addImage.setOnClickListener(this::onClick);
        binding.convertJPG.setOnClickListener(this::onClick);
        binding.convertPNG.setOnClickListener(this::onClick);
        binding.convertWEBP.setOnClickListener(this::onClick);
        binding.qualityMAX.setOnClickListener(this::onClick);
        binding.qualityHIGH.setOnClickListener(this::onClick);
        binding.qualityMEDIUM.setOnClickListener(this::onClick);
        binding.qualityLOW.setOnClickListener(this::onClick);
        binding.imgSwitch.setOnClickListener(this::onClick);
        binding.llConvertDone.setOnClickListener(this::onClick);
    }

    private void setUpToolbar() {
        binding.toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });
    }

    private void initView() {
        progressDialog = new ProgressDialog(this);

        // Without the extra, imageList stays empty, so size is 0 and the label reads "0 Photos".
        if (getIntent().hasExtra("images")) {
            imageList = getIntent().getParcelableArrayListExtra("images");
        }

        // Adds each file's size by Uri or by path. For example, images of 1000 and 2500 bytes give
        // a size of 3500 before formatting.
        for (int i = 0; i < imageList.size(); i++) {
            if (imageList.get(i).isUri()) {
                size = size + Constants.getFileSizeUsingUri(context, imageList.get(i).getUri());
            } else {
                size = size + Constants.getFileSizeUsingPath(imageList.get(i).getPath());
            }
        }
        binding.sizeBefore.setText("Before " + File_Size_Info.getFileSize(size));
        binding.totalImages.setText(imageList.size() + " Photos");

        Log.d("called...", "onCreate: 4");

        setAdapter();
        setUpSeekbar();
    }

    private void setUpSeekbar() {
        binding.seekbarQuality.setMax(100);

        binding.seekbarQuality.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
                pval = progressValue;
                quality = pval;
                // The %02d pattern pads to two digits: progress 5 shows "05%", and 100 shows
                // "100%".
                binding.txtCustomQuality.setText(String.format("%02d", quality) + "%");
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
            }
        });
    }

    private void setAdapter() {
        GridLayoutManager manager = new GridLayoutManager(context, 5);
        binding.rvImages.setLayoutManager(manager);
        imageAdapter = new SelectedImageAdapter(context, imageList, new ItemClick() {
            @Override
            public void ItemClick(int position) {

                // Passes the whole list plus the tapped index. When the result has isChange true,
                // the old list object is cleared and replaced with the returned "images", the
                // adapter is pointed at the new list, and the size and count labels are rebuilt. A
                // false or missing flag leaves everything as it was.
                activityLauncher.launch(new Intent(context, CropImageActivity.class).putExtra("imageList", imageList).putExtra("position", position), result -> {
                    Intent intent = result.getData();
                    if (intent != null) {
                        isChange = intent.getBooleanExtra("isChange", false);
                        if (isChange) {
                            imageList.clear();
                            imageList = intent.getParcelableArrayListExtra("images");
                            imageAdapter.setList(imageList);
                            size = 0;
                            for (int i = 0; i < imageList.size(); i++) {
                                if (imageList.get(i).isUri()) {
                                    size = size + Constants.getFileSizeUsingUri(context, imageList.get(i).getUri());
                                } else {
                                    size = size + Constants.getFileSizeUsingPath(imageList.get(i).getPath());
                                }
                            }
                            binding.sizeBefore.setText("Before " + File_Size_Info.getFileSize(size));
                            binding.totalImages.setText(imageList.size() + " Photos");
                        }
                    }
                });
            }
        });
        binding.rvImages.setAdapter(imageAdapter);
    }

    @Override
    public void onClick(View view) {

        int id = view.getId();
        if (id == R.id.addImage) {
            Intent in = new Intent(this, ActivitySelectImage.class);
            in.putExtra("isFromDisplay",true);
            // Picked images are appended rather than replacing the list. addDisposal then decodes
            // only the new batch in imageModelArrayList, while the size is re-summed over the
            // whole list.
            activityLauncher.launch(in, result -> {
                Intent intent = result.getData();
                if (intent != null) {
                    imageModelArrayList = intent.getParcelableArrayListExtra("imageList");
                    imageList.addAll(imageModelArrayList);

                    addDisposal();
                    binding.totalImages.setText(imageList.size() + " Photos");
                    size = 0;
                    for (int i = 0; i < imageList.size(); i++) {
                        if (imageList.get(i).isUri()) {
                            size = size + Constants.getFileSizeUsingUri(context, imageList.get(i).getUri());
                        } else {
                            size = size + Constants.getFileSizeUsingPath(imageList.get(i).getPath());
                        }
                    }
                    binding.sizeBefore.setText("Before " + File_Size_Info.getFileSize(size));

                }
            });

        } else if (id == R.id.convertJPG) {
            setRadioButton(binding.imgJPG);
            type = Constants.JPEG_CONVERTER;

        } else if (id == R.id.convertPNG) {
            setRadioButton(binding.imgPNG);
            type = Constants.PNG_CONVERTER;

        } else if (id == R.id.convertWEBP) {
            setRadioButton(binding.imgWEBP);
            type = Constants.WEBP_CONVERTER;

        } else if (id == R.id.qualityMAX) {
            setQualityRadioButton(binding.imgMAX);
            quality = Constants.QUALITY_MAX;

        } else if (id == R.id.qualityHIGH) {
            setQualityRadioButton(binding.imgHIGH);
            quality = Constants.QUALITY_HIGH;

        } else if (id == R.id.qualityMEDIUM) {
            setQualityRadioButton(binding.imgMEDIUM);
            quality = Constants.QUALITY_MEDIUM;

        } else if (id == R.id.qualityLOW) {
            setQualityRadioButton(binding.imgLOW);
            quality = Constants.QUALITY_LOW;

        } else if (id == R.id.imgSwitch) {

            // Turning the switch off restores the presets and selects MAX. Turning it on clears
            // all preset radios and takes the quality from the seekbar, with a full 100 mapped to
            // QUALITY_MAX.
            if (isCheck) {
                binding.imgSwitch.setImageResource(R.drawable.switch_off);
                isCheck = false;
                binding.llBottomProgress.setVisibility(View.GONE);

                binding.qualityMAX.setClickable(true);
                binding.qualityHIGH.setClickable(true);
                binding.qualityMEDIUM.setClickable(true);
                binding.qualityLOW.setClickable(true);

                binding.imgMAX.setImageResource(R.drawable.radio_on);
                binding.imgHIGH.setImageResource(R.drawable.radio_off_new);
                binding.imgMEDIUM.setImageResource(R.drawable.radio_off_new);
                binding.imgLOW.setImageResource(R.drawable.radio_off_new);

                quality = Constants.QUALITY_MAX;
            } else {
                binding.imgSwitch.setImageResource(R.drawable.switch_on);
                isCheck = true;
                binding.llBottomProgress.setVisibility(View.VISIBLE);

                binding.qualityMAX.setClickable(false);
                binding.qualityHIGH.setClickable(false);
                binding.qualityMEDIUM.setClickable(false);
                binding.qualityLOW.setClickable(false);

                binding.imgMAX.setImageResource(R.drawable.radio_off_new);
                binding.imgHIGH.setImageResource(R.drawable.radio_off_new);
                binding.imgMEDIUM.setImageResource(R.drawable.radio_off_new);
                binding.imgLOW.setImageResource(R.drawable.radio_off_new);
                if (binding.seekbarQuality.getProgress() == 100) {
                    quality = Constants.QUALITY_MAX;
                } else {
                    quality = binding.seekbarQuality.getProgress();
                }

            }
        } else if (id == R.id.llConvertDone) {
            // An empty list only shows a toast. Otherwise the progress screen opens from the
            // BackPressedAd callback, and finish removes this screen from the back stack.
            if (imageList.size() == 0) {
                Toast.makeText(context, getResources().getString(R.string.empty_list), Toast.LENGTH_SHORT).show();
            } else {
                MainActivity.BackPressedAd(DisplaySelectedImageActivity.this, new adBackScreenListener() {
                    @Override
                    public void BackScreen() {
                        startActivity(new Intent(context, ActivityProgress.class).putExtra("imageList", imageList).putExtra("type", type).putExtra("size", size).putExtra("quality",quality));
                        Log.d("CheckQuality", "CheckQuality: "+quality);
                        finish();
                    }
                });
            }
        }
    }

    private void addDisposal() {
        // Disables the grid and the add button before the background work starts, so the list
        // can't be tapped while it is being decoded.
        showProgressBar();
        // Decoding runs on the io scheduler, and the grid and the add button stay disabled until
        // the result arrives on the main thread.
        disposable.add(Observable.fromCallable(() -> {
                    // A decode that fails returns null and is skipped, so bitmapList can end up
                    // shorter than the batch. The false return only marks completion and the
                    // subscriber ignores it.
                    for (int i = 0; i < imageModelArrayList.size(); i++) {
                        Bitmap bitmap = decodeFile(imageModelArrayList.get(i).getUri(), 0, 0);
                        if (bitmap != null)
                            bitmapList.add(new BitmapModel(bitmap, bitmap, imageModelArrayList.get(i).getUri()));
                    }
                    return false;
                }).subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).subscribe(b -> {
                    hideProgressBar();
                    Log.e("TAG", "addDisposal: " + bitmapList.size());
                    imageAdapter.notifyDataSetChanged();
                }));
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels any decoding still in flight, so its callback can't touch views after
        // the activity is gone.
        disposable.dispose();
        super.onDestroy();
    }

    /**
     * Decodes in two passes. The first reads only the bounds. The scale then doubles while both
     * halved sides stay at least 1024: a 4000x3000 image gives scale 2 and a decode of about
     * 2000x1500, while 3000x1800 stops at scale 1 because 900 is below 1024. The bitmap is then
     * rotated by the angle from Constants.getPhotoOrientation. Any exception, including a missing
     * file, yields null.
     */
    private Bitmap decodeFile(Uri mUri, int w, int h) {
        try {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inJustDecodeBounds = true;
            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(mUri, "r");
            BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, o);
            int width_tmp = o.outWidth, height_tmp = o.outHeight;
            int scale = 1;
            while (true) {
                if (width_tmp / 2 < 1024
                        || height_tmp / 2 < 1024) {
                    break;
                }
                width_tmp /= 2;
                height_tmp /= 2;
                scale *= 2;
            }
            BitmapFactory.Options o2 = new BitmapFactory.Options();
            o2.inSampleSize = scale;
            Bitmap bitmap = BitmapFactory.decodeFileDescriptor(parcelFileDescriptor.getFileDescriptor(), null, o2);
            parcelFileDescriptor.close();
            int rotation = Constants.getPhotoOrientation(context, mUri);
            Matrix matrix = new Matrix();
            matrix.postRotate(rotation);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Enables or disables the view and, recursively, every descendant, so all cells of the grid
     * follow the same state.
     */
    private void setViewInteract(View v, boolean enable) {
        v.setEnabled(enable);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                setViewInteract(((ViewGroup) v).getChildAt(i), enable);
            }
        }
    }

    private void showProgressBar() {
        setViewInteract(binding.rvImages, false);
        binding.addImage.setEnabled(false);
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    private void hideProgressBar() {
        setViewInteract(binding.rvImages, true);
        binding.addImage.setEnabled(true);
        binding.progressBar.setVisibility(View.GONE);
    }

    /**
     * Shows the format options as one radio group: every format icon is reset to off, then only
     * the given one is drawn on.
     */
    public void setRadioButton(ImageView imageView) {
        binding.imgJPG.setImageResource(R.drawable.radio_off_new);
        binding.imgPNG.setImageResource(R.drawable.radio_off_new);
        binding.imgWEBP.setImageResource(R.drawable.radio_off_new);

        imageView.setImageResource(R.drawable.radio_on);
    }

    /**
     * Does the same for the quality presets, leaving only the given icon drawn on.
     */
    public void setQualityRadioButton(ImageView imageView) {
        binding.imgMAX.setImageResource(R.drawable.radio_off_new);
        binding.imgHIGH.setImageResource(R.drawable.radio_off_new);
        binding.imgMEDIUM.setImageResource(R.drawable.radio_off_new);
        binding.imgLOW.setImageResource(R.drawable.radio_off_new);

        imageView.setImageResource(R.drawable.radio_on);
    }
}
