/*
 * Gives every RecyclerView item the same margin on all four sides, taken from a dimension
 * resource. The resource becomes a pixel size once, when the decoration is built. Two neighbouring
 * items are therefore separated by twice that margin.
 */
package app.model;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class DimenSpacingDecoration extends RecyclerView.ItemDecoration {

    public int spacing;

    public DimenSpacingDecoration(@NonNull Context context, @DimenRes int spacingRes) {
        this.spacing = context.getResources().getDimensionPixelSize(spacingRes);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The base call's result is fully overwritten by the set call below.
        super.getItemOffsets(outRect, view, parent, state);

        outRect.set(spacing, spacing, spacing, spacing);
    }
}
