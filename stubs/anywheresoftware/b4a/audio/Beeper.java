package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

// Stand-in for the Audio library's Beeper: a sine tone of the given length and pitch on an AudioTrack.
public class Beeper {
    private static final int RATE = 22050;
    private AudioTrack track;

    public void Initialize(int durationMs, int frequency) {
        // 16-bit little-endian samples, written as bytes
        byte[] samples = new byte[RATE * durationMs / 1000 * 2];
        for (int i = 0; i < samples.length; i += 2) {
            short v = (short) (Math.sin(2 * Math.PI * frequency * (i / 2) / RATE) * Short.MAX_VALUE * 0.8);
            samples[i] = (byte) v;
            samples[i + 1] = (byte) (v >> 8);
        }
        track = new AudioTrack.Builder()
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(RATE)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setBufferSizeInBytes(samples.length)
                .setTransferMode(AudioTrack.MODE_STATIC).build();
        track.write(samples, 0, samples.length);
    }

    public void Beep() {
        track.stop();
        track.reloadStaticData();
        track.play();
    }
}
