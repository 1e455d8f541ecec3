/*
 * setUrlList caps the list at nine, creates one RatioImageView per URL and picks the column count.
 * onMeasure sizes the views as square cells a third of the width wide, or uses the size set
 * through setOneImageLayoutParams when there is a single image. The first onLayout after each
 * setUrlList asks the subclass to load the images, and each layout pass places the children row by
 * row. A click reports the image's position and URL to onClickImage.
 */
package com.sollevio.hininhao.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows up to nine images: one image at the size the subclass picks, four in a 2x2 grid, the rest
 * in rows of three. Subclasses load the images and handle the clicks.
 */
public abstract class NineGridLayout extends ViewGroup {
    private static final int MAX_COUNT = 9;

    protected Context mContext;
    private final int mSpacing;
    private List<String> mUrlList = new ArrayList<>();
    /**
     * Used by onMeasure to count rows and by onLayout to place the children.
     */
    private int mColumns = 1;
    /**
     * Size given by setOneImageLayoutParams for a single image; 0 until the subclass sets it.
     */
    private int mOneWidth, mOneHeight;
    /**
     * False after each setUrlList until the next onLayout loads the images, so later layout passes
     * do not reload them.
     */
    private boolean mLoaded;

    public NineGridLayout(Context context) {
        this(context, null);
    }

    public NineGridLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        // Three dp converted to pixels and truncated: a density of 2.75 gives 8.
        mSpacing = (int) (3 * getResources().getDisplayMetrics().density);
    }

    public void setUrlList(List<String> urlList) {
        // Copies at most the first nine URLs, so later changes to the caller's list do not reach
        // this one; a null list throws.
        mUrlList = new ArrayList<>(urlList.subList(0, Math.min(urlList.size(), MAX_COUNT)));
        removeAllViews();
        int size = mUrlList.size();
        // Four images give a 2x2 grid, one to three images give one row of that many columns, and
        // five to nine give three columns; an empty list still gets one column.
        mColumns = size == 4 ? 2 : Math.max(1, Math.min(size, 3));
        // Reset so a size set for a single image from an earlier list does not apply to this one.
        mOneWidth = 0;
        mOneHeight = 0;
        mLoaded = false;
        for (int i = 0; i < size; i++) {
            final int position = i;
            RatioImageView imageView = new RatioImageView(mContext);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            // position is fixed per view, and the URL is read from mUrlList at click time.
            imageView.setOnClickListener(v -> onClickImage(position, mUrlList.get(position), mUrlList));
            addView(imageView);
        }
        requestLayout();
    }

    /**
     * Records the single image's size for onMeasure and requests a new layout; mLoaded stays true,
     * so the image is not loaded again.
     */
    protected void setOneImageLayoutParams(RatioImageView imageView, int width, int height) {
        mOneWidth = width;
        mOneHeight = height;
        imageView.requestLayout();
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // A width of 1080 and spacing of 8 give cells of (1080 - 16) / 3 = 354, even when there
        // are fewer than three columns.
        int cell = (width - 2 * mSpacing) / 3;
        int count = getChildCount();
        int height = 0;
        // Until the single image has a size, it is measured as one square cell.
        if (count == 1 && mOneWidth > 0) {
            getChildAt(0).measure(MeasureSpec.makeMeasureSpec(mOneWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(mOneHeight, MeasureSpec.EXACTLY));
            height = mOneHeight;
        } else if (count > 0) {
            int spec = MeasureSpec.makeMeasureSpec(cell, MeasureSpec.EXACTLY);
            for (int i = 0; i < count; i++) {
                getChildAt(i).measure(spec, spec);
            }
            // The row count rounds up: five images in three columns give 2 rows and a height of 2
            // * 354 + 8 = 716.
            int rows = (count + mColumns - 1) / mColumns;
            height = rows * cell + (rows - 1) * mSpacing;
        }
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int count = getChildCount();
        // The images are loaded on the first layout, when the width the subclass needs is known.
        if (!mLoaded && count > 0) {
            mLoaded = true;
            if (count == 1) {
                RatioImageView one = (RatioImageView) getChildAt(0);
                // r - l is this layout's width; a true result loads the one image like a grid cell
                // instead.
                if (displayOneImage(one, mUrlList.get(0), r - l)) {
                    displayImage(one, mUrlList.get(0));
                }
            } else {
                for (int i = 0; i < count; i++) {
                    displayImage((RatioImageView) getChildAt(i), mUrlList.get(i));
                }
            }
        }
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            // Positions use each child's measured size, so with four images the 2x2 grid spans two
            // cells and leaves the right third empty.
            int left = (i % mColumns) * (child.getMeasuredWidth() + mSpacing);
            int top = (i / mColumns) * (child.getMeasuredHeight() + mSpacing);
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }

    /**
     * Loads a single image; parentWidth is this layout's width. Returning true shows it through
     * displayImage in a grid cell instead.
     */
    protected abstract boolean displayOneImage(RatioImageView imageView, String url, int parentWidth);

    /**
     * Loads url into a grid cell, or into the single image when displayOneImage returned true.
     */
    protected abstract void displayImage(RatioImageView imageView, String url);

    /**
     * position is the index in the capped list, and urlList is this layout's own copy, not the
     * caller's.
     */
    protected abstract void onClickImage(int position, String url, List<String> urlList);
}
