package app.feed.xiaomi;

import android.app.Activity;

import com.xiaomi.ad.mediation.MMAdConfig;
import com.xiaomi.ad.mediation.MMAdError;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdReward;
import com.xiaomi.ad.mediation.rewardvideoad.MMAdRewardVideo;
import com.xiaomi.ad.mediation.rewardvideoad.MMRewardVideoAd;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import app.events.model.dispatch.AdContainer;
import app.events.model.dispatch.ImageRequest;
import app.ads.platform.device.log.Logger2;
import app.ads.bridge.AdsBridge;
import app.ads.platform.service.remote.RemoteConfig;
import app.config.strings.encoded.decoder.StringDecoder;
import app.config.strings.encoded.decoder.StringDecoder2;

public class AdMediaView
{
	public String logTag;
	public HashMap<Integer, MMRewardVideoAd> adMap;
	public boolean rewardGranted;
	{
		
		logTag = StringDecoder.getAppIconBitmap(new byte[] {  }, 87);

		
		adMap = new HashMap<Integer, MMRewardVideoAd>();
	}

	public static String getLogTag( AdMediaView view )
	{
		return view.logTag;
	}

	public static HashMap getAdMap( AdMediaView view )
	{
		return view.adMap;
	}

	public static boolean setRewardGranted( AdMediaView view, boolean granted )
	{
		view.rewardGranted = granted;
		return granted;
	}

	public void showAd( ImageRequest request, AdContainer container )
	{
		// 根据ID拿到创建的广告实例
		final MMRewardVideoAd fullScreenVideoAd = adMap.get( request.getAdId() );
		// 拿到Activity示例对象
		Activity activity = AdsBridge.getInstance().getTopActivity();

		if ( activity == null )
		{
			Logger2.logDebugMessage( StringDecoder.getAppIconBitmap( new byte[] {  }, 172), 
									 logTag + StringDecoder2.getAppIconBitmap( new byte[] {  }, 66) );
			request.reportError( StringDecoder2.getAppIconBitmap( new byte[] {  }, 182), 
								 StringDecoder2.getAppIconBitmap( new byte[] {  }, 167), "", "");
			return;
		}

		if ( fullScreenVideoAd != null )
		{
			rewardGranted = false;
			fullScreenVideoAd.setInteractionListener( new MMRewardVideoAd.RewardVideoAdInteractionListener()
													  {
														  // 激励视频广告被关闭
														  @Override
														  public void onAdClosed( MMRewardVideoAd rewardVideoAd )
														  {
															  Logger2.logDebugTagged( StringDecoder2.getAppIconBitmap( new byte[] {  }, 34), 
																					  AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder2.getAppIconBitmap( new byte[] {  }, 233));
															  finishAd( request );
														  }

														  // 激励视频广告展示
														  @Override
														  public void onAdShown( MMRewardVideoAd rewardVideoAd )
														  {
															  Logger2.logDebugTagged( StringDecoder2.getAppIconBitmap( new byte[] {  }, 195), 
																					  AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder.getAppIconBitmap( new byte[] {  }, 175));
															  request.reportShown();
														  }

														  // 激励视频广告点击
														  @Override
														  public void onAdClicked( MMRewardVideoAd rewardVideoAd )
														  {
															  Logger2.logDebugTagged( StringDecoder2.getAppIconBitmap( new byte[] {  }, 201), 
																					  AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder.getAppIconBitmap( new byte[] {  }, 239));
															  request.reportClicked();
														  }

														  @Override
														  public void onAdError( MMRewardVideoAd rewardVideoAd, MMAdError error )
														  {
															  Logger2.logDebugMessage( StringDecoder.getAppIconBitmap( new byte[] {  }, 232), 
																					   AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder.getAppIconBitmap( new byte[] {  }, 134) + error.errorCode 
																					   + StringDecoder.getAppIconBitmap( new byte[] {  }, 11) + error.externalErrorCode 
																					   + StringDecoder.getAppIconBitmap( new byte[] {  }, 196) + error.errorMessage);
															  request.reportError( StringDecoder2.getAppIconBitmap( new byte[] {  }, 233), 
																				   "", error.errorCode + "", 
																				   StringDecoder.getAppIconBitmap( new byte[] {  }, 251) + error.externalErrorCode + StringDecoder.getAppIconBitmap( new byte[] {  }, 81) + error.errorMessage);
														  }

														  @Override
														  public void onAdReward( MMRewardVideoAd rewardVideoAd, MMAdReward reward )
														  {
															  Logger2.logDebugTagged( StringDecoder.getAppIconBitmap( new byte[] {  }, 123), 
																					  AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder2.getAppIconBitmap( new byte[] {  }, 112));
															  AdMediaView.setRewardGranted( AdMediaView.this, true );
														  }

														  @Override
														  public void onAdVideoComplete( MMRewardVideoAd rewardVideoAd )
														  {
															  Logger2.logDebugTagged( StringDecoder.getAppIconBitmap( new byte[] {  }, 16), 
																					  AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder.getAppIconBitmap( new byte[] {  }, 173));
															  AdMediaView.setRewardGranted( AdMediaView.this, true );
														  }

														  @Override
														  public void onAdVideoSkipped( MMRewardVideoAd rewardVideoAd )
														  {
															  Logger2.logDebugTagged( StringDecoder2.getAppIconBitmap( new byte[] {  }, 73), 
																					  AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder.getAppIconBitmap( new byte[] {  }, 125));
														  }
													  } );
			// 展示广告
			fullScreenVideoAd.showAd( activity );
		}
		else
		{
			Logger2.logDebugMessage( StringDecoder2.getAppIconBitmap( new byte[] {  }, 190), 
									 logTag + StringDecoder2.getAppIconBitmap( new byte[] {  }, 23) );
			request.reportError( StringDecoder.getAppIconBitmap( new byte[] {  }, 39), 
								 StringDecoder2.getAppIconBitmap( new byte[] {  }, 130), "", "");
		}

	}

