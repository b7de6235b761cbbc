/*
 * Maps channel IDs from AppUtils.getChannelId to the package name of the app market for that
 * channel. A value may join several packages with '#', which UpdateChecker.isAnyInstalled splits
 * and tries in order. The official channel has no entry.
 */
package app.util;

import java.util.HashMap;
import java.util.Map;

public class MarketConfig {

	public static Map<String, String> channelMarkets = new HashMap<>();

	static {
		channelMarkets.put("android_music_360", "com.qihoo.appstore");
		channelMarkets.put("android_music_qq", "com.tencent.android.qqdownloader");
		channelMarkets.put("android_music_xiaomi", "com.xiaomi.market");
		channelMarkets.put("android_music_huawei", "com.huawei.appmarket");
		channelMarkets.put("android_music_vivo", "com.bbk.appstore");
		// Two packages joined by '#'; consumers split on it and try each.
		channelMarkets.put("android_music_oppo", "com.oppo.market#com.heytap.market");
		channelMarkets.put("android_music_meizu", "com.meizu.mstore");
		channelMarkets.put("android_music_sanxing", "com.sec.android.app.samsungapps");
		channelMarkets.put("android_music_lenovo", "com.lenovo.leos.appstore");
	}

	//获取当前渠道对应的应用市场包名；官网渠道或未知渠道返回null
	public static String getMarketPackage() {
		if (isOfficialChannel()) return null;

		String channelId = AppUtils.getChannelId();
		if (channelMarkets.containsKey(channelId)) {
			return channelMarkets.get(channelId);
		}

		return null;
	}

	//是否为官网渠道
	public static boolean isOfficialChannel() {
		String channelId = AppUtils.getChannelId();
		// Only this exact string counts as official; any other channel, known or unknown, does
		// not.
		return channelId.equals("android_music_guanwang");
	}
}
