/*
 * Shows picked LocalMedia items as square thumbnails, followed by one add tile while fewer than
 * selectMax items are picked. Every cell is the same SquareLayout with an image, a delete icon and
 * a "+" text, and binding toggles which are visible. The adapter works on the caller's list object
 * directly: setList keeps the reference and delete removes from it.
 */
package com.sollevio.hininhao.mode.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.luck.picture.lib.entity.LocalMedia;
import com.sollevio.hininhao.mode.OnItemClickListener;
import com.sollevio.hininhao.mode.onAddPicClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 选图网格：已选图片/视频的缩略图（右上角可删除），未选满时最后一格是添加按钮
 */
public class GridImageAdapter extends RecyclerView.Adapter<GridImageAdapter.ViewHolder> {
    private static final int TYPE_CAMERA = 1;
    private static final int TYPE_PICTURE = 2;

    private final Context mContext;
    private final onAddPicClickListener mOnAddPicClickListener;
    private OnItemClickListener mItemClickListener;
    /**
     * Must never be null, since getItemCount calls size() on it.
     */
    private List<LocalMedia> list = new ArrayList<>();
    /**
     * At most this many items show before the add tile disappears.
     */
    private int selectMax = 9;

    public GridImageAdapter(Context context, onAddPicClickListener onAddPicClickListener) {
        mContext = context;
        mOnAddPicClickListener = onAddPicClickListener;
    }

    public void setSelectMax(int selectMax) {
        this.selectMax = selectMax;
        // Refreshes every cell because the add tile may appear or vanish: lowering 9 to 3 with 3
        // items hides it.
        notifyDataSetChanged();
    }

    public List<LocalMedia> getList() {
        return list;
    }

    public void setList(List<LocalMedia> list) {
        // Keeps the given list, not a copy, so removals here change the caller's list too.
        this.list = list;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        // Adds one slot for the add tile while below the limit: 3 items with max 9 give 4 cells,
        // and 9 items give 9.
        return list.size() < selectMax ? list.size() + 1 : list.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The slot just past the last item is the add tile; with a full list that position never
        // exists.
        return position == list.size() ? TYPE_CAMERA : TYPE_PICTURE;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SquareLayout view = new SquareLayout(mContext);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_CAMERA) {
            holder.image.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);
            holder.add.setVisibility(View.VISIBLE);
            // There is no null check here, so the constructor must receive a listener.
            holder.itemView.setOnClickListener(v -> mOnAddPicClickListener.onAddPicClick());
            return;
        }
        LocalMedia media = list.get(position);
        holder.add.setVisibility(View.GONE);
        holder.image.setVisibility(View.VISIBLE);
        holder.delete.setVisibility(View.VISIBLE);
        // Prefers the compressed file when one exists, otherwise the original path.
        String path = TextUtils.isEmpty(media.getCompressPath()) ? media.getPath() : media.getCompressPath();
        Glide.with(mContext).load(path).into(holder.image);
        holder.delete.setOnClickListener(v -> {
            // Reads the position at click time, since earlier deletions shift items; NO_POSITION
            // means the cell is no longer bound.
            int index = holder.getAdapterPosition();
            if (index != RecyclerView.NO_POSITION) {
                list.remove(index);
                // A full refresh also brings back the add tile when the count drops below
                // selectMax.
                notifyDataSetChanged();
            }
        });
        holder.itemView.setOnClickListener(v -> {
            if (mItemClickListener != null) {
                int index = holder.getAdapterPosition();
                mItemClickListener.onItemClick(index, v, list.get(index));
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        final ImageView image;
        final ImageView delete;
        final TextView add;

        ViewHolder(SquareLayout view) {
            super(view);
            image = view.image;
            delete = view.delete;
            add = view.add;
        }
    }

    /**
     * 宽高相等的格子
     */
    static class SquareLayout extends FrameLayout {
        final ImageView image;
        final ImageView delete;
        final TextView add;

        SquareLayout(Context context) {
            super(context);
            // 4dp in pixels; at density 3.0 this gives 12px on each side.
            int pad = (int) (4 * context.getResources().getDisplayMetrics().density);
            setPadding(pad, pad, pad, pad);
            image = new ImageView(context);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            addView(image, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            add = new TextView(context);
            add.setText("+");
            add.setTextSize(36);
            add.setTextColor(Color.GRAY);
            add.setGravity(Gravity.CENTER);
            add.setBackgroundColor(0xFFF2F2F2);
            // Added after the image so it covers it when visible; delete, added last, lies on top
            // in the top-end corner.
            addView(add, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            delete = new ImageView(context);
            delete.setImageResource(android.R.drawable.ic_delete);
            addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
        }

        @Override
        protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
            // Passes the width spec as the height spec too, so the cell's height equals its width.
            super.onMeasure(widthMeasureSpec, widthMeasureSpec);
        }
    }
}
