package com.norvitix.android.orconnect.i;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

public class BuildConfig extends FilterInputStream {
    // 16-bit golden-ratio constant used as the round delta
    private static final short TEA_DELTA = (short) (int) ((Math.sqrt(5.0d) - 1.0d) * Math.pow(2.0d, 15.0d));
    private byte[] block;
    private int blockLimit;
    private byte[] iv;
    private int key0;
    private int key1;
    private int key2;
    private int key3;
    private int mode;
    private int nextByte;
    private int readPos;
    private int rounds;
    private byte[] savedIv;

    public BuildConfig(InputStream inputStream, int[] key, int salt, byte[] v, int rounds, int mode) throws IOException {
        super(inputStream);
        this.nextByte = Integer.MAX_VALUE;
        this.block = new byte[8];
        this.iv = new byte[8];
        this.savedIv = new byte[8];
        this.readPos = 8;
        this.blockLimit = 8;
        this.rounds = Math.min(Math.max(rounds, 5), 16);
        this.mode = mode;
        if (mode == 3) {
            System.arraycopy(v, 0, this.iv, 0, 8);
        }
        initKey((((long) key[0]) & 4294967295L) << 32 | (((long) key[1]) & 4294967295L), salt);
    }

    private void initKey(long j) {
        this.key0 = (int) j;
        long shifted = j >> 3;
        this.key1 = (int) (TEA_DELTA * shifted >> 32);
        this.key2 = (int) (j >> 32);
        this.key3 = (int) (shifted + TEA_DELTA);
    }

    private void initKey(long j, int i) {
        if (i == 0) {
            initKey(j);
            return;
        }
        this.key0 = (int) j;
        this.key1 = this.key0 * i;
        this.key2 = this.key0 ^ i;
        this.key3 = (int) (j >> 32);
    }

    private void xorWithIv() {
        for (int i = 0; i < 8; i++) {
            byte[] buffer = this.block;
            buffer[i] = (byte) (buffer[i] ^ this.iv[i]);
        }
    }

    @Override
    public int available() throws IOException {
        fillBuffer();
        return this.blockLimit - this.readPos;
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        fillBuffer();
        int i = this.readPos;
        if (i >= this.blockLimit) {
            return -1;
        }
        byte[] buffer = this.block;
        this.readPos = i + 1;
        return buffer[i] & 255;
    }

    @Override
    public long skip(long j) throws IOException {
        long skipped = 0;
        while (skipped < j && read() != -1) {
            skipped++;
        }
        return skipped;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        int end = offset + length;
        int pos = offset;
        while (pos < end) {
            fillBuffer();
            int current = this.readPos;
            if (current >= this.blockLimit) {
                return pos == offset ? -1 : length - (end - pos);
            }
            byte[] source = this.block;
            this.readPos = current + 1;
            buffer[pos] = source[current];
            pos++;
        }
        return length;
    }

    // Decrypts the 8-byte block in place; mode 3 chains blocks through the IV.
    private void decryptBlock() {
        int round = 0;
        if (this.mode == 3) {
            byte[] buffer = this.block;
            System.arraycopy(buffer, 0, this.savedIv, 0, buffer.length);
        }
        byte[] buffer = this.block;
        int left = (buffer[0] << 24 & ~0xffffff) + (buffer[1] << 16 & 0xff0000) + (buffer[2] << 8 & 0xff00) + (buffer[3] & 255);
        int right = (~0xffffff & buffer[4] << 24) + (0xff0000 & buffer[5] << 16) + (0xff00 & buffer[6] << 8) + (buffer[7] & 255);
        while (true) {
            int total = this.rounds;
            if (round < total) {
                right -= ((total - round) * TEA_DELTA + left) ^ ((left << 4) + this.key2) ^ ((left >>> 5) + this.key3);
                left -= ((right << 4) + this.key0) ^ (TEA_DELTA * (total - round) + right) ^ ((right >>> 5) + this.key1);
                round++;
            } else {
                byte[] output = this.block;
                output[0] = (byte) (left >> 24);
                output[1] = (byte) (left >> 16);
                output[2] = (byte) (left >> 8);
                output[3] = (byte) left;
                output[4] = (byte) (right >> 24);
                output[5] = (byte) (right >> 16);
                output[6] = (byte) (right >> 8);
                output[7] = (byte) right;
                if (this.mode == 3) {
                    xorWithIv();
                    byte[] previous = this.savedIv;
                    System.arraycopy(previous, 0, this.iv, 0, previous.length);
                }
                return;
            }
        }
    }

    private int fillBuffer() throws IOException {
        if (this.nextByte == Integer.MAX_VALUE) {
            this.nextByte = this.in.read();
        }
        if (this.readPos == 8) {
            this.block[0] = (byte) this.nextByte;
            if (this.nextByte < 0) {
                throw new IllegalStateException("unexpected block size");
            }
            int filled = 1;
            do {
                int read = this.in.read(this.block, filled, 8 - filled);
                if (read <= 0) {
                    break;
                }
                filled += read;
            } while (filled < 8);
            if (filled < 8) {
                throw new IllegalStateException("unexpected block size");
            }
            decryptBlock();
            this.nextByte = this.in.read();
            this.readPos = 0;
            // The last block carries its padding length in its final byte
            this.blockLimit = this.nextByte < 0 ? 8 - (this.block[7] & 255) : 8;
        }
        return this.blockLimit;
    }
}
