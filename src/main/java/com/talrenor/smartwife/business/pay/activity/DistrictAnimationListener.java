/*
 * Finishes a step back in the district picker once a closing animation ends. It clears the picked
 * names, hides their header views and pops fragments off the DistrictActivity back stack. The
 * level it was built with decides how far back it goes, and keepCity lets a level-2 step keep the
 * city choice and its fragment.
 */
package com.talrenor.smartwife.business.pay.activity;

import android.view.View;
import android.view.animation.Animation;

class DistrictAnimationListener implements Animation.AnimationListener {
    final DistrictActivity activity;
    /**
     * Level that was showing when the animation started; only 2 and 3 have an effect.
     */
    private int level;
    /**
     * Only read for level 2; the two-argument constructor leaves it false, so the city is cleared
     * too.
     */
    private boolean keepCity;

    public DistrictAnimationListener(DistrictActivity activity,
            int currentLevel) {
        this.activity = activity;
        this.level = currentLevel;
    }

    public DistrictAnimationListener(DistrictActivity activity,
            int currentLevel, boolean keepCity) {
        this.activity = activity;
        this.level = currentLevel;
        this.keepCity = keepCity;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Level 2 pops two back-stack entries when keepCity is false and one when it is true;
        // level 3 always pops one.
        switch (level) {
            case 2:
                activity.selectedProvince = "";
                if (!keepCity) {
                    activity.selectedCity = "";
                    activity.cityView.setVisibility(View.GONE);
                    activity.getSupportFragmentManager().popBackStack();
                }
                activity.provinceView.setVisibility(View.GONE);
                activity.getSupportFragmentManager().popBackStack();
                break;
            case 3:
                activity.selectedCity = "";
                activity.cityView.setVisibility(View.GONE);
                activity.getSupportFragmentManager().popBackStack();
                break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
