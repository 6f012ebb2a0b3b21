/*
 * Decides whether the app may request or show more ads, using limits parsed from a JSON config and
 * counters kept in the app's shared preferences. recordRequest and recordClick update the stored
 * request times and daily counts, then call isLimited so that any limit they cross is recorded at
 * once. Callers ask isLimited before loading an ad; it checks the limits in a fixed order and,
 * depending on which one trips, sets a lasting block flag, blocks the current day of the year, or
 * just returns true. One shared instance comes from getInstance, and initLimitConfig must run
 * first, because until it parses a config every check reports limited.
 */
package app.ads;

import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import app.analytics.EventTracker;
import common.AppStore;
import app.log.Logger;
import org.greenrobot.eventbus.EventBus;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class AdLimiter {

	/**
	 * Last request time per ad id, held in memory only and replaced by markAdRequested; isLimited
	 * uses it for the minimum interval between requests for one ad.
	 */
	public final ConcurrentHashMap<String, SingleAdRecord> lastRequestTimes = new ConcurrentHashMap<>();
	/**
	 * Start time in epoch milliseconds for the elapsed-time limit; isLimited compares the current
	 * time minus this value against maxBackgroundSeconds.
	 */
	public long lastResumeTime;
	/**
	 * These limit fields are filled by initLimitConfig from the keys limitA to limitM and stay 0
	 * until it succeeds.
	 */
	public int maxBackgroundSeconds;
	public int maxInterstitialImpressions;
	public int maxNativeAdImpressions;
	public int maxOpenAdImpressions;
	public int maxRequestsInWindow;
	public int maxRequestsPerDay;
	public int maxSingleAdClicks;
	public int maxRewardAdImpressions;
	public int maxClicksPerDay;
	public int minRequestIntervalSeconds;
	public boolean noLimitConfig;
	public int unusedLimit;
	public int windowSeconds;

	public AdLimiter() {
		// Starts with no config, so isLimited returns true for every call until initLimitConfig
		// parses one.
		this.noLimitConfig = true;
	}

	/**
	 * Adds the current time to the stored request history and bumps today's request count,
	 * restarting it at 1 when the stored day is not today.
	 */
	public final void recordRequest() {
		ArrayList<Long> allRequestTimes = getRequestTimes();
		// Index 0 puts the newest time first, but that order is lost because the list is saved as
		// a set; getRequestTimes sorts again on read.
		allRequestTimes.add(0, System.currentTimeMillis());
		Iterator<Long> it = allRequestTimes.iterator();
		HashSet<String> set = new HashSet<>();
		while (it.hasNext()) {
			// Saved as decimal strings because preferences hold string sets; two requests in the
			// same millisecond collapse into one entry.
			set.add(String.valueOf(((Number) it.next()).longValue()));
		}
		AppStore.getInstance().preferences.edit().putStringSet("AllAdRequestTime", set).apply();
		// Calendar field 6 is DAY_OF_YEAR, 1 to 366, so the preference default of 0 never equals
		// today and an unset day counts as a different day.
		int today = Calendar.getInstance().get(6);
		if (getRequestedDay() == today) {
			AppStore.getInstance().preferences.edit()
					.putInt("maxRequestCountToday", getMaxRequestCountToday() + 1)
					.apply();
		} else {
			AppStore.getInstance().preferences.edit()
					.putInt("requestedDay", today)
					.apply();
			AppStore.getInstance().preferences.edit()
					.putInt("maxRequestCountToday", 1)
					.apply();
		}
		// Called for its side effects: if this request reaches a daily or window limit, isLimited
		// sets the block now instead of on the next check. The result is ignored.
		isLimited(null);
	}

	/**
	 * Counts a click on one ad and in the daily total; on the first click of a new day every
	 * per-ad counter is removed and both counts start again at 1.
	 */
	public final void recordClick(String id) {
		int today = Calendar.getInstance().get(6);
		if (getClickedDay() == today) {
			// Per-ad counts are stored under the ad id plus "_clicked", which the reset loop below
			// finds by that suffix.
			AppStore.getInstance().putInt(Intrinsics.stringPlus(id, "_clicked"), getSingleAdClickCount(id) + 1);
			AppStore.getInstance().preferences.edit()
					.putInt("maxClickCountToday", getMaxClickCountToday() + 1)
					.apply();
		} else {
			// Every ad's count is from an earlier day, so all of them are dropped.
			SharedPreferences.Editor editor = AppStore.getInstance().preferences.edit();
			for (String key : AppStore.getInstance().preferences.getAll().keySet()) {
				if (key.endsWith("_clicked")) {
					editor.remove(key);
				}
			}
			editor.apply();
			AppStore.getInstance().preferences.edit()
					.putInt("clickedDay", today)
					.apply();
			AppStore.getInstance().putInt(Intrinsics.stringPlus(id, "_clicked"), 1);
			AppStore.getInstance().preferences.edit()
					.putInt("maxClickCountToday", 1)
					.apply();
		}
		// Passing the id here also runs the per-ad click check.
		isLimited(id);
	}

	/**
	 * Returns true when no ad should be requested. Checks run in a fixed order and the first that
	 * trips decides: request and click totals, the request window, per-ad clicks and elapsed time
	 * call limitForever; the four impression counts call limitToday; the per-ad interval returns
	 * true with no stored block. A null id skips the per-ad checks. When the window check passes,
	 * it also rewrites the stored history without times older than the window.
	 */
	public final boolean isLimited(String adId) {
		Logger.log(Intrinsics.stringPlus("checkLimited------------>", adId));
		// A missing config is treated as limited, not as unlimited.
		if (noLimitConfig) {
			Logger.log("No limit config");
			return true;
		} else if (isLimitedForever()) {
			Logger.log("Is limited forever");
			return true;
		} else {
			boolean windowLimitReached;
			int today = Calendar.getInstance().get(6);
			// Written by limitToday; matches only on the same day of the year it was stored.
			if (AppStore.getInstance().preferences.getInt("limitedDay", 0) == today) {
				Logger.log("Is limited today");
				return true;
			} else {
				StringBuilder requestLog = new StringBuilder();
				requestLog.append("requestedDay=");
				requestLog.append(getRequestedDay());
				requestLog.append("  curDay=");
				requestLog.append(today);
				requestLog.append("  maxRequestCountToday==");
				requestLog.append(getMaxRequestCountToday());
				requestLog.append("  limitA=");
				requestLog.append(maxRequestsPerDay);
				Logger.log(requestLog.toString());
				// Example: with limitA at 20 and 20 requests counted today, 20 >= 20 blocks for
				// good. A count from an earlier day is ignored because the day must match.
				if (getRequestedDay() == today && getMaxRequestCountToday() >= maxRequestsPerDay) {
					Logger.log("当日广告位ID请求总次数达到" + maxRequestsPerDay + '次');
					EventTracker.INSTANCE.logEvent("requestlimit_reason_a", null);
					limitForever();
					return true;
				} else {
					StringBuilder clickLog = new StringBuilder();
					clickLog.append("clickedDay=");
					clickLog.append(getClickedDay());
					clickLog.append("  curDay=");
					clickLog.append(today);
					clickLog.append("  maxClickCountToday=");
					clickLog.append(getMaxClickCountToday());
					clickLog.append("  limitE=");
					clickLog.append(maxClicksPerDay);
					Logger.log(clickLog.toString());
					// Same rule for the total clicks counted today by recordClick.
					if (getClickedDay() == today && getMaxClickCountToday() >= maxClicksPerDay) {
						Logger.log("当日广告位点击总次数达到" + maxClicksPerDay + '次');
						EventTracker.INSTANCE.logEvent("clicklimit_reason_e", null);
						limitForever();
						return true;
					} else {
						// Only requests newer than windowStart count toward limitD; with limitC at
						// 60, that is the last 60 seconds.
						long windowStart = System.currentTimeMillis() - (windowSeconds * 1000);
						ArrayList<Long> list = getRequestTimes();
						Iterator<Long> it = list.iterator();
						Logger.log(Intrinsics.stringPlus("list=", list));
						StringBuilder windowLog = new StringBuilder();
						windowLog.append("limitC=");
						windowLog.append(windowSeconds);
						windowLog.append("  limitD=");
						windowLog.append(maxRequestsInWindow);
						Logger.log(windowLog.toString());
						int i = 0;
						while (true) {
							if (!it.hasNext()) {
								windowLimitReached = false;
								break;
							} else {
								Object next = it.next();
								// Count requests inside the window and drop older ones.
								if (((Number) next).longValue() > windowStart) {
									i++;
								} else {
									it.remove();
								}
								// Checked after each element, so the loop stops as soon as the
								// count reaches limitD. Example with limitC 60, limitD 3 and times
								// 100, 30, 10 and 5 seconds old, oldest first: the 100-second
								// entry is removed, and the count reaches 3 at the 5-second entry.
								if (i >= maxRequestsInWindow) {
									Logger.log("limitC秒内的广告位ID总请求次数达到了达到" + maxRequestsInWindow + '次');
									EventTracker.INSTANCE.logEvent("requestlimit_reason_cd", null);
									windowLimitReached = true;
									break;
								}
							}
						}
						if (windowLimitReached) {
							limitForever();
							return true;
						} else {
							// Reached only when the window limit did not trip; saving the pruned
							// list keeps times outside the window from piling up in preferences.
							Iterator<Long> kept = list.iterator();
							HashSet<String> set = new HashSet<>();
							while (kept.hasNext()) {
								set.add(String.valueOf(((Number) kept.next()).longValue()));
							}
							AppStore.getInstance().preferences.edit().putStringSet("AllAdRequestTime", set).apply();
							String singleClickLabel = "  getSingleAdClickCountToday=";
							if (adId != null) {
								StringBuilder adClickLog = new StringBuilder();
								adClickLog.append("clickedDay=");
								adClickLog.append(getClickedDay());
								adClickLog.append("  curDay=");
								adClickLog.append(today);
								adClickLog.append(singleClickLabel);
								adClickLog.append(getSingleAdClickCount(adId));
								adClickLog.append("  limitF=");
								adClickLog.append(maxSingleAdClicks);
								Logger.log(adClickLog.toString());
								// Per-ad click count from recordClick, checked only when an id is
								// given and the last click day is today.
								if (getClickedDay() == today && getSingleAdClickCount(adId) >= maxSingleAdClicks) {
									Logger.log("当日单个广告id点击总次数达到" + maxSingleAdClicks + '次');
									EventTracker.INSTANCE.logEvent("clicklimit_reason_f", null);
									limitForever();
									return true;
								}
							}
							StringBuilder openAdLog = new StringBuilder();
							openAdLog.append("showOpenAdDay=");
							openAdLog.append(getShowOpenAdDay());
							openAdLog.append("  curDay=");
							openAdLog.append(today);
							openAdLog.append("  showOpenAdCount=");
							openAdLog.append(getShowOpenAdCount());
							openAdLog.append("  limitG=");
							openAdLog.append(maxOpenAdImpressions);
							Logger.log(openAdLog.toString());
							// Impression limits for open, native, interstitial and reward ads
							// block only for the current day through limitToday, unlike the
							// request and click limits above, which block for good.
							if (getShowOpenAdDay() == today && getShowOpenAdCount() >= maxOpenAdImpressions) {
								Logger.log("当日开屏广告显示次数达到" + maxOpenAdImpressions + '次');
								EventTracker.INSTANCE.logEvent("imprlimit_reason_g", null);
								limitToday();
								return true;
							} else {
								StringBuilder nativeAdLog = new StringBuilder();
								nativeAdLog.append("showNativeAdDay=");
								nativeAdLog.append(getShowNativeAdDay());
								nativeAdLog.append("  curDay=");
								nativeAdLog.append(today);
								nativeAdLog.append("  showNativeAdCount=");
								nativeAdLog.append(getShowNativeAdCount());
								nativeAdLog.append("  limitH=");
								nativeAdLog.append(maxNativeAdImpressions);
								Logger.log(nativeAdLog.toString());
								if (getShowNativeAdDay() == today && getShowNativeAdCount() >= maxNativeAdImpressions) {
									Logger.log("当日原生广告显示次数上限达到" + maxNativeAdImpressions + '次');
									EventTracker.INSTANCE.logEvent("imprlimit_reason_h", null);
									limitToday();
									return true;
								} else {
									StringBuilder interstitialAdLog = new StringBuilder();
									interstitialAdLog.append("showInterstitialAdDay=");
									interstitialAdLog.append(getShowInterstitialAdDay());
									interstitialAdLog.append("  curDay=");
									interstitialAdLog.append(today);
									interstitialAdLog.append("  showInterstitialAdCount=");
									interstitialAdLog.append(getShowInterstitialAdCount());
									interstitialAdLog.append("  limitI=");
									interstitialAdLog.append(maxInterstitialImpressions);
									Logger.log(interstitialAdLog.toString());
									if (getShowInterstitialAdDay() == today && getShowInterstitialAdCount() >= maxInterstitialImpressions) {
										Logger.log("当日插屏广告显示次数达到" + maxInterstitialImpressions + '次');
										EventTracker.INSTANCE.logEvent("imprlimit_reason_i", null);
										limitToday();
										return true;
									}else{
										StringBuilder rewardAdLog = new StringBuilder();
										rewardAdLog.append("showRewardAdDay=");
										rewardAdLog.append(getShowRewardAdDay());
										rewardAdLog.append("  curDay=");
										rewardAdLog.append(today);
										rewardAdLog.append("  showRewardAdCount=");
										rewardAdLog.append(getShowRewardAdCount());
										rewardAdLog.append("  limitM=");
										rewardAdLog.append(maxRewardAdImpressions);
										Logger.log(rewardAdLog.toString());
										if (getShowRewardAdDay() == today && getShowRewardAdCount() >= maxRewardAdImpressions) {
											Logger.log("当日激励广告显示次数达到" + maxRewardAdImpressions + '次');
											EventTracker.INSTANCE.logEvent("imprlimit_reason_m", null);
											limitToday();
											return true;
										} else {
											String notLimitedMessage = "------------->广告未达到限制，可以请求广告";
											Logger.log(Intrinsics.stringPlus("AppRunTime=", System.currentTimeMillis() - lastResumeTime));
											// Example: with limitK at 600 and lastResumeTime 601
											// seconds ago, 601000 > 600000 blocks for good.
											if (System.currentTimeMillis() - lastResumeTime > (maxBackgroundSeconds * 1000)) {
												Logger.log("应用内停留时间达到" + maxBackgroundSeconds + '秒');
												EventTracker.INSTANCE.logEvent("durationlimit_reason_k", null);
												limitForever();
												return true;
											} else if (adId == null) {
												Logger.log(notLimitedMessage);
												return false;
											} else {
												// Example: with limitB at 30 and the last request
												// for this id 10 seconds ago, it returns true but
												// stores no block, so the same call passes once 30
												// seconds have gone by. An id never passed to
												// markAdRequested is not limited here.
												SingleAdRecord singleAdRecord = lastRequestTimes.get(adId);
												if (singleAdRecord == null) {
													Logger.log(notLimitedMessage);
													return false;
												} else if (System.currentTimeMillis() - singleAdRecord.lastRequestTime < (minRequestIntervalSeconds * 1000)) {
													Logger.log("距离上次请求，时间未达到" + minRequestIntervalSeconds + '秒');
													EventTracker.INSTANCE.logEvent("requestlimit_reason_b", null);
													return true;
												} else {
													Logger.log(notLimitedMessage);
													return false;
												}
											}
										}
									}


								}
							}
						}
					}
				}
			}
		}
	}

	/**
	 * Reads the stored request times, skipping empty or non-numeric entries, and returns them
	 * sorted oldest first; a missing key gives an empty list.
	 */
	public final ArrayList<Long> getRequestTimes() {
		ArrayList<Long> list = new ArrayList<>();
		Set<String> emptySet = Collections.emptySet();
		Set<String> stringSet = AppStore.getInstance().preferences.getStringSet("AllAdRequestTime", emptySet);
		if (stringSet != null) {
			for (String str : stringSet) {
				boolean isEmpty;
				if (str != null && str.length() != 0) {
					isEmpty = false;
				} else {
					isEmpty = true;
				}
				if (!isEmpty) {
					try {
						list.add(Long.parseLong(str));
					} catch (Exception e) {
						// Skip entries that are not numbers.
					}
				}
			}
		}
		// TimeComparator orders by numeric value, so the earliest time comes first.
		if (list.size() > 1) {
			Collections.sort(list, new AdLimiter.TimeComparator<>());
		}
		return list;
	}

	/**
	 * Each getter below reads one preference and returns 0 when the key is absent, which never
	 * matches a real day of the year.
	 */
	public final int getClickedDay() {
		return AppStore.getInstance().preferences.getInt("clickedDay", 0);
	}

	public final int getMaxClickCountToday() {
		return AppStore.getInstance().preferences.getInt("maxClickCountToday", 0);
	}

	public final int getMaxRequestCountToday() {
		return AppStore.getInstance().preferences.getInt("maxRequestCountToday", 0);
	}

	public final int getRequestedDay() {
		return AppStore.getInstance().preferences.getInt("requestedDay", 0);
	}

	public final int getShowInterstitialAdCount() {
		return AppStore.getInstance().preferences.getInt("showInterstitialAdCount", 0);
	}

	public final int getShowInterstitialAdDay() {
		return AppStore.getInstance().preferences.getInt("showInterstitialAdDay", 0);
	}

	public final int getShowNativeAdCount() {
		return AppStore.getInstance().preferences.getInt("showNativeAdCount", 0);
	}

	public final int getShowNativeAdDay() {
		return AppStore.getInstance().preferences.getInt("showNativeAdDay", 0);
	}

	public final int getShowOpenAdCount() {
		return AppStore.getInstance().preferences.getInt("showOpenAdCount", 0);
	}

	public final int getShowOpenAdDay() {
		return AppStore.getInstance().preferences.getInt("showOpenAdDay", 0);
	}

	public final int getShowRewardAdCount() {
		return AppStore.getInstance().preferences.getInt("showRewardAdCount", 0);
	}

	public final int getShowRewardAdDay() {
		return AppStore.getInstance().preferences.getInt("showRewardAdDay", 0);
	}

	/**
	 * Lasting block flag; once it is set, isLimited returns true on every call.
	 */
	public final boolean isLimitedForever() {
		return AppStore.getInstance().preferences.getBoolean("isLimitedForever", false);
	}

	/**
	 * Sets the lasting block and posts the string "kHiddenAdvEvent" on the default EventBus so
	 * subscribers can react.
	 */
	public final void limitForever() {
		Logger.log("limitForever");
		AppStore.getInstance().preferences.edit().putBoolean("isLimitedForever", true).apply();
		EventBus.getDefault().post("kHiddenAdvEvent");
	}

	/**
	 * Blocks for the current day of the year only; on the next day isLimited no longer matches
	 * limitedDay. Posts the same event as limitForever.
	 */
	public final void limitToday() {
		Logger.log("limitToday");
		int today = Calendar.getInstance().get(6);
		AppStore.getInstance().preferences.edit().putInt("limitedDay", today).apply();
		EventBus.getDefault().post("kHiddenAdvEvent");
	}

	/**
	 * Replaces any earlier record for this id with the current time, which the interval check in
	 * isLimited reads.
	 */
	public final void markAdRequested(String str) {
		long currentTimeMillis = System.currentTimeMillis();
		Logger.log("addAdLastRequestTime: " + str + "-----" + currentTimeMillis);
		lastRequestTimes.put(str, new AdLimiter.SingleAdRecord(str, currentTimeMillis));
	}

	/**
	 * Returns 0 for an id with no clicks counted since the last daily reset.
	 */
	public final int getSingleAdClickCount(String str) {
		return AppStore.getInstance().getInt(Intrinsics.stringPlus(str, "_clicked"), 0);
	}

	/**
	 * Parses the limit config; an empty string or JSON that fails to parse leaves noLimitConfig
	 * unchanged, so isLimited keeps reporting limited.
	 */
	public final void initLimitConfig(String str) {
		Logger.log(Intrinsics.stringPlus("initLimitConfig: ", str));
		if (str.length() != 0) {
			try {
				JSONObject jSONObject = new JSONObject(str);
				// optInt gives 0 for a missing key, and the >= checks then trip as soon as the day
				// matches; for example, without limitA the first request recorded on a day blocks
				// for good.
				maxRequestsPerDay = jSONObject.optInt("limitA", 0);
				minRequestIntervalSeconds = jSONObject.optInt("limitB", 0);
				windowSeconds = jSONObject.optInt("limitC", 0);
				maxRequestsInWindow = jSONObject.optInt("limitD", 0);
				maxClicksPerDay = jSONObject.optInt("limitE", 0);
				maxSingleAdClicks = jSONObject.optInt("limitF", 0);
				maxOpenAdImpressions = jSONObject.optInt("limitG", 0);
				maxNativeAdImpressions = jSONObject.optInt("limitH", 0);
				maxInterstitialImpressions = jSONObject.optInt("limitI", 0);
				unusedLimit = jSONObject.optInt("limitJ", 0);
				maxBackgroundSeconds = jSONObject.optInt("limitK", 0);
				maxRewardAdImpressions = jSONObject.optInt("limitM", 0);
				// Cleared only after every field has been read, so a parse failure never turns the
				// checks on.
				noLimitConfig = false;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Returns the one shared instance, created on first use; the SYNCHRONIZED lazy gives
	 * concurrent first callers the same object.
	 */
	public static final AdLimiter getInstance() {
		return AdLimiter.lazyInstance.getValue();
	}

	public static final Lazy<AdLimiter> lazyInstance =
			LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, AdLimiterFactory.INSTANCE);

	public static final class AdLimiterFactory extends Lambda implements Function0 {

		public static final AdLimiter.AdLimiterFactory INSTANCE =
				new AdLimiter.AdLimiterFactory();

		public AdLimiterFactory() {
			super(0);
		}

		@Override
		public AdLimiter invoke() {
			return new AdLimiter();
		}
	}


	/**
	 * Orders boxed time values by their long value, ascending.
	 */
	public static final class TimeComparator<T> implements Comparator {

		public TimeComparator() {
		}

		@Override
		public final int compare(Object left, Object right) {
			Comparable first = ((Number) left).longValue();
			Long second = ((Number) right).longValue();
			return first == second ? 0 : first == null ? -1 : second == null ? 1 : first.compareTo(second);
		}
	}

	/**
	 * Ad id paired with its last request time; the value type stored in lastRequestTimes.
	 */
	public static final class SingleAdRecord {

		public final String adId;
		public long lastRequestTime;

		public SingleAdRecord(String adId, long lastRequestTime) {
			this.adId = adId;
			this.lastRequestTime = lastRequestTime;
		}

		/**
		 * Two records are equal only when both the id and the time match.
		 */
		public boolean equals(Object obj) {
			if (this == obj) {
				return true;
			}
			if (!(obj instanceof SingleAdRecord)) {
				return false;
			}
			SingleAdRecord singleAdRecord = (SingleAdRecord) obj;
			return Intrinsics.areEqual(adId, singleAdRecord.adId)
					&& lastRequestTime == singleAdRecord.lastRequestTime;
		}

		public int hashCode() {
			int hashCode = adId.hashCode() * 31;
			long time = lastRequestTime;
			return ((int) (time ^ (time >>> 32))) + hashCode;
		}

		public String toString() {
			StringBuilder sb = new StringBuilder();
			sb.append("SingleAdFailedTime(id=");
			sb.append(adId);
			sb.append(", lastRequestTime=");
			sb.append(lastRequestTime);
			sb.append(')');
			return sb.toString();
		}
	}
}
