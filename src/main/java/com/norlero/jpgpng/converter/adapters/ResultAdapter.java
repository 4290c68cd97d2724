/*
 * A grid adapter that loads each NewImageModal from the file at its path, so rows show files
 * already written to disk. Tapping a row passes its current adapter position to ItemClick, and the
 * owner maps that index back into the same list.
 */
package com.norlero.jpgpng.converter.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlero.jpgpng.converter.databinding.ItemCompressBinding;
import com.norlero.jpgpng.converter.models.NewImageModal;
import com.norlero.jpgpng.converter.utils.ItemClick;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of the converted files on the result screen; a tap reports the position.
 */
public class ResultAdapter extends RecyclerView.Adapter<ResultAdapter.ViewHolder> {
    Context context;
    ArrayList<NewImageModal> list;
    ItemClick itemClick;

    public ResultAdapter(Context context, ArrayList<NewImageModal> list, ItemClick itemClick) {
        this.context = context;
        // Kept by reference, so the owner's list and this grid stay the same object.
        this.list = list;
        this.itemClick = itemClick;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemCompressBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // The path is wrapped in a File so Glide reads it as a local file rather than as a uri
        // string.
        Glide.with(context).load(new File(list.get(position).getPath())).into(holder.binding.imageView);
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ItemCompressBinding binding;

        public ViewHolder(ItemCompressBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // The position is read when the row is tapped, so it matches the list as it is at that
            // moment.
            binding.getRoot().setOnClickListener(v -> itemClick.ItemClick(getAdapterPosition()));
        }
    }
}
