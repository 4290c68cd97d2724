/*
 * A ViewPager adapter that inflates one page per ImageInfo and loads the page's uri with Glide.
 * The list reference is shared with the caller, so the count and the images follow its edits once
 * notifyDataSetChanged is called.
 */
package com.norlero.jpgpng.converter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;
import com.norlero.jpgpng.converter.databinding.PagerImageBinding;
import com.norlero.jpgpng.converter.models.ImageInfo;

import java.util.ArrayList;

/**
 * Pages of the chosen images on the crop screen. Every page is rebuilt on notifyDataSetChanged, so
 * a delete or a crop shows at once.
 */
public class FilterPagerAdapter extends PagerAdapter {
    Context context;
    ArrayList<ImageInfo> list;

    public FilterPagerAdapter(Context context, ArrayList<ImageInfo> list) {
        this.context = context;
        // Stored without copying, so removals or crops made by the owner reach the pager.
        this.list = list;
    }

    @Override
    public int getCount() {
        return list.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // The page's root view serves as its key object, matching what instantiateItem returns.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        PagerImageBinding binding = PagerImageBinding.inflate(LayoutInflater.from(context), container, false);
        Glide.with(context).load(list.get(position).getUri()).into(binding.imageView);
        container.addView(binding.getRoot());
        return binding.getRoot();
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // Removes the same root view that instantiateItem added to the container.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // The default would keep pages by position, so a cropped or shifted image would keep
        // showing its old bitmap.
        return POSITION_NONE;
    }
}
