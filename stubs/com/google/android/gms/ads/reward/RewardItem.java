// Stand-in for the Mobile Ads SDK's reward (an ad service, not rebuilt); nothing here reads it.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
