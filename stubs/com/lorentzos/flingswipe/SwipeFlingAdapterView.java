// Stand-in for the lorentzos Swipecards SwipeFlingAdapterView: a card stack of the adapter's first views.
// The first item lies on top (max_visible cards shown); its card is dragged or flung out and the onFlingListener is told.
package com.lorentzos.flingswipe;

import android.content.Context;
import android.content.res.TypedArray;
import android.database.DataSetObserver;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.FrameLayout;

public class SwipeFlingAdapterView extends AdapterView<Adapter> {

	public interface onFlingListener {
		void removeFirstObjectInAdapter();

		void onLeftCardExit(Object dataObject);

		void onRightCardExit(Object dataObject);

		void onAdapterAboutToEmpty(int itemsInAdapter);

		void onScroll(float scrollProgressPercent);
	}

	private int maxVisible = 4;
	private int minAdapterStack = 6;
	private float rotationDegrees = 15f;

	private Adapter adapter;
	private onFlingListener flingListener;
	private boolean dataChanged;
	private View activeCard;
	private FlingCardListener flingCardListener;
	private int widthMeasureSpec;
	private int heightMeasureSpec;
	private final Rect container = new Rect();
	private final Rect childRect = new Rect();

	private final DataSetObserver dataSetObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			dataChanged = true;
			requestLayout();
		}

		@Override
		public void onInvalidated() {
			dataChanged = true;
			requestLayout();
		}
	};

	private final FlingCardListener.FlingListener cardListener = new FlingCardListener.FlingListener() {
		@Override
		public void onCardExited() {
			activeCard = null;
			flingCardListener = null;
			dataChanged = true;
			requestLayout();
			if (flingListener != null) {
				flingListener.removeFirstObjectInAdapter();
			}
		}

		@Override
		public void leftExit(Object dataObject) {
			if (flingListener != null) {
				flingListener.onLeftCardExit(dataObject);
			}
		}

		@Override
		public void rightExit(Object dataObject) {
			if (flingListener != null) {
				flingListener.onRightCardExit(dataObject);
			}
		}

		@Override
		public void onClick(Object dataObject) {
			if (activeCard != null && adapter != null && adapter.getCount() > 0) {
				performItemClick(activeCard, 0, adapter.getItemId(0));
			}
		}

		@Override
		public void onScroll(float scrollProgressPercent) {
			if (flingListener != null) {
				flingListener.onScroll(scrollProgressPercent);
			}
		}
	};

	public SwipeFlingAdapterView(Context context) {
		this(context, null);
	}

	public SwipeFlingAdapterView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public SwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SwipeFlingAdapterView, defStyle, 0);
		maxVisible = a.getInt(R.styleable.SwipeFlingAdapterView_max_visible, maxVisible);
		minAdapterStack = a.getInt(R.styleable.SwipeFlingAdapterView_min_adapter_stack, minAdapterStack);
		rotationDegrees = a.getFloat(R.styleable.SwipeFlingAdapterView_rotation_degrees, rotationDegrees);
		a.recycle();
	}

	public void setFlingListener(onFlingListener onFlingListener) {
		this.flingListener = onFlingListener;
	}

	public FlingCardListener getTopCardListener() {
		return flingCardListener;
	}

	@Override
	public Adapter getAdapter() {
		return adapter;
	}

	@Override
	public void setAdapter(Adapter adapter) {
		if (this.adapter != null) {
			this.adapter.unregisterDataSetObserver(dataSetObserver);
		}
		this.adapter = adapter;
		if (adapter != null) {
			adapter.registerDataSetObserver(dataSetObserver);
		}
		dataChanged = true;
		requestLayout();
	}

	@Override
	public View getSelectedView() {
		return activeCard;
	}

	/**
	 * Does nothing in this stub, unlike the Swipecards library, whose setSelection throws
	 * UnsupportedOperationException.
	 */
	@Override
	public void setSelection(int position) {
	}

	@Override
	public LayoutParams generateLayoutParams(AttributeSet attrs) {
		return new FrameLayout.LayoutParams(getContext(), attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		this.widthMeasureSpec = widthMeasureSpec;
		this.heightMeasureSpec = heightMeasureSpec;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		if (adapter == null) {
			return;
		}
		boolean refilled = dataChanged;
		if (dataChanged) {
			dataChanged = false;
			fillStack();
		}
		for (int i = 0; i < getChildCount(); i++) {
			layoutChild(getChildAt(i));
		}
		int count = adapter.getCount();
		if (refilled && count <= minAdapterStack && flingListener != null) {
			flingListener.onAdapterAboutToEmpty(count);
		}
	}

	/**
	 * Puts the adapter's first views into the stack, position 0 last (on top). A card that is still being dragged or
	 * animated stays on top.
	 */
	private void fillStack() {
		boolean keepTop = flingCardListener != null && flingCardListener.isMoving() && activeCard != null
				&& getChildCount() > 0 && getChildAt(getChildCount() - 1) == activeCard;
		int first;
		if (keepTop) {
			removeViewsInLayout(0, getChildCount() - 1);
			first = 1;
		} else {
			removeAllViewsInLayout();
			activeCard = null;
			flingCardListener = null;
			first = 0;
		}
		int shown = Math.min(adapter.getCount(), maxVisible);
		for (int position = first; position < shown; position++) {
			View child = adapter.getView(position, null, this);
			LayoutParams lp = child.getLayoutParams();
			if (lp == null) {
				lp = new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
			}
			addViewInLayout(child, 0, lp, true);
		}
		if (!keepTop && getChildCount() > 0) {
			activeCard = getChildAt(getChildCount() - 1);
			flingCardListener = new FlingCardListener(activeCard, adapter.getItem(0), rotationDegrees, cardListener);
			activeCard.setOnTouchListener(flingCardListener);
		}
	}

	private void layoutChild(View child) {
		LayoutParams lp = child.getLayoutParams();
		int gravity = Gravity.CENTER;
		int marginLeft = 0;
		int marginTop = 0;
		int marginRight = 0;
		int marginBottom = 0;
		if (lp instanceof MarginLayoutParams) {
			MarginLayoutParams mlp = (MarginLayoutParams) lp;
			marginLeft = mlp.leftMargin;
			marginTop = mlp.topMargin;
			marginRight = mlp.rightMargin;
			marginBottom = mlp.bottomMargin;
		}
		if (lp instanceof FrameLayout.LayoutParams && ((FrameLayout.LayoutParams) lp).gravity != -1) {
			gravity = ((FrameLayout.LayoutParams) lp).gravity;
		}
		int childWidthSpec = getChildMeasureSpec(widthMeasureSpec,
				getPaddingLeft() + getPaddingRight() + marginLeft + marginRight, lp.width);
		int childHeightSpec = getChildMeasureSpec(heightMeasureSpec,
				getPaddingTop() + getPaddingBottom() + marginTop + marginBottom, lp.height);
		child.measure(childWidthSpec, childHeightSpec);
		container.set(getPaddingLeft() + marginLeft, getPaddingTop() + marginTop,
				getWidth() - getPaddingRight() - marginRight, getHeight() - getPaddingBottom() - marginBottom);
		Gravity.apply(gravity, child.getMeasuredWidth(), child.getMeasuredHeight(), container, childRect);
		child.layout(childRect.left, childRect.top, childRect.right, childRect.bottom);
	}
}
