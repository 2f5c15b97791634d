/*
 * Keeps one app-wide player that plays queued raw sound ids back to back. play starts the head of
 * the queue only when nothing is playing. Each completion releases that player and calls play
 * again, so the queue drains in order. destroy drops what remains and stops the current sound.
 */
package com.cyverix.driver.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.util.ArrayDeque;
import java.util.Queue;

/**
 * Plays the queued announcements in order, one sound at a time; announcements added while one plays
 * follow it.
 */
public class VoicePlayer {
    private static VoicePlayer instance;
    private final Context context;
    private final Queue<Integer> sounds = new ArrayDeque<>();
    private MediaPlayer player;

    private VoicePlayer(Context context) {
        // Holding the application context keeps the singleton from holding an activity alive.
        this.context = context.getApplicationContext();
    }

    public static synchronized VoicePlayer getInstance(Context context) {
        if (instance == null) {
            instance = new VoicePlayer(context);
        }
        return instance;
    }

    /**
     * Only queues the sounds; nothing plays until play is called.
     */
    public void addVoiceUnit(VoiceUnit unit) {
        for (int id : unit.rawIds) {
            sounds.add(id);
        }
    }

    public void play() {
        // A running player or an empty queue makes this do nothing, so repeated calls never
        // overlap sounds.
        if (player != null || sounds.isEmpty()) return;
        player = MediaPlayer.create(context, sounds.poll());
        player.setOnCompletionListener(mp -> {
            mp.release();
            // The field is cleared before play is called, so that play sees no player and starts
            // the next sound.
            player = null;
            play();
        });
        player.start();
    }

    public void destroy() {
        sounds.clear();
        if (player != null) {
            player.release();
            player = null;
        }
    }
}
