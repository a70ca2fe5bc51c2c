// Stand-in for the appyvet RangeBar: a two-thumb bar over a row of ticks; a touch moves the nearer thumb.
// The ticks come from the layout attributes tickStart, tickEnd, tickInterval (read by name in any namespace, as numbers or
// @integer references; default 0, 100, 1).
package com.appyvet.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

public class RangeBar extends View {

	public interface OnRangeBarChangeListener {
		void onRangeChangeListener(RangeBar rangeBar, int leftPinIndex, int rightPinIndex, String leftPinValue,
				String rightPinValue);
	}

	private float tickStart = 0f;
	private float tickEnd = 100f;
	private float tickInterval = 1f;

	private int leftIndex;
	private int rightIndex;
	private boolean movingLeft;
	private OnRangeBarChangeListener listener;

	private final float thumbRadius;
	private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	public RangeBar(Context context) {
		this(context, null);
	}

	public RangeBar(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (attrs != null) {
			for (int i = 0; i < attrs.getAttributeCount(); i++) {
				String name = attrs.getAttributeName(i);
				if ("tickStart".equals(name)) {
					tickStart = attributeValue(attrs, i);
				} else if ("tickEnd".equals(name)) {
					tickEnd = attributeValue(attrs, i);
				} else if ("tickInterval".equals(name)) {
					tickInterval = attributeValue(attrs, i);
				}
			}
		}
		rightIndex = getTickCount() - 1;
		float density = context.getResources().getDisplayMetrics().density;
		thumbRadius = 12 * density;
		linePaint.setColor(Color.LTGRAY);
		linePaint.setStrokeWidth(2 * density);
		rangePaint.setColor(0xFF3F51B5);
		rangePaint.setStrokeWidth(4 * density);
	}

	/**
	 * A number given in the layout, or a reference to an integer resource.
	 */
	private float attributeValue(AttributeSet attrs, int index) {
		int resId = attrs.getAttributeResourceValue(index, 0);
		if (resId != 0) {
			return getResources().getInteger(resId);
		}
		return Float.parseFloat(attrs.getAttributeValue(index));
	}

	public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
		this.listener = listener;
	}

	public int getLeftIndex() {
		return leftIndex;
	}

	public int getRightIndex() {
		return rightIndex;
	}

	public float getTickStart() {
		return tickStart;
	}

	/**
	 * Moves the thumbs to the ticks nearest to the given values (kept inside the range) and tells the listener when
	 * they moved.
	 */
	public void setRangePinsByValue(float leftPinValue, float rightPinValue) {
		// Values outside tickStart..tickEnd are clamped to the nearest end here, while the appyvet
		// RangeBar throws IllegalArgumentException for pin values out of range.
		setIndices(indexOf(leftPinValue), indexOf(rightPinValue));
	}

	private int getTickCount() {
		return Math.max(1, Math.round((tickEnd - tickStart) / tickInterval) + 1);
	}

	private int indexOf(float value) {
		int index = Math.round((value - tickStart) / tickInterval);
		return Math.max(0, Math.min(getTickCount() - 1, index));
	}

	private String valueText(int index) {
		float value = tickStart + index * tickInterval;
		if (value == (int) value) {
			return String.valueOf((int) value);
		}
		return String.valueOf(value);
	}

	private void setIndices(int left, int right) {
		if (left > right) {
			int swap = left;
			left = right;
			right = swap;
		}
		if (left == leftIndex && right == rightIndex) {
			return;
		}
		leftIndex = left;
		rightIndex = right;
		invalidate();
		if (listener != null) {
			listener.onRangeChangeListener(this, leftIndex, rightIndex, valueText(leftIndex), valueText(rightIndex));
		}
	}

	private float barLeft() {
		return getPaddingLeft() + thumbRadius;
	}

	private float barRight() {
		return getWidth() - getPaddingRight() - thumbRadius;
	}

	private float xOf(int index) {
		int last = getTickCount() - 1;
		if (last == 0) {
			return barLeft();
		}
		return barLeft() + (barRight() - barLeft()) * index / last;
	}

	private int indexAt(float x) {
		float width = barRight() - barLeft();
		if (width <= 0) {
			return 0;
		}
		int index = Math.round((x - barLeft()) / width * (getTickCount() - 1));
		return Math.max(0, Math.min(getTickCount() - 1, index));
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height = (int) (4 * thumbRadius) + getPaddingTop() + getPaddingBottom();
		setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
				resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float y = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
		float leftX = xOf(leftIndex);
		float rightX = xOf(rightIndex);
		canvas.drawLine(barLeft(), y, barRight(), y, linePaint);
		canvas.drawLine(leftX, y, rightX, y, rangePaint);
		canvas.drawCircle(leftX, y, thumbRadius, rangePaint);
		canvas.drawCircle(rightX, y, thumbRadius, rangePaint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!isEnabled()) {
			return false;
		}
		float x = event.getX();
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			movingLeft = Math.abs(x - xOf(leftIndex)) < Math.abs(x - xOf(rightIndex))
					|| (leftIndex == rightIndex && x < xOf(leftIndex));
			ViewParent parent = getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
			moveThumb(x);
			return true;
		case MotionEvent.ACTION_MOVE:
			moveThumb(x);
			return true;
		case MotionEvent.ACTION_UP:
			moveThumb(x);
			return true;
		case MotionEvent.ACTION_CANCEL:
			return true;
		default:
			return false;
		}
	}

	private void moveThumb(float x) {
		int index = indexAt(x);
		if (movingLeft) {
			setIndices(Math.min(index, rightIndex), rightIndex);
		} else {
			setIndices(leftIndex, Math.max(index, leftIndex));
		}
	}
}
