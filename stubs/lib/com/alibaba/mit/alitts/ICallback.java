// Stand-in for the Alibaba TTS engine's ICallback (not served): the engine's result, event and data calls.
package com.alibaba.mit.alitts;

public interface ICallback {
    enum TtsEvent {
        TTS_EVENT_START,
        TTS_EVENT_END,
        TTS_EVENT_CANCEL,
        TTS_EVENT_ERROR
    }

    void onTtsResultCodeCallback(int code);

    void onTtsEventCallback(TtsEvent event);

    void onTtsDataCallback(byte[] info, int code, byte[] data);

    void onTtsVolCallback(int volume);
}
