/*
 * Holds a single H.264 profile; toH264profile returns baseline for every index, matched or not.
 */
package com.dallalix.sdk.constant;

/**
 * @ClassName: H264_PROFILE
 * @Description: H264协议配置
 */

public enum H264_PROFILE {
	H264_PROFILE_BASELINE;

	public static H264_PROFILE toH264profile(int index) {
		if (index == H264_PROFILE_BASELINE.ordinal())
			return H264_PROFILE_BASELINE;
		return H264_PROFILE_BASELINE;
	}
}