	public void finishAd( ImageRequest request )
	{
		if ( request != null )
		{
			if ( rewardGranted )
			{
				request.reportComplete();
			}
			else
			{
				request.reportError( StringDecoder.getAppIconBitmap( new byte[] {  }, 204), 
										  StringDecoder.getAppIconBitmap( new byte[] {  }, 87), "", "");
			}
			Logger2.logDebugTagged( StringDecoder.getAppIconBitmap( new byte[] {  }, 239), 
									logTag + StringDecoder.getAppIconBitmap( new byte[] {  }, 226) + rewardGranted);
			request.release();

			if ( adMap != null )
			{
				if ( adMap.size() > 0 )
				{
					// 遍历Map集合
					Iterator<Map.Entry<Integer, MMRewardVideoAd>> iter = adMap.entrySet().iterator();
					while ( iter.hasNext() )
					{
						// 获取键
						Map.Entry<Integer, MMRewardVideoAd> entry = iter.next();
						int key = entry.getKey();
						if ( key == request.getAdId() )
						{
							iter.remove();
						}
					}
				}
			}
		}

	}

	public boolean isAvailable( String... args )
	{
		return true;
	}

	public void loadAd( final ImageRequest request )
	{
		// 获取Activity实例对象
		Activity activity = AdsBridge.getInstance().getCurrentActivity();

		if ( activity == null )
		{
			Logger2.logDebugMessage( StringDecoder2.getAppIconBitmap( new byte[] {  }, 2), 
									 logTag + StringDecoder.getAppIconBitmap( new byte[] {  }, 36) );
			request.reportError( StringDecoder2.getAppIconBitmap( new byte[] {  }, 174), 
								 StringDecoder2.getAppIconBitmap( new byte[] {  }, 217), "", "");
			return;
		}

		// 创建激励视频广告
		MMAdRewardVideo rewardVideoAd = new MMAdRewardVideo( activity.getApplication(), request.getSlotId() );
		Logger2.logDebugTagged( StringDecoder.getAppIconBitmap( new byte[] {  }, 148), 
								logTag + StringDecoder2.getAppIconBitmap( new byte[] {  }, 78));
		// 激励广告设置
		MMAdConfig adConfig = new MMAdConfig();
		// 广告图片大小
		adConfig.imageWidth = 1080;
		// 广告图片大小
		adConfig.imageHeight = 1920;
		// 开发者自定义奖励次数
		adConfig.rewardCount = 5;
		// 开发者自定义奖励名称
		adConfig.rewardName = StringDecoder.getAppIconBitmap( new byte[] {  }, 94);
		adConfig.userId = StringDecoder2.getAppIconBitmap( new byte[] {  }, 244);

		// 判断视频方向
		boolean horizontal = (RemoteConfig.getInstance().getOrientation() == 0);
		if ( horizontal )
		{
			// 视频方向（水平）
			adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_HORIZONTAL;
			// 广告图片的高 px
			adConfig.imageHeight = 1080;
			// 广告图片的宽 px
			adConfig.imageWidth = 1920;

			// 广告View的宽 px
			adConfig.viewWidth = 1920;
			// 广告View的高 px
			adConfig.viewHeight = 1080;
		}
		else
		{
			// 视频方向（垂直）
			adConfig.videoOrientation = MMAdConfig.Orientation.ORIENTATION_VERTICAL;
			// 广告图片的高 px
			adConfig.imageHeight = 1920;
			// 广告图片的宽 px
			adConfig.imageWidth = 1080;

			// 广告View的宽 px
			adConfig.viewWidth = 1080;
			// 广告View的高 px
			adConfig.viewHeight = 1920;
		}
		adConfig.setRewardVideoActivity( activity );
		// 调用SDK获取激励视频广告
		rewardVideoAd.load( adConfig, new MMAdRewardVideo.RewardVideoAdListener()
							{
								//激励视频广告加载错误
								@Override
								public void onRewardVideoAdLoadError( MMAdError error )
								{
									Logger2.logDebugMessage( StringDecoder2.getAppIconBitmap( new byte[] {  }, 126), 
															 AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder.getAppIconBitmap( new byte[] {  }, 174) + error.errorCode 
															 + StringDecoder.getAppIconBitmap( new byte[] {  }, 254) + error.externalErrorCode 
															 + StringDecoder2.getAppIconBitmap( new byte[] {  }, 153) + error.errorMessage);
									request.reportLoadError( StringDecoder.getAppIconBitmap( new byte[] {  }, 61), "", error.errorCode + "", 
															 StringDecoder2.getAppIconBitmap( new byte[] {  }, 38) + error.externalErrorCode + StringDecoder2.getAppIconBitmap( new byte[] {  }, 128) + error.errorMessage);
								}

								//激励视频广告加载成功
								@Override
								public void onRewardVideoAdLoaded( MMRewardVideoAd ad )
								{
									Logger2.logDebugTagged( StringDecoder.getAppIconBitmap( new byte[] {  }, 30), 
															AdMediaView.getLogTag( AdMediaView.this ) + StringDecoder2.getAppIconBitmap( new byte[] {  }, 86));
									AdMediaView.getAdMap( AdMediaView.this ).put( request.getAdId(), ad );
									request.reportLoaded();
									request.notifyReady();
								}

							} );
	}

	public void destroyAd( ImageRequest request )
	{
		try
		{
			int id = request.getAdId();
			MMRewardVideoAd adv = adMap.get( id );
			if ( adv != null )
			{
				adMap.put( id, null );
				adv.destroy();
			}
		}
		catch ( Exception e )
		{
		}
	}
}
