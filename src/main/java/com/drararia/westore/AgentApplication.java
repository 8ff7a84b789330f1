/*
 * Sets up, once at process start, the statics the rest of the app reads: the screen width, the API
 * address each JsonRequestBean copies when built, the upload folder in Run and one Volley-backed
 * image loader. All of them are assigned in onCreate, so they stay null or zero until the
 * application object has been created.
 */
package com.drararia.westore;

import android.app.Application;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

import com.android.volley.toolbox.NetworkImageView;
import com.android.volley.toolbox.Volley;
import com.quavalia.meikong.R;

import java.io.File;

/**
 * The application: holds the shared image loader, the screen width and the server address.
 */
public class AgentApplication extends Application {

	/**
	 * One instance for the whole process, sharing a single Volley request queue and the 40-entry
	 * memory cache below.
	 */
	public static ImageLoader mImageLoader;
	/**
	 * Width in pixels, read once in onCreate.
	 */
	public static int screenWidth;
	/** The shop's mobile API address, read from the api_url setting. */
	public static String apiUrl;

	@Override
	public void onCreate() {
		super.onCreate();
		screenWidth = getResources().getDisplayMetrics().widthPixels;
		apiUrl = getString(R.string.api_url);
		// Only the path is set here; no folder is created.
		Run.doCacheFolder = new File(getCacheDir(), "upload");
		mImageLoader = new ImageLoader(new com.android.volley.toolbox.ImageLoader(
				Volley.newRequestQueue(this), new BitmapCache()));
	}

	/**
	 * Loads a picture from its URL into an ImageView through Volley.
	 */
	public static class ImageLoader {
		private com.android.volley.toolbox.ImageLoader loader;

		ImageLoader(com.android.volley.toolbox.ImageLoader loader) {
			this.loader = loader;
		}

		public void showImage(ImageView view, String url) {
			// An empty url leaves the view as it is. A NetworkImageView clears a picture it did not
			// load itself at layout, so it is handed the url.
			if (TextUtils.isEmpty(url)) {
				return;
			}
			if (view instanceof NetworkImageView) {
				((NetworkImageView) view).setImageUrl(url, loader);
			} else {
				loader.get(url, com.android.volley.toolbox.ImageLoader.getImageListener(view, 0, 0));
			}
		}
	}

	private static class BitmapCache implements com.android.volley.toolbox.ImageLoader.ImageCache {
		/**
		 * sizeOf is not overridden, so the limit counts entries: at most 40 bitmaps, with the
		 * least recently used dropped first.
		 */
		private LruCache<String, Bitmap> cache = new LruCache<String, Bitmap>(40);

		@Override
		public Bitmap getBitmap(String url) {
			return cache.get(url);
		}

		@Override
		public void putBitmap(String url, Bitmap bitmap) {
			cache.put(url, bitmap);
		}
	}
}
