/*
 * Card-swipe view that extends the library adapter view. After every layout pass it calls
 * onAdapterAboutToEmpty on the fling listener whenever the adapter holds fewer than
 * minAdapterStack items. It keeps its own reference to the listener, captured in setFlingListener,
 * and getTopCardListener returns null instead of throwing a NullPointerException.
 */
package com.seltano.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Adapter;

import com.lorentzos.flingswipe.FlingCardListener;
import com.lorentzos.flingswipe.SwipeFlingAdapterView;
import com.jalrinor.basic.utils.Logger;
import com.seltano.R;

public class TTCSwipeFlingAdapterView extends SwipeFlingAdapterView {
    private static final String TAG = Logger.makeLogTag(TTCSwipeFlingAdapterView.class);
    private onFlingListener mFlingListener;
	/**
	 * Defaults to 6. Only the three-argument constructor reads the min_adapter_stack attribute, so
	 * the other two constructors always keep 6.
	 */
	private int minAdapterStack = 6;

	public TTCSwipeFlingAdapterView(Context context) {
        super(context);
    }

    public TTCSwipeFlingAdapterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

	public TTCSwipeFlingAdapterView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

		TypedArray a = context.obtainStyledAttributes(attrs,
				R.styleable.SwipeFlingAdapterView, defStyle, 0);

		// The styled attributes are read after the superclass has been constructed and recycled
		// straight away. A missing attribute keeps the default.
		minAdapterStack = a.getInt(R.styleable.SwipeFlingAdapterView_min_adapter_stack, minAdapterStack);
		a.recycle();
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
        //if we don't have an adapter, we don't need to do anything
        Adapter adapter = getAdapter();
        if (adapter == null) {
            return;
        }

        // The check runs on every layout, not once. With 4 items and the default of 6,
        // onAdapterAboutToEmpty(4) fires on each layout pass until the adapter reaches 6 or more
        // items.
        if(adapter.getCount() < minAdapterStack){
            if(mFlingListener != null){
                mFlingListener.onAdapterAboutToEmpty(adapter.getCount());
            }
        }
	}
	
	   @Override
	    public void setFlingListener(onFlingListener onFlingListener) {
		super.setFlingListener(onFlingListener);
		// Stored here because onLayout needs the listener to report a low stack.
		this.mFlingListener = onFlingListener;
	}

	@Override
	public FlingCardListener getTopCardListener() {
		FlingCardListener topCardListener = null;
		try {
			topCardListener = super.getTopCardListener();
		} catch(NullPointerException np){
			Log.e(TAG, np.getMessage(), np);
		}
		return topCardListener;
	}
    
    
}
