/*
 * Converts audio into interleaved 16-bit PCM arrays and writes such arrays back as WAV. The
 * three-argument decode asks the audio editor SDK to transcode any input to a temporary WAV in the
 * cache directory. It blocks on a latch until one of the SDK callbacks fires, then parses that WAV
 * with the one-argument decode and deletes it. The parser walks RIFF chunks with little-endian
 * helper readers, requires a 16-bit PCM fmt chunk before the data chunk, and hands the data chunk
 * to readSamples. writeWav emits a fixed 44-byte header followed by buffered little-endian
 * samples.
 */
package com.teltator.audioedit.util;

import com.huawei.hms.audioeditor.sdk.HAEAudioExpansion;
import com.huawei.hms.audioeditor.sdk.OnTransformCallBack;
import com.huawei.hms.audioeditor.sdk.bean.HAEAudioTransformConfig;
import com.teltator.audioedit.SynthesisApp;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.DataInputStream;
import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.io.OutputStream;
import java.util.concurrent.CountDownLatch;

/**
 * 音频解码成 16 位 PCM，16 位 PCM WAV 的读写
 */
public class SynthesisDecodeEngine {

    /**
     * 解码结果：交错排列的 16 位采样、采样率、声道数
     */
    public static class Result {
        /**
         * Interleaved by channel: with 2 channels, even indices hold the first channel and odd
         * indices the second; a truncated file may end partway through a frame.
         */
        public final short[] samples;
        public final int sampleRate;
        public final int channels;

        public Result(short[] samples, int sampleRate, int channels) {
            this.samples = samples;
            this.sampleRate = sampleRate;
            this.channels = channels;
        }
    }

    /**
     * 把任意音频文件解码成指定采样率和声道数（0 表示保持原值）的 16 位 PCM：
     * 由音频编辑 SDK 转成缓存目录里的 WAV，读出后删除。在后台线程调用，等待 SDK 的回调。
     */
    public static Result decode(String path, int sampleRate, int channels) throws IOException {
        // createTempFile supplies a name that is unique within the cache directory.
        File wav = File.createTempFile("decode_", ".wav", SynthesisApp.getInstance().mContext.getCacheDir());
        wav.delete(); // the SDK refuses an output file that already exists
        HAEAudioTransformConfig config = new HAEAudioTransformConfig();
        // These values come straight from the caller; the mixer passes the first file's real rate
        // and channels for both of its decodes.
        config.setSampleRate(sampleRate);
        config.setChannels(channels);
        // The SDK answers through callbacks, so this one-count latch lets the calling thread wait
        // until onFail, onSuccess or onCancel fires.
        CountDownLatch done = new CountDownLatch(1);
        // A one-element array lets the anonymous callback store an error; the latch's
        // countDown/await pair makes that write visible to the waiting thread.
        String[] error = new String[1];
        HAEAudioExpansion.getInstance().transformAudio(path, wav.getPath(), config, new OnTransformCallBack() {
            @Override
            public void onProgress(int progress) {
            }

            @Override
            public void onFail(int errorCode, String errorMsg) {
                error[0] = errorCode + " " + errorMsg;
                done.countDown();
            }

            @Override
            public void onSuccess(String outPutPath) {
                // Success only releases the latch; the file at wav's path is parsed afterwards,
                // and the path the SDK reports is not used.
                done.countDown();
            }

            @Override
            public void onCancel() {
                error[0] = "cancelled";
                done.countDown();
            }
        });
        try {
            // The wait has no timeout, so it lasts until a callback arrives; this blocking is why
            // the method must run off the main thread.
            done.await();
            if (error[0] != null) {
                throw new IOException("Cannot decode " + path + ": " + error[0]);
            }
            // Parses the transcoded WAV; the finally block then deletes it, whether parsing
            // returned or threw.
            return decode(wav.getPath());
        } catch (InterruptedException e) {
            // Restores the interrupt flag that await cleared, and reports the interruption as an
            // IOException subtype so callers handle just one exception type.
            Thread.currentThread().interrupt();
            throw new InterruptedIOException("Decoding interrupted: " + path);
        } finally {
            // Runs on every exit, including a failure before the SDK wrote anything, in which case
            // delete just returns false.
            wav.delete();
        }
    }

