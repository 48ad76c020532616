// Stand-in for com.donkingliang.groupedadapter.adapter.GroupedRecyclerViewAdapter (not served by any
// registry here): flattens groups into one RecyclerView list, per group [header][children][footer],
// recomputed on every call, and reports taps on child rows with their group/child indices.
package com.donkingliang.groupedadapter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.groupedadapter.holder.BaseViewHolder;

public abstract class GroupedRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Each row kind has one fixed view type here, so getHeaderLayout, getFooterLayout and
     * getChildLayout only ever get 1, 2 or 3. The library instead asks getHeaderViewType,
     * getFooterViewType and getChildViewType, which subclasses can override per group or child.
     */
    private static final int TYPE_HEADER = 1;
    private static final int TYPE_FOOTER = 2;
    private static final int TYPE_CHILD = 3;

    public interface OnChildClickListener {
        void onChildClick(GroupedRecyclerViewAdapter adapter, BaseViewHolder holder, int groupPosition, int childPosition);
    }

    protected Context mContext;
    private OnChildClickListener onChildClickListener;

    public GroupedRecyclerViewAdapter(Context context) {
        this.mContext = context;
    }

    public abstract int getGroupCount();

    public abstract int getChildrenCount(int groupPosition);

    public abstract boolean hasHeader(int groupPosition);

    public abstract boolean hasFooter(int groupPosition);

    public abstract int getHeaderLayout(int viewType);

    public abstract int getFooterLayout(int viewType);

    public abstract int getChildLayout(int viewType);

    public abstract void onBindHeaderViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindFooterViewHolder(BaseViewHolder holder, int groupPosition);

    public abstract void onBindChildViewHolder(BaseViewHolder holder, int groupPosition, int childPosition);

    public void setOnChildClickListener(OnChildClickListener listener) {
        this.onChildClickListener = listener;
    }

    /** Where a flat position lands: kind, group and (for children) child index. */
    private int[] locate(int position) {
        int start = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            if (hasHeader(g)) {
                if (position == start) {
                    return new int[]{TYPE_HEADER, g, -1};
                }
                start++;
            }
            int children = getChildrenCount(g);
            if (position < start + children) {
                return new int[]{TYPE_CHILD, g, position - start};
            }
            start += children;
            if (hasFooter(g)) {
                if (position == start) {
                    return new int[]{TYPE_FOOTER, g, -1};
                }
                start++;
            }
        }
        return null;
    }

    @Override
    public int getItemCount() {
        int count = 0;
        int groups = getGroupCount();
        for (int g = 0; g < groups; g++) {
            if (hasHeader(g)) {
                count++;
            }
            count += getChildrenCount(g);
            if (hasFooter(g)) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] where = locate(position);
        if (where == null) {
            throw new IndexOutOfBoundsException("position " + position + " of " + getItemCount());
        }
        return where[0];
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        if (viewType == TYPE_HEADER) {
            layout = getHeaderLayout(viewType);
        } else if (viewType == TYPE_FOOTER) {
            layout = getFooterLayout(viewType);
        } else {
            layout = getChildLayout(viewType);
        }
        View view = LayoutInflater.from(mContext).inflate(layout, parent, false);
        return new BaseViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] where = locate(position);
        if (where == null) {
            return;
        }
        final BaseViewHolder h = (BaseViewHolder) holder;
        if (where[0] == TYPE_HEADER) {
            onBindHeaderViewHolder(h, where[1]);
        } else if (where[0] == TYPE_FOOTER) {
            onBindFooterViewHolder(h, where[1]);
        } else {
            // Only child rows get a click listener in this stub, so taps on headers and footers
            // reach no listener, while the library also offers setOnHeaderClickListener and
            // setOnFooterClickListener.
            h.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = h.getAdapterPosition();
                    if (pos == RecyclerView.NO_POSITION || onChildClickListener == null) {
                        return;
                    }
                    int[] now = locate(pos);
                    if (now != null && now[0] == TYPE_CHILD) {
                        onChildClickListener.onChildClick(GroupedRecyclerViewAdapter.this, h, now[1], now[2]);
                    }
                }
            });
            onBindChildViewHolder(h, where[1], where[2]);
        }
    }
}
