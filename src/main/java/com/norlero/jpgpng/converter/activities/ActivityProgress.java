/*
 * Converts the images passed in the intent to JPEG, PNG or WEBP, based on the "type" extra, and
 * writes each result as a new file under Constants.getRootFile. The work runs in an RxJava
 * callable on the io scheduler. Each pass posts the preview, count and progress to the UI thread.
 * When the loop finishes, the main-thread subscriber opens ActivityResultSuccess with the list of
 * outputs. The synchronized isTaskRunning flag is shared between the worker and the UI thread: the
 * stop dialog and onDestroy clear it and dispose the subscription, which ends the loop between
 * images. onCreate must run initView before openDisposable, because the loop uses type, format,
 * quality and extension.
 */
package com.norlero.jpgpng.converter.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Bundle;
import android.os.ParcelFileDescriptor;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.bumptech.glide.Glide;
import com.norlero.jpgpng.converter.R;
import com.norlero.jpgpng.converter.databinding.ActivityProgressBinding;
import com.norlero.jpgpng.converter.databinding.DialogDeleteBinding;
import com.norlero.jpgpng.converter.models.ImageInfo;
import com.norlero.jpgpng.converter.models.NewImageModal;
import com.norlero.jpgpng.converter.utils.Constants;
import com.norlero.jpgpng.converter.utils.ProgressDialog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileDescriptor;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ActivityProgress extends AppCompatActivity {

    Context context;
    ActivityProgressBinding binding;
    ArrayList<ImageInfo> imageList = new ArrayList<>();
    int quality;
    Bitmap.CompressFormat format;
    public boolean isTaskRunning;
    String type;
    long size;
    ArrayList<NewImageModal> nameString;
    long ConvertedSize;
    ProgressDialog progressDialog;
    CompositeDisposable disposable = new CompositeDisposable();
    /**
     * Default extension. It stays ".jpg" when type matches none of the three converters.
     */
    String extension = ".jpg";
    /**
     * The thread running the conversion callable. It is set once the callable starts, so the stop
     * paths can interrupt it.
     */
    Thread worker;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_progress);
        context = this;
        progressDialog = new ProgressDialog(this);


        initView();
        openDisposable();
        setonClick();
    }

    private void initView() {
        // Without the "imageList" extra, imageList stays empty and type, quality and size keep
        // their defaults. The loop then does nothing, and the success screen opens at once with a
        // count of 0.
        if (getIntent().hasExtra("imageList")) {
            imageList = getIntent().getParcelableArrayListExtra("imageList");
            type = getIntent().getStringExtra("type");
            quality = getIntent().getIntExtra("quality", 0);
            size = getIntent().getLongExtra("size", 0);

            // Only these three type values set format. Any other value leaves format unset.
            if (type.equals(Constants.JPEG_CONVERTER)) {
                format = Bitmap.CompressFormat.JPEG;
                extension = ".jpg";
            } else if (type.equals(Constants.PNG_CONVERTER)) {
                format = Bitmap.CompressFormat.PNG;
                extension = ".png";
            } else if (type.equals(Constants.WEBP_CONVERTER)) {
                format = Bitmap.CompressFormat.WEBP;
                extension = ".webp";
            }

        }

    }

    private void setonClick() {
        binding.llStop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openStopDialog();
            }
        });
    }

    void openStopDialog() {

        DialogDeleteBinding binding1 = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_delete, null, false);
        Dialog dialog = new Dialog(context);
        dialog.setContentView(binding1.getRoot());
        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            dialog.getWindow().setGravity(Gravity.CENTER);
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        }
        dialog.setCanceledOnTouchOutside(true);
        dialog.show();
        binding1.txtTitle.setText("Stop Compress");
        binding1.txtDelete.setText("Are you sure want to stop compress ?");
        binding1.llOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Stopping deletes the output folder, clears the running flag so the loop returns
                // at its next check, and disposes the subscription so the success screen never
                // opens. The catch also covers worker still being null when the callable has not
                // started yet.
                Constants.deleteRootFolder(context);
                setRunning(false);
                disposable.dispose();
                try {
                    worker.interrupt();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                dialog.dismiss();
                finish();

            }
        });
        binding1.icClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.cancel();
            }
        });

    }

    /**
     * Performs the same stop steps as the dialog's confirm button, but without dismissing anything
     * or finishing the activity.
     */
    private void StopCompress() {
        Constants.deleteRootFolder(context);
        setRunning(false);
        disposable.dispose();
        try {
            worker.interrupt();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onDestroy() {
        // Leaving the screen stops the run, so no result screen opens for it later.
        setRunning(false);
        disposable.dispose();
        super.onDestroy();
    }

    private void openDisposable() {
        // Clears the output folder before a new run starts, the same call the stop paths make.
        Constants.deleteRootFolder(this);
        nameString = new ArrayList<>();
        // The total is the number of input images. Each pass then sets the progress to its 1-based
        // index.
        binding.progressView.setTotal(imageList.size());
        disposable.add(Observable
                .fromCallable(() -> {
                    // The flag is set on the worker thread when the callable starts. A stop that
                    // happens earlier only disposes the subscription.
                    setRunning(true);
                    worker = Thread.currentThread();
                    Bitmap picture;
                    Boolean value = false;
                    for (int i = 0; i < imageList.size(); i++) {
                        // The flag is checked once per image, so a stop takes effect between
                        // images, not in the middle of one.
                        if (!isRunning()) {
                            return value;
                        }
                        picture = decodeFile(imageList.get(i).getUri(), 0, 0);
                        // An image that cannot be opened or decoded is skipped.
                        if (picture == null) {
                            continue;
                        }
                        // The file name comes from the current time in milliseconds. The 500 ms
                        // pause at the end of each pass keeps consecutive names different.
                        File file1 = new File(Constants.getRootFile(context), "IMG_" + System.currentTimeMillis() + extension);
                        FileOutputStream out = null;
                        try {
                            out = new FileOutputStream(file1);
                            // Quality is used for JPEG and WEBP. PNG is lossless, so Android
                            // ignores the quality value for it.
                            picture.compress(format, quality, out);
                            out.close();
                        } catch (FileNotFoundException ex) {
                            Log.d("TAG", "File not found: " + ex.getMessage());
                        } catch (IOException e) {
                            Log.d("TAG", "Error accessing file: " + e.getMessage());
                        }
                        // The entry is added even if writing failed. It records the source image's
                        // size, not the size of the written file.
                        nameString.add(new NewImageModal(file1.getName(), imageList.get(i).getSize(), type, file1.getAbsolutePath()));
                        try {
                            Thread.sleep(500);
                        } catch (InterruptedException e) {
                            // Restores the interrupt status that sleep cleared. The loop keeps
                            // running, and only the isRunning check ends it.
                            Thread.currentThread().interrupt();
                        }
                        final int finalI = i;
                        try {
                            picture.recycle();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The callable runs on an io thread, so the view updates are posted to the
                        // UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {

                                try {
                                    Glide.with(context).load(imageList.get(finalI).getUri()).into(binding.image);
                                    // For example, the third of five images shows "3/5" and sets
                                    // the progress to 3.
                                    binding.txtCount.setText(String.format("%d/%d", finalI + 1, imageList.size()));
                                    binding.progressView.setProgress(finalI + 1, false);
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }


                            }
                        });
                    }


                    // value is always false, and the subscriber ignores it. The result screen
                    // opens only if the subscription was not disposed first.
                    return value;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(value -> {
                    // count is the number of inputs, including images that were skipped because
                    // they failed to decode. size is the value passed in, not a sum of the
                    // outputs.
                    startActivity(new Intent(context, ActivityResultSuccess.class).putParcelableArrayListExtra("list", nameString).putExtra("count", imageList.size()).putExtra("size", size).putExtra("type", type).putExtra("quality", quality));
                    finish();

                }));


    }

    /**
     * Synchronizing on the activity makes a flag written on one thread visible to the other.
     */
    public synchronized boolean isRunning() {

        return isTaskRunning;
    }

    public synchronized void setRunning(boolean running) {

        isTaskRunning = running;
    }

    /**
     * Decodes in two passes: first the bounds only, then the pixels with a power-of-two sample
     * size. The result is rotated by the angle from Constants.getPhotoOrientation. Any failure
     * returns null, and the caller skips that image.
     */
    private Bitmap decodeFile(Uri fileName, int maxWidth, int maxHeight) {
        try {


            BitmapFactory.Options bfOptions = new BitmapFactory.Options();
            bfOptions.inJustDecodeBounds = true;

            ParcelFileDescriptor parcelFileDescriptor = context.getContentResolver().openFileDescriptor(fileName, "r");


            FileDescriptor fileDescriptor = parcelFileDescriptor.getFileDescriptor();
            BitmapFactory.decodeFileDescriptor(fileDescriptor, null, bfOptions);  //Returns null, sizes are in the options variable
            int width = bfOptions.outWidth;
            int height = bfOptions.outHeight;

            // Halve the sample size until either side would drop below 1024 px
            int scale = 1;
            while (width / 2 >= 1024 && height / 2 >= 1024) {
                width /= 2;
                height /= 2;
                // For example, 4000x3000 halves once to 2000x1500, then stops because 1500/2 is
                // below 1024. That gives scale 2 and a decoded image of about 2000x1500.
                scale *= 2;
            }
            BitmapFactory.Options option = new BitmapFactory.Options();
            option.inSampleSize = scale;
            Bitmap bm = BitmapFactory.decodeFileDescriptor(fileDescriptor, null, option);
            parcelFileDescriptor.close();
            int orientation = Constants.getPhotoOrientation(context, fileName);

            Matrix matrix = new Matrix();
            matrix.postRotate(orientation);
            // Passing true filters the pixels as they are rotated. The rotated copy replaces bm as
            // the result.
            bm = Bitmap.createBitmap(bm, 0, 0, bm.getWidth(), bm.getHeight(), matrix, true);
            return bm;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }


}
