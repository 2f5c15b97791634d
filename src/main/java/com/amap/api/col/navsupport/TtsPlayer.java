/*
 * Plays the TTS engine's 16 kHz mono 16-bit PCM chunks through a streaming AudioTrack. enqueue
 * fills a queue from the engine's data callback. startPlayback launches at most one PlaybackTask
 * at a time on the pool. That task writes chunks, holds transient audio focus while speaking and
 * gives it up after more than 100 ms without a write. While TtsConfig.ttsActive is false it waits
 * on the static playLock, which notifyPlayer wakes. stop ends the loop and discards queued audio;
 * releaseTrack also frees the track.
 */
package com.amap.api.col.navsupport;

import android.content.Context;
import android.media.AudioFormat;
import android.media.AudioManager;
import android.media.AudioTrack;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

public final class TtsPlayer implements AudioManager.OnAudioFocusChangeListener {
    /**
     * Static so that the static notifyPlayer, called from the controller's engine callbacks, can
     * wake the task.
     */
    private static final Object playLock;
    private final String tag;
    private long lastWriteTime;
    private AudioManager audioManager;
    private AudioTrack audioTrack;
    private BlockingQueue<byte[]> audioQueue;
    private int minBufferSize;
    private int sampleRate;
    private boolean focusHeld;
    /**
     * Set by startPlayback and cleared when the task exits, so a task that is already running is
     * not started again.
     */
    private boolean playing;
    /**
     * The playback loop's condition. The controller sets it for every accepted text; stop and
     * releaseTrack clear it.
     */
    public boolean running;

    static {
        playLock = new Object();
    }

    public TtsPlayer(Context context) {
        this.tag = "TtsPlayer";
        this.lastWriteTime = 0L;
        this.focusHeld = false;
        this.running = true;
        this.playing = false;
        this.sampleRate = 16000;
        this.audioQueue = new LinkedBlockingQueue<>();
        this.minBufferSize = 0;
        this.audioTrack = null;
        this.audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
    }

    public final void startPlayback() {
        if (!this.playing) {
            this.playing = true;
            ThreadPool.getInstance().execute(new PlaybackTask());
        }
    }

    public final void enqueue(byte[] data) {
        // Null chunks are ignored; a LinkedBlockingQueue would reject them anyway.
        if (data == null) {
            return;
        }
        this.audioQueue.add(data);
    }

    public static void notifyPlayer() {
        synchronized (playLock) {
            playLock.notifyAll();
        }
    }

    /**
     * Clearing running ends the loop after its current pass. notifyPlayer wakes it if it is
     * waiting. A track in STATE_UNINITIALIZED cannot be stopped.
     */
    public final void stop() {
        this.running = false;
        AudioTrack track = this.audioTrack;
        if (track != null && track.getState() != AudioTrack.STATE_UNINITIALIZED) {
            this.audioTrack.stop();
        }
        BlockingQueue<byte[]> queue = this.audioQueue;
        if (queue != null) {
            queue.clear();
        }
        abandonFocus();
        notifyPlayer();
    }

    /**
     * Unlike stop, leaves queued audio in place. Setting the track to null makes the next
     * PlaybackTask create a new one.
     */
    public final void releaseTrack() {
        this.running = false;
        AudioTrack track = this.audioTrack;
        if (track != null) {
            track.flush();
            this.audioTrack.release();
            this.audioTrack = null;
        }
        abandonFocus();
    }

    /**
     * Also clears TtsConfig.ttsActive, which lets the idle loop go back to waiting.
     */
    private void abandonFocus() {
        if (this.focusHeld) {
            this.focusHeld = false;
            TtsConfig.ttsActive = false;
            this.audioManager.abandonAudioFocus(this);
        }
    }

    @Override
    public final void onAudioFocusChange(int focusChange) {
    }

    private final class PlaybackTask implements Runnable {
        private PlaybackTask() {
        }

        @Override
        public final void run() {
            byte[] audioData;
            try {
                // The track is reused by later tasks until releaseTrack clears it.
                if (TtsPlayer.this.audioTrack == null) {
                    // A mono 16-bit streaming track with the minimum buffer size.
                    TtsPlayer.this.minBufferSize = AudioTrack.getMinBufferSize(TtsPlayer.this.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT);
                    TtsPlayer.this.audioTrack = new AudioTrack(AudioManager.STREAM_MUSIC, TtsPlayer.this.sampleRate, AudioFormat.CHANNEL_OUT_MONO, AudioFormat.ENCODING_PCM_16BIT, TtsPlayer.this.minBufferSize, AudioTrack.MODE_STREAM);
                }
                // Called at the start of every task, so a track stopped by stop() plays again.
                TtsPlayer.this.audioTrack.play();

                while (TtsPlayer.this.running) {
                    audioData = TtsPlayer.this.audioQueue.poll();
                    if (audioData != null) {
                        if (!TtsPlayer.this.focusHeld) {
                            // Requests transient focus that allows ducking before the first chunk
                            // after a gap. On refusal the chunk is still written
                            // and ttsActive is cleared.
                            if (TtsPlayer.this.audioManager.requestAudioFocus(TtsPlayer.this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT_MAY_DUCK) == AudioManager.AUDIOFOCUS_REQUEST_GRANTED) {
                                TtsPlayer.this.focusHeld = true;
                            } else {
                                TtsConfig.ttsActive = false;
                            }
                        }
                        TtsPlayer.this.audioTrack.write(audioData, 0, audioData.length);
                        TtsPlayer.this.lastWriteTime = System.currentTimeMillis();
                    } else {
                        // Example: with the last write at t=1000 ms, an empty poll at 1150
                        // releases focus, while one at 1050 keeps it.
                        if (System.currentTimeMillis() - TtsPlayer.this.lastWriteTime > 100) {
                            TtsPlayer.this.abandonFocus();
                        }
                        // Wait for the next TTS event when the engine is not producing audio.
                        if (!TtsConfig.ttsActive) {
                            synchronized (TtsPlayer.playLock) {
                                try {
                                    // Checked again under the lock, so a stop or start event
                                    // notified since the loop's check is not missed.
                                    if (TtsPlayer.this.running && !TtsConfig.ttsActive) {
                                        TtsPlayer.playLock.wait();
                                    }
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                        }
                    }
                }
                // Clearing playing lets the next startPlayback launch a new task.
                TtsConfig.ttsActive = false;
                TtsPlayer.this.playing = false;
            } catch (Throwable e) {
                // The finally block resets both flags even if reporting the error throws.
                try {
                    ErrorReporter.report(e, "AliTTS", "playTTS");
                } finally {
                    TtsConfig.ttsActive = false;
                    TtsPlayer.this.playing = false;
                }
            }
        }
    }
}
