// Stand-in for the Alibaba TTS engine (com.alibaba.mit.alitts, not served): a plain synthesizer on its own
// thread that answers initialize and, for each text, sends the start event, 16 kHz 16-bit mono PCM in
// proportion to the text (a tone, 100 ms a character) and the end event.
package com.alibaba.mit.alitts;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class AliTts {
    static final int SAMPLES_PER_CHAR = 1600;
    private static AliTts instance;
    private final ExecutorService engine = Executors.newSingleThreadExecutor(new ThreadFactory() {
        @Override
        public Thread newThread(Runnable r) {
            Thread thread = new Thread(r, "alitts");
            thread.setDaemon(true);
            return thread;
        }
    });
    private volatile ICallback callback;
    private volatile boolean ready;
    private volatile int generation;
    private volatile float volume = 1f;

    public static synchronized AliTts GetInstance() {
        if (instance == null) {
            instance = new AliTts();
        }
        return instance;
    }

    public String getVersion() {
        return "1.0";
    }

    public void initialize(final ICallback callback, String workDir, String params) {
        this.callback = callback;
        engine.execute(new Runnable() {
            @Override
            public void run() {
                ready = true;
                callback.onTtsResultCodeCallback(100000);
            }
        });
    }

    public void setparamTts(String name, String value) {
        if ("volume".equals(name)) {
            volume = Float.parseFloat(value);
        }
    }

    /** 140001 while the engine is not initialized; otherwise the text is spoken in turn and 0 returned. */
    public int startTts(String type, String taskId, final String text) {
        if (!ready) {
            return 140001;
        }
        final int started = generation;
        engine.execute(new Runnable() {
            @Override
            public void run() {
                ICallback cb = callback;
                cb.onTtsEventCallback(ICallback.TtsEvent.TTS_EVENT_START);
                short amplitude = (short) Math.min(Short.MAX_VALUE, 3000 * volume);
                for (int c = 0; c < text.length(); c++) {
                    if (generation != started) {
                        cb.onTtsEventCallback(ICallback.TtsEvent.TTS_EVENT_CANCEL);
                        return;
                    }
                    byte[] pcm = new byte[SAMPLES_PER_CHAR * 2];
                    for (int i = 0; i < SAMPLES_PER_CHAR; i++) {
                        short sample = (short) (amplitude * Math.sin(2 * Math.PI * 440 * i / 16000));
                        pcm[2 * i] = (byte) sample;
                        pcm[2 * i + 1] = (byte) (sample >> 8);
                    }
                    cb.onTtsDataCallback(new byte[0], 0, pcm);
                }
                cb.onTtsEventCallback(ICallback.TtsEvent.TTS_EVENT_END);
            }
        });
        return 0;
    }

    /** Stops the text being spoken and those waiting. */
    public void cancelTts(String taskId) {
        generation++;
    }

    public void release() {
        synchronized (AliTts.class) {
            ready = false;
            generation++;
            engine.shutdown();
            if (instance == this) {
                instance = null;
            }
        }
    }
}
