package anywheresoftware.b4a.audio;

import android.media.AudioFormat;
import android.media.AudioTrack;

// Stand-in for the Audio library's Beeper: a sine tone of the given length and pitch on an AudioTrack.
public class Beeper {
    private static final int RATE = 22050;
    private AudioTrack track;

    public void Initialize(int durationMs, int frequency) {
        short[] samples = new short[RATE * durationMs / 1000];
        for (int i = 0; i < samples.length; i++) {
            samples[i] = (short) (Math.sin(2 * Math.PI * frequency * i / RATE) * Short.MAX_VALUE * 0.8);
        }
        track = new AudioTrack.Builder()
                .setAudioFormat(new AudioFormat.Builder().setSampleRate(RATE)
                        .setEncoding(AudioFormat.ENCODING_PCM_16BIT)
                        .setChannelMask(AudioFormat.CHANNEL_OUT_MONO).build())
                .setBufferSizeInBytes(samples.length * 2)
                .setTransferMode(AudioTrack.MODE_STATIC).build();
        track.write(samples, 0, samples.length);
    }

    public void Beep() {
        track.stop();
        track.reloadStaticData();
        track.play();
    }
}
