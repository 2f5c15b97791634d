/*
 * Checks speech for navigation prompts. A prompt is spoken through the engine and its audio
 * reaches an audio track, under transient ducking focus that is later given up. A compose count
 * pushed past the server's quota is reported, drops by the rate and leaves later composes
 * throttled.
 */
package com.amap.api.col.navsupport;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.media.AudioManager;

import com.cyverix.driver.BackendTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAudioManager;
import org.robolectric.shadows.ShadowAudioTrack;

import java.util.concurrent.atomic.AtomicInteger;

public class NaviTtsControllerTest extends BackendTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void promptIsSpokenThroughTheEngineAndPlayed() {
        AtomicInteger played = new AtomicInteger();
        // Sums the bytes written to any audio track, so the whole prompt's length can be checked.
        ShadowAudioTrack.OnAudioDataWrittenListener listener = (track, data, format) -> played.addAndGet(data.length);
        ShadowAudioTrack.addAudioDataListener(listener);
        // Turns the speech engine on and stores test credentials before the controller instance is
        // fetched.
        PrefsUtil.put(context, "tts_ali_able", true);
        PrefsUtil.put(context, "t_a_i", "test-key-id");
        PrefsUtil.put(context, "t_a_s", "test-key-secret");
        NaviTtsController tts = NaviTtsController.getInstance(context);
        try {
            tts.onGetNavigationText(1, "前方路口右转");
            // the engine stand-in speaks 100 ms of 16 kHz 16-bit PCM a character
            waitFor(() -> played.get() == 6 * 3200);
            ShadowAudioManager audio = shadowOf((AudioManager) context.getSystemService(Context.AUDIO_SERVICE));
            // Focus is requested as transient gain that lets other audio duck.
            assertEquals(AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK, audio.getLastAudioFocusRequest().durationHint);
            waitFor(() -> audio.getLastAbandonedAudioFocusListener() != null);
            // A single prompt counts as one compose.
            assertEquals(1, TtsConfig.composeCount);
        } finally {
            tts.release();
            ShadowAudioTrack.removeAudioDataListener(listener);
        }
    }

    @Test
    public void composeCountPastTheServersQuotaThrottles() {
        // Resets the static config so earlier tests do not leak in; throttled is cleared again at
        // the end.
        TtsConfig.throttled = false;
        TtsConfig.statisticsEnabled = true;
        TtsConfig.statisticsRate = 150;
        TtsConfig.composeCount = 153;
        TtsConfig.recordTtsCompose(context);
        // the seeded quota is 100: the server answers 10019, the count still drops by the rate
        waitFor(() -> TtsConfig.composeCount == 3);
        // A further record now returns true, the throttled state.
        assertTrue(TtsConfig.recordTtsCompose(context));
        TtsConfig.throttled = false;
    }
}
