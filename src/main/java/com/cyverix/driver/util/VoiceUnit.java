package com.cyverix.driver.util;

/**
 * One announcement: raw sound resources played one after another.
 */
public class VoiceUnit {
    final int[] rawIds;

    public VoiceUnit(int[] rawIds) {
        // The array is kept, not copied; changes made before addVoiceUnit change what gets queued.
        this.rawIds = rawIds;
    }
}
