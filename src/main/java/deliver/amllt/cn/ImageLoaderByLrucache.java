/*
 * Puts a network image into an ImageView, first trying a shared LruCache keyed by URL and
 * otherwise downloading it in an AsyncTask. Both the cache hit path and the download callback only
 * set the bitmap when the view's tag equals position joined with the URL, so a view that has since
 * been reused for another row keeps its own image. A successful download is stored in the cache
 * before being returned.
 */
package deliver.amllt.cn;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.util.Log;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.List;

public class ImageLoaderByLrucache {
	int position;
	List<String> urlList;
	String url;
	ImageView imageView;
	/**
	 * The cache is passed in, so several loaders can share one set of bitmaps.
	 */
	LruCache<String, Bitmap> lruCache;

	public ImageLoaderByLrucache() {

	}

	public ImageLoaderByLrucache(int position, List<String> urlList, String url, ImageView imageView,
			LruCache<String, Bitmap> lruCache) {
		this.position = position;
		this.urlList = urlList;
		this.url = url;
		this.imageView = imageView;
		this.lruCache = lruCache;
	}

	// 从LruCache中获取一张图片，如果不存在就返回null。
	private Bitmap getBitmapFromLruCache(String key) {
		return lruCache.get(key);
	}

	// 往LruCache中添加一张图片
	private void setBitmapIntoLruCache(String key, Bitmap bitmap) {
		// Puts the bitmap only if the key is absent, so a bitmap already cached under that URL is
		// kept.
		if (getBitmapFromLruCache(key) == null) { // 如果第一次展示界面还没有图片被缓存过，就返回空，在加载网络图片的时候就加入缓存
			lruCache.put(key, bitmap);
		}
	}

	public void imageloadAsyncTask() { // 开始异步加载网络图片

		Bitmap bitmap = getBitmapFromLruCache(url); // 先从缓存中查找，看Url对应的图片在不在缓存中,如果不在缓存中，则去网络中下载
		if (bitmap != null) {
			if (imageView.getTag() != null) {
				// The tag is the position number followed by the URL as one String; for position 3
				// and URL "a" it must equal "3a".
				if (imageView.getTag().equals(position + url)) { // 不加这个判断有时会出现图片错位现象
					imageView.setImageBitmap(bitmap);
				}
			}
		} else {
			// The download uses urlList.get(position), and that string becomes the cache key, so a
			// later cache hit needs url to equal that list entry.
			new LoadBitmapFromUrl(position, imageView).execute(new String[] { urlList.get(position) });
		}
	}

	private Bitmap loadImageFromNetwork(String imageurl) {

		Bitmap bitmap = simpleNetworkImage(imageurl);

		if (bitmap == null) {

			Log.i("", "");
		}
		return bitmap;
	}

	private Bitmap simpleNetworkImage(String imageurl) {
		Bitmap bitmap = null;
		try {
			URL url = new URL(imageurl);

			InputStream is = url.openStream();
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
			// LruCache不接受null值，解码失败时不缓存
			if (bitmap != null && getBitmapFromLruCache(imageurl) == null) {
				setBitmapIntoLruCache(imageurl, bitmap);
			}

		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	/**
	 * Being an inner class, it reads the outer urlList when checking the tag.
	 */
	public class LoadBitmapFromUrl extends AsyncTask<String, Void, Bitmap> {
		int position;
		ImageView imageView;

		public LoadBitmapFromUrl() {

		}

		public LoadBitmapFromUrl(int position, ImageView imageView) {
			this.position = position;
			this.imageView = imageView;
		}

		@Override
		protected Bitmap doInBackground(String... params) {
			Log.e("params-0:", params[0]);
			return loadImageFromNetwork(params[0]);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			super.onPostExecute(result);
			if ((imageView.getTag() != null)) {
				// A failed download passes null here, which clears the image if the tag still
				// matches.
				if (imageView.getTag().equals(position + urlList.get(position))) {
					imageView.setImageBitmap(result);
				}

			}

		}
	}

}
