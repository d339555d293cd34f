/*
 * Adds horizontal offsets to RecyclerView items according to where each item sits in the list,
 * with one behaviour per edgeMode value. The three offsets come from the constructor, and the mode
 * is fixed at 1 there. getItemOffsets reads the item's adapter position and the total item count
 * from the layout state to choose which edge offsets apply.
 */
package app.model;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class EdgeSpacingDecoration extends RecyclerView.ItemDecoration {

    public int leftOffset;
    public int rightOffset;
    public int middleOffset;
    public int edgeMode;

    /**
     * The arguments run left, middle, right, which differs from the field order above.
     */
    public EdgeSpacingDecoration(int leftOffset, int middleOffset, int rightOffset) {
        this.leftOffset = leftOffset;
        this.rightOffset = rightOffset;
        this.middleOffset = middleOffset;
        edgeMode = 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        // mode 0: clear the right offset except on the last item; mode 1: left offset on the first item, middle/right offsets on the others
        switch (edgeMode) {
            case 0:
                // The last item returns early and keeps whatever right offset outRect already
                // holds.
                if (itemPosition == state.getItemCount() - 1) {
                    return;
                }
                outRect.right = 0;
                break;
            case 1:
                    // Example with left 16, middle 8, right 16 and three items: item 0 gets left
                    // 16 and right 8, item 1 gets right 8, and item 2 gets right 16. Only item 0
                    // ever has its left offset set.
                    if (itemPosition == 0) {
                        outRect.left = leftOffset;
                        // A list with a single item is both first and last, so that item takes the
                        // right offset instead of the middle one.
                        if (state.getItemCount() != 1) {
                            outRect.right = middleOffset;
                        } else {
                            outRect.right = rightOffset;
                        }
                    } else if (itemPosition == state.getItemCount() - 1) {
                        outRect.right = rightOffset;
                    } else {
                        outRect.right = middleOffset;
                    }

                break;
        }
    }

}
