/*
 * A grid adapter over the ImageInfo list chosen for conversion: each cell loads its uri with
 * Glide, and a tap reports the cell's current position through ItemClick. setList lets the owner
 * swap in a new list and redraw the whole grid in one call.
 */
package com.norlero.jpgpng.converter.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlero.jpgpng.converter.databinding.GalleryAdapterBinding;
import com.norlero.jpgpng.converter.models.ImageInfo;
import com.norlero.jpgpng.converter.utils.ItemClick;

import java.util.ArrayList;

/**
 * Grid of the images chosen for conversion; a tap reports the position.
 */
public class SelectedImageAdapter extends RecyclerView.Adapter<SelectedImageAdapter.ViewHolder> {
    Context context;
    ArrayList<ImageInfo> list;
    ItemClick itemClick;

    public SelectedImageAdapter(Context context, ArrayList<ImageInfo> list, ItemClick itemClick) {
        this.context = context;
        // The constructor keeps the caller's list by reference; until setList replaces it, edits
        // to that list show on the next notify.
        this.list = list;
        this.itemClick = itemClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(ArrayList<ImageInfo> list) {
        // Replaces the whole list reference and redraws every row; later edits to the old list no
        // longer reach the grid.
        this.list = list;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(GalleryAdapterBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The image is reloaded on every bind, so a recycled cell never keeps the previous
        // picture.
        Glide.with(context).load(list.get(position).getUri()).into(holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        GalleryAdapterBinding binding;

        public ViewHolder(GalleryAdapterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read when the cell is tapped, after any rebinding, so it indexes the
            // current list.
            binding.getRoot().setOnClickListener(v -> itemClick.ItemClick(getAdapterPosition()));
        }
    }
}
