/*
 * A RecyclerView adapter over the picker's ImageInfo list: each row shows its uri through Glide.
 * Only the close mark is clickable, and it reports the row's position to FilterClick.clickFilter.
 * The listener owns the removal and must notify this adapter, since nothing here changes the list.
 */
package com.norlero.jpgpng.converter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlero.jpgpng.converter.databinding.ItemImageBinding;
import com.norlero.jpgpng.converter.listners.FilterClick;
import com.norlero.jpgpng.converter.models.ImageInfo;

import java.util.ArrayList;

/**
 * The picker's strip of selected images; an item's close mark asks the listener to remove it.
 */
public class ImageAdapter extends RecyclerView.Adapter<ImageAdapter.ViewHolder> {
    Context context;
    /**
     * Shared with the caller rather than copied, so getItemCount follows the caller's removals.
     */
    ArrayList<ImageInfo> list;
    FilterClick filterClick;

    public ImageAdapter(Context context, ArrayList<ImageInfo> list, FilterClick filterClick) {
        this.context = context;
        this.list = list;
        this.filterClick = filterClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image is reloaded by uri on every bind, so a recycled row never keeps the previous
        // item's picture.
        Glide.with(context).load(list.get(position).getUri()).into(holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemImageBinding binding;

        public ViewHolder(ItemImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // Only the close mark reports a click; tapping the image does nothing. The position is
            // read at click time, so it reflects earlier removals.
            binding.imgClose.setOnClickListener(v -> filterClick.clickFilter(getAdapterPosition()));
        }
    }
}
