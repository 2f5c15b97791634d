package com.cyverix.driver.component_base.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A one-pixel divider between the rows of a list, after the last one too when asked.
 */
public class SuperDividerItemDecoration extends RecyclerView.ItemDecoration {
    private final Builder builder;
    private final Paint paint = new Paint();

    public SuperDividerItemDecoration(Builder builder) {
        this.builder = builder;
        paint.setColor(Color.parseColor("#EEEEEE"));
    }

    public static class Builder {
        private int orientation = LinearLayoutManager.VERTICAL;
        private boolean showLastDivide;

        public Builder(Context context) {
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setIsShowLastDivide(boolean show) {
            showLastDivide = show;
            return this;
        }
    }

    private boolean divides(View child, RecyclerView parent) {
        int pos = parent.getChildAdapterPosition(child);
        return builder.showLastDivide || pos < parent.getAdapter().getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (!divides(view, parent)) return;
        if (builder.orientation == LinearLayoutManager.VERTICAL) outRect.bottom = 1;
        else outRect.right = 1;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!divides(child, parent)) continue;
            if (builder.orientation == LinearLayoutManager.VERTICAL) {
                c.drawRect(child.getLeft(), child.getBottom(), child.getRight(), child.getBottom() + 1, paint);
            } else {
                c.drawRect(child.getRight(), child.getTop(), child.getRight() + 1, child.getBottom(), paint);
            }
        }
    }
}
