// Stand-in for com.iflytek.cloud.SpeechRecognizer (iFlytek MSC SDK), and for the cloud dictation
// service and the microphone behind it. The stand-in microphone hears the words given to
// setMicrophoneWords; startListening hands them to the listener on the main thread as dictation
// JSON in two pieces (the last with isLast true), then calls onEndOfSpeech. With no words given it
// calls onError instead.
package com.iflytek.cloud;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class SpeechRecognizer {
    /** The code of the error reported when the microphone heard nothing. */
    public static final int ERROR_NO_SPEECH = 10118;

    private static String microphoneWords;
    private final Map<String, String> params = new HashMap<>();

    /**
     * Gives the stand-in microphone the words every later startListening hears, until changed;
     * null or "" means silence.
     */
    public static synchronized void setMicrophoneWords(String words) {
        microphoneWords = words;
    }

    private static synchronized String microphoneWords() {
        return microphoneWords;
    }

    public static SpeechRecognizer createRecognizer(Context context, final InitListener listener) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onInit(0);
                }
            });
        }
        return new SpeechRecognizer();
    }

    /**
     * Parameters are stored and never read, unlike the SDK, where settings such as language and
     * result type change what is heard and returned.
     */
    public boolean setParameter(String key, String value) {
        params.put(key, value);
        return true;
    }

    /** Starts a session; every callback comes later, posted to the main looper. Returns 0. */
    public int startListening(final RecognizerListener listener) {
        final String words = microphoneWords();
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() {
            @Override
            public void run() {
                // onVolumeChanged and onEvent are never called, unlike the SDK, which reports the
                // volume while recording.
                listener.onBeginOfSpeech();
            }
        });
        if (words == null || words.isEmpty()) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onError(new SpeechError(ERROR_NO_SPEECH,
                            "No speech: the stand-in microphone was given no words "
                                    + "(SpeechRecognizer.setMicrophoneWords)"));
                }
            });
            return 0;
        }
        int half = words.offsetByCodePoints(0, (words.codePointCount(0, words.length()) + 1) / 2);
        final String[] pieces = {piece(words.substring(0, half), 1, false),
                piece(words.substring(half), 2, true)};
        for (int i = 0; i < pieces.length; i++) {
            final int n = i;
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onResult(new RecognizerResult(pieces[n]), n == pieces.length - 1);
                }
            });
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                listener.onEndOfSpeech();
            }
        });
        return 0;
    }

    /** One dictation piece: a ws entry per character (one entry with "" when text is empty). */
    private static String piece(String text, int sn, boolean last) {
        StringBuilder ws = new StringBuilder();
        int i = 0;
        do {
            int end = text.isEmpty() ? 0 : text.offsetByCodePoints(i, 1);
            if (ws.length() > 0) ws.append(',');
            ws.append("{\"cw\":[{\"w\":").append(JSONObject.quote(text.substring(i, end)))
                    .append(",\"sc\":0}]}");
            i = end;
        } while (i < text.length());
        return "{\"sn\":" + sn + ",\"ls\":" + last + ",\"ws\":[" + ws + "]}";
    }
}
