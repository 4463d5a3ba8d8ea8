/*
 * Lists dimen resource IDs as static final int constants whose values make one run from 2131099648
 * to 2131099722, each used once. Numbers inside names such as px12dp or dp24 are part of the name
 * only; the stored int is an ID, so px12dp holds 2131099655, not 12.
 */
package com.talrenor.smartwife;

/**
 * dimen资源ID列表.
 */
public final class DimenRes {

    /**
     * base_title_height and base_line take the first two values, 2131099648 and 2131099649, before
     * the px run begins.
     */
    public static final int base_title_height = 2131099648;

    public static final int base_line = 2131099649;

    /**
     * From px0 through px60sp each constant is one higher than the one above it, giving 2131099650
     * for px0 and 2131099718 for px60sp.
     */
    public static final int px0 = 2131099650;

    public static final int px1 = 2131099651;

    public static final int px3dp = 2131099652;

    public static final int px6dp = 2131099653;

    public static final int px9dp = 2131099654;

    public static final int px12dp = 2131099655;

    public static final int px15dp = 2131099656;

    public static final int px18dp = 2131099657;

    public static final int px21dp = 2131099658;

    public static final int px24dp = 2131099659;

    public static final int px27dp = 2131099660;

    public static final int px30dp = 2131099661;

    public static final int px33dp = 2131099662;

    public static final int px36dp = 2131099663;

    public static final int px39dp = 2131099664;

    public static final int px42dp = 2131099665;

    public static final int px45dp = 2131099666;

    public static final int px48dp = 2131099667;

    public static final int px51dp = 2131099668;

    public static final int px54dp = 2131099669;

    public static final int px60dp = 2131099670;

    public static final int px69dp = 2131099671;

    public static final int px72dp = 2131099672;

    public static final int px75dp = 2131099673;

    public static final int px81dp = 2131099674;

    public static final int px84dp = 2131099675;

    public static final int px90dp = 2131099676;

    public static final int px93dp = 2131099677;

    public static final int px96dp = 2131099678;

    public static final int px99dp = 2131099679;

    public static final int px102dp = 2131099680;

    public static final int px105dp = 2131099681;

    public static final int px108dp = 2131099682;

    public static final int px111dp = 2131099683;

    public static final int px114dp = 2131099684;

    public static final int px120dp = 2131099685;

    public static final int px138dp = 2131099686;

    public static final int px144dp = 2131099687;

    public static final int px147dp = 2131099688;

    public static final int px150dp = 2131099689;

    public static final int px159dp = 2131099690;

    public static final int px168dp = 2131099691;

    public static final int px180dp = 2131099692;

    public static final int px198dp = 2131099693;

    public static final int px210dp = 2131099694;

    public static final int px216dp = 2131099695;

    public static final int px219dp = 2131099696;

    public static final int px225dp = 2131099697;

    public static final int px228dp = 2131099698;

    public static final int px240dp = 2131099699;

    public static final int px270dp = 2131099700;

    public static final int px282dp = 2131099701;

    public static final int px300dp = 2131099702;

    public static final int px321dp = 2131099703;

    public static final int px600dp = 2131099704;

    public static final int px720dp = 2131099705;

    /**
     * The sp-suffixed names continue the same sequence straight after px720dp, so they share one
     * range with the dp-suffixed ones and are told apart only by name.
     */
    public static final int px27sp = 2131099706;

    public static final int px30sp = 2131099707;

    public static final int px33sp = 2131099708;

    public static final int px36sp = 2131099709;

    public static final int px39sp = 2131099710;

    public static final int px42sp = 2131099711;

    public static final int px45sp = 2131099712;

    public static final int px48sp = 2131099713;

    public static final int px50sp = 2131099714;

    public static final int px51sp = 2131099715;

    public static final int px54sp = 2131099716;

    public static final int px57sp = 2131099717;

    public static final int px60sp = 2131099718;

    /**
     * indicator_corner_radius is declared first but holds the higher value, 2131099720, one above
     * indicator_right_padding.
     */
    public static final int indicator_corner_radius = 2131099720;

    public static final int indicator_right_padding = 2131099719;

    /**
     * dp24 and dp12 close the run at 2131099721 and 2131099722; their values rise while the digits
     * in their names fall.
     */
    public static final int dp24 = 2131099721;

    public static final int dp12 = 2131099722;
}
