/*
 * Draws a centred row of circles in the theme's primary colour, one for each pager page, with the
 * selected page opaque and the rest faded. configure must run after the pager has its adapter. It
 * reads the page count and current page once, then registers a listener that updates the current
 * index and redraws on each page change. The page count is taken only in configure. onMeasure and
 * onDraw use the same row-width formula, so the drawn row matches the measured width.
 */
package com.seltano.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;

import com.seltano.R;

/**
 * A row of dots, one per page of a ViewPager, with the current page's dot filled.
 */
public class TTCOnboardingIndicator extends View {

	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final float radius;
	private final float spacing;
	private int count;
	private int current;

	public TTCOnboardingIndicator(Context context) {
		this(context, null);
	}

	public TTCOnboardingIndicator(Context context, AttributeSet attrs) {
		super(context, attrs);
		float density = getResources().getDisplayMetrics().density;
		// 4dp radius and 12dp gap converted to pixels; at density 2 that is 8px and 24px.
		radius = 4 * density;
		spacing = 12 * density;
		paint.setColor(ContextCompat.getColor(context, R.color.theme_primary));
	}

	/**
	 * Takes the page count from the pager's adapter and follows the pager's page changes.
	 */
	public void configure(ViewPager viewPager) {
		PagerAdapter adapter = viewPager.getAdapter();
		// With no adapter the count is 0: nothing is drawn and the measured width is only the
		// padding.
		count = adapter != null ? adapter.getCount() : 0;
		current = viewPager.getCurrentItem();
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				current = position;
				invalidate();
			}
		});
		// The count changes the wanted width, so a new layout is requested as well as a redraw.
		requestLayout();
		invalidate();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// Width is count diameters plus count−1 gaps. For example, 3 pages at radius 8 and gap 24
		// give 48 + 48 = 96px plus padding. max(0, …) keeps zero pages from adding a negative gap.
		int width = (int) Math.ceil(count * 2 * radius + Math.max(0, count - 1) * spacing) + getPaddingLeft()
				+ getPaddingRight();
		int height = (int) Math.ceil(2 * radius) + getPaddingTop() + getPaddingBottom();
		// resolveSize lets an exact or smaller at-most size from the parent override the wanted
		// size.
		setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float rowWidth = count * 2 * radius + Math.max(0, count - 1) * spacing;
		// Starts at the centre of the first circle, centring the row in the actual width, which
		// can differ from the measured one; padding is not applied here.
		float x = (getWidth() - rowWidth) / 2 + radius;
		float y = getHeight() / 2f;
		for (int i = 0; i < count; i++) {
			// Alpha 255 for the current page and 80 for the others, so if current is out of range
			// no circle is opaque.
			paint.setAlpha(i == current ? 255 : 80);
			canvas.drawCircle(x, y, radius, paint);
			x += 2 * radius + spacing;
		}
	}
}
