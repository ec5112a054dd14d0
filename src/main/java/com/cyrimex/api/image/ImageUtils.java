/*
 * Static bitmap helpers: centre-cropping to a square after scaling the shorter side down,
 * suffixing names with the current time, encoding to PNG bytes, and downloading a bitmap.
 * copyStream is the private loop downloadBitmap uses to pull the whole response into memory before
 * decoding.
 */
package com.cyrimex.api.image;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

public class ImageUtils {
	/**
	 * Example: a 400x200 source with squareSize 100 gives jump = 400*100/200 = 200, so it is
	 * scaled to 200x100 and cropped from (50, 0). If either side is already at or below
	 * squareSize, the source comes back uncropped.
	 */
	public static Bitmap cropCenterSquare(Bitmap src, int squareSize) {
		if (null == src || squareSize <= 0) {
			return null;
		}

		int width = src.getWidth();
		int height = src.getHeight();
		if (width <= squareSize || height <= squareSize) {
			return src;
		}

		int fixWidth = squareSize;
		int fixHeight = squareSize;
		
		int jump = Math.max(width, height) * squareSize /  Math.min(width, height);
		
		if (width > height) {
			fixWidth = jump;
		} else {
			fixHeight = jump;
		}
		
		Bitmap fixSrc;
		try {
			fixSrc = Bitmap.createScaledBitmap(src, fixWidth, fixHeight, true);
		} catch (Exception e) {
			return null;
		}
		
		int paddingLeft = (fixWidth - squareSize) / 2;
		int paddingTop = (fixHeight - squareSize) / 2;
		Bitmap dest;
		try {
			dest = Bitmap.createBitmap(fixSrc, paddingLeft, paddingTop, 
					squareSize, squareSize);
			// createBitmap may return its own input, so the intermediate is recycled only when a
			// new bitmap was made.
			if (dest != fixSrc) {
				fixSrc.recycle();
			}
		} catch (Exception e) {
			dest = null;
		}

		return dest;
	}

	public static String appendTimestamp(String fileName) {
		if (fileName == null) {
			return String.valueOf(System.currentTimeMillis());
		}

		return fileName + System.currentTimeMillis();
	}

	private static void copyStream(InputStream from, OutputStream to)
			throws IOException {
		byte buf[] = new byte[1024];
		int len;
		while ((len = from.read(buf)) != -1) {
			to.write(buf, 0, len);
		}
	}

	public static byte[] toPngBytes(Bitmap image, boolean recycle) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		image.compress(Bitmap.CompressFormat.PNG, 100, baos);
		// Recycling comes after compress, so the pixels are already encoded; with recycle true the
		// caller must not use the bitmap afterwards.
		if (recycle) {
			image.recycle();
		}
		byte[] result = baos.toByteArray();
		try {
			baos.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

	public static Bitmap downloadBitmap(String urlString) {
		Bitmap bmp = null;
		InputStream in = null;
		try {
			URL imageurl = new URL(urlString);
			in = new BufferedInputStream(imageurl.openStream(),
					1024);
			final ByteArrayOutputStream out = new ByteArrayOutputStream();
			final BufferedOutputStream outReg = new BufferedOutputStream(out,
					1024);
			copyStream(in, outReg);
			// Flushing moves the buffered tail into out before toByteArray reads it.
			outReg.flush();

			final byte[] data = out.toByteArray();
			bmp = BitmapFactory.decodeByteArray(data, 0, data.length);
		} catch (IOException e) {
			e.printStackTrace();
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		return bmp;
	}
}
