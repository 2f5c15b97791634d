/*
 * Holds process-wide TTS state in static fields that NaviTtsController, TtsPlayer and
 * RemoteConfigLoader read and write: engine credentials, compose statistics and whether speech is
 * active. loadFromPrefs restores persisted values when a controller is built. recordTtsCompose
 * uploads the compose count once it reaches the statistics rate, and it keeps the throttled flag
 * that can block composing.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.text.TextUtils;

public final class TtsConfig {
    /**
     * Defaults used unless loadFromPrefs or RemoteConfigLoader replace them; buildAliTtsParams
     * passes both through CoreUtil.decodeText.
     */
    public static String accessKeyId = "YTWZOVX14B7dRLAI4Y3F2PJ==";
    public static String accessKeySecret = "OY8c3IJs4QmINrrQNB1Y1PBW9j62rK6HeBGHTJKzG";
    /**
     * Increased for each text the controller handles with the engine enabled, reduced by
     * statisticsRate after each upload, and persisted by release.
     */
    public static int composeCount = 0;
    public static int statisticsRate = 1;
    public static boolean statisticsEnabled = false;
    public static boolean ttsFlagUnused;
    public static boolean customTtsEnabled = false;
    public static boolean customTtsForcible = false;
    /**
     * Set by the engine START event. Cleared on cancel or error, on losing or abandoning focus,
     * and when playback ends; the playback loop waits on playLock while it is false.
     */
    public static boolean ttsActive = false;
    /**
     * The outcome of the last upload; while true, the next upload sends 0 instead of the rate.
     */
    static boolean throttled = false;

    public static void loadFromPrefs(Context context) {
        composeCount = PrefsUtil.getInt(context, "tts_compose_count", 0);
        statisticsRate = PrefsUtil.getInt(context, "tts_statistics_rate", 1);
        statisticsEnabled = PrefsUtil.getBoolean(context, "tts_statistics_able", false);
        if (PrefsUtil.getBoolean(context, "tts_ali_able", false)) {
            String keyId = PrefsUtil.getString(context, "t_a_i");
            String keySecret = PrefsUtil.getString(context, "t_a_s");
            if (!TextUtils.isEmpty(keyId) && !TextUtils.isEmpty(keySecret)) {
                accessKeyId = keyId;
                accessKeySecret = keySecret;
            }
        }
    }

    // Uploads the compose count once it reaches the statistics rate; returns whether the last upload result blocks composing.
    public static boolean recordTtsCompose(Context context) {
        int count = composeCount;
        int rate = statisticsRate;
        if (count >= rate && statisticsEnabled) {
            try {
                // Example: rate 5, count 7, not throttled: the task gets 5 and its callback leaves
                // composeCount at 2. If throttled, the task gets 0, but the callback still
                // subtracts 5.
                int rateParam = throttled ? 0 : rate;
                ThreadPool.getInstance().execute(new ComposeStatisticsTask(context, rateParam, new ResultCallback() {
                    @Override
                    public final void onResultCode(int resultCode) {
                        // These four codes set the throttle; any other code clears it.
                        boolean throttle = resultCode == 10019 || resultCode == 10020 || resultCode == 10003 || resultCode == 40000;
                        try {
                            composeCount -= statisticsRate;
                            if (composeCount < 0) {
                                composeCount = 0;
                            }
                            throttled = throttle;
                        } catch (Throwable e) {
                            ErrorReporter.report(e, "AliTTS", "onResult");
                        }
                    }
                }));
            } catch (Throwable e) {
                ErrorReporter.report(e, "AliTTS", "statisticsTTSCompose");
                e.printStackTrace();
            }
        }
        // Reads throttled without waiting for the task just queued, so its result affects a later
        // call.
        return statisticsEnabled && throttled;
    }
}
