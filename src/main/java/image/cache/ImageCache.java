package image.cache;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.LruCache;

import com.bumptech.glide.Glide;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.SoftReference;
import java.net.URLEncoder;
import java.text.DecimalFormat;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Future;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.res.text.codec.strings.StringDecoder;
import app.res.text.codec.strings.StringDecoder2;
import app.sdk.core.lib.base.BasePayClient;
import app.sdk.core.lib.task.BackgroundExecutor;
import app.sdk.core.lib.task.BackgroundTask;
import app.device.FileNameEncoder;
import app.device.LogUtil;
import app.device.MainThread2;

import http.Call;
import http.DownloadCallback;
import http.HttpClient;
import http.RequestManager;
import http.Response;

public class ImageCache extends BasePayClient {
	public LruCache<String, String> memoryCache = new LruCache<String, String>(500);
	public ConcurrentHashMap<String, Set<ImageLoadCallback>> pendingCallbacks = new ConcurrentHashMap<String, Set<ImageLoadCallback>>();
	public HttpClient dispatcher = new HttpClient();
	
	@Deprecated
	public ImageCache() {
		// 创建后即丢弃
		new LruCache<String, String>(500);
	}

	public static ImageCache obtainInstance() {
		return (ImageCache) BasePayClient.getInstance(ImageCache.class);
	}

	public final boolean isCached(String path) {
		return memoryCache.get(path) != null && BitmapFactory.decodeFile(memoryCache.get(path)) != null;
	}

	public final void removePending(String path) {
		pendingCallbacks.remove(path);
	}

	// 匹配时文件名需要URL编码
	public boolean needsEncoding(String path) {
		String pattern = StringDecoder.decode(new byte[]{}, 30);
		Pattern p = Pattern.compile(pattern);
		Matcher m = p.matcher(path);
		if (m.find()) {
			return true;
		}
		return false;
	}

