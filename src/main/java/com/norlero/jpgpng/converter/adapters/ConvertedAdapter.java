/*
 * Each ImageModal in listFile is loaded with Glide from its uri or file path, with a check mark
 * when the row is in MultiSelectList. Taps and long presses report only the adapter position to
 * the two ItemClick callbacks. The owner decides what they do, and it must call a notify method
 * after changing MultiSelectList, because the adapter only reads the list during binding.
 */
package com.norlero.jpgpng.converter.adapters;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.norlero.jpgpng.converter.databinding.ListImageBinding;
import com.norlero.jpgpng.converter.models.ImageModal;
import com.norlero.jpgpng.converter.utils.ItemClick;

import java.io.File;
import java.util.ArrayList;

/**
 * Grid of saved images in one format tab. Items in MultiSelectList show a check. The fragments
 * swap both lists through the public fields.
 */
public class ConvertedAdapter extends RecyclerView.Adapter<ConvertedAdapter.ViewHolder> {
    Context context;
    public ArrayList<ImageModal> listFile;
    /**
     * Held by reference, never copied, so the owner's edits show on the next bind.
     */
    public ArrayList<ImageModal> MultiSelectList;
    ItemClick click;
    ItemClick longClick;

    public ConvertedAdapter(Context context, ArrayList<ImageModal> listFile, ArrayList<ImageModal> MultiSelectList, ItemClick click, ItemClick longClick) {
        this.context = context;
        this.listFile = listFile;
        this.MultiSelectList = MultiSelectList;
        this.click = click;
        this.longClick = longClick;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setList(ArrayList<ImageModal> listFile) {
        // Swaps in a new list reference and redraws every row; MultiSelectList is left as it is.
        this.listFile = listFile;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ListImageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ImageModal image = listFile.get(position);
        // Rows read below API 30 have no uri; their name holds the file path.
        Object source = image.getUri() != null ? image.getUri() : new File(image.getName());
        Glide.with(context).load(source).into(holder.binding.imageView);
        // Checked on every bind, so a row redrawn after a selection change shows its current
        // state.
        holder.binding.imgCheck.setVisibility(MultiSelectList.contains(image) ? View.VISIBLE : View.GONE);
    }

    @Override
    public int getItemCount() {
        return listFile.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ListImageBinding binding;

        public ViewHolder(ListImageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            // getAdapterPosition gives the row's current index at click time, not the index it was
            // bound at.
            binding.getRoot().setOnClickListener(v -> click.ItemClick(getAdapterPosition()));
            binding.getRoot().setOnLongClickListener(v -> {
                longClick.ItemClick(getAdapterPosition());
                // Returning true consumes the long press, so no ordinary click follows it.
                return true;
            });
        }
    }
}
