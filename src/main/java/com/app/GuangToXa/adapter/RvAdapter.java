/*
 * Shows a caller-owned Data list as rv_item rows: each row gets its name text, and Glide loads its
 * img. A tap reports the row's current position to the item listener. The list is read live in
 * getItemCount and in binding, so a caller changes it and then notifies the adapter.
 */
package com.app.GuangToXa.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.app.GuangToXa.Entity.Data;
import com.app.GuangToXa.R;
import com.bumptech.glide.Glide;

import java.util.List;

/** Every view type shows rv_item, the only item layout there is. */
public class RvAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference, not copied, so ListFm's changes appear once the adapter is notified.
     */
    private final List<Data> list;
    private final Context context;
    private OnItemClickListener onItemClickListener;
    private OnButtClickListener onButtClickListener;

    public RvAdapter(List<Data> list, Context context) {
        this.list = list;
        this.context = context;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setOnButtClickListener(OnButtClickListener onButtClickListener) {
        this.onButtClickListener = onButtClickListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Each row's type comes from its Data. All types inflate the same layout, so the type only
        // splits the pools that recycled views are taken from.
        return list.get(position).getItemType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(R.layout.rv_item, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Data data = list.get(position);
        ((TextView) holder.itemView.findViewById(R.id.rv_item_name)).setText(data.name);
        Glide.with(context).load(data.img).into((ImageView) holder.itemView.findViewById(R.id.rv_item_img));
        // The listener field and the position are read at tap time. So a listener set after
        // binding still works, and a moved row reports where it is now. The position can be
        // NO_POSITION (-1) if the row was just removed.
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(v, holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }
}
