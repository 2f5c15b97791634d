/*
 * Speaks navigation guidance through the AliTts engine and feeds the engine's audio to a
 * TtsPlayer. It is a process-wide singleton. The constructor restores TtsConfig from preferences,
 * then obtains and initializes the engine unless a preference or a missing device id turns it off.
 * The initialization callback applies engine parameters and replays texts queued while the engine
 * was not ready. onGetNavigationText sends each accepted text to the engine; engine START/END
 * events start or wake the player, and each audio chunk is queued into it. release tears
 * everything down and clears the singleton; most other listener methods are empty.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.mit.alitts.AliTts;
import com.alibaba.mit.alitts.CommonUtils;
import com.alibaba.mit.alitts.ICallback;
import com.amap.api.navi.MyNaviListener;
import com.amap.api.navi.model.AMapCalcRouteResult;
import com.amap.api.navi.model.AMapLaneInfo;
import com.amap.api.navi.model.AMapModelCross;
import com.amap.api.navi.model.AMapNaviCameraInfo;
import com.amap.api.navi.model.AMapNaviCross;
import com.amap.api.navi.model.AMapNaviLocation;
import com.amap.api.navi.model.AMapNaviRouteNotifyData;
import com.amap.api.navi.model.AMapNaviTrafficFacilityInfo;
import com.amap.api.navi.model.AMapServiceAreaInfo;
import com.amap.api.navi.model.AimLessModeCongestionInfo;
import com.amap.api.navi.model.AimLessModeStat;
import com.amap.api.navi.model.InnerNaviInfo;
import com.amap.api.navi.model.NaviCongestionInfo;
import com.amap.api.navi.model.NaviInfo;
import com.amap.api.navi.model.NaviPath;

import java.util.concurrent.LinkedBlockingQueue;

import org.json.JSONException;
import org.json.JSONObject;

public class NaviTtsController implements MyNaviListener {
    /**
     * Set to null by release, so the next getInstance call builds a new controller and engine.
     */
    private static NaviTtsController instance;
    private Context context;
    private AliTts aliTts;
    /**
     * Created in the constructor and owned by this controller; onTtsDataCallback queues audio into
     * it and the engine events start or wake it.
     */
    private TtsPlayer player;
    // Texts rejected with code 140001 before the engine was ready; replayed after initialization.
    private LinkedBlockingQueue<String> pendingTexts;
    /**
     * Cleared by either early return in the constructor, by result code 140008 in the init
     * callback, or by any exception during setup.
     */
    private boolean aliTtsEnabled = true;
    private boolean playTtsEnabled = true;
    /**
     * Written by release and read by the init callback, both under the class lock, so a callback
     * that arrives after release leaves the released engine alone.
     */
    private boolean released = false;

    private NaviTtsController(Context context) {
        this.pendingTexts = new LinkedBlockingQueue<>();
        // Keeps the long-lived singleton holding the application context rather than the caller's
        // context.
        this.context = context.getApplicationContext();
        this.player = new TtsPlayer(this.context);
        // Runs before buildAliTtsParams so that stored access key values replace the TtsConfig
        // defaults used in the parameters.
        TtsConfig.loadFromPrefs(this.context);

        // When "tts_new_able" is false the engine is never obtained and aliTts stays null. Every
        // later use of aliTts is guarded by aliTtsEnabled.
        if (!PrefsUtil.getBoolean(context, "tts_new_able", true)) {
            this.aliTtsEnabled = false;
            return;
        }

        try {
            String deviceId = DeviceInfo.getDeviceId(this.context);
            // The device id goes into the engine parameters; without one the engine is not used at
            // all.
            if (TextUtils.isEmpty(deviceId)) {
                this.aliTtsEnabled = false;
                return;
            }

            this.aliTts = AliTts.GetInstance();
            String version = this.aliTts.getVersion();
            // Assets are copied only when the engine version differs from the stored one, and the
            // version is stored only after a successful copy, so a failed copy is tried again on
            // the next construction.
            if (!TextUtils.equals(version, PrefsUtil.getString(this.context, "tts_version"))) {
                if (CommonUtils.copyAssetsData(this.context)) {
                    PrefsUtil.put(this.context, "tts_version", version);
                }
            }
            String modelDir = CommonUtils.getModelPath(this.context) + "/tts";
            String params = buildAliTtsParams(deviceId);

            // Initialization reports back asynchronously: one result code, then TTS events and
            // audio data for each startTts call.
            this.aliTts.initialize(new ICallback() {
                @Override
                public final void onTtsResultCodeCallback(int resultCode) {
                    try {
                        // Shares the class lock with release, so parameters are never set on an
                        // engine that release is tearing down.
                        synchronized (NaviTtsController.class) {
                            if (released) return;
                            // Any result other than 100000 and 140008 still falls through to
                            // parameter setup and the replay below.
                            if (100000 != resultCode) {
                                if (140900 == resultCode || 140902 == resultCode) {
                                    // Clearing the stored version makes the next construction copy
                                    // the asset data again.
                                    PrefsUtil.put(NaviTtsController.this.context, "tts_version", null);
                                }
                                if (140008 == resultCode) {
                                    aliTtsEnabled = false;
                                    return;
                                }
                            }
                            aliTts.setparamTts("debug_level", "4");
                            aliTts.setparamTts("mode_type", "0");
                            aliTts.setparamTts("volume", "2.6");
                        }

                        // The replay runs on the main thread; poll drains the queue until it is
                        // empty, and each text gets the same startTts arguments as
                        // onGetNavigationText uses.
                        Handler handler = new Handler(Looper.getMainLooper());
                        handler.post(new Runnable() {
                            @Override
                            public final void run() {
                                String pending;
                                while ((pending = pendingTexts.poll()) != null) {
                                    aliTts.startTts("1", "101", pending);
                                }
                            }
                        });
                    } catch (Throwable e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public final void onTtsEventCallback(ICallback.TtsEvent ttsEvent) {
                    // START launches the playback task if the player is running, marks TTS active
                    // and wakes a waiting task. END only wakes it so it re-checks its state.
                    // CANCEL and ERROR clear ttsActive so the idle loop goes back to waiting.
                    if (ttsEvent == ICallback.TtsEvent.TTS_EVENT_START) {
                        if (player.running) {
                            player.startPlayback();
                        }
                        TtsConfig.ttsActive = true;
                        TtsPlayer.notifyPlayer();
                    } else if (ttsEvent == ICallback.TtsEvent.TTS_EVENT_END) {
                        TtsPlayer.notifyPlayer();
                    } else if (ttsEvent == ICallback.TtsEvent.TTS_EVENT_CANCEL || ttsEvent == ICallback.TtsEvent.TTS_EVENT_ERROR) {
                        TtsConfig.ttsActive = false;
                    }
                }

                @Override
                public final void onTtsDataCallback(byte[] info, int code, byte[] audioData) {
                    // Empty chunks are dropped and never reach the player's queue.
                    if (audioData.length > 0) {
                        player.enqueue(audioData);
                    }
                }

                @Override
                public final void onTtsVolCallback(int vol) {
                }
            }, modelDir, params);
        } catch (Exception e) {
            this.aliTtsEnabled = false;
            e.printStackTrace();
        }
    }

    /**
     * Synchronized so that concurrent first calls create one instance; the context argument is
     * used only by that first call.
     */
    public static synchronized NaviTtsController getInstance(Context context) {
        if (instance == null) {
            instance = new NaviTtsController(context);
        }
        return instance;
    }

    /**
     * Builds the JSON string passed to initialize. Key names and most values go through
     * CoreUtil.decodeText, and the access key values come from TtsConfig, so remote or stored keys
     * apply. targetHost is added only when HostConfig.hostMode is 1. On JSONException the fields
     * added so far are returned.
     */
    private static String buildAliTtsParams(String deviceId) {
        JSONObject params = new JSONObject();
        try {
            params.put("url", "wss://nls-gateway-inner.aliyuncs.com:443/ws/v1");
            params.put(CoreUtil.decodeText("IYWtfaWQ="), CoreUtil.decodeText(TtsConfig.accessKeyId));
            params.put(CoreUtil.decodeText("MYWtfc2VjcmV0"), CoreUtil.decodeText(TtsConfig.accessKeySecret));
            params.put(CoreUtil.decodeText("MYXBwX2tleQ=="), CoreUtil.decodeText("MMWFkM2JmOGE="));
            params.put(CoreUtil.decodeText("Mc2RrX2NvZGU="), CoreUtil.decodeText("QbnVpX3Nka19pbmM="));
            params.put(CoreUtil.decodeText("IdG9rZW4="), CoreUtil.decodeText("SODY5NWE1NzI3NGEzNGY1NjljNDE5MmQyN2QyMjllZmU="));
            if (HostConfig.hostMode == 1) {
                params.put("targetHost", HostConfig.targetHost);
            }
            params.put("device_id", deviceId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return params.toString();
    }

    public final void enablePlay() {
        this.playTtsEnabled = true;
    }

    /**
     * Also cancels the speech in progress, not just the texts that come later.
     */
    public final void disablePlay() {
        this.playTtsEnabled = false;
        cancelSpeech();
    }

    /**
     * Stops the player first, which clears its queued audio and releases audio focus, then cancels
     * the engine if it is in use.
     */
    private void cancelSpeech() {
        this.player.stop();
        if (this.aliTtsEnabled) {
            this.aliTts.cancelTts("");
        }
    }

    /**
     * Holds the class lock so the init callback cannot run while the engine is released.
     */
    public final void release() {
        synchronized (NaviTtsController.class) {
            this.player.releaseTrack();
            if (this.aliTtsEnabled) {
                this.aliTts.startTts("1", "101", "<cache>:<cancel>");
                this.aliTts.release();
            }
            this.released = true;
            // Persisting the compose count lets TtsConfig.loadFromPrefs resume it in the next
            // controller.
            instance = null;
            PrefsUtil.put(this.context, "tts_compose_count", TtsConfig.composeCount);
        }
    }

    @Override
    public void onGetNavigationText(int type, String playText) {
        new StringBuilder("mUserAliTTs = ").append(this.aliTtsEnabled).append("; isPlayTTS = ").append(this.playTtsEnabled).append("; type = ").append(type).append("; playText = ").append(playText);
        // Type 4 is spoken even while playback is disabled.
        if (!this.playTtsEnabled && type != 4) return;
        if (TextUtils.isEmpty(playText)) return;

        // Sets running again after an earlier stop, so the next START event starts a playback
        // task.
        this.player.running = true;

        if (this.aliTtsEnabled) {
            // recordTtsCompose returns true only when statistics are enabled and the last upload
            // set the throttle. In that case the text is not sent, but composeCount below is still
            // increased.
            if (!TtsConfig.recordTtsCompose(this.context)) {
                // Code 140001 queues the text for the replay in the init callback.
                if (this.aliTts.startTts("1", "101", playText) == 140001) {
                    this.pendingTexts.add(playText);
                }
            }
            TtsConfig.composeCount++;
        }
    }

    @Override
    public void onStopNavi() {
        // Ends speech in progress when navigation stops.
        cancelSpeech();
    }

    @Override
    public void onArriveDestination() {
        try {
            // Flushes the compose statistics if the threshold has been reached; the returned block
            // flag is ignored here.
            TtsConfig.recordTtsCompose(this.context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onEndEmulatorNavi() {
        try {
            TtsConfig.recordTtsCompose(this.context);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onInitNaviSuccess() {
    }

    @Override
    public void onCalculateRouteFailure(int errorCode) {
    }

    @Override
    public void onCalculateRouteFailure(AMapCalcRouteResult routeResult) {
    }

    @Override
    public void onLocationChange(AMapNaviLocation location) {
    }

    @Override
    public void onGetNavigationText(String text) {
    }

    @Override
    public void onGpsOpenStatus(boolean enabled) {
    }

    @Override
    public void onNaviInfoUpdate(NaviInfo naviInfo) {
    }

    @Override
    public void onStartNavi(int naviType) {
    }

    @Override
    public void updateCameraInfo(AMapNaviCameraInfo[] cameraInfos) {
    }

    @Override
    public void onServiceAreaUpdate(AMapServiceAreaInfo[] serviceAreaInfos) {
    }

    @Override
    public void onInitNaviFailure() {
    }

    @Override
    public void onCalculateRouteSuccess(AMapCalcRouteResult routeResult) {
    }

    @Override
    public void onCalculateRouteSuccess(int[] routeIds) {
    }

    @Override
    public void showCross(AMapNaviCross cross) {
    }

    @Override
    public void hideCross() {
    }

    @Override
    public void showModeCross(AMapModelCross modelCross) {
    }

    @Override
    public void hideModeCross() {
    }

    @Override
    public void onUpdateNaviPath() {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo laneInfo) {
    }

    @Override
    public void showLaneInfo(AMapLaneInfo[] laneInfos, byte[] laneBackgroundInfo, byte[] laneRecommendedInfo) {
    }

    @Override
    public void hideLaneInfo() {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo[] facilityInfos) {
    }

    @Override
    public void OnUpdateTrafficFacility(AMapNaviTrafficFacilityInfo facilityInfo) {
    }

    @Override
    public void onGpsSignalWeak(boolean weak) {
    }

    @Override
    public void onNaviRouteNotify(AMapNaviRouteNotifyData notifyData) {
    }

    @Override
    public void updateIntervalCameraInfo(AMapNaviCameraInfo startCamera, AMapNaviCameraInfo endCamera, int status) {
    }

    @Override
    public void onReCalculateRouteForYaw() {
    }

    @Override
    public void onArrivedWayPoint(int wayPointIndex) {
    }

    @Override
    public void onReCalculateRouteForTrafficJam() {
    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo[] innerNaviInfos) {
    }

    @Override
    public void onInnerNaviInfoUpdate(InnerNaviInfo innerNaviInfo) {
    }

    @Override
    public void updateAimlessModeStatistics(AimLessModeStat aimlessModeStat) {
    }

    @Override
    public void updateAimlessModeCongestionInfo(AimLessModeCongestionInfo congestionInfo) {
    }

    @Override
    public void onPlayRing(int ringType) {
    }

    @Override
    public void onSuggestChangePath(long firstPathId, long secondPathId, int code, String message) {
    }

    @Override
    public void notifyParallelRoad(int parallelRoadType) {
    }

    @Override
    public void onTrafficStatusUpdate() {
    }

    @Override
    public void updateBackupPath(NaviPath[] backupPaths) {
    }

    @Override
    public void onUpdateTmcStatus(NaviCongestionInfo congestionInfo) {
    }

    @Override
    public void onSelectRouteId(int routeId) {
    }
}
