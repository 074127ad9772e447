// Stand-in for the BaseRecyclerViewAdapterHelper 2.x fork's BaseMultiItemQuickAdapter (not
// served): one layout per item type, registered with addItemType; header and footer views are
// shown before and after the items; item clicks give the item's position.
package com.chad.library.adapter.base;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseMultiItemQuickAdapter<T extends MultiItemEntity, K extends BaseViewHolder> extends BaseQuickAdapter<T, K> {

    private static final int HEADER_VIEW = 0x00000111;
    private static final int FOOTER_VIEW = 0x00000333;

    private final SparseIntArray layouts = new SparseIntArray();
    private LinearLayout headerLayout;
    private LinearLayout footerLayout;

    /**
     * getData() is never the list passed in here, unlike the library, which keeps the caller's own
     * list, so changing that list afterwards does not change what the adapter shows.
     */
    public BaseMultiItemQuickAdapter(List<T> data) {
        // A copy, so an immutable list given here (Collections.emptyList()) can take new data.
        super(0, data == null ? null : new ArrayList<>(data));
    }

    protected void addItemType(int type, int layoutResId) {
        layouts.put(type, layoutResId);
    }

    @Override
    public int getItemViewType(int position) {
        if (position < getHeaderLayoutCount()) {
            return HEADER_VIEW;
        }
        int index = position - getHeaderLayoutCount();
        if (index >= getData().size()) {
            return FOOTER_VIEW;
        }
        return getData().get(index).getItemType();
    }

    @NonNull
    @Override
    @SuppressWarnings("unchecked")
    public K onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        mContext = parent.getContext();
        if (viewType == HEADER_VIEW) {
            return (K) new BaseViewHolder(detach(headerLayout));
        }
        if (viewType == FOOTER_VIEW) {
            return (K) new BaseViewHolder(detach(footerLayout));
        }
        K holder = (K) new BaseViewHolder(LayoutInflater.from(mContext).inflate(layouts.get(viewType), parent, false));
        holder.itemView.setOnClickListener(v -> onItemClick(v, holder.getAdapterPosition() - getHeaderLayoutCount()));
        return holder;
    }

    @Override
    public int getItemCount() {
        return getHeaderLayoutCount() + getData().size() + getFooterLayoutCount();
    }

    @Override
    public void onBindViewHolder(@NonNull K holder, int position) {
        int viewType = holder.getItemViewType();
        if (viewType == HEADER_VIEW || viewType == FOOTER_VIEW) {
            return;
        }
        int index = position - getHeaderLayoutCount();
        convert(holder, getData().get(index), index);
    }

    public void addHeaderView(View header) {
        if (headerLayout == null) {
            headerLayout = newLayout(header);
        }
        headerLayout.addView(header);
        notifyDataSetChanged();
    }

    public void addFooterView(View footer) {
        if (footerLayout == null) {
            footerLayout = newLayout(footer);
        }
        footerLayout.addView(footer);
        notifyDataSetChanged();
    }

    public int getHeaderLayoutCount() {
        return headerLayout == null || headerLayout.getChildCount() == 0 ? 0 : 1;
    }

    public int getFooterLayoutCount() {
        return footerLayout == null || footerLayout.getChildCount() == 0 ? 0 : 1;
    }

    private static LinearLayout newLayout(View child) {
        LinearLayout layout = new LinearLayout(child.getContext());
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return layout;
    }

    private static View detach(View view) {
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    /** Adds a header view at index among the header views. */
    public void addHeaderView(View header, int index) {
        if (headerLayout == null) {
            headerLayout = newLayout(header);
        }
        // A negative index puts the header first in this stub, while the library appends a header
        // given a negative or too-large index at the end.
        headerLayout.addView(header, Math.min(Math.max(index, 0), headerLayout.getChildCount()));
        notifyDataSetChanged();
    }

    public void removeAllHeaderView() {
        if (headerLayout != null) {
            headerLayout.removeAllViews();
            notifyDataSetChanged();
        }
    }
}
