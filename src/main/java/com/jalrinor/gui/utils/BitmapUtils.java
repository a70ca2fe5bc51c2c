package com.jalrinor.gui.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class BitmapUtils {
	private static final String TAG = "BitmapUtils";

	/**
	 * Turns a picture upright as its source records it: the EXIF orientation of a file, or the
	 * orientation column of a media store entry.
	 */
	public static Bitmap rotateBitmap(Context context, Uri uri, Bitmap bitmap) {
		if (bitmap == null || uri == null) {
			return bitmap;
		}
		int degrees = 0;
		try {
			if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
				ExifInterface exif = new ExifInterface(uri.getPath());
				int orientation = exif.getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_UNDEFINED);
				return rotateBitmap(bitmap, orientation);
			}
			String[] projection = { MediaStore.Images.ImageColumns.ORIENTATION };
			Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
			if (cursor != null) {
				if (cursor.moveToFirst()) {
					degrees = cursor.getInt(0);
				}
				cursor.close();
			}
		} catch (Exception e) {
			Log.d(TAG, e.getMessage(), e);
		}
		return rotate(bitmap, degrees);
	}

	/**
	 * Turns a picture upright by its EXIF orientation (ExifInterface.ORIENTATION_*).
	 */
	public static Bitmap rotateBitmap(Bitmap bitmap, int orientation) {
		switch (orientation) {
		case ExifInterface.ORIENTATION_ROTATE_90:
			return rotate(bitmap, 90);
		case ExifInterface.ORIENTATION_ROTATE_180:
			return rotate(bitmap, 180);
		case ExifInterface.ORIENTATION_ROTATE_270:
			return rotate(bitmap, 270);
		default:
			return bitmap;
		}
	}

	private static Bitmap rotate(Bitmap bitmap, int degrees) {
		if (bitmap == null || degrees % 360 == 0) {
			return bitmap;
		}
		Matrix matrix = new Matrix();
		matrix.postRotate(degrees);
		return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
	}

	/**
	 * Scales the picture to fit within width x height, keeping its proportions.
	 */
	public static Bitmap scale(Bitmap bitmap, int width, int height) {
		float ratio = Math.min((float) width / bitmap.getWidth(), (float) height / bitmap.getHeight());
		int scaledWidth = Math.max(1, Math.round(bitmap.getWidth() * ratio));
		int scaledHeight = Math.max(1, Math.round(bitmap.getHeight() * ratio));
		return Bitmap.createScaledBitmap(bitmap, scaledWidth, scaledHeight, true);
	}

	/**
	 * Downloads and decodes a picture; null when there is no address or the download fails.
	 */
	public static Bitmap getBitmapFromURL(String address) {
		if (address == null) {
			return null;
		}
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(address).openConnection();
			try {
				InputStream input = connection.getInputStream();
				return BitmapFactory.decodeStream(input);
			} finally {
				connection.disconnect();
			}
		} catch (Exception e) {
			Log.d(TAG, e.getMessage(), e);
			return null;
		}
	}
}
