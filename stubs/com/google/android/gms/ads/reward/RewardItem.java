// Stand-in for Google's ads SDK (not rebuilt here): the reward handed to onRewarded.
package com.google.android.gms.ads.reward;

public interface RewardItem {
}
