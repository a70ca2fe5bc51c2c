// Stand-in for the lorentzos Swipecards FlingCardListener: moves one card by touch and flings it out left or right.
// A card let go past a quarter of the width, or flung fast, leaves (as with selectLeft/selectRight); else it springs back.
package com.lorentzos.flingswipe;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewParent;

/**
 * isMoving stays true during a drag and during an exit or reset animation; touches during an
 * animation or after the exit are consumed and ignored, and exit runs at most once, so
 * onCardExited and the side callback fire once per card.
 */
public class FlingCardListener implements View.OnTouchListener {
	private static final int EXIT_DURATION = 300;
	private static final int RESET_DURATION = 200;

	interface FlingListener {
		void onCardExited();

		void leftExit(Object dataObject);

		void rightExit(Object dataObject);

		void onClick(Object dataObject);

		void onScroll(float scrollProgressPercent);
	}

	private final View frame;
	private final Object dataObject;
	private final float rotationDegrees;
	private final FlingListener listener;
	private final int touchSlop;
	private final int minFlingVelocity;

	private float downX;
	private float downY;
	private VelocityTracker velocityTracker;
	private boolean dragging;
	private boolean animating;
	private boolean exited;

	public FlingCardListener(View frame, Object dataObject, float rotationDegrees, FlingListener listener) {
		this.frame = frame;
		this.dataObject = dataObject;
		this.rotationDegrees = rotationDegrees;
		this.listener = listener;
		ViewConfiguration configuration = ViewConfiguration.get(frame.getContext());
		touchSlop = configuration.getScaledTouchSlop();
		minFlingVelocity = configuration.getScaledMinimumFlingVelocity() * 10;
	}

	public void selectLeft() {
		exit(true);
	}

	public void selectRight() {
		exit(false);
	}

	boolean isMoving() {
		return dragging || animating;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		if (animating || exited) {
			return true;
		}
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			downX = event.getRawX();
			downY = event.getRawY();
			dragging = true;
			velocityTracker = VelocityTracker.obtain();
			velocityTracker.addMovement(event);
			ViewParent parent = view.getParent();
			if (parent != null) {
				parent.requestDisallowInterceptTouchEvent(true);
			}
			return true;
		case MotionEvent.ACTION_MOVE:
			if (!dragging) {
				return false;
			}
			velocityTracker.addMovement(event);
			float dx = event.getRawX() - downX;
			frame.setTranslationX(dx);
			frame.setTranslationY(event.getRawY() - downY);
			frame.setRotation(rotationDegrees * progress(dx));
			listener.onScroll(progress(dx));
			return true;
		case MotionEvent.ACTION_UP:
			if (!dragging) {
				return false;
			}
			dragging = false;
			velocityTracker.addMovement(event);
			velocityTracker.computeCurrentVelocity(1000);
			float vx = velocityTracker.getXVelocity();
			float vy = velocityTracker.getYVelocity();
			velocityTracker.recycle();
			velocityTracker = null;
			float upDx = event.getRawX() - downX;
			float upDy = event.getRawY() - downY;
			boolean flung = Math.abs(vx) > minFlingVelocity && Math.abs(vx) > Math.abs(vy);
			if (Math.abs(upDx) < touchSlop && Math.abs(upDy) < touchSlop) {
				frame.setTranslationX(0f);
				frame.setTranslationY(0f);
				frame.setRotation(0f);
				listener.onClick(dataObject);
			} else if (upDx < -exitDistance() || (flung && vx < 0 && upDx < 0)) {
				exit(true);
			} else if (upDx > exitDistance() || (flung && vx > 0 && upDx > 0)) {
				exit(false);
			} else {
				resetCard();
			}
			return true;
		case MotionEvent.ACTION_CANCEL:
			if (velocityTracker != null) {
				velocityTracker.recycle();
				velocityTracker = null;
			}
			dragging = false;
			resetCard();
			return true;
		default:
			return false;
		}
	}

	private float parentWidth() {
		ViewParent parent = frame.getParent();
		if (parent instanceof View && ((View) parent).getWidth() > 0) {
			return ((View) parent).getWidth();
		}
		return Math.max(frame.getWidth(), 1);
	}

	/**
	 * A card let go further than this from its place leaves the stack.
	 */
	private float exitDistance() {
		return parentWidth() / 4f;
	}

	/**
	 * -1 (dragged left to the exit distance) … 1 (dragged right to it).
	 */
	private float progress(float dx) {
		return Math.max(-1f, Math.min(1f, dx / exitDistance()));
	}

	private void exit(final boolean left) {
		if (animating || exited) {
			return;
		}
		animating = true;
		listener.onScroll(left ? -1f : 1f);
		float distance = parentWidth() + frame.getWidth();
		frame.animate().translationX(left ? -distance : distance).rotation(left ? -rotationDegrees : rotationDegrees)
				.setDuration(EXIT_DURATION).setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						if (exited) {
							return;
						}
						exited = true;
						animating = false;
						listener.onCardExited();
						if (left) {
							listener.leftExit(dataObject);
						} else {
							listener.rightExit(dataObject);
						}
					}
				});
	}

	private void resetCard() {
		animating = true;
		listener.onScroll(0f);
		frame.animate().translationX(0f).translationY(0f).rotation(0f).setDuration(RESET_DURATION)
				.setListener(new AnimatorListenerAdapter() {
					@Override
					public void onAnimationEnd(Animator animation) {
						animating = false;
					}
				});
	}
}
