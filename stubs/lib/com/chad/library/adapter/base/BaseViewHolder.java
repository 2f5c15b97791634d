// Stand-in for BaseRecyclerViewAdapterHelper 2.9 (not served): the row holder with view helpers.
package com.chad.library.adapter.base;

import android.view.View;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class BaseViewHolder extends RecyclerView.ViewHolder {
    BaseQuickAdapter<?, ?> adapter;

    public BaseViewHolder(View view) {
        super(view);
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T getView(int id) {
        return (T) itemView.findViewById(id);
    }

    public BaseViewHolder setText(int id, CharSequence text) {
        ((TextView) getView(id)).setText(text);
        return this;
    }

    public BaseViewHolder setTextColor(int id, int color) {
        ((TextView) getView(id)).setTextColor(color);
        return this;
    }

    public BaseViewHolder setVisible(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
        return this;
    }

    public BaseViewHolder setGone(int id, boolean visible) {
        getView(id).setVisibility(visible ? View.VISIBLE : View.GONE);
        return this;
    }

    public BaseViewHolder setChecked(int id, boolean checked) {
        ((Checkable) getView(id)).setChecked(checked);
        return this;
    }

    public BaseViewHolder setImageResource(int id, int imageRes) {
        ((android.widget.ImageView) getView(id)).setImageResource(imageRes);
        return this;
    }

    public BaseViewHolder setBackgroundRes(int id, int backgroundRes) {
        getView(id).setBackgroundResource(backgroundRes);
        return this;
    }

    /** A click on this child view goes to the adapter's child-click listener with the row's position. */
    public BaseViewHolder addOnClickListener(int id) {
        // The stub passes getAdapterPosition() straight on, while BRVAH 2.9 gives the layout
        // position less the adapter's header count.
        getView(id).setOnClickListener(v -> adapter.childClick(v, getAdapterPosition()));
        return this;
    }
}
