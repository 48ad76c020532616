// Stand-in for leifu.shapelibrary.ShapeView (not served by any registry here): a centred,
// clickable text whose background is a shape made from the attributes sSolidColor, sStrokeColor,
// sStrokeWidth and sCorners of the layout.
package leifu.shapelibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

import java.util.Arrays;

public class ShapeView extends TextView {
    private static final String[] ATTRS = {"sSolidColor", "sStrokeColor", "sStrokeWidth", "sCorners"};

    public ShapeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setClickable(true);
        int[] ids = new int[ATTRS.length];
        for (int i = 0; i < ATTRS.length; i++) {
            ids[i] = getResources().getIdentifier(ATTRS[i], "attr", context.getPackageName());
        }
        int[] sorted = ids.clone();
        // obtainStyledAttributes wants the attribute ids in ascending order
        Arrays.sort(sorted);
        int solid = Arrays.binarySearch(sorted, ids[0]);
        int stroke = Arrays.binarySearch(sorted, ids[1]);
        TypedArray a = context.obtainStyledAttributes(attrs, sorted);
        if (a.hasValue(solid) || a.hasValue(stroke)) {
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(a.getColor(solid, 0));
            shape.setStroke(a.getDimensionPixelSize(Arrays.binarySearch(sorted, ids[2]), 0), a.getColor(stroke, 0));
            shape.setCornerRadius(a.getDimension(Arrays.binarySearch(sorted, ids[3]), 0));
            setBackground(shape);
        }
        a.recycle();
    }
}
