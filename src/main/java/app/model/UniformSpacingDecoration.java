/*
 * Puts the same left, right and bottom spacing around every item. Only layout positions 0 and 1
 * get top spacing; every other item relies on the bottom spacing of the item above it, so gaps are
 * not doubled.
 */
package app.model;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class UniformSpacingDecoration extends RecyclerView.ItemDecoration {
    public int spacing;

    public UniformSpacingDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
        outRect.top = (parent.getChildLayoutPosition(view) == 0 || parent.getChildLayoutPosition(view) == 1) ? spacing : 0;
    }
}