    /**
     * 读取 16 位 PCM WAV 文件；其他格式抛出 IOException
     */
    public static Result decode(String path) throws IOException {
        // DataInputStream reads big-endian; readIntLE and readShortLE reverse the bytes to get
        // WAV's little-endian values.
        DataInputStream in = new DataInputStream(new BufferedInputStream(new FileInputStream(path)));
        try {
            byte[] id = new byte[4];
            readId(in, id, path);
            if (!"RIFF".equals(ascii(id))) {
                throw new IOException("Not a RIFF file: " + path);
            }
            readIntLE(in, path); // RIFF size, not trusted
            readId(in, id, path);
            if (!"WAVE".equals(ascii(id))) {
                throw new IOException("Not a WAVE file: " + path);
            }
            // -1 marks that no fmt chunk has been seen yet; the data branch checks it.
            int channels = -1;
            int sampleRate = -1;
            // Chunks are visited in file order until a data chunk returns; running out of input
            // first becomes an IOException.
            while (true) {
                try {
                    // End of file here, between chunks, means no data chunk was found, so it gets
                    // its own message instead of readId's truncation message.
                    in.readFully(id);
                } catch (EOFException eof) {
                    throw new IOException("No data chunk in WAV file: " + path);
                }
                // The mask reads the size as unsigned 32-bit, so 0xFFFFFFFF becomes 4294967295
                // rather than -1.
                long size = readIntLE(in, path) & 0xFFFFFFFFL;
                String chunk = ascii(id);
                if ("fmt ".equals(chunk)) {
                    // The first 16 bytes hold format, channels, rate, byte rate, block align and
                    // bits; a shorter fmt chunk cannot supply them.
                    if (size < 16) {
                        throw new IOException("Bad fmt chunk in WAV file: " + path);
                    }
                    int format = readShortLE(in, path) & 0xFFFF;
                    channels = readShortLE(in, path) & 0xFFFF;
                    sampleRate = readIntLE(in, path);
                    readIntLE(in, path);   // byte rate
                    readShortLE(in, path); // block align
                    int bits = readShortLE(in, path) & 0xFFFF;
                    // Only format tag 1, integer PCM, at 16 bits passes; a 24-bit or float WAV is
                    // rejected rather than misread.
                    if (format != 1 || bits != 16) {
                        throw new IOException("Unsupported WAV format (need 16-bit PCM, got format "
                                + format + ", " + bits + " bits): " + path);
                    }
                    if (channels < 1 || sampleRate <= 0) {
                        throw new IOException("Bad channel count or sample rate in WAV file: " + path);
                    }
                    // Skips fmt extension bytes plus the pad byte of an odd size: size 18 skips 2,
                    // size 17 skips 1 + 1 = 2.
                    skipFully(in, size - 16 + (size & 1), path);
                } else if ("data".equals(chunk)) {
                    // A data chunk before fmt would have no sample format to go with it, so it is
                    // refused.
                    if (channels < 0) {
                        throw new IOException("data chunk before fmt chunk in WAV file: " + path);
                    }
                    // Returns at the first data chunk; chunks after it are never read.
                    return new Result(readSamples(in, size, path), sampleRate, channels);
                } else {
                    // unknown chunk (LIST etc.), padded to an even size
                    skipFully(in, size + (size & 1), path);
                }
            }
        } finally {
            // Closing the outer stream closes the buffered and file streams beneath it, on success
            // and on every exception.
            in.close();
        }
    }

    /**
     * 写出 16 位 PCM WAV 文件（44 字节头，小端）
     */
    public static void writeWav(File file, short[] samples, int sampleRate, int channels) throws IOException {
        // Two bytes per sample, computed in long so a huge array cannot overflow before the size
        // check.
        long dataSize = (long) samples.length * 2;
        // The RIFF size field holds 36 + data size and must fit in unsigned 32 bits; 36 covers
        // "WAVE" (4), the fmt chunk with its header (24) and the data header (8).
        if (dataSize + 36 > 0xFFFFFFFFL) {
            throw new IOException("Too much audio for a WAV file: " + file);
        }
        OutputStream out = new BufferedOutputStream(new FileOutputStream(file));
        try {
            out.write(new byte[]{'R', 'I', 'F', 'F'});
            // The int cast keeps the low 32 bits, which is exactly what writeIntLE emits, so sizes
            // above Integer.MAX_VALUE still come out right as unsigned.
            writeIntLE(out, (int) (36 + dataSize));
            out.write(new byte[]{'W', 'A', 'V', 'E', 'f', 'm', 't', ' '});
            writeIntLE(out, 16);
            writeShortLE(out, 1);
            writeShortLE(out, channels);
            writeIntLE(out, sampleRate);
            // Byte rate is rate × channels × 2, e.g. 44100 Hz stereo gives 176400.
            writeIntLE(out, sampleRate * channels * 2);
            // Block align is bytes per frame, e.g. 4 for stereo.
            writeShortLE(out, channels * 2);
            writeShortLE(out, 16);
            out.write(new byte[]{'d', 'a', 't', 'a'});
            writeIntLE(out, (int) dataSize);
            // Samples are packed into an 8192-byte buffer, which holds 4096 samples, rather than
            // written to the stream two bytes at a time.
            byte[] buf = new byte[8192];
            int n = 0;
            for (short s : samples) {
                // Low byte first: -2 (0xFFFE) is written as FE, then FF.
                buf[n++] = (byte) s;
                buf[n++] = (byte) (s >> 8);
                if (n == buf.length) {
                    out.write(buf, 0, n);
                    n = 0;
                }
            }
            // Writes the partial last buffer; n is 0 when the samples filled whole buffers, and
            // then nothing is written.
            out.write(buf, 0, n);
        } finally {
            // close also flushes the buffered stream, so the last bytes reach the file only here.
            out.close();
        }
    }

