/*
 * Captures mono 16-bit PCM from the microphone on a background thread and streams it into a file
 * behind 44 empty bytes; once stopped, those bytes are overwritten with a RIFF header whose sizes
 * come from the final file length. The volatile recording flag is the only signal between the
 * caller's thread and the writer loop. startRecording and stopRecording must alternate; a second
 * start while recording, or a stop while idle, returns at once.
 */
package com.zalritro.hotels.domains;

import android.media.AudioFormat;
import android.media.AudioRecord;
import android.media.MediaRecorder;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;

import app.logging.DebugLog;

/**
 * Records the microphone into a WAV file (16-bit mono PCM at 44.1 kHz, the LINEAR16 the voice
 * search sends) at the given path. startRecording overwrites the file; stopRecording ends the
 * recording and writes the WAV header with the recorded length.
 */
public class WavRecorder {

    private static final int SAMPLE_RATE = 44100;
    private static final int CHANNEL = AudioFormat.CHANNEL_IN_MONO;
    private static final int ENCODING = AudioFormat.ENCODING_PCM_16BIT;
    /**
     * Size of a canonical PCM WAV header; writeAudio reserves this many bytes so the samples start
     * right after it.
     */
    private static final int HEADER_SIZE = 44;

    private final String filePath;
    private AudioRecord recorder;
    private Thread recordingThread;
    /**
     * Written on the caller's thread and read in the writer loop, so it must be volatile for the
     * loop to see the stop.
     */
    private volatile boolean recording;

    public WavRecorder(String filePath) {
        this.filePath = filePath;
    }

    public void startRecording() {
        if (recording) {
            return;
        }
        // At least 4096 bytes; a negative error code from getMinBufferSize also becomes 4096.
        int bufferSize = Math.max(AudioRecord.getMinBufferSize(SAMPLE_RATE, CHANNEL, ENCODING), 4096);
        try {
            recorder = new AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, CHANNEL, ENCODING, bufferSize);
            // A recorder that failed to initialize is released and nothing starts, so recording
            // stays false.
            if (recorder.getState() != AudioRecord.STATE_INITIALIZED) {
                recorder.release();
                recorder = null;
                return;
            }
            recorder.startRecording();
        } catch (SecurityException | IllegalStateException e) {
            // A missing microphone permission or a recorder that cannot start is only logged;
            // recording stays false and stopRecording will do nothing.
            DebugLog.error(e.getMessage());
            recorder = null;
            return;
        }
        recording = true;
        // The thread gets its own references, so it keeps reading this recorder even after
        // stopRecording clears the field.
        final AudioRecord source = recorder;
        final int size = bufferSize;
        recordingThread = new Thread(() -> writeAudio(source, size), "WavRecorder");
        recordingThread.start();
    }

    private void writeAudio(AudioRecord source, int bufferSize) {
        byte[] buffer = new byte[bufferSize];
        try (FileOutputStream out = new FileOutputStream(filePath)) {
            // Zero placeholder that writeHeader later overwrites.
            out.write(new byte[HEADER_SIZE]);
            while (recording) {
                int read = source.read(buffer, 0, buffer.length);
                if (read > 0) {
                    out.write(buffer, 0, read);
                }
            }
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
        }
    }

    public void stopRecording() {
        if (!recording) {
            return;
        }
        // Order matters: clearing the flag ends the loop, the join lets the thread close the file,
        // and only then is the recorder stopped and released and the header written into the file.
        recording = false;
        try {
            if (recordingThread != null) {
                recordingThread.join(1000);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        if (recorder != null) {
            try {
                recorder.stop();
            } catch (IllegalStateException e) {
                DebugLog.error(e.getMessage());
            }
            recorder.release();
            recorder = null;
        }
        writeHeader();
    }

    /** The RIFF/WAVE header for the PCM data now in the file. */
    private void writeHeader() {
        try (RandomAccessFile file = new RandomAccessFile(filePath, "rw")) {
            long dataLength = Math.max(0, file.length() - HEADER_SIZE);
            // 44,100 samples × 2 bytes = 88,200 bytes per second for one 16-bit channel.
            int byteRate = SAMPLE_RATE * 2;
            file.seek(0);
            file.writeBytes("RIFF");
            // RandomAccessFile writes big-endian, so reverseBytes gives the little-endian fields
            // WAV needs; this field is the file length minus 8, i.e. data plus 36.
            file.writeInt(Integer.reverseBytes((int) (dataLength + 36)));
            file.writeBytes("WAVE");
            file.writeBytes("fmt ");
            // fmt chunk: 16 bytes long, format 1 (PCM), 1 channel, the sample rate, the byte rate,
            // block align 2 and 16 bits per sample.
            file.writeInt(Integer.reverseBytes(16));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeShort(Short.reverseBytes((short) 1));
            file.writeInt(Integer.reverseBytes(SAMPLE_RATE));
            file.writeInt(Integer.reverseBytes(byteRate));
            file.writeShort(Short.reverseBytes((short) 2));
            file.writeShort(Short.reverseBytes((short) 16));
            file.writeBytes("data");
            file.writeInt(Integer.reverseBytes((int) dataLength));
        } catch (IOException e) {
            DebugLog.error(e.getMessage());
        }
    }
}