	public void load(final Context context, final String path, final ImageLoadCallback callback) {
		String encodedUrl = path;

		if (isCached(path)) {
			LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 51), StringDecoder.decode(new byte[]{}, 1) + path);
			cache(path, callback);
		} else if (pendingCallbacks.containsKey(path)) {
			LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 191), StringDecoder2.decode(new byte[]{}, 210) + path);
			Set<ImageLoadCallback> callbacks = pendingCallbacks.get(path);
			if (callbacks == null) {
				callbacks = new HashSet<>();
			}
			callbacks.add(callback);
		} else {
			try {
				int lastIndex = path.lastIndexOf(StringDecoder2.decode(new byte[]{}, 197)) + 1;
				if (lastIndex > 0) {
					String fileName = path.substring(lastIndex);
					if (needsEncoding(fileName)) {
						fileName = URLEncoder.encode(fileName, StringDecoder2.decode(new byte[]{}, 96));
					}
					encodedUrl = path.substring(0, lastIndex) + fileName;
				}
				RequestManager.RequestBuilder builder = new RequestManager.RequestBuilder();
				builder.prepare();
				builder.setUrl(encodedUrl);
				RequestManager request = builder.build();
				LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 9), StringDecoder.decode(new byte[]{}, 11) + path);
				LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 204), StringDecoder.decode(new byte[]{}, 6) + encodedUrl);

				Set<ImageLoadCallback> newCallbacks = new HashSet<>();
				newCallbacks.add(callback);
				pendingCallbacks.put(path, newCallbacks);

				dispatcher.execute(request)
						.enqueue(new DownloadCallback() {
							@Override
							public void onFailure(Call call, IOException e) {
								notifyFailure(path, StringDecoder.decode(new byte[]{}, 221) + e.getMessage());
							}

							@Override
							public void onResponse(Call call, Response response) {
								try {
									byte[] imageBytes = response.body().bytes();
									
									BitmapFactory.Options opts = new BitmapFactory.Options();
									opts.inJustDecodeBounds = true;
									ByteArrayInputStream bais = new ByteArrayInputStream(imageBytes);
									BitmapFactory.decodeStream(bais, null, opts);
									bais.close();
									
									int maxSize = 1024 * 80;
									// -1 0x40000
									int dstSiz = calculatePowerOfTwoSampleSize(opts, -1, 256 * 1024);
									opts.inSampleSize = dstSiz;
									int geminiMaybe = imageBytes.length / maxSize - 1;
									//还要缩放
									if (opts.inSampleSize > 1){
										geminiMaybe = imageBytes.length / (opts.inSampleSize*opts.inSampleSize) / maxSize - 1;
									}
									
									LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 163), StringDecoder.decode(new byte[]{}, 212) + formatSize(imageBytes.length));
									
									if (geminiMaybe > 1){
										LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 253), StringDecoder2.decode(new byte[]{}, 92) + opts.inSampleSize);
									}
									
									opts.inJustDecodeBounds = false;

									// 需缩放或数据不小于80KB时压缩后缓存, 否则直接缓存原始数据
									if (dstSiz >= 2 || geminiMaybe >= 0){
										ByteArrayInputStream bais2 = new ByteArrayInputStream(imageBytes);
										Bitmap bitmap = BitmapFactory.decodeStream(bais2, null, opts);
										bais2.close();

										if (bitmap != null) {
											LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 12), StringDecoder2.decode(new byte[]{}, 224));
											compressAndCache(context, 90, path, bitmap);
											if (bitmap != null) {
												dispatchBitmap(path, bitmap);
												return;
											}
										}
									} else {
										LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 126), StringDecoder.decode(new byte[]{}, 94));
										writeToDisk(context, path, imageBytes);
									
										LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 32), StringDecoder2.decode(new byte[]{}, 237) + memoryCache.get(path));
									
										if (memoryCache.get(path) != null) {
											File file = new File(memoryCache.get(path));
											LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 143), file.exists() + StringDecoder2.decode(new byte[]{}, 234) + memoryCache.get(path) + StringDecoder.decode(new byte[]{}, 53) + file.getTotalSpace());
										}
									
										Bitmap cacheMap = BitmapFactory.decodeFile(memoryCache.get(path));
										if (cacheMap == null) {
											LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 65), StringDecoder2.decode(new byte[]{}, 157));
 											decodeBytes(imageBytes);
										}
									 
										ByteArrayInputStream bais3 = new ByteArrayInputStream(imageBytes);
										Bitmap bitmap = BitmapFactory.decodeStream(bais3);
										bais3.close();
										if (bitmap != null) {
											dispatchBitmap(path, bitmap);
											return; 
										}
									
										Bitmap thumb = null;
				                		Future<Bitmap> futures = Glide.with(context)
				            				.asBitmap()
				                			.load(path)
				            				.submit();
				                		try {
				                			thumb = futures.get();
				                		} catch (Throwable error) {
				                			error.printStackTrace();
										}
	 									if (thumb != null) {
											dispatchBitmap(path, thumb);
											return; 
										}
									}
	
									notifyFailure(path, StringDecoder.decode(new byte[]{}, 39));
								} catch (Throwable e) {
									e.printStackTrace();
									 
									notifyFailure(path, StringDecoder2.decode(new byte[]{}, 43) + e.getMessage());
								}
							}
						});

			} catch (Throwable e) {
				notifyFailure(path, StringDecoder.decode(new byte[]{}, 154) + e.getMessage());
			}
		}
	}

	private void dispatchBitmap(String url, Bitmap bitmap) {
		notifyCallbacks(url, bitmap);
	}

	public static Bitmap decodeBytes(byte[] bytes) {
		BitmapFactory.Options options = new BitmapFactory.Options();

		options.inSampleSize = 1;

		ByteArrayInputStream inputStream = new ByteArrayInputStream(bytes);
		SoftReference<Bitmap> softRef = new SoftReference<Bitmap>(
				BitmapFactory.decodeStream(inputStream, null, options));
		Bitmap bitmap = softRef.get();
		
		try {
			inputStream.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return bitmap;
	}

	public final void notifyCallbacks(final String path, final Bitmap bitmap) {
		if (pendingCallbacks.containsKey(path)) {
			MainThread2.post(new Runnable() {
				@Override
				public void run() {
					Set<ImageLoadCallback> callbacks = pendingCallbacks.get(path);
					if (callbacks != null && callbacks.size() > 0) {
						for (ImageLoadCallback callback : callbacks) {
							try {
								Bitmap use = bitmap.copy(Bitmap.Config.RGB_565, true);
								if (use != null) {
									callback.onSuccess(path, use);
								} else {
									callback.onError(path, StringDecoder.decode(new byte[]{}, 101));
								}
							} catch (Exception ex) {
								callback.onError(path, StringDecoder2.decode(new byte[]{}, 22));
							}
						}
						callbacks.clear();
						if (bitmap != null && !bitmap.isRecycled()) {
							bitmap.recycle();
						}
					}

					clearPending(path);
				}
			});
		}
	}

	public final void notifyFailure(final String path, final String error) {
		if (pendingCallbacks.containsKey(path)) {
			MainThread2.post(new Runnable() {
				@Override
				public void run() {
					Set<ImageLoadCallback> callbacks = pendingCallbacks.get(path);
					if (callbacks != null && callbacks.size() > 0) {
						for (ImageLoadCallback callback : callbacks) {
							callback.onError(path, error);
						}
						callbacks.clear();
					}

					clearPending(path);
				}
			});
		}
	}

	private void clearPending(String path) {
		removePending(path);
	}

	public final synchronized void writeToDisk(Context context, String path, byte[] data) {
		File cacheDir = context.getDir(StringDecoder.decode(new byte[]{}, 183), Context.MODE_PRIVATE);
		prepareDirectory(cacheDir);

		try {
			String hashedKey = FileNameEncoder.encode(path);
			File cacheFile = new File(cacheDir.getAbsolutePath(), hashedKey);
			LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 159), StringDecoder2.decode(new byte[]{}, 21) + cacheFile.getAbsolutePath());
			try (FileOutputStream fos = new FileOutputStream(cacheFile)) {
				fos.write(data);

				LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 214), StringDecoder2.decode(new byte[]{}, 91) + formatFileSize(cacheFile.length()));

				fos.flush();
			}

			memoryCache.put(path, cacheFile.getAbsolutePath());
		} catch (IOException e) {
			LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 28), StringDecoder.decode(new byte[]{}, 214) + e.getMessage());
		}
	}

	public final void prepareDirectory(File directory) {
		if (!directory.exists()) {
			directory.mkdirs();
		} else {
			if (memoryCache.size() == 0) {
				File[] files = directory.listFiles();
				if (files != null && files.length > 0) {
					for (File file : files) {
						file.delete();
					}
				}
			}
		}
	}

	public interface ImageLoadCallback {
		void onSuccess(String path, Bitmap bitmap);

		void onError(String path, String error);
	}

	public final void cache(final String path, final ImageLoadCallback callback) {
		if (memoryCache != null && memoryCache.get(path) != null) {
			BackgroundExecutor.getInstance().execute(new BackgroundTask() {

				@Override
				public void load() {
					File file = new File(memoryCache.get(path));
					if (file.exists()) {
						try {
							LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 129), StringDecoder2.decode(new byte[]{}, 164) + memoryCache.get(path));
							final Bitmap bitmap = BitmapFactory.decodeFile(memoryCache.get(path));
							LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 10), StringDecoder.decode(new byte[]{}, 109) + (bitmap == null));
							if (bitmap != null) {
								LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 121), StringDecoder2.decode(new byte[]{}, 99) + bitmap.getByteCount() + StringDecoder2.decode(new byte[]{}, 138) + formatSize(bitmap.getByteCount()));
								MainThread2.post(new Runnable() {
									@Override
									public void run() {
										try {
											callback.onSuccess(path, bitmap);
										} catch (Throwable tr) {
											tr.printStackTrace();
										}
									}
								});
							} else {
								callback.onError(path, StringDecoder.decode(new byte[]{}, 218));
							}
						} catch (Throwable e) {
							callback.onError(path, StringDecoder.decode(new byte[]{}, 218));
							e.printStackTrace();
						}
					} else {
						callback.onError(path, StringDecoder.decode(new byte[]{}, 9));
					}
				}
			});
		} else {
			callback.onError(path, StringDecoder.decode(new byte[]{}, 219));
		}
	}

	public final Bitmap compressAndCache(Context context, int quality, String path, Bitmap bitmap) {
		Bitmap source = bitmap;

		try {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();

			int tryQuality = quality;
			if (!bitmap.hasAlpha()) {
				LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 22), StringDecoder2.decode(new byte[]{}, 136));

				Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
				// 循环压缩至80KB以内
				while (baos.toByteArray().length > 1024 * 80 && tryQuality > 5 || tryQuality == 90) {
					baos.reset();
					bitmap.compress(format, tryQuality, baos);
					tryQuality -= 5;
				}
			} else {
				LogUtil.logDebugTagged(StringDecoder2.decode(new byte[]{}, 218), StringDecoder2.decode(new byte[]{}, 136));
				Bitmap.CompressFormat format = Bitmap.CompressFormat.PNG;
				bitmap.compress(format, quality, baos);
				if (baos.toByteArray().length > 1024 * 80) {
					LogUtil.logDebugTagged(StringDecoder.decode(new byte[]{}, 8), StringDecoder2.decode(new byte[]{}, 51) + formatFileSize(baos.toByteArray().length));
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inJustDecodeBounds = true;
					ByteArrayInputStream bais = new ByteArrayInputStream(baos.toByteArray());
					BitmapFactory.decodeStream(bais, null, options);
					
					options.inSampleSize = calculatePowerOfTwoSampleSize(options, -1, 256 * 256);
					
					options.inJustDecodeBounds = false;
					options.inPreferredConfig = Bitmap.Config.RGB_565;
					bais = new ByteArrayInputStream(baos.toByteArray());
					source = BitmapFactory.decodeStream(bais, null, options);
					baos.reset();
					source.compress(format, quality, baos);
				}
			}

			writeToDisk(context, path, baos.toByteArray());
			baos.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

		return source;
	}
	
	// reqWidth 限制边长, reqHeight 限制像素数, -1 表示不限制
	public static int calculateSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    final double width = options.outWidth;
	    final double height = options.outHeight;
	    final int minSideLength = 128;
	    int initialSize = 1;
	    if (reqHeight == -1) {
	    	initialSize = 1;
	    } else {
	    	initialSize = (int) Math.ceil(Math.sqrt(width * height / reqHeight));
	    }
	    int roundedSize = 1;
	    if (reqWidth == -1) {
	    	roundedSize = minSideLength;
	    } else {
	    	double widthRatio = (double) width / reqWidth;
	    	double heightRatio = (double) height / reqWidth;
	    	roundedSize = (int) Math.min(Math.floor(widthRatio), Math.floor(heightRatio));
	    }
	    
	    if (roundedSize < initialSize) {
	    	return initialSize;
	    }

	    if (reqHeight == -1 && reqWidth == -1) {
	    	return 1;
	    } else if (reqWidth == -1) {
	    	return initialSize;
	    } else {
	    	return roundedSize;
	    }
	}
	
	public static int calculatePowerOfTwoSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
		int calcu = calculateSampleSize(options, reqWidth, reqHeight);
		int re = 1;
		if (calcu <= 8) {
			while (re < calcu) {
				re <<= 1;
			}
		} else {
			re = (calcu + 8 - 1) / 8 * 8;
		}
		return re;
	}
	
	public static String formatFileSize(long sizeInBytes) {
		DecimalFormat df = new DecimalFormat(StringDecoder2.decode(new byte[]{}, 214));
		String fileSizeString = StringDecoder2.decode(new byte[]{}, 154);
		if (sizeInBytes == 0) {
			return fileSizeString;
		}

		if (sizeInBytes < 1024) {
			fileSizeString = df.format((double) sizeInBytes) + StringDecoder.decode(new byte[]{}, 154);
		} else if (sizeInBytes < 1024 * 1024) {
			fileSizeString = df.format((double) sizeInBytes / 1024) + StringDecoder2.decode(new byte[]{}, 46);
		} else if (sizeInBytes < 1024 * 1024 * 1024) {
			fileSizeString = df.format((double) sizeInBytes / (1024 * 1024)) + StringDecoder2.decode(new byte[]{}, 14);
		} else {
			fileSizeString = df.format((double) sizeInBytes / (1024 * 1024 * 1024)) + StringDecoder.decode(new byte[]{}, 242);
		}

		return fileSizeString;
	}
	
	public static String formatSize(long sz) {
		return formatFileSize(sz);
	}
}