    /**
     * Reads up to size bytes as little-endian 16-bit samples, pairing bytes even when a pair is
     * split across two read calls.
     */
    private static short[] readSamples(InputStream in, long size, String path) throws IOException {
        // size / 2 is the sample count; it must fit in an int array with a margin of 8 below
        // Integer.MAX_VALUE.
        if (size / 2 > Integer.MAX_VALUE - 8) {
            throw new IOException("WAV data chunk too large: " + path);
        }
        // a truncated data chunk keeps the samples that are actually present
        short[] samples = new short[(int) (size / 2)];
        byte[] buf = new byte[8192];
        int count = 0;
        // Holds the low byte of a sample whose high byte has not arrived yet, or -1; a read can
        // end on an odd byte, and this carries it into the next read.
        int pending = -1;
        long remaining = size;
        while (remaining > 0 && count < samples.length) {
            // Never asks past the declared chunk end, so bytes after the data chunk stay unread.
            int r = in.read(buf, 0, (int) Math.min(buf.length, remaining));
            // End of stream before size bytes ends the loop, and the samples read so far are kept.
            if (r < 0) {
                break;
            }
            remaining -= r;
            for (int i = 0; i < r && count < samples.length; i++) {
                int b = buf[i] & 0xFF;
                if (pending < 0) {
                    pending = b;
                } else {
                    // Bytes 0x34 then 0x12 give 0x1234 = 4660; 0x00 then 0x80 give 0x8000, which
                    // the short cast makes -32768.
                    samples[count++] = (short) (pending | (b << 8));
                    pending = -1;
                }
            }
        }
        // A chunk that declares 1000 bytes but has only 600 present yields 300 samples here.
        if (count < samples.length) {
            short[] shorter = new short[count];
            System.arraycopy(samples, 0, shorter, 0, count);
            return shorter;
        }
        return samples;
    }

    /**
     * End of file while reading any header field is reported as a truncated WAV rather than a bare
     * EOFException; readIntLE and readShortLE do the same.
     */
    private static void readId(DataInputStream in, byte[] id, String path) throws IOException {
        try {
            in.readFully(id);
        } catch (EOFException eof) {
            throw new IOException("Truncated WAV file: " + path);
        }
    }

    private static int readIntLE(DataInputStream in, String path) throws IOException {
        try {
            return Integer.reverseBytes(in.readInt());
        } catch (EOFException eof) {
            throw new IOException("Truncated WAV file: " + path);
        }
    }

    private static short readShortLE(DataInputStream in, String path) throws IOException {
        try {
            return Short.reverseBytes(in.readShort());
        } catch (EOFException eof) {
            throw new IOException("Truncated WAV file: " + path);
        }
    }

    private static void skipFully(InputStream in, long n, String path) throws IOException {
        while (n > 0) {
            // skip may return 0 without being at end of file, so a single read() decides whether
            // the stream is at its end (an error) or simply skipped nothing.
            long skipped = in.skip(n);
            if (skipped <= 0) {
                if (in.read() < 0) {
                    throw new IOException("Truncated WAV file: " + path);
                }
                skipped = 1;
            }
            n -= skipped;
        }
    }

    /**
     * write(int) keeps only the low 8 bits, so shifts of 0, 8, 16 and 24 emit the bytes least
     * significant first: 16 becomes 10 00 00 00.
     */
    private static void writeIntLE(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
        out.write(v >> 16);
        out.write(v >> 24);
    }

    /**
     * The same for two bytes: 1 becomes 01 00.
     */
    private static void writeShortLE(OutputStream out, int v) throws IOException {
        out.write(v);
        out.write(v >> 8);
    }

    /**
     * Maps each byte to the char of the same value, as ISO-8859-1 does, so chunk ids compare
     * without a charset lookup and no byte is replaced.
     */
    private static String ascii(byte[] b) {
        char[] c = new char[b.length];
        for (int i = 0; i < b.length; i++) {
            c[i] = (char) (b[i] & 0xFF);
        }
        return new String(c);
    }
}
