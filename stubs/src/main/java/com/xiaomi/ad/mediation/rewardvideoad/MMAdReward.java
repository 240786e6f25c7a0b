package com.xiaomi.ad.mediation.rewardvideoad;

/**
 * Stand-in for the Xiaomi ad mediation SDK's earned reward (an ad service: not rebuilt), handed to
 * onAdReward.
 */
public class MMAdReward {
}
