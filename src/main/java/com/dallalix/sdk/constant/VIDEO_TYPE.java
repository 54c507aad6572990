/*
 * Maps a capture-format index to RGBA8888 only for 0; every other index gives UNKNOWN.
 */
package com.dallalix.sdk.constant;

/*
 * @Description: 视频采集格式枚举值
 */
public enum VIDEO_TYPE {
	VIDEO_TYPE_RGBA8888, VIDEO_TYPE_UNKNOWN;

	public static VIDEO_TYPE toVideoType(int index) {
		if (index == VIDEO_TYPE_RGBA8888.ordinal())
			return VIDEO_TYPE_RGBA8888;
		return VIDEO_TYPE_UNKNOWN;
	}
}
